/*
 * Checks that a message added under a padded name is found by its trimmed name. resolve fills only
 * the placeholders present in the map and leaves the others as written, and an unknown name gives
 * null.
 */
package zws.application.messageconstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;


public class MessageConstantsTest
{
	@Test
	public void messagesFindByNameAndResolveParameters() throws Exception
	{
		MessageConstants.add(" copy-failed ", "Copy of {file} to {dir} failed", "when a copy fails");
		Map params = new HashMap();
		params.put("file", "a.prt");
		assertEquals("Copy of a.prt to {dir} failed", MessageConstants.resolve("copy-failed", params));
		assertEquals("Copy of {file} to {dir} failed", MessageConstants.resolve(" copy-failed"));
		assertNull(MessageConstants.resolve("unknown"));
	}
}
