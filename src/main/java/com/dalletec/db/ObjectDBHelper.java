package com.dalletec.db;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public class ObjectDBHelper {

	/**
	 * Replaces every property row of the object with exactly two, XPath and ObjectData, and stamps
	 * UpdatedOn; returns false without touching the database if either value is null. A statement
	 * that fails (ConnectionHelper logs it and returns -1) rolls all back and throws.
	 */
	public static boolean updateObjectProperties(String objectId, String updatedXpath, String updatedObjectData, int timeout) throws Exception {
		if(updatedObjectData!=null && updatedXpath!=null) {
			String deleteObjectQuery = "Delete from object_properties where ObjectID=?;";
			String updateObjectQuery = "Insert into object_properties(ObjectID, PropertyName, PropertyValue) values (?, ?, ?)";
			String updateObjectTimestamp = "Update object_hierarchy SET UpdatedOn = CURRENT_TIMESTAMP WHERE ObjectId=?";
			ConnectionHelper connectionHelper = null;
			try {
				connectionHelper = new ConnectionHelper(DBConnection.DRIVER, DBConnection.ProjectDBURL, DBConnection.WindowsAuth, DBConnection.USERID, DBConnection.PASSWORD);
				connectionHelper.CreatConnection();
				connectionHelper.StartTransaction();
				PreparedStatement psmt = connectionHelper.GetPrepareStatement(deleteObjectQuery);
				// The timeout is in seconds and applies to each statement separately.
				psmt.setQueryTimeout(timeout);
				psmt.setString(1, objectId);
				if (connectionHelper.ExecuteNonQuery() < 0)
					throw new SQLException("Object properties of " + objectId + " not saved");

				psmt = connectionHelper.GetPrepareStatement(updateObjectQuery);
				psmt.setQueryTimeout(timeout);
				psmt.setString(1, objectId);
				psmt.setString(2, "XPath");
				psmt.setString(3, updatedXpath);
				if (connectionHelper.ExecuteNonQuery() < 0)
					throw new SQLException("Object properties of " + objectId + " not saved");

				psmt = connectionHelper.GetPrepareStatement(updateObjectQuery);
				psmt.setQueryTimeout(timeout);
				psmt.setString(1, objectId);
				psmt.setString(2, "ObjectData");
				psmt.setString(3, updatedObjectData);
				if (connectionHelper.ExecuteNonQuery() < 0)
					throw new SQLException("Object properties of " + objectId + " not saved");

				psmt = connectionHelper.GetPrepareStatement(updateObjectTimestamp);
				psmt.setQueryTimeout(timeout);
				psmt.setString(1, objectId);
				if (connectionHelper.ExecuteNonQuery() < 0)
					throw new SQLException("Object properties of " + objectId + " not saved");
				connectionHelper.CommitTransaction();
				return true;
			} catch (Exception se) {
				// Undoes the delete if a later step throws or fails, then rethrows to the caller.
				connectionHelper.RollBack();
				throw se;
			}finally {
				connectionHelper.CloseConnection();
			}
		}
		return false;
	}
	
}
