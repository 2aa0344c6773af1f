package com.dalletec.db;

import static com.dalletec.db.LocalDatabase.execute;
import static com.dalletec.db.LocalDatabase.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.util.Arrays;

import org.junit.Test;

public class ObjectDBHelperTest {

	/**
	 * An insert the database refuses (here by a trigger) rolls the delete back: the object keeps its
	 * properties and the caller gets the failure.
	 */
	@Test
	public void failedInsertKeepsThePropertiesAndThrows() throws Exception {
		LocalDatabase.use();
		String url = DBConnection.ProjectDBURL;
		execute(url, "delete from object_properties where ObjectID='refused'");
		execute(url, "insert into object_properties(ObjectID, PropertyName, PropertyValue) values ('refused', 'XPath', '//old'), ('refused', 'ID', 'old')");
		execute(url, "drop trigger if exists refuse_object_data");
		execute(url, "create trigger refuse_object_data before insert on object_properties for each row"
				+ " if NEW.ObjectID = 'refused' and NEW.PropertyName = 'ObjectData' then signal sqlstate '45000' set message_text = 'refused'; end if");
		try {
			ObjectDBHelper.updateObjectProperties("refused", "//new", "data", 5);
			fail("The failed insert was reported as saved");
		} catch (SQLException e) {
			// the caller, WebObject, logs "Unable to save to database"
		} finally {
			execute(url, "drop trigger refuse_object_data");
		}
		assertEquals(Arrays.asList("ID|old", "XPath|//old"),
				query(url, "select PropertyName, PropertyValue from object_properties where ObjectID='refused' order by PropertyName"));
	}
}
