/*
 * Checks the Sb98314 lock screen, which closes only after the typed text matches one of two
 * accepted phrases. On a match it stores lock 1 in the sb preferences, which Loading reads. The
 * type helper builds a fresh activity, fills its text field and presses unlock.
 */
package com.valroto.miui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Sb98314Test
{
	Sb98314 type(String phrase)
	{
		Sb98314 lock = Robolectric.buildActivity(Sb98314.class).setup().get();
		((EditText) lock.findViewById(R.id.sbedittext)).setText(phrase);
		lock.unlock(null);
		return lock;
	}

	@Test
	public void wrongPhraseAndKeysKeepItOpen()
	{
		// Only a prefix of the accepted phrase is typed, so unlock rejects it and shows a toast.
		Sb98314 lock = type("九八三一四");
		assertEquals("请输入九八三一四是SB解锁", ShadowToast.getTextOfLatestToast());
		// Back presses are swallowed, so the screen cannot be dismissed without the phrase.
		lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(lock.isFinishing());
		assertEquals(0, lock.getSharedPreferences("sb", Context.MODE_WORLD_READABLE).getInt("lock", 0));
	}

	@Test
	public void eitherPhraseStoresTheLockAndCloses()
	{
		for (String phrase : new String[]{ "九八三一四是SB", "九八三一四是sb" })
		{
			Sb98314 lock = type(phrase);
			assertTrue(lock.isFinishing());
			assertEquals(1, lock.getSharedPreferences("sb", Context.MODE_WORLD_READABLE).getInt("lock", 0));
			// Cleared so the second phrase is judged on its own, not on the lock left by the
			// first.
			lock.getSharedPreferences("sb", Context.MODE_WORLD_READABLE).edit().clear().commit();
		}
	}
}
