/*
 * Parses one folder object from JSON, including its nested "links" array, which is turned into
 * Link objects through Link.fromJsonData.
 */
package com.torretia.mengchenghui.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Folder {
	
	public String folder_id;
	public String folder_name;
	public String folder_icon;
	public String folder_url;
	public int folder_row;
	public int folder_order;
	public ArrayList<Link> links;
	
	public static Folder fromJsonData(JSONObject jsonObject){
		Folder folder = new Folder();
		try{
			// These reads share one try block and run in this order. The first missing or mistyped
			// key stops parsing and leaves the later fields null or 0 and links unset.
			folder.folder_id = jsonObject.getString("folder_id");
			folder.folder_name = jsonObject.getString("folder_name");
			folder.folder_icon = jsonObject.getString("folder_icon");
			folder.folder_row = jsonObject.getInt("folder_row");
			folder.folder_url = jsonObject.getString("folder_url");
			folder.folder_order = jsonObject.getInt("folder_order");
			ArrayList<Link> links = new ArrayList<Link>();
			
			try{
				JSONArray jsonArray = jsonObject.getJSONArray("links");
				for(int i=0; i<jsonArray.length(); i++){
					JSONObject jsonObject2 =jsonArray.getJSONObject(i);
					links.add(Link.fromJsonData(jsonObject2));
				}
				// Set only when "links" exists and every element is an object; otherwise links
				// stays null.
				folder.links = links;
			}catch(JSONException e){
				
			}
		}catch(JSONException e){
		}
		return folder;
	}

}
