/*
 * Runs MainActivity under Robolectric against a local HttpServer that answers the config request
 * and serves a stub icon. Each test can set the reply status and body before calling load().
 * Helpers build config JSON, pump the main looper while real network threads finish, perform a
 * leftward swipe, read alert messages and return the link of the next started WebActivity.
 */
package com.torretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.torretia.mengchenghui.R;
import com.torretia.utils.Utils;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	HttpServer server;
	/**
	 * Path of the latest request other than the icon, so tests can check which endpoint the
	 * activity asked for.
	 */
	String requestedPath;
	/**
	 * Sent for every request, the icon included; tests change status and body before load().
	 */
	int status = 200;
	String body;
	MainActivity activity;

	@Before
	public void startServer() throws Exception {
		final byte[] icon = Files.readAllBytes(Paths.get("stubs/icon.png"));
		// Port 0 lets the system pick a free loopback port, which is read back after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				String path = exchange.getRequestURI().getPath();
				byte[] reply = path.equals("/icon.png") ? icon : body.getBytes("UTF-8");
				if (path.equals("/icon.png")) {
					exchange.getResponseHeaders().add("Content-Type", "image/png");
				} else {
					requestedPath = path;
				}
				exchange.sendResponseHeaders(status, reply.length);
				OutputStream out = exchange.getResponseBody();
				out.write(reply);
				out.close();
			}
		});
		server.start();
		// This must precede config(), because folders() embeds API_URL into each icon URL so icons
		// come from this server.
		Utils.API_URL = "http://127.0.0.1:" + server.getAddress().getPort();
		body = config(9, 1);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/** Folder i of a section is named prefix + i; even ones hold four links, odd ones none. */
	static String folders(String prefix, int count) {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < count; i++) {
			String name = prefix + i;
			// Every folder gets folder_row 0 and folder_order i. For example, folders("a", 3)
			// yields a0 and a2 with links -0 to -3, and a1 with an empty links array.
			sb.append(i > 0 ? "," : "").append("{\"folder_id\":\"" + name + "\",\"folder_name\":\"" + name
					+ "\",\"folder_icon\":\"" + Utils.API_URL + "/icon.png\",\"folder_row\":0,\"folder_url\":\"http://f/"
					+ name + "\",\"folder_order\":" + i + ",\"links\":[");
			for (int k = 0; i % 2 == 0 && k < 4; k++) {
				sb.append(k > 0 ? "," : "").append("{\"link_id\":\"" + k + "\",\"link_name\":\"" + name + "-" + k
						+ "\",\"link_folder\":\"" + name + "\",\"link_order\":\"" + k + "\",\"link_url\":\"http://l/" + name + "/" + k + "\"}");
			}
			sb.append("]}");
		}
		return sb.append("]").toString();
	}

	/**
	 * Four tabs, each tab's URL ending in its index, plus count1 first-section folders named a0...
	 * and count2 second-section folders named b0....
	 */
	static String config(int count1, int count2) {
		return "{\"tabs\":[{\"tab_id\":\"0\",\"tab_url\":\"http://t/0\"},{\"tab_id\":\"1\",\"tab_url\":\"http://t/1\"},"
				+ "{\"tab_id\":\"2\",\"tab_url\":\"http://t/2\"},{\"tab_id\":\"3\",\"tab_url\":\"http://t/3\"}],"
				+ "\"folders1\":" + folders("a", count1) + ",\"folders2\":" + folders("b", count2) + "}";
	}

	/**
	 * Sleeping in real time lets the HTTP client's threads finish; idleFor then runs the callbacks
	 * and delayed tasks they posted to the paused main looper.
	 */
	static void idle(int times) throws InterruptedException {
		for (int i = 0; i < times; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	/** Starts MainActivity and waits until its config reply and the icons have been handled. */
	MainActivity load() throws InterruptedException {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The five extra rounds give icon downloads, started after the config reply, time to land.
		for (int i = 0; i < 100 && activity.progressDialog.isShowing(); i++) {
			idle(1);
		}
		idle(5);
		return activity;
	}

	String alertMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Drawables from the same resource share a ConstantState, so equality means this dot shows
	 * dot_current.
	 */
	boolean showsCurrentDot(int id) {
		return ((ImageView)activity.findViewById(id)).getDrawable().getConstantState()
				.equals(activity.getDrawable(R.drawable.dot_current).getConstantState());
	}

	void swipe(View view) {
		long t = SystemClock.uptimeMillis();
		// A down at x 300, thirteen moves 20 px apart from 280 to 40, and an up at 40 make a 260
		// px leftward drag.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
		for (int x = 280; x >= 40; x -= 20) {
			t += 10;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 40, 10, 0));
	}

	String startedLink() {
		// getNextStartedActivity consumes the recorded intent, and the helper fails unless that
		// intent targets WebActivity.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("link");
	}

	@Test
	public void loadLaysOutSectionsInPages() throws Exception {
		load();
		assertEquals("加载中", shadowOf(activity.progressDialog).getMessage().toString());
		assertEquals("/config.php", requestedPath);
		// 9 folders: five on row0 (page 0 and page 1) plus three fillers, four on row1
		assertEquals(8, activity.row0.getChildCount());
		assertEquals(4, activity.row1.getChildCount());
		assertEquals(View.INVISIBLE, activity.row0.getChildAt(7).getVisibility());
		assertEquals(4, activity.row2.getChildCount());
		assertEquals(0, activity.row3.getChildCount());
		// Section 1 has two pages, so its second dot shows and its third is gone; section 2 has
		// one page. Page 0 is current in both.
		assertEquals(View.VISIBLE, activity.dot_1_1.getVisibility());
		assertEquals(View.GONE, activity.dot_1_2.getVisibility());
		assertEquals(View.VISIBLE, activity.dot_2_0.getVisibility());
		assertEquals(View.GONE, activity.dot_2_1.getVisibility());
		assertTrue(showsCurrentDot(R.id.dot_1_0));
		assertFalse(showsCurrentDot(R.id.dot_1_1));
		assertTrue(showsCurrentDot(R.id.dot_2_0));
		assertEquals(View.VISIBLE, activity.dot_holder1.getVisibility());
		assertEquals(View.VISIBLE, activity.dot_holder2.getVisibility());
	}

	@Test
	public void folderTileShowsNameAndIcon() throws Exception {
		load();
		// row0 holds page 0's first four tiles, so child 4 is a8, the first tile of page 1.
		FolderView fv = (FolderView)activity.row0.getChildAt(4);
		assertEquals("a8", ((TextView)fv.findViewById(R.id.folder_label)).getText().toString());
		BitmapDrawable icon = (BitmapDrawable)((ImageView)fv.findViewById(R.id.foler_image)).getDrawable();
		assertEquals(48, icon.getBitmap().getWidth());
		assertTrue(activity.folderWidth > 0);
		assertEquals(activity.folderWidth, fv.getLayoutParams().width);
		assertEquals(activity.folderHeight, fv.getLayoutParams().height);
	}

	@Test
	public void loadErrorsShowAlerts() throws Exception {
		// A 500 reply leaves the tabs unloaded, so tapping a tab starts nothing.
		status = 500;
		load();
		assertEquals("加载失败", alertMessage());
		activity.findViewById(R.id.tab0).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		status = 200;
		// load() builds a fresh activity; this non-JSON body must give its own alert, no tiles and
		// a hidden dot holder.
		body = "不是JSON";
		load();
		assertEquals("数据加载失败", alertMessage());
		assertEquals(0, activity.row0.getChildCount());
		assertEquals(View.INVISIBLE, activity.dot_holder1.getVisibility());
	}

	@Test
	public void folderWithLinksOpensMenuUnderItsRow() throws Exception {
		// The fifth section-2 folder, b4, lands on row3 and, being even, has links.
		body = config(9, 5);
		load();
		activity.row0.getChildAt(4).performClick();
		assertEquals(1, activity.menuHolder0.getChildCount());
		// screenWidth is the left edge of page 1, where a8 sits.
		assertEquals(activity.screenWidth, (int)activity.menu.getX());
		assertEquals("a8-3", ((Button)activity.menu.findViewById(R.id.cell_0_3)).getText().toString());
		assertEquals(View.INVISIBLE, activity.menu.findViewById(R.id.cell_0_4).getVisibility());
		assertEquals(View.GONE, activity.menu.findViewById(R.id.cell_0_6).getVisibility());
		idle(1);
		// the menu is tall enough for the arrow and both rows of links
		View lastRow = activity.menu.findViewById(R.id.menu_row_0_1);
		assertEquals(activity.cellHeight, lastRow.getHeight());
		assertEquals(activity.menu.getHeight(), ((View)lastRow.getParent()).getTop() + lastRow.getBottom() + 1);
		// and its arrow is centred under the tapped folder
		View folder = activity.row0.getChildAt(4);
		// Folder positions span both pages of row0 while the menu starts at screenWidth, hence the
		// shift; 1 px tolerance allows rounding.
		assertEquals(folder.getLeft() + folder.getWidth() / 2f - activity.screenWidth, activity.arrow.getX() + activity.arrow.getWidth() / 2f, 1f);

		activity.row0.getChildAt(4).performClick();
		assertEquals(0, activity.menuHolder0.getChildCount());

		// Without smooth scrolling, the scroll that reveals the menu finishes at once, so one idle
		// round suffices.
		activity.scrollView.setSmoothScrollingEnabled(false);
		activity.row3.getChildAt(0).performClick();
		assertEquals(1, activity.menuHolder3.getChildCount());
		idle(1);
		int bottom = activity.scrollView.getChildAt(0).getHeight() - activity.scrollView.getHeight();
		assertTrue(bottom > 0);
		assertEquals(bottom, activity.scrollView.getScrollY());
	}

	@Test
	public void folderWithoutLinksOpensItsPage() throws Exception {
		load();
		// a1 is odd and has no links, so it opens its folder_url instead of a menu.
		activity.row0.getChildAt(1).performClick();
		assertEquals("http://f/a1", startedLink());
	}

	@Test
	public void menuCellOpensLink() throws Exception {
		load();
		activity.row0.getChildAt(0).performClick();
		activity.menu.findViewById(R.id.cell_0_2).performClick();
		assertEquals("http://l/a0/2", startedLink());
	}

	@Test
	public void tabOpensItsUrl() throws Exception {
		load();
		activity.findViewById(R.id.tab2).performClick();
		assertEquals("http://t/2", startedLink());
	}

	@Test
	public void swipeMovesCurrentDotUnlessMenuIsOpen() throws Exception {
		load();
		// While a0's menu is open a swipe leaves page 0 current; after the second tap closes it,
		// the same swipe reaches page 1.
		activity.row0.getChildAt(0).performClick();
		swipe(activity.scrollView0);
		assertTrue(showsCurrentDot(R.id.dot_1_0));

		activity.row0.getChildAt(0).performClick();
		swipe(activity.scrollView0);
		assertTrue(showsCurrentDot(R.id.dot_1_1));
		assertFalse(showsCurrentDot(R.id.dot_1_0));
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		load();
		activity.onBackPressed();
		assertEquals("确认要退出" + activity.getString(R.string.app_name) + "?", alertMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(1);
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(1);
		assertTrue(activity.isFinishing());
		assertEquals(1, shadowOf(activity).getResultCode());
	}

	@Test
	public void collapseLeavesViewGone() throws Exception {
		load();
		// collapse animates, so eight rounds advance 800 ms of looper time before GONE is checked.
		MainActivity.expand(activity.navBar);
		assertEquals(View.VISIBLE, activity.navBar.getVisibility());
		MainActivity.collapse(activity.navBar);
		idle(8);
		assertEquals(View.GONE, activity.navBar.getVisibility());
	}

}
