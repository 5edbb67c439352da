/*
 * Values written through one AppPreferences instance must be visible through a second one and
 * stored in the private SharedPreferences file named AppPreferences. Clearing through the first
 * must make the second read an empty string and false.
 */
package com.torretia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

	@Test
	public void savesReadsAndClearsInPrivatePreferences() {
		Context context = RuntimeEnvironment.getApplication();
		AppPreferences prefs = new AppPreferences(context);
		prefs.saveStringForKey(AppPreferences.KEY_USERNAME, "张三");
		prefs.saveBoolForKey(AppPreferences.KEY_AUTO_LOGIN, true);

		// A fresh instance over the same context has to read the stored preferences, not the
		// writer's fields.
		AppPreferences again = new AppPreferences(context);
		assertEquals("张三", again.getStringByKey(AppPreferences.KEY_USERNAME));
		assertTrue(again.getBoolByKey(AppPreferences.KEY_AUTO_LOGIN));
		assertEquals("张三", context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
				.getString(AppPreferences.KEY_USERNAME, null));

		prefs.clearValueForKey(AppPreferences.KEY_USERNAME);
		prefs.clearValueForKey(AppPreferences.KEY_AUTO_LOGIN);
		assertEquals("", again.getStringByKey(AppPreferences.KEY_USERNAME));
		assertFalse(again.getBoolByKey(AppPreferences.KEY_AUTO_LOGIN));
	}

}
