package com.torretia;

import android.app.Activity;

/**
 * Base of the app's activities: each one shows its own alerts and progress dialog.
 */
public abstract class TWActivity extends Activity {

	/**
	 * Each subclass decides how a message and its progress dialog are shown.
	 */
	public abstract void showAlertWithMessage(String msg);

	public abstract void hideProgressDialog();

}
