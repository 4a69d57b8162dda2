/*
 * Drives the Choiceicon activity under Robolectric. It is opened with the three extras the main
 * screen passes, then each way it can end is checked: tapping a bundled PNG, picking and cropping
 * a local image, a crop result with no data, and the download link. Every path that makes a
 * shortcut ends in assertShortcutBroadcast. That helper reads the last broadcast the application
 * sent and checks its action, label and launch intent, and that the activity is finishing;
 * assertShortcutIcon adds a check on the icon's size.
 */
package com.valroto.miui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChoiceiconTest
{
	Choiceicon choiceicon;

	@Before
	public void openAsLoadingDoes()
	{
		// These three extras become the shortcut's label and target component, so
		// assertShortcutBroadcast compares against exactly these values.
		Intent intent = new Intent()
			.putExtra("packagename", "com.valroto.miui")
			.putExtra("activityname", "com.valroto.miui.Loading")
			.putExtra("textname", "工具箱");
		choiceicon = Robolectric.buildActivity(Choiceicon.class, intent).setup().get();
	}

	Intent assertShortcutBroadcast()
	{
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Takes the last broadcast rather than the first, so anything sent earlier during setup
		// does not matter; an empty list would throw here.
		Intent shortcut = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("工具箱", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent start = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(Intent.ACTION_MAIN, start.getAction());
		assertTrue(start.hasCategory(Intent.CATEGORY_LAUNCHER));
		assertEquals(new ComponentName("com.valroto.miui", "com.valroto.miui.Loading"), start.getComponent());
		assertTrue(choiceicon.isFinishing());
		return shortcut;
	}

	Bitmap assertShortcutIcon()
	{
		// Every image path must yield a 144 by 144 icon whatever its source size, for example the
		// 150 by 150 crop in fromLocalGoesThroughPickAndCrop.
		Bitmap icon = assertShortcutBroadcast().getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
		assertEquals(144, icon.getWidth());
		assertEquals(144, icon.getHeight());
		return icon;
	}

	@Test
	public void listsEachPngAndATapMakesTheShortcut() throws Exception
	{
		// Robolectric lists the framework's own assets beside the app's.
		List<String> pngs = new ArrayList<String>();
		for (String name : choiceicon.getAssets().list(""))
		{
			// The expected row count is every asset name ending in png, so the adapter must hold
			// exactly one row per such name.
			if (name.endsWith("png")) pngs.add(name);
		}
		ListView list = (ListView) choiceicon.findViewById(R.id.choiceiconListView);
		assertEquals(pngs.size(), list.getAdapter().getCount());
		// Clicks the row at green.png's position in the asset listing, which relies on the list
		// showing assets in that same order.
		shadowOf(list).performItemClick(pngs.indexOf("green.png"));
		Bitmap green = BitmapFactory.decodeStream(choiceicon.getAssets().open("green.png"));
		// Pixel 72 is the middle of the 144-pixel icon; the test relies on the source asset having
		// the same colour there as at its own (32, 32).
		assertEquals(green.getPixel(32, 32), assertShortcutIcon().getPixel(72, 72));
	}

	@Test
	public void fromLocalGoesThroughPickAndCrop()
	{
		// A null view is passed, so addfromlocal must not use its argument.
		choiceicon.addfromlocal(null);
		Intent pick = shadowOf(choiceicon).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The picked content URI fed back here must reappear as the crop request's data.
		shadowOf(choiceicon).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(choiceicon).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals("content://media/external/images/media/7", crop.getDataString());

		Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(0xFF2196F3);
		shadowOf(choiceicon).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// The 150-pixel solid crop comes back scaled to 144 pixels, and a pixel near the middle
		// keeps its colour.
		assertEquals(0xFF2196F3, assertShortcutIcon().getPixel(70, 70));
	}

	@Test
	public void cropWithoutDataStillMakesTheShortcut()
	{
		// Request code 2 answers the crop; an empty result intent carries no data extra, yet the
		// shortcut is still broadcast, just with no icon.
		choiceicon.onActivityResult(2, Activity.RESULT_OK, new Intent());
		assertNull(assertShortcutBroadcast().getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON));
	}

	@Test
	public void downOpensTheIconLink()
	{
		choiceicon.down(null);
		Intent view = shadowOf(choiceicon).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://pan.baidu.com/s/PLACEHOLDER", view.getDataString());
	}
}
