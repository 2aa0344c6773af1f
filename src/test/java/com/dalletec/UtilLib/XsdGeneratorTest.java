package com.dalletec.UtilLib;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * XSD generation: the generator writes one schema per JAXB root into ./xsd.
 */
public class XsdGeneratorTest {

	@Test
	public void writesOneSchemaPerRoot() throws Exception {
		File dir = new File("./xsd");
		FileUtils.deleteDirectory(dir);
		dir.mkdirs();
		XsdGenerator.main(new String[0]);
		String[][] expected = { { "ExecutionTC", "Task" }, { "TC", "TCIteration" }, { "Report", "Suite" } };
		for (String[] root : expected) {
			String xsd = new String(Files.readAllBytes(new File(dir, root[0] + ".xsd").toPath()), StandardCharsets.UTF_8);
			assertTrue(root[0], xsd.contains("<xs:element name=\"" + root[0] + "\""));
			assertTrue(root[0] + " describes " + root[1], xsd.contains("\"" + root[1] + "\""));
		}
	}
}
