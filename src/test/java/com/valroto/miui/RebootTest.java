/*
 * Checks the Reboot screen's list, its confirmation dialog and the Rebootset switch that turns the
 * dialog off. Each test reads back the SU_LOG file: an accepted order is three lines, a chmod of
 * the app's own package file, the chosen command, and exit. A file named after the log with .deny
 * appended makes the stub refuse, and grant deletes it after every test. The setinfo value in the
 * updata preferences, 1 or 0, decides whether a tap asks first.
 */
package com.valroto.miui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Every order goes to stubs/bin/su, which records it in SU_LOG and runs nothing. */
@RunWith(RobolectricTestRunner.class)
public class RebootTest
{
	/**
	 * Throws NullPointerException if SU_LOG is not set, so the test environment must define it.
	 */
	File log = new File(System.getenv("SU_LOG"));
	File deny = new File(log.getPath() + ".deny");
	ActivityController<Reboot> controller;
	Reboot reboot;

	@Before
	public void standInShellFirst() throws Exception
	{
		// Never let an order reach this machine's own su.
		assertTrue(new File(System.getenv("PATH").split(":")[0], "su").getCanonicalPath().endsWith("stubs/bin/su"));
		// Removes the previous test's log, so log.exists() means this test sent something.
		log.delete();
		controller = Robolectric.buildActivity(Reboot.class).setup();
		reboot = controller.get();
	}

	@After
	public void grant()
	{
		deny.delete();
	}

	void tap(int row)
	{
		shadowOf((ListView) reboot.findViewById(R.id.rebootlist)).performItemClick(row);
	}

	void assertSent(String order) throws Exception
	{
		// Any extra, missing or reordered line fails this comparison.
		assertEquals(Arrays.asList("chmod 644 " + reboot.getPackageCodePath(), order, "exit"), Files.readAllLines(log.toPath()));
	}

	@Test
	public void confirmsFirstAndSendsOnlyFromTheDialogButton() throws Exception
	{
		tap(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(log.exists());
		// The negative button is the one that confirms; idling the main looper lets any work the
		// click posted run before the log is read.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertSent("reboot -p");
	}

	@Test
	public void rebootsetTurnsConfirmOffAndRebootFollowsOnResume() throws Exception
	{
		reboot.set(null);
		assertEquals(Rebootset.class.getName(), shadowOf(reboot).getNextStartedActivity().getComponent().getClassName());
		Rebootset rebootset = Robolectric.buildActivity(Rebootset.class).setup().get();
		CheckBox box = (CheckBox) rebootset.findViewById(R.id.rebootsetCheckBox1);
		// The box starts checked on a fresh install, and each click flips setinfo between 0 and 1
		// and shows a toast with the new state.
		assertTrue(box.isChecked());
		box.performClick();
		assertEquals(0, rebootset.getSharedPreferences("updata", Context.MODE_WORLD_READABLE).getInt("setinfo", 1));
		assertEquals("已关闭。", ShadowToast.getTextOfLatestToast());

		// Pausing and resuming is what makes Reboot pick up the stored 0.
		controller.pause().resume();
		tap(2);
		// No dialog at all: with setinfo 0, row 2 sends reboot recovery at once.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertSent("reboot recovery");

		box.performClick();
		assertEquals(1, rebootset.getSharedPreferences("updata", Context.MODE_WORLD_READABLE).getInt("setinfo", 0));
		assertEquals("已开启。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusedRootShowsTheError() throws Exception
	{
		deny.createNewFile();
		// Confirmation is off here too, so tapping row 3 goes straight to the refusing stub.
		reboot.getSharedPreferences("updata", Context.MODE_WORLD_READABLE).edit().putInt("setinfo", 0).commit();
		controller.pause().resume();
		tap(3);
		assertEquals("错误！请检查是否给予本软件root权限", ShadowToast.getTextOfLatestToast());
		// A refused su writes nothing to the log.
		assertFalse(log.exists());
	}
}
