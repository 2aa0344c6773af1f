package com.dalletec.sax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalletec.Driver.OfflineRunner;
import com.dalletec.Libraries.StepDataInfo;
import com.dalletec.Libraries.TCDatasetInfo;
import com.dalletec.Libraries.TaskInfo;
import com.dalletec.jaxb.ExecutionTC;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * Datasheet mapping: parameter values from their columns, $null$ as empty, continuation rows.
 */
public class DataProviderTest {

	@Test
	public void rowsBecomeIterationsWithTheirValues() throws Exception {
		String xml = "<ExecutionTC TCId='1' ManualTCId='' TCName='t'><WF>"
				+ "<Task ID='1' Name='T' TaskSeq='1' IsSystemTask='false' WFId='1' ColumnIndx='3' IsSkipped='false'>"
				+ "<Step StepId='1' StepSeq='1' ActionId='1' QClass='c' IsSkipped='false'>"
				+ "<Param Name='a' ParamSeq='1' Parameterized='1' Data='' ColumnIndx='3'/>"
				+ "<Param Name='b' ParamSeq='2' Parameterized='0' Data='fixed'/>"
				+ "<Param Name='c' ParamSeq='3' Parameterized='1' Data='' ColumnIndx='4'/></Step>"
				+ "<Step StepId='2' StepSeq='2' ActionId='1' QClass='c' IsSkipped='false'/></Task></WF></ExecutionTC>";
		ExecutionTC tc = (ExecutionTC) JAXBContext.newInstance(ExecutionTC.class).createUnmarshaller().unmarshal(new StringReader(xml));
		File folder = Files.createTempDirectory("sheet").toFile();
		File rows = new File(folder, "t.rows");
		Files.write(rows.toPath(), "h\nh\n7|true|$null$|x|$null$\n|||y|z\n".getBytes(StandardCharsets.UTF_8));
		File sheet = new File(folder, "t.xlsx");
		OfflineRunner.writeSheet(rows, sheet);

		List<TCDatasetInfo> iterations = new ArrayList<TCDatasetInfo>();
		new DataProvider(iterations, tc).parseXmlAndMapData(sheet.getPath());
		assertEquals(1, iterations.size());
		assertEquals(7, iterations.get(0).getIterationNo());
		assertNull(iterations.get(0).getTCDatasetTag());
		TaskInfo task = iterations.get(0).getTasks().get(0);
		assertEquals(2, task.getTaskDataIterations().size());
		StepDataInfo first = task.getTaskDataIterations().get(0).getSteps().get(0);
		assertEquals(Arrays.asList("a", "b", "c"), first.getParameterNames());
		assertEquals(Arrays.asList("x", "fixed", ""), first.getParameterValues());
		assertEquals(2, task.getTaskDataIterations().get(1).getIterationNo());
		assertEquals(Arrays.asList("y", "fixed", "z"), task.getTaskDataIterations().get(1).getSteps().get(0).getParameterValues());
		assertEquals(0, task.getTaskDataIterations().get(1).getSteps().get(1).getParameterValues().size());
	}
}
