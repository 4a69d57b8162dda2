/*
 * Backs a ViewPager with a fixed list of prebuilt views. Each view is its own page key, so
 * isViewFromObject compares by identity. instantiateItem attaches the view at the given position
 * and returns it, and destroyItem detaches that same view again.
 */
package com.valroto.miui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class Myadapter extends PagerAdapter{
	List<View> viewLists;
	

	public Myadapter(List<View> viewLists) {
		this.viewLists = viewLists;

	}

	@Override
	public int getCount() {

		return viewLists.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(viewLists.get(position));
	}
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(viewLists.get(position), 0);
		return viewLists.get(position);
	}

}
