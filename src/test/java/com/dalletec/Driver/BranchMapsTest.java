package com.dalletec.Driver;

import static org.junit.Assert.assertEquals;

import com.dalletec.Libraries.BranchBlock;
import com.dalletec.Libraries.CONSTANTS;
import com.dalletec.Libraries.KeywordParamMap;
import com.dalletec.jaxb.ExecutionTC;

import java.io.File;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * IF chains: each block jumps to the index (and sequence) of the next block of its chain.
 */
public class BranchMapsTest {

	private static String describe(BranchBlock block) {
		return block.getBranchType() + ">" + block.getJumpTo() + "/" + block.getJumpToSequence();
	}

	@Test
	public void chainsOfStepsAndOfSystemTasks() throws Exception {
		Controller.KEYWORD_PARAM_MAP = new KeywordParamMap("src/test/resources/suites/common/Keywords.xml");
		ExecutionTC tc = (ExecutionTC) JAXBContext.newInstance(ExecutionTC.class).createUnmarshaller()
				.unmarshal(new File("src/test/resources/suites/flow/203.xml"));
		Controller.buildBranchMaps(tc);
		assertEquals("IF>3/4 ELSEIf>5/6 ELSE>7/8 ENDIF>7/8", describe(Controller.STEP_BRANCH_MAP.get("1_2")) + " "
				+ describe(Controller.STEP_BRANCH_MAP.get("1_4")) + " " + describe(Controller.STEP_BRANCH_MAP.get("1_6")) + " "
				+ describe(Controller.STEP_BRANCH_MAP.get("1_8")));
		assertEquals("'{X}' == 'b'", Controller.STEP_BRANCH_MAP.get("1_4").getExpression());
		assertEquals("IF>3/4 ELSE>5/6 ENDIF>5/6", describe(Controller.TC_BRANCH_MAP.get("2")) + " "
				+ describe(Controller.TC_BRANCH_MAP.get("4")) + " " + describe(Controller.TC_BRANCH_MAP.get("6")));
		assertEquals(CONSTANTS.ConditionType.IF, Controller.TC_BRANCH_MAP.get("2").getBranchType());
		assertEquals(7, Controller.TC_BRANCH_MAP.size() + Controller.STEP_BRANCH_MAP.size());
	}
}
