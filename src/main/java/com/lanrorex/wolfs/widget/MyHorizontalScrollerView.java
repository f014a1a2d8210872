/*
 * Makes a horizontal scroll view snap to pages one display-width wide when the finger lifts. init
 * stores the display width at construction. On release, scrolltoPager rounds the current offset to
 * the nearest page, smooth-scrolls there and reports the page index to the listener when one is
 * set.
 */
package com.lanrorex.wolfs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollerView extends HorizontalScrollView {

	/**
	 * 页数变换接口
	 */
	public interface PageChangeListener {
		public void nowPager(int pager);
	}

	/**
	 * This is the full display width, not this view's width, so each page is taken to be one
	 * screen wide.
	 */
	private int screenWidth;
	private PageChangeListener listener;
	private int pagerNumber = 0;
	private Context context;

	public MyHorizontalScrollerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public MyHorizontalScrollerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public MyHorizontalScrollerView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public PageChangeListener getListener() {
		return this.listener;
	}

	/**
	 * 滚动到某一页
	 * 
	 * @param scrollX 当前水平滚动距离
	 */
	private void scrolltoPager(int scrollX) {
		// With a width of 1080 and scrollX 1700: 1700/1080 = 1, and the remainder 620 is over 540,
		// so the page becomes 2 and the target is 2160. A remainder of exactly half does not round
		// up.
		int pageNumber = scrollX / screenWidth;
		if (scrollX % screenWidth > screenWidth / 2)
			pageNumber++;
		smoothScrollTo(screenWidth * pageNumber, 0);// 设置水平滚动条的距离
		if (null != listener)
			listener.nowPager(pageNumber);
	}

	/**
	 * 初始化屏幕宽度
	 */
	public void init() {
		// context must be assigned before this runs, which is why every constructor sets it before
		// calling init.
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	/**
	 * 触摸事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result;
		switch (ev.getAction()) {
		// On release, super is not called; the snap scroll replaces the base class's handling of
		// the lift.
		case MotionEvent.ACTION_UP:
			scrolltoPager(this.getScrollX());
			result = true;
			break;
		default:
			result = super.onTouchEvent(ev);
			break;
		}
		return result;
	}

	public void setListener(PageChangeListener listener) {
		this.listener = listener;
	}

}
