/*
 * Checks Volum's two sliders. The first sets the music stream volume when released. The second
 * sets a delay in milliseconds, after which stop lowers the volume by one step per delay and moves
 * the first slider along with it.
 */
package com.valroto.miui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VolumTest
{
	@Test
	public void sliderSetsVolumeAndStopLowersItOneStepPerDelay()
	{
		Volum volum = Robolectric.buildActivity(Volum.class).setup().get();
		AudioManager audio = (AudioManager) volum.getSystemService(Context.AUDIO_SERVICE);
		SeekBar now = (SeekBar) volum.findViewById(R.id.mainSeekBar);
		SeekBar delay = (SeekBar) volum.findViewById(R.id.mainSeekBar1);

		now.setProgress(6);
		// The listener is called directly, because setProgress alone does not fire the
		// stop-tracking callback.
		volum.nowseekbarlistener.onStopTrackingTouch(now);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		delay.setProgress(500);
		volum.seekbarlistener.onStopTrackingTouch(delay);
		volum.stop(null);
		// At 499 ms the first 500 ms step has not fired yet, so the volume is still 6.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Robolectric's AudioManager stops lowering at 1.
		for (int step = 5; step >= 1; step--)
		{
			// The first pass reaches 999 ms, past the 500 ms step, giving 5; each further 500 ms
			// adds one step, down to 1 at 2499 ms.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			assertEquals(step, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
			assertEquals(step, now.getProgress());
		}
	}
}
