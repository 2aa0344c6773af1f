package com.dalletec.UtilLib;

import com.dalletec.CI.CIFactory;
import com.dalletec.CI.CIHandler;
import com.dalletec.Libraries.GLOBALS;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * XMLUtil class can be used for
 * 
 * various operations on XML files.
 *
 */
public class XMLUtil {

	/**
	 * Only doc belongs to the instance. The factory, builder and XPath objects below are static,
	 * shared by every XMLUtil and created on first use.
	 */
	Document doc;
	private static DocumentBuilderFactory dbf;
	private static DocumentBuilder db;
	private static XPathFactory xpathFactory;
	private static XPath xpath;

	private static final CIHandler CIH = CIFactory
			.getInstance(GLOBALS.CONFIG_CITOOL);
	private static final Logger logger = Logger.getLogger(XMLUtil.class);

	/**
	 * initializes the document builder factory. and loads the XML input file.
	 * 
	 * @param fileName
	 *            - path of the XML file
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public XMLUtil(String fileName) throws ParserConfigurationException,
			SAXException, IOException {

		// The builder is built once and reused by all later instances, so the factory settings
		// apply only on this first creation.
		if (db == null) {

			if (dbf == null) {
				dbf = DocumentBuilderFactory.newInstance();
				// Do not resolve external entities
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// XInclude is off, and entity references are kept as reference nodes rather than
				// expanded.
				dbf.setXIncludeAware(false);
				dbf.setExpandEntityReferences(false);
			}

			db = dbf.newDocumentBuilder();
		}
		// Parses the whole file into memory. A missing file surfaces as IOException and malformed
		// content as SAXException.
		doc = db.parse(new File(fileName));
	}

	/**
	 * Loads the given XML file.
	 * 
	 * @param fileName
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 */
	public void setDocument(String fileName)
			throws ParserConfigurationException, SAXException, IOException {

		// This is the same one-time setup as the constructor, so whichever runs first configures
		// the shared factory.
		if (db == null) {
			if (dbf == null) {
				dbf = DocumentBuilderFactory.newInstance();
				// Do not resolve external entities
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setXIncludeAware(false);
				dbf.setExpandEntityReferences(false);
			}
			db = dbf.newDocumentBuilder();
		}

		// Replaces this instance's document, so later XPath calls see only the new file.
		doc = db.parse(new File(fileName));
	}

	/**
	 * evaluateXPath executes the supplied XPath expression against the file
	 * which is set in the setDocument method.
	 * 
	 * @param xPath
	 * @return Node list of the matching Nodes
	 * @throws XPathExpressionException
	 */
	public NodeList evaluateXPath(String xPath) throws XPathExpressionException {

		if (xpath == null) {
			if (xpathFactory == null) {
				xpathFactory = XPathFactory.newInstance();
			}
			xpath = xpathFactory.newXPath();
		}

		XPathExpression expr = xpath.compile(xPath);
		// A query with no match returns an empty NodeList, not null.
		NodeList nodeList = (NodeList) expr.evaluate(doc,
				XPathConstants.NODESET);

		return nodeList;
	}

	/**
	 * Runs the query with e as the context node. Relative paths start at e, but a leading slash
	 * still starts at the document root.
	 */
	public NodeList evaluateXPath(String query, Element e)
			throws XPathExpressionException {
		if (xpath == null) {

			if (xpathFactory == null) {
				xpathFactory = XPathFactory.newInstance();
			}
			xpath = xpathFactory.newXPath();
		}

		XPathExpression expr = xpath.compile(query);
		NodeList nodeList = (NodeList) expr.evaluate(e, XPathConstants.NODESET);
		return nodeList;
	}

	/**
	 * retrieves the value of the supplied attribute of the supplied Node.
	 * 
	 * @param ele
	 *            -- the element for which the attribute needs to be retrieved.
	 * @param attr
	 *            -- the name of the attribute
	 * @return String -- the value of the attribute
	 */
	public String getAttribute(Element ele, String attr) {
		// An absent attribute gives null, while a present but blank one gives an empty string
		// after trimming. The hasAttribute check is needed because DOM returns an empty string for
		// both.
		String value = null;

		if (ele.hasAttribute(attr)) {
			value = ele.getAttribute(attr).toString().trim();
		}
		return value;
	}

	/**
	 * Updates the value of the supplied attribute of the supplied Node.
	 * 
	 * @param xpath
	 *            --xpath of the node
	 * @param attributeName
	 *            -- name of the attribute to be updated
	 * @param attributeValue
	 *            -- new value
	 * @param filePath
	 *            -- path of the file
	 * @return always true
	 */
	public boolean setAttributeValue(String xpath, String attributeName,
			String attributeValue, String filePath) {
		Element _element;
		Attr _attr;
		try {
			// Only the first match is changed. With no match, nothing is written and true is still
			// returned.
			NodeList nList = evaluateXPath(xpath);
			if (nList.getLength() > 0) {
				_element = (Element) nList.item(0);
				_attr = _element.getAttributeNode(attributeName);
				if (_attr != null) {
					_attr.setValue(attributeValue);
				}
				// Writes this instance's whole document to filePath, which need not be the file it
				// was loaded from.
				saveXmlDocToFile(doc, filePath);
			}
		} catch (XPathExpressionException ex) {
			// XPath compile errors are logged, not thrown, so the return value does not show
			// whether the update happened.
			logger.error("Critical Error... XPathExpressionException "
					+ ex.getMessage(), ex);
		}

		return true;

	}

	/**
	 * evaluateXPathToInteger converts the matching node value to Integer
	 * 
	 * @param xPath
	 * @return integer
	 * @throws XPathExpressionException
	 */
	public Integer evaluateXPathToInteger(String xPath)
			throws XPathExpressionException {
		// Stays 0 when the expression fails to compile or evaluate.
		Integer num = 0;
		if (xpath == null) {
			if (xpathFactory == null) {
				xpathFactory = XPathFactory.newInstance();
			}
			xpath = xpathFactory.newXPath();
		}
		try {
			XPathExpression expr = xpath.compile(xPath);
			// NUMBER uses XPath number conversion, and intValue truncates toward zero. For
			// example, 3.9 gives 3 and -2.5 gives -2. No match or non-numeric text gives NaN,
			// which becomes 0, and values beyond the int range clamp to Integer.MAX_VALUE or
			// MIN_VALUE.
			Double dbl = (Double) expr.evaluate(doc,
					XPathConstants.NUMBER);
			num = dbl.intValue();
		} catch (XPathExpressionException xee) {
			logger.debug("Error in XPath Expression. XPath :<<" + xPath + ">>",
					xee);
		}
		return num;
	}

	/**
	 * evaluateXPathToString converts the matching node value to String.
	 * 
	 * @param xPath
	 * @return String
	 * @throws XPathExpressionException
	 */
	public String evaluateXPathToString(String xPath)
			throws XPathExpressionException {
		// The empty string is returned both when nothing matches and when evaluation fails.
		String value = "";
		if (xpath == null) {
			if (xpathFactory == null) {
				xpathFactory = XPathFactory.newInstance();
			}
			xpath = xpathFactory.newXPath();
		}

		try {
			XPathExpression expr = xpath.compile(xPath);
			// For a node set, only the string value of the first node in document order is
			// returned.
			value = (String) expr.evaluate(doc, XPathConstants.STRING);
		}

		catch (XPathExpressionException xee) {
			logger.debug("Error in XPath Expression. XPath :<<" + xPath + ">>",
					xee);
		} catch (Exception e) {
			logger.debug("Error in XPath Expression. XPath :<<" + xPath + ">>",
					e);
		}
		return value;
	}

	/**
	 * Saves an XML doc into a file.
	 * 
	 * @param doc
	 * @param fPath
	 */
	public static void saveXmlDocToFile(Document doc, String fPath) {
		// Errors go to the CI tool and the log and are never thrown, so callers cannot tell
		// whether the file was written.
		try {
			// Transform DOM document to the File
			TransformerFactory transformerFactory = TransformerFactory
					.newInstance();
			// A default transformer does an identity copy and writes the tree as is, with no added
			// indentation.
			Transformer transformer = transformerFactory.newTransformer();
			DOMSource domSource = new DOMSource(doc);
			// The absolute path of fPath becomes the output system id, and the transformer opens
			// and writes the file itself.
			String sourceSystemId = new File(fPath).toURI().getPath();
			StreamResult result = new StreamResult(sourceSystemId);
			transformer.transform(domSource, result);
		} catch (TransformerException tex) {
			CIH.logErrorMessage("ERROR",
					"Critical Error while saving xml to disk.", tex);
			logger.error("Critical Error... " + tex.getMessage(), tex);
		} catch (Exception ex) {
			CIH.logErrorMessage("ERROR",
					"Critical Error while saving xml to disk.", ex);
			logger.error("Critical Error... " + ex.getMessage(), ex);
		}
	}

	/**
	 * Saves the JAXB object as an XML file.
	 * 
	 * @param jaxbClassArray
	 * @param fPath
	 * @param jaxbElement
	 * @throws FileNotFoundException
	 * @throws Exception
	 */
	public static void saveXmlDocToFile(Class<?>[] jaxbClassArray, String fPath,
			Object jaxbElement) throws FileNotFoundException, Exception {
		// The context must know every class reachable from jaxbElement, and jaxbClassArray
		// supplies them.
		JAXBContext jaxbContext = JAXBContext.newInstance(jaxbClassArray);
		Marshaller marshaller = jaxbContext.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean(
				true));

		// Truncates and overwrites any existing file at fPath.
		FileOutputStream fos = new FileOutputStream(fPath);
		try {
			marshaller.marshal(jaxbElement, fos);
		} finally {
			fos.close();
		}

	}

}
