/*
 * Generates an XML schema file into the ./xsd/ directory for each of the JAXB classes ExecutionTC,
 * TC and Report when run as a standalone program. Each class gets its own JAXBContext, and the
 * resolver names the output file after that class's simple name.
 */
package com.dalletec.UtilLib;

import com.dalletec.jaxb.ExecutionTC;
import com.dalletec.jaxb.Report;
import com.dalletec.jaxb.TC;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.SchemaOutputResolver;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

public class XsdGenerator {
	public static void main(String[] args) throws Exception {
		final File baseDir = new File("./xsd/");

		final ArrayList<Class> xsdClasses = new ArrayList<Class>();

		xsdClasses.add(ExecutionTC.class);
		xsdClasses.add(TC.class);
		xsdClasses.add(Report.class);
		
		Iterator<Class> iterator = xsdClasses.iterator();

		while (iterator.hasNext()) {
			final Class xsdClass = iterator.next();
			JAXBContext context = JAXBContext.newInstance(xsdClass);
			context.generateSchema(new SchemaOutputResolver() {
				@Override
				public Result createOutput(String namespaceUri,
						String suggestedFileName) throws IOException {
					// The namespaceUri and suggestedFileName are ignored, so any second schema for
					// the same context is written to this same file.
					return new StreamResult(new File(baseDir, xsdClass
							.getSimpleName() + ".xsd"));
				}
			});
		}
	}
}
