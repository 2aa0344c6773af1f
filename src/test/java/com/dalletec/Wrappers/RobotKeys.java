package com.dalletec.Wrappers;

import com.dalletec.Libraries.RobotKeysHandler;

import java.util.List;

/**
 * Keyword class of the keyboard suite, as a user would write one: types OS-level keys into whatever has the
 * focus through RobotKeysHandler.
 */
public class RobotKeys {

	/**
	 * Keyword TypeKeys: each item is one processKeys input, such as "hello", "{ENTER}" or "+x".
	 * @return 0 when every item is typed, else the status of the first that is not
	 */
	@SuppressWarnings("unchecked")
	public int TypeKeys(Object keys) throws Exception {
		RobotKeysHandler handler = new RobotKeysHandler();
		for (String key : (List<String>) keys) {
			int status = handler.processKeys(key);
			if (status != 0)
				return status;
		}
		return 0;
	}
}
