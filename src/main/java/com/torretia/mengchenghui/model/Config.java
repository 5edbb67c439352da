/*
 * Builds a Config from a JSON object by reading the arrays "tabs", "folders1" and "folders2" and
 * passing each element to Tab.fromJsonData or Folder.fromJsonData. Each array is parsed in its own
 * try block, so one missing or malformed array does not stop the others.
 */
package com.torretia.mengchenghui.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Config {
	
	public ArrayList<Tab> tabs;
	public ArrayList<Folder> folders1;
	public ArrayList<Folder> folders2;
	
	public static Config fromJsonData(JSONObject jsonObject){
		Config config = new Config();
		ArrayList<Tab> tabs = new ArrayList<Tab>();
		ArrayList<Folder> folders1 = new ArrayList<Folder>();
		ArrayList<Folder> folders2 = new ArrayList<Folder>();
		try{
			JSONArray jsonArray = jsonObject.getJSONArray("tabs");
			for(int i=0; i<jsonArray.length(); i++){
				JSONObject jsonObject2 = jsonArray.getJSONObject(i);
				tabs.add(Tab.fromJsonData(jsonObject2));
			}
			// Each list is assigned only after its whole loop succeeds. If the key is absent or an
			// element is not an object, that field stays null instead of holding a partial list.
			config.tabs = tabs;
		}catch(JSONException e1){
			
		}
		
		try{
			JSONArray jsonArray = jsonObject.getJSONArray("folders1");
			for(int i=0; i<jsonArray.length(); i++){
				JSONObject jsonObject2 = jsonArray.getJSONObject(i);
				folders1.add(Folder.fromJsonData(jsonObject2));
			}
			config.folders1 = folders1;
		}catch(JSONException e1){
			
		}
		
		try{
			JSONArray jsonArray = jsonObject.getJSONArray("folders2");
			for(int i=0; i<jsonArray.length(); i++){
				JSONObject jsonObject2 = jsonArray.getJSONObject(i);
				folders2.add(Folder.fromJsonData(jsonObject2));
			}
			config.folders2 = folders2;
		}catch(JSONException e1){
			
		}
		return config;
	}

}
