package com.dalletec.Libraries;

import com.dalletec.UtilLib.XMLUtil;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The keywords a suite's steps name, read from Keywords.xml under xmlPath:
 * <pre>
 * &lt;Keywords&gt;
 *   &lt;Keyword ActionId="3" ActionName="Set" Function="Set" QFunction="Set" CustomAction="false" ActionState="Active"&gt;
 *     &lt;Param Name="Text" DataType="String" Mandatory="true"/&gt;
 *   &lt;/Keyword&gt;
 * &lt;/Keywords&gt;
 * </pre>
 * Parameters are keyed "&lt;ActionId&gt;_&lt;n&gt;", n counting the Param elements from 1.
 */
public class KeywordParamMap {

	public static final String FILE_NAME = "Keywords.xml";

	private final Map<String, Element> keywords = new HashMap<String, Element>();
	private final Map<String, Element> parameters = new HashMap<String, Element>();

	public KeywordParamMap(String filePath) throws Exception {
		XMLUtil xml = new XMLUtil(filePath);
		NodeList keywordNodes = xml.evaluateXPath("/Keywords/Keyword");
		for (int i = 0; i < keywordNodes.getLength(); i++) {
			Element keyword = (Element) keywordNodes.item(i);
			String id = keyword.getAttribute("ActionId").trim();
			keywords.put(id, keyword);
			NodeList params = xml.evaluateXPath("Param", keyword);
			for (int n = 0; n < params.getLength(); n++)
				parameters.put(id + "_" + (n + 1), (Element) params.item(n));
		}
	}

	public Element getKeywordElement(String id) {
		return keywords.get(id);
	}

	public String getKeywordName(String id) {
		return keywords.get(id).getAttribute("ActionName");
	}

	/**
	 * @return the name of the keyword's method; "IF", "ELSE IF", "ELSE", "END IF" and the Exit
	 *         keywords are run by the engine itself
	 */
	public String getKeywordFunction(String id) {
		return keywords.get(id).getAttribute("Function");
	}

	/**
	 * @return the keyword's variant name, its ActionName unless QFunction is given
	 */
	public String getKeywordQFunction(String id) {
		Element keyword = keywords.get(id);
		return keyword.hasAttribute("QFunction") ? keyword.getAttribute("QFunction") : keyword.getAttribute("ActionName");
	}

	/**
	 * @return true when the keyword's class comes from a custom-action jar
	 */
	public boolean isCustomAction(String id) {
		return Boolean.parseBoolean(keywords.get(id).getAttribute("CustomAction"));
	}

	public boolean isKeywordParameterised(String id) {
		return parameters.containsKey(id + "_1");
	}

	public boolean parameterMapContainsKey(String key) {
		return parameters.containsKey(key);
	}

	public boolean parameterIsMandatory(String key) {
		return Boolean.parseBoolean(parameters.get(key).getAttribute("Mandatory"));
	}

	/**
	 * @return "Array" for a '^' separated list, else "String"
	 */
	public String getParameterDataType(String key) {
		Element param = parameters.get(key);
		return (param == null || param.getAttribute("DataType").isEmpty()) ? CONSTANTS.DATATYPE_STRING : param.getAttribute("DataType");
	}
}
