/*
 * Two sliders: one sets the music stream volume when the user releases it, and the other sets the
 * delay in milliseconds between steps used by stop. stop schedules one runnable on a Handler for
 * each volume step present when it is called. Each runnable lowers the music volume by one step
 * and syncs the volume slider, so the sound fades out over the current volume times time
 * milliseconds.
 */
package com.valroto.miui;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

public class Volum extends Activity {

	private AudioManager mAudioManager;
	SeekBar now,seekbar;
	/**
	 * i is used only as the loop counter in stop.
	 */
	int i = 0;
	boolean bool = true;
	EditText et;
	/**
	 * Delay between volume steps in milliseconds; it starts at 500 to match the time slider's
	 * initial progress and changes only when the user releases that slider.
	 */
	int time = 500;
	TextView t;
	SeekBar.OnSeekBarChangeListener nowseekbarlistener = new NowVolumeSeekListener();
	SeekBar.OnSeekBarChangeListener seekbarlistener = new TimeSeekListener();
	
	class VolumeStopRunnable implements Runnable
	{

		
		public void run()
		{
			// Lowers the volume by one step, then reads back the actual volume so the slider
			// matches it even if the volume was changed elsewhere in the meantime.
			adjustStreamVolume();
			now.setProgress(getMediaVolume());
		}
		
		
	}
	class NowVolumeSeekListener implements SeekBar.OnSeekBarChangeListener
	{

		
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			
		}

		
		public void onStartTrackingTouch(SeekBar seekBar)
		{
			System.out.println("start: => " + seekBar.getProgress());
		}

		
		public void onStopTrackingTouch(SeekBar seekBar)
		{
			// The volume is applied only on release, not while dragging, and FLAG_PLAY_SOUND plays
			// feedback at the new level.
			setMediaVolume(seekBar.getProgress());
		}
		
	}
	
	class TimeSeekListener implements SeekBar.OnSeekBarChangeListener
	{


		public void onStartTrackingTouch(SeekBar seekBar)
		{
			System.out.println("start: => " + seekBar.getProgress());
		}

		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			System.out.println(progress);
		}

		
		public void onStopTrackingTouch(SeekBar seekBar)
		{
			// The range is 0 to 1000 from setMax, and a value of 0 makes every step of stop fire
			// at once.
			time = seekBar.getProgress();
		}
		
	}
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow()
			.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.volum);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		seekbar = (SeekBar) findViewById(R.id.mainSeekBar1);
		seekbar.setMax(1000);
		seekbar.setProgress(500);
		seekbar.setOnSeekBarChangeListener(seekbarlistener);

		now = (SeekBar)findViewById(R.id.mainSeekBar);
		// Progress is passed unchanged to setStreamVolume as an index, so the slider range is the
		// music stream's own maximum.
		now.setMax(getMediaMaxVolume());
		now.setProgress(getMediaVolume());
		now.setOnSeekBarChangeListener(nowseekbarlistener);
			
	}
	
	public int getMediaMaxVolume(){
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
    
    public int getMediaVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

    }
    
    public void setMediaVolume(int index) {
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_PLAY_SOUND);
    }

    public void adjustStreamVolume(){
        // Flags of 0 mean each step shows no volume UI and plays no sound.
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER ,0);
    }
	
	public void stop(View point)
	{
		int mediaVolume = getMediaVolume();
		// Example: at volume 5 with time 500, runnables fire at 500, 1000, 1500, 2000 and 2500 ms,
		// each lowering one step; calling stop again before they finish adds a second set.
		for( i = 1;i <= mediaVolume;i++)
		{
			new Handler().postDelayed(new VolumeStopRunnable(),time*i);
		}
	}
}
