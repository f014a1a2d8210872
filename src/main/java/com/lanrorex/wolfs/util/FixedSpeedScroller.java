/*
 * Scroller that forces one configurable duration, 2000 ms by default, onto every scroll.
 * attachToPager puts it into a ViewPager by reflection, so page changes animate at that fixed
 * pace.
 */
package com.lanrorex.wolfs.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 滚动变速器
 */
public class FixedSpeedScroller extends Scroller
{
	/** 动画时间 */
	private int duration = 2000;

	/** 申请 */
	public FixedSpeedScroller(Context context)
	{
		super(context);
	}

	/**
	 * 设置动画时间
	 * 
	 * @param d
	 *        动画时间
	 */
	public void setDuration(int d)
	{
		duration = d;
	}

	/**
	 * 挂接到ViewPager
	 * 
	 * @param p
	 *        ViewPager
	 */
	public void attachToPager(ViewPager p)
	{
		try
		{
			// Writes this instance into ViewPager's private mScroller field; if the field is
			// absent or inaccessible, the exception is only printed and the pager keeps its own
			// scroller.
			Field f = ViewPager.class.getDeclaredField("mScroller");
			f.setAccessible(true);
			f.set(p, this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/** 开始滚动 */
	@Override
	public void startScroll(int startX, int startY, int dx, int dy)
	{
		super.startScroll(startX, startY, dx, dy, duration);
	}

	/** 开始滚动，忽略传入的时间 */
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration)
	{
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
