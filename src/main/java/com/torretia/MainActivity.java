/*
 * On launch, fetches a JSON config, then builds two paged grids of folder tiles, eight per page in
 * two rows of four, each with page-indicator dots. The layout listener set in onCreate computes
 * the tile size that arrangeView reads once the reply has been parsed. Tapping a tile that has
 * links inserts a dropdown of up to 24 link buttons below that tile's row and locks that section's
 * horizontal scrolling. Tapping the same tile again closes the dropdown. Menu links, link-less
 * folders with a URL, and the four bottom tabs all open WebActivity through openUrl.
 */
package com.torretia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.torretia.mengchenghui.R;
import com.torretia.mengchenghui.model.Config;
import com.torretia.mengchenghui.model.Folder;
import com.torretia.mengchenghui.model.Link;
import com.torretia.mengchenghui.model.Tab;
import com.torretia.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MainActivity extends TWActivity implements View.OnClickListener
{
	/**
	 * Hosts for the dropdown menu: holders 0 and 1 sit under rows 0 and 1 of the first section,
	 * and holders 2 and 3 under the rows of the second section.
	 */
	LinearLayout menuHolder0;
	LinearLayout menuHolder1;
	LinearLayout menuHolder2;
	LinearLayout menuHolder3;

	CustomHorizontalScrollView scrollView0;
	CustomHorizontalScrollView scrollView1;
	ScrollView scrollView;
	/**
	 * Both lists are rebuilt by each initMenu call. menuCells keeps the 24 buttons in reading
	 * order, three per row.
	 */
	ArrayList<LinearLayout> menuRows; 
	ArrayList<Button> menuCells;
	ProgressDialog progressDialog; 

	int screenWidth;
	int screenHeight;

	int folderWidth;
	int folderHeight;
	int cellWidth;
	int cellHeight;

	RelativeLayout menu;
	ImageView arrow;
	ImageView menu_bg;

	/**
	 * x is the section and y is the folder index of the tile whose menu is open; (-1, -1) means no
	 * menu is open.
	 */
	Point currentMenuPosition;
	Boolean expanded;
	Config config;

	/**
	 * Six dots per section, so at most six pages get an indicator.
	 */
	ImageView dot_1_0,dot_1_1,dot_1_2,dot_1_3,dot_1_4,dot_1_5;
	ImageView dot_2_0,dot_2_1,dot_2_2,dot_2_3,dot_2_4,dot_2_5;

	Boolean loadStarted;
	// The library's handler holds its responder only weakly: kept here so it can't be collected
	// before the reply is delivered.
	AsyncHttpResponseHandler loadHandler;
	LinearLayout dot_holder1;
	LinearLayout dot_holder2;

	RelativeLayout mainHolder;
	RelativeLayout navBar;
	LinearLayout tabBar;
	LinearLayout row0;
	LinearLayout row1;
	LinearLayout row2;
	LinearLayout row3;

	public MainActivity() {
		currentMenuPosition = new Point(-1, -1);
		expanded = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		screenHeight = size.y;

		// Pixel height of each menu link button.
		cellHeight = Utils.dpToPx(40, this);

		// 主界面
		mainHolder = (RelativeLayout)findViewById(R.id.main_holder);
		navBar = (RelativeLayout)findViewById(R.id.nav_bar);
		tabBar = (LinearLayout)findViewById(R.id.tab_bar);
		row0 = (LinearLayout)findViewById(R.id.row0);
		row1 = (LinearLayout)findViewById(R.id.row1);
		row2 = (LinearLayout)findViewById(R.id.row2);
		row3 = (LinearLayout)findViewById(R.id.row3);

		// 菜单
		menuHolder0 = (LinearLayout)findViewById(R.id.menu_holder_0);
		menuHolder1 = (LinearLayout)findViewById(R.id.menu_holder_1);
		menuHolder2 = (LinearLayout)findViewById(R.id.menu_holder_2);
		menuHolder3 = (LinearLayout)findViewById(R.id.menu_holder_3);

		dot_holder1 = (LinearLayout)findViewById(R.id.dot_holder1);
		dot_holder2 = (LinearLayout)findViewById(R.id.dot_holder2);
		dot_holder1.setVisibility(View.INVISIBLE);
		dot_holder2.setVisibility(View.INVISIBLE);

		scrollView = (ScrollView)findViewById(R.id.scrollView);
		scrollView0 = (CustomHorizontalScrollView)findViewById(R.id.scrollView0);
		scrollView1 = (CustomHorizontalScrollView)findViewById(R.id.scrollView1);
		scrollView0.mainActivity = this;
		scrollView1.mainActivity = this;

		dot_1_0 = (ImageView)findViewById(R.id.dot_1_0);
		dot_1_1 = (ImageView)findViewById(R.id.dot_1_1);
		dot_1_2 = (ImageView)findViewById(R.id.dot_1_2);
		dot_1_3 = (ImageView)findViewById(R.id.dot_1_3);
		dot_1_4 = (ImageView)findViewById(R.id.dot_1_4);
		dot_1_5 = (ImageView)findViewById(R.id.dot_1_5);

		dot_2_0 = (ImageView)findViewById(R.id.dot_2_0);
		dot_2_1 = (ImageView)findViewById(R.id.dot_2_1);
		dot_2_2 = (ImageView)findViewById(R.id.dot_2_2);
		dot_2_3 = (ImageView)findViewById(R.id.dot_2_3);
		dot_2_4 = (ImageView)findViewById(R.id.dot_2_4);
		dot_2_5 = (ImageView)findViewById(R.id.dot_2_5);

		// 底部工具条
		ImageButton tab0 = (ImageButton)findViewById(R.id.tab0);
		ImageButton tab1 = (ImageButton)findViewById(R.id.tab1);
		ImageButton tab2 = (ImageButton)findViewById(R.id.tab2);
		ImageButton tab3 = (ImageButton)findViewById(R.id.tab3);

		tab0.setOnClickListener(this);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		tab3.setOnClickListener(this);

		// 一排有3个cell
		cellWidth = Math.round(screenWidth / 3f);

		// The listener is never removed, so the folder size is recomputed on every layout pass.
		// Example: a height of 1920 with a 150px nav bar and a 150px tab bar leaves 1620; 810 - 10
		// = 800; (800 - 20) * 0.5 = 390. A width of 1080 gives folderWidth 270.
		mainHolder.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int mainHeight = mainHolder.getHeight();
						int navHeight = navBar.getHeight();
						int tabHeight = tabBar.getHeight();
						int width = mainHolder.getWidth();

						folderWidth = Math.round(width * 0.25f);
						int leftHeight = mainHeight - navHeight - tabHeight;
						folderHeight = Math.round(leftHeight * 0.5f) - 10;
						folderHeight = Math.round((folderHeight - 20) * 0.5f);
					}
				});
		startLoad();
	}

	/**
	 * The progress dialog is not cancelable, and both callbacks dismiss it before doing anything
	 * else.
	 */
	private void startLoad(){
		loadStarted = true;
		showProgressDialog();
		AsyncHttpClient client = new AsyncHttpClient();
		String url = Utils.API_URL + "/" + "config.php";
		loadHandler = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				hideProgressDialog();
				handleResult(response);
			}
			@Override
			public void onFailure(Throwable error, String response) {
				hideProgressDialog();
				showAlertWithMessage("加载失败");
			}
		};
		client.get(url, loadHandler);
	}

	/**
	 * On a parse exception an alert is shown and config keeps its earlier value, null on first
	 * load, so arrangeView is skipped. If fromJsonData returns null, nothing is shown.
	 */
	private void handleResult(String response){
		try {
			JSONObject json = new JSONObject(response);
			config = Config.fromJsonData(json);		
		} catch (Exception e) {
			showAlertWithMessage("数据加载失败");
		}
		if(config!=null){
			arrangeView();
		}
	}

	/**
	 * The page count is the ceiling of size / 8: 11 folders give 1 + 1 = 2 pages. Folder i goes to
	 * page i / 8, row (i % 8) / 4, column i % 4, so i = 10 lands on page 1, row 0, column 2.
	 */
	public void arrangeView(){

		int count = config.folders1.size() / 8;
		if(config.folders1.size() % 8 != 0){
			count++;
		}
		scrollView0.init(count, screenWidth);

		int row,column,page;
		FolderView fv;
		Folder folder;

		int lastRow = 0;
		int lastColumn = 0;

		for(int i=0; i<config.folders1.size(); i++){
			page = i / 8;
			row = (i % 8) / 4;
			column = (i % 8) % 4;

			folder = config.folders1.get(i);
			fv = new FolderView(this,folder,folderWidth,folderHeight);

			fv.section = 0;
			fv.index = i;
			fv.page = page;
			fv.row = row;
			fv.column = column;

			fv.setClickable(true);
			fv.setOnClickListener(this);

			// 按行放入第一行或第二行
			if(row == 0){
				row0.addView(fv);
			}
			else {
				row1.addView(fv);
			}

			lastColumn = column;
			lastRow = row;
		}

		// 补足格子
		if(config.folders1.size() > 0 && lastRow == 0 && lastColumn < 3){
			for(int i = lastColumn+1; i < 4; i++){
				folder = config.folders1.get(0);
				fv = new FolderView(this,folder,folderWidth,folderHeight);
				row0.addView(fv);
				fv.setVisibility(View.INVISIBLE);
			}
		}

		// One dot per page, up to six. Page 0 is then marked current.
		dot_1_0.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		dot_1_1.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
		dot_1_2.setVisibility(count > 2 ? View.VISIBLE : View.GONE);
		dot_1_3.setVisibility(count > 3 ? View.VISIBLE : View.GONE);
		dot_1_4.setVisibility(count > 4 ? View.VISIBLE : View.GONE);
		dot_1_5.setVisibility(count > 5 ? View.VISIBLE : View.GONE);
		onPageScrolled(scrollView0,0);

		// scrollView1
		int count2 = config.folders2.size() / 8;
		if(config.folders2.size() % 8 != 0){
			count2++;
		}
		scrollView1.init(count2, screenWidth);

		lastRow = 0; 
		lastColumn = 0;
		for(int j=0; j<config.folders2.size(); j++){

			page = j / 8;
			row = (j % 8) / 4;
			column = (j % 8) % 4;

			folder = config.folders2.get(j);
			fv = new FolderView(this,folder,folderWidth,folderHeight);

			fv.section = 1;
			fv.index = j;
			fv.page = page;
			fv.row = row;
			fv.column = column;

			if(row == 0){
				row2.addView(fv);
			}
			else {
				row3.addView(fv);
			}
			fv.setOnClickListener(this);

			lastColumn = column;
			lastRow = row;
		}

		if(config.folders2.size() > 0 && lastRow == 0 && lastColumn < 3){
			for(int i = lastColumn+1; i < 4; i++){
				folder = config.folders2.get(0);
				fv = new FolderView(this,folder,folderWidth,folderHeight);
				row2.addView(fv);
				fv.setVisibility(View.INVISIBLE);
			}
		}

		dot_2_0.setVisibility(count2 > 0 ? View.VISIBLE : View.GONE);
		dot_2_1.setVisibility(count2 > 1 ? View.VISIBLE : View.GONE);
		dot_2_2.setVisibility(count2 > 2 ? View.VISIBLE : View.GONE);
		dot_2_3.setVisibility(count2 > 3 ? View.VISIBLE : View.GONE);
		dot_2_4.setVisibility(count2 > 4 ? View.VISIBLE : View.GONE);
		dot_2_5.setVisibility(count2 > 5 ? View.VISIBLE : View.GONE);
		onPageScrolled(scrollView1,0);

		// The dot holders were hidden in onCreate until both grids are built.
		dot_holder1.setVisibility(View.VISIBLE);
		dot_holder2.setVisibility(View.VISIBLE);
	}

	/**
	 * Any view other than scrollView0 updates the second section's dots. An index outside 0–5
	 * leaves every dot in its plain image.
	 */
	public void onPageScrolled(CustomHorizontalScrollView sv,int index){
		if(sv == scrollView0){
			dot_1_0.setImageResource(index == 0 ? R.drawable.dot_current : R.drawable.dot);
			dot_1_1.setImageResource(index == 1 ? R.drawable.dot_current : R.drawable.dot);
			dot_1_2.setImageResource(index == 2 ? R.drawable.dot_current : R.drawable.dot);
			dot_1_3.setImageResource(index == 3 ? R.drawable.dot_current : R.drawable.dot);
			dot_1_4.setImageResource(index == 4 ? R.drawable.dot_current : R.drawable.dot);
			dot_1_5.setImageResource(index == 5 ? R.drawable.dot_current : R.drawable.dot);
		}
		else {
			dot_2_0.setImageResource(index == 0 ? R.drawable.dot_current : R.drawable.dot);
			dot_2_1.setImageResource(index == 1 ? R.drawable.dot_current : R.drawable.dot);
			dot_2_2.setImageResource(index == 2 ? R.drawable.dot_current : R.drawable.dot);
			dot_2_3.setImageResource(index == 3 ? R.drawable.dot_current : R.drawable.dot);
			dot_2_4.setImageResource(index == 4 ? R.drawable.dot_current : R.drawable.dot);
			dot_2_5.setImageResource(index == 5 ? R.drawable.dot_current : R.drawable.dot);
		}
	}

	/**
	 * The cast holds because the menu is only ever added to one of the LinearLayout menu holders.
	 */
	private void removeMenu(){
		if(menu != null && menu.getParent() != null){
			((LinearLayout)menu.getParent()).removeView(menu);
		}
	}

	/**
	 * Inflates a new menu on every call; menuHolder0 only supplies layout params, because
	 * attachToRoot is false. All 24 cells route clicks back to onClick.
	 */
	private void initMenu(){

		menuRows = new ArrayList<LinearLayout>();
		menuCells = new ArrayList<Button>();

		LayoutInflater inflater = getLayoutInflater();
		menu = (RelativeLayout)inflater.inflate(R.layout.menu, menuHolder0, false);

		// 记录所有的rows
		menuRows.add((LinearLayout)menu.findViewById(R.id.menu_row_0_0));
		menuRows.add((LinearLayout)menu.findViewById(R.id.menu_row_0_1));
		menuRows.add((LinearLayout)menu.findViewById(R.id.menu_row_0_2));
		menuRows.add((LinearLayout)menu.findViewById(R.id.menu_row_0_3));
		menuRows.add((LinearLayout)menu.findViewById(R.id.menu_row_0_4));
		menuRows.add((LinearLayout)menu.findViewById(R.id.menu_row_0_5));
		menuRows.add((LinearLayout)menu.findViewById(R.id.menu_row_0_6));
		menuRows.add((LinearLayout)menu.findViewById(R.id.menu_row_0_7));

		// 记录所有的cells
		menuCells.add((Button)menu.findViewById(R.id.cell_0_0));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_1));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_2));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_3));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_4));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_5));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_6));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_7));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_8));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_9));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_10));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_11));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_12));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_13));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_14));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_15));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_16));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_17));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_18));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_19));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_20));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_21));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_22));
		menuCells.add((Button)menu.findViewById(R.id.cell_0_23));

		menu_bg = (ImageView)menu.findViewById(R.id.menu_bg);
		arrow = (ImageView)menu.findViewById(R.id.arrow);

		for(int i=0; i<menuCells.size(); i++){
			Button b = menuCells.get(i);
			b.setOnClickListener(this);
		}
	}

	/**
	 * Checks run in order: folder tiles first, then tagged views (menu cells carry a Link), then
	 * the bottom ImageButtons.
	 */
	@Override
	public void onClick(View v)
	{
		if (v instanceof FolderView)
		{
			// Every folder tap discards the old menu and unlocks both sections first, so tapping
			// the open folder simply leaves the menu closed.
			removeMenu();
			initMenu();

			scrollView0.setEnableScrolling(true);
			scrollView1.setEnableScrolling(true);

			FolderView fv = (FolderView) v;

			if (currentMenuPosition.x == fv.section && currentMenuPosition.y == fv.index)
			{
				currentMenuPosition = new Point(-1, -1);
			}
			else
			{
				// Example with 5 links: cells 0–4 are shown and lastRow becomes 1. Cell 5 shares
				// row 1 and is made INVISIBLE so the row keeps its three-cell spacing. Cells 6–23
				// are GONE. Links past the 24th are not shown.
				if(fv.folder.links.size() != 0){
					currentMenuPosition = new Point(fv.section, fv.index);

					Button cell;
					int lastRow = 0;
					for(int i=0; i<menuCells.size(); i++){
						cell = menuCells.get(i);
						cell.getLayoutParams().height = cellHeight;
						cell.getLayoutParams().width = cellWidth;

						int row = i / 3;
						if(i < fv.folder.links.size()){
							lastRow = row;
							cell.setVisibility(View.VISIBLE);
							cell.setText(fv.folder.links.get(i).link_name);
							cell.setTag(fv.folder.links.get(i));
						}
						else{
							cell.setVisibility(row == lastRow ? View.INVISIBLE : View.GONE);
						}
					}

					// Centres the arrow under the tapped column. With folderWidth 270, column 2
					// and a 40px arrow: 135 + 540 - 20 = 655.
					int w = arrow.getLayoutParams().width;
					arrow.setX(((folderWidth * 0.5f) + (folderWidth * fv.column)) - (w * 0.5f));
					menu_bg.getLayoutParams().width = screenWidth;
					// Each visible row adds cellHeight plus one pixel; the menu is this height
					// plus the arrow.
					menu_bg.getLayoutParams().height = ((cellHeight + 1) * (lastRow + 1));
					menu.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ((cellHeight + 1) * (lastRow + 1)) + arrow.getLayoutParams().height));
					// Offsets the menu by whole screen widths to the tapped tile's page; page 1 on
					// a 1080px screen gives x = 1080.
					menu.setX(screenWidth * fv.page);

					// The section stays locked while its menu is open, until the next folder tap
					// unlocks both sections.
					if (fv.section == 0)
					{
						scrollView0.setEnableScrolling(false);
						if (fv.row == 0)
						{
							menuHolder0.addView(menu);
						}
						else if (fv.row == 1)
						{
							menuHolder1.addView(menu);
						}
					}
					else if (fv.section == 1)
					{
						scrollView1.setEnableScrolling(false);
						if (fv.row == 0)
						{
							menuHolder2.addView(menu);
						}
						else if (fv.row == 1)
						{
							menuHolder3.addView(menu);
							// Posted so the scroll runs after the new menu is laid out, bringing
							// the menu under the bottom row into view.
							scrollView.post(new Runnable() {
								@Override
								public void run() {
									scrollView.fullScroll(View.FOCUS_DOWN);
								}
							});
						}
					}
					return;
				}
				else{
					// A folder without links gets no menu; its folder_url is opened only if set.
					currentMenuPosition = new Point(-1, -1);
					// 如果folder设置了url则打开这个链接
					if(fv.folder.folder_url !=null){
						openUrl(fv.folder.folder_url);
					}
				}
			}
		}
		else if (v.getTag() != null)
		{
			if (v.getTag() instanceof Link)
			{
				Link link = (Link) v.getTag();
				openUrl(link.link_url);
			}
		}
		else if (v instanceof ImageButton)
		{
			tabClicked((ImageButton) v);
		}
	}

	/**
	 * Taps are ignored until config has loaded. tab0–tab2 map to tabs 0–2, and any other
	 * ImageButton reaching here maps to tabs 3, so config.tabs needs at least four entries.
	 */
	private void tabClicked(ImageButton btn){
		if (config == null)
		{
			return;
		}
		Tab tab;
		if (btn.getId() == R.id.tab0)
		{
			tab = config.tabs.get(0);
		}
		else if (btn.getId() == R.id.tab1)
		{
			tab = config.tabs.get(1);
		}
		else if (btn.getId() == R.id.tab2)
		{
			tab = config.tabs.get(2);
		}
		else
		{
			tab = config.tabs.get(3);
		}
		openUrl(tab.tab_url);
	}

	/**
	 * Shows the view at once, with no animation.
	 */
	public static void expand(final View v) 
	{ 
		v.setVisibility(View.VISIBLE);
	}

	/**
	 * Shrinks the height linearly over 500 ms and sets GONE on the last frame. A 200px view is 200
	 * - 50 = 150px at interpolatedTime 0.25.
	 */
	public static void collapse(final View v) 
	{  
		final int initialHeight = v.getMeasuredHeight(); 
		Animation a = new Animation() 
		{ 
			@Override 
			protected void applyTransformation(float interpolatedTime, Transformation t) 
			{  
				if(interpolatedTime == 1) 
				{  v.setVisibility(View.GONE); }
				else 
				{  
					v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime); 
					v.requestLayout();  
				} 
			} 

			@Override 
			public boolean willChangeBounds() 
			{ 
				return true; 
			} 
		};  
		a.setDuration(500); 
		v.startAnimation(a); 
	} 

	/**
	 * The URL goes in the "link" extra exactly as given, including null.
	 */
	private void openUrl(String url){
		Intent i = new Intent(this,WebActivity.class);
		i.putExtra("link", url);
		startActivity(i);
	}

	// 显示消息
	@Override
	public void showAlertWithMessage(String msg) {
		// The button's listener does nothing; the dialog just closes when the button is tapped.
		new AlertDialog.Builder(this)
		.setMessage(msg)
		.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
			}
		})
		.show();
	}

	/**
	 * Each call makes a new dialog and replaces the reference, so hideProgressDialog only
	 * dismisses the latest one.
	 */
	public void showProgressDialog(){
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.show();
	}

	/**
	 * Requires an earlier showProgressDialog call, since progressDialog is null until then.
	 */
	@Override
	public void hideProgressDialog(){
		progressDialog.dismiss();
	}

	@Override
	public void onBackPressed(){
		// Exit needs confirmation. Finishing reports RESULT_FIRST_USER (1) to the caller.
		new AlertDialog.Builder(this)
		.setMessage("确认要退出" + getString(R.string.app_name) + "?")
		.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				setResult(RESULT_FIRST_USER, new Intent());
				finish();
			}
		})
		.setNegativeButton(android.R.string.no, null)
		.show();
	}
}
