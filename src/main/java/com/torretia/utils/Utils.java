/*
 * Keeps the mutable server base address and converts density-independent pixels to whole screen
 * pixels.
 */
package com.torretia.utils;

import android.content.Context;

public class Utils {

	// 配置服务器的地址，默认指向本机
	public static String API_URL = "http://localhost:8080";

	public static int dpToPx(int dp, Context context) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

}
