/*
 * Checks Loading, the main screen, started through the package's launch intent. The first launch
 * redirects to Sb98314 until the sb preferences hold lock 1. After that, the pager holds two pages
 * whose labelled entries each start one screen. The static launch and entry helpers are also used
 * by the other screen tests, to start the app and to find views by their text.
 */
package com.valroto.miui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest
{
	/** Starts the app as the launcher does, through the enabled alias. */
	static Loading launch()
	{
		Context context = RuntimeEnvironment.getApplication();
		// The package manager resolves whichever launcher alias is enabled; mainAct1 is the square
		// alias from ColorstyleTest and must be the one enabled by default.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.valroto.miui");
		assertEquals("com.valroto.miui.mainAct1", intent.getComponent().getClassName());
		return Robolectric.buildActivity(Loading.class, intent).setup().get();
	}

	static View entry(View root, String label)
	{
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		// Throws IndexOutOfBoundsException if no view shows the label; with several matches only
		// the first is used.
		return found.get(0);
	}

	@Test
	public void lockComesFirstThenPagerOpensEachScreen()
	{
		Loading first = launch();
		assertEquals(Sb98314.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

		// Lock 1 is what Sb98314 stores after a correct phrase, so the next launch must skip the
		// redirect.
		first.getSharedPreferences("sb", Context.MODE_WORLD_READABLE).edit().putInt("lock", 1).commit();
		Loading main = launch();
		assertNull(shadowOf(main).getNextStartedActivity());
		ViewPager pager = (ViewPager) main.findViewById(R.id.mainViewPager);
		assertEquals(2, pager.getAdapter().getCount());

		// Each pair is a visible label and the activity its click must start; labels are searched
		// across both pager pages.
		String[][] entries = { { "重启", "Reboot" }, { "音量", "Volum" }, { "恢复", "Reback" }, { "主题", "Colorstyle" },
			{ "捐赠", "Donation" }, { "更多应用", "Moreapp" }, { "图标", "Choiceicon" } };
		Intent started = null;
		for (String[] e : entries)
		{
			entry(pager, e[0]).performClick();
			// Reading the next started activity also removes it, so each click is checked on its
			// own.
			started = shadowOf(main).getNextStartedActivity();
			assertEquals("com.valroto.miui." + e[1], started.getComponent().getClassName());
		}
		// The last entry is Choiceicon's.
		assertEquals("com.valroto.miui", started.getStringExtra("packagename"));
		assertEquals("com.valroto.miui.Loading", started.getStringExtra("activityname"));
		assertEquals(main.getString(R.string.app_name), started.getStringExtra("textname"));
	}
}
