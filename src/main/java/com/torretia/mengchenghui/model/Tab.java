/*
 * Parses a tab's id and URL from JSON. If a key is missing, that field and any later one stay
 * null.
 */
package com.torretia.mengchenghui.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab {
	
	public String tab_id;
	public String tab_url;
	
	public static Tab fromJsonData(JSONObject jsonData){
		Tab tabObj = new Tab();
		try{
			tabObj.tab_id = jsonData.getString("tab_id");
			tabObj.tab_url = jsonData.getString("tab_url");
		}catch(JSONException e){
		}
		return tabObj;
	}

}
