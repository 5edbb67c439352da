/*
 * Wraps a private SharedPreferences file named after this class and reads and writes boolean and
 * string values by key. Constants name the login-related keys.
 */
package com.torretia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class AppPreferences {
	private static final String APP_SHARED_PREFS = AppPreferences.class.getSimpleName();
	private SharedPreferences _sharedPrefs;
	private Editor _prefsEditor;
	
	public static final String KEY_USERNAME = "username";
	public static final String KEY_PASSWORD = "password";
	public static final String KEY_AUTO_LOGIN = "auto_login";
	public static final String KEY_REMEMBER_PASSWORD = "remember_password";
	public static final String KEY_USER_JSON = "user_json";

	public AppPreferences(Context context) {
		this._sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS,
				Activity.MODE_PRIVATE);
		// One editor is created here and reused by every save and clear, and each of those commits
		// synchronously before returning.
		this._prefsEditor = _sharedPrefs.edit();
	}
	
	public Boolean getBoolByKey(String key){
		// An absent key reads as false here and as an empty string in getStringByKey, so an unset
		// key looks the same as a stored false or empty value.
		return _sharedPrefs.getBoolean(key, false);
	}
	
	public void saveBoolForKey(String key, Boolean value){
		_prefsEditor.putBoolean(key, value);
		_prefsEditor.commit();
	}
	
	public String getStringByKey(String key){
		return _sharedPrefs.getString(key, "");
	}
	
	public void saveStringForKey(String key, String value){
		_prefsEditor.putString(key, value);
		_prefsEditor.commit();
	}
	
	public void clearValueForKey(String key){
		_prefsEditor.remove(key);
		_prefsEditor.commit();
	}
	
}
