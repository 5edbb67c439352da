/*
 * Starts WebActivity with a link extra and checks, through the WebView shadow, that this URL was
 * the last one loaded and a WebViewClient is set.
 */
package com.torretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.torretia.mengchenghui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	@Test
	public void loadsTheLinkExtraInItsWebView() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("link", "http://l/a0/1");
		// setup() runs onCreate, so the load is already requested when the assertions run.
		WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		WebView webView = (WebView)activity.findViewById(R.id.webview);
		assertEquals("http://l/a0/1", shadowOf(webView).getLastLoadedUrl());
		assertNotNull(shadowOf(webView).getWebViewClient());
	}

}
