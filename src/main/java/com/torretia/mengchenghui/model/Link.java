/*
 * Parses one link object from JSON into string fields, with link_order kept as text rather than a
 * number.
 */
package com.torretia.mengchenghui.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Link {
	
	public String link_id;
	public String link_name;
	public String link_folder;
	public String link_order;
	public String link_url;
	
	public static Link fromJsonData(JSONObject jsonObject){
		Link linkObj = new Link();
		try{
			// The first missing key ends parsing. Fields read before it keep their values and the
			// rest stay null.
			linkObj.link_id = jsonObject.getString("link_id");
			linkObj.link_name = jsonObject.getString("link_name");
			linkObj.link_folder = jsonObject.getString("link_folder");
			linkObj.link_order = jsonObject.getString("link_order");
			linkObj.link_url = jsonObject.getString("link_url");
		}catch(JSONException e){
			
		}
		return linkObj;
	}

}
