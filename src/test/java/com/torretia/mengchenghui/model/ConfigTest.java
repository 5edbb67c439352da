/*
 * Parses one hand-built object with Config.fromJsonData and checks, field by field, how far each
 * folder and link gets before a bad or absent key.
 */
package com.torretia.mengchenghui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

public class ConfigTest {

	@Test
	public void parsingStopsAtTheFirstBadKeyOfEachPart() throws Exception {
		Config config = Config.fromJsonData(new JSONObject("{\"tabs\":\"none\",\"folders1\":["
				+ "{\"folder_id\":\"1\",\"folder_name\":\"坏行\",\"folder_icon\":\"i\",\"folder_row\":\"x\",\"folder_url\":\"u\",\"folder_order\":0,\"links\":[]},"
				+ "{\"folder_id\":\"2\",\"folder_name\":\"无链接\",\"folder_icon\":\"i\",\"folder_row\":1,\"folder_url\":\"u2\",\"folder_order\":1},"
				+ "{\"folder_id\":\"3\",\"folder_name\":\"f\",\"folder_icon\":\"i\",\"folder_row\":0,\"folder_url\":\"u3\",\"folder_order\":2,"
				+ "\"links\":[{\"link_id\":\"l\",\"link_name\":\"名\",\"link_order\":\"0\",\"link_url\":\"lu\"}]}]}"));

		// a bad "tabs" or a missing "folders2" leaves only that list null
		assertNull(config.tabs);
		assertNull(config.folders2);
		assertEquals(3, config.folders1.size());

		// Its folder_row is the string "x", so reading stops there: the name before it is kept,
		// while folder_url and links after it stay null.
		Folder badRow = config.folders1.get(0);
		assertEquals("坏行", badRow.folder_name);
		assertNull(badRow.folder_url);
		assertNull(badRow.links);

		Folder noLinks = config.folders1.get(1);
		assertEquals("u2", noLinks.folder_url);
		assertEquals(1, noLinks.folder_order);
		assertNull(noLinks.links);

		// This link lacks link_folder, so link_url after it stays null although present, while
		// link_name before it is kept.
		Link link = config.folders1.get(2).links.get(0);
		assertEquals("名", link.link_name);
		assertNull(link.link_folder);
		assertNull(link.link_url);
	}

}
