/*
 * Checks that each labelled button on Moreapp opens a VIEW intent for its app page, built from a
 * fixed URL prefix followed by the id in the table.
 */
package com.valroto.miui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreappTest
{
	@Test
	public void eachButtonOpensItsAppPage()
	{
		Moreapp moreapp = Robolectric.buildActivity(Moreapp.class).setup().get();
		String[][] pages = { { "做决定", "158017" }, { "真心话大冒险", "158337" }, { "MIUI", "161564" } };
		for (String[] page : pages)
		{
			// Buttons are matched by label text, so renaming one breaks this table.
			LoadingTest.entry(moreapp.getWindow().getDecorView(), page[0]).performClick();
			Intent view = shadowOf(moreapp).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("https://www.coolapk.com/apk/" + page[1], view.getDataString());
		}
	}
}
