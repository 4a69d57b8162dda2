/*
 * Checks the theme screen and how its stored choice reaches other screens. A colour button writes
 * the colour's name into the color preferences and repaints the screen's texts and backgrounds at
 * once. The circle and square actions enable one launcher alias and disable the other, then toast
 * and finish. Activities read the stored colour while they are being set up, so the last test
 * stores pink first and only then builds Moreapp, Reback and Donation.
 */
package com.valroto.miui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ColorstyleTest
{
	static int background(View v)
	{
		// Works only for views whose background is a plain ColorDrawable; any other drawable fails
		// with ClassCastException.
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	@Test
	public void colourButtonStoresItAndRepaints()
	{
		Colorstyle style = Robolectric.buildActivity(Colorstyle.class).setup().get();
		int blue = style.getResources().getColor(R.color.blue);
		// Orange is what shows when no colour has been stored, which is the state each fresh test
		// starts in.
		assertEquals(style.getResources().getColor(R.color.orange), background(style.findViewById(R.id.theme1)));
		// The button is found by its visible label; LoadingTest.entry clicks the first view
		// showing that text.
		LoadingTest.entry(style.getWindow().getDecorView(), "蓝").performClick();
		// The choice is stored as a colour name string, here blue, not as a colour int.
		assertEquals("blue", style.getSharedPreferences("color", Context.MODE_WORLD_READABLE).getString("color", null));
		assertEquals(blue, ((TextView) style.findViewById(R.id.themetv)).getCurrentTextColor());
		assertEquals(blue, ((TextView) style.findViewById(R.id.themetv2)).getCurrentTextColor());
		assertEquals(blue, background(style.findViewById(R.id.theme1)));
		assertEquals(blue, background(style.findViewById(R.id.theme2)));
	}

	@Test
	public void circleAndSquareSwitchTheLauncherEntry()
	{
		Colorstyle style = Robolectric.buildActivity(Colorstyle.class).setup().get();
		PackageManager pm = style.getPackageManager();
		ComponentName square = new ComponentName(style, "com.valroto.miui.mainAct1");
		ComponentName circle = new ComponentName(style, "com.valroto.miui.mainAct2");
		// A null view is passed, so circle and square must not use their argument.
		style.circle(null);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(circle));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(square));
		assertEquals("桌面图标已更换，这可能需要一段时间，请耐心等待。", ShadowToast.getTextOfLatestToast());
		assertTrue(style.isFinishing());
		// The finished activity is used again; square must set both component states back the
		// other way round.
		style.square(null);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(square));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(circle));
	}

	@Test
	public void storedThemePaintsTheOtherScreens()
	{
		Moreapp plain = Robolectric.buildActivity(Moreapp.class).setup().get();
		int orange = plain.getResources().getColor(R.color.orange);
		assertEquals(orange, background(plain.findViewById(R.id.moreapp1)));
		assertEquals(orange, background(plain.findViewById(R.id.moreapp2)));

		plain.getSharedPreferences("color", Context.MODE_WORLD_READABLE).edit().putString("color", "pink").commit();
		int pink = plain.getResources().getColor(R.color.pink);
		// A second Moreapp is built because the first one painted itself before pink was stored.
		Moreapp moreapp = Robolectric.buildActivity(Moreapp.class).setup().get();
		assertEquals(pink, background(moreapp.findViewById(R.id.moreapp1)));
		assertEquals(pink, background(moreapp.findViewById(R.id.moreapp2)));
		Reback reback = Robolectric.buildActivity(Reback.class).setup().get();
		assertEquals(pink, background(reback.findViewById(R.id.reback1)));
		assertEquals(pink, background(reback.findViewById(R.id.reback2)));
		Donation donation = Robolectric.buildActivity(Donation.class).setup().get();
		assertEquals(pink, ((TextView) donation.findViewById(R.id.payTextView3)).getCurrentTextColor());
	}
}
