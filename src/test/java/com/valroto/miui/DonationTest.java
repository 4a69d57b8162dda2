/*
 * Exercises Donation's buttons under Robolectric. Two buttons open plain VIEW links. One copies a
 * text to the clipboard and then fails to start an app that is not installed. The last saves a
 * bundled image into donation.dir, asks the media scanner to index it and starts another app's
 * component.
 */
package com.valroto.miui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DonationTest
{
	/**
	 * A new activity is built for every test, because JUnit creates a fresh instance of the class
	 * for each test method.
	 */
	Donation donation = Robolectric.buildActivity(Donation.class).setup().get();

	@Test
	public void linksOpenAsViewIntents()
	{
		donation.zfb(null);
		Intent alipay = shadowOf(donation).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, alipay.getAction());
		assertEquals(donation.url, alipay.getDataString());
		donation.yitao(null);
		assertEquals("https://www.coolapk.com/apk/com.taobao.etao", shadowOf(donation).getNextStartedActivity().getDataString());
	}

	@Test
	public void redPacketIsCopiedAndMissingAlipayToasts()
	{
		// With checkActivities on, starting an intent that nothing resolves throws as it would on
		// a device, and that failure is what must produce the toast below.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		donation.zfbhb(null);
		ClipboardManager clip = (ClipboardManager) donation.getSystemService(Context.CLIPBOARD_SERVICE);
		assertTrue(clip.getText().toString().startsWith("小伙伴们，给大家发红包喽！"));
		assertEquals("你。。。好像没有安装支付宝", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wechatCodeIsSavedScannedAndWechatOpened()
	{
		// A device has this folder.
		new File(donation.dir).mkdirs();
		donation.wx(null);
		File saved = new File(donation.dir, "wxfox.jpg");
		// A length above zero shows the image bytes were written, not just an empty file created.
		assertTrue(saved.length() > 0);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The scan request must be the first broadcast sent, and it must point at the same saved
		// file.
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(0).getAction());
		assertEquals(Uri.fromFile(saved), sent.get(0).getData());
		assertEquals("微信二维码已保存至本地，请打开微信扫一扫进行捐赠", ShadowToast.getTextOfLatestToast());
		assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"),
			shadowOf(donation).getNextStartedActivity().getComponent());
	}
}
