/*
 * init supplies the page count and page width that snapping relies on; until it runs, pageCount is
 * 0 and no snap happens. With scrolling disabled, touches are neither intercepted nor consumed, so
 * they pass on to other views.
 */
package com.torretia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that settles on whole pages and tells MainActivity which page it shows.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

	public MainActivity mainActivity;

	private int pageCount;
	private int pageWidth;
	private boolean enableScrolling = true;

	public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(int pageCount, int pageWidth) {
		this.pageCount = pageCount;
		this.pageWidth = pageWidth;
	}

	public void setEnableScrolling(boolean enableScrolling) {
		this.enableScrolling = enableScrolling;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return enableScrolling && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!enableScrolling) {
			return false;
		}
		boolean handled = super.onTouchEvent(ev);
		int action = ev.getAction();
		// Snapping happens only on lift or cancel. For example, with pageWidth 320 and scrollX
		// 500, (500 + 160) / 320 gives page 2. That page is capped at pageCount - 1, scrolled to,
		// and reported to mainActivity.
		if (pageCount > 0 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			// 停在最近的一页
			int page = Math.min((getScrollX() + pageWidth / 2) / pageWidth, pageCount - 1);
			smoothScrollTo(page * pageWidth, 0);
			mainActivity.onPageScrolled(this, page);
		}
		return handled;
	}

}
