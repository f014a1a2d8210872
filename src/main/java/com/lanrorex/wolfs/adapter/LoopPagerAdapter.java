/*
 * Presents a fixed list of views as a pager that reports Integer.MAX_VALUE pages. Each page
 * position is mapped onto the list by modulo, so the same views repeat.
 */
package com.lanrorex.wolfs.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

public class LoopPagerAdapter extends PagerAdapter {

	private ArrayList<View> views;

	public LoopPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Views are detached from their old parent when instantiated again
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With 5 views, position 12 maps to 2. A negative remainder is shifted into range, so -1
		// maps to 4. An empty list makes the modulo throw ArithmeticException.
		int p = position % views.size();
		if (p < 0) {
			p += views.size();
		}

		View v = views.get(p);
		ViewParent vp = v.getParent();
		// A View can have only one parent, so it is detached from wherever an earlier page placed
		// it before it is added here.
		if (vp != null) {
			ViewGroup parent = (ViewGroup) vp;
			parent.removeView(v);
		}
		container.addView(v);
		return v;
	}

}
