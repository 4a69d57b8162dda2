/*
 * Shows one checkbox that mirrors the "setinfo" value in the "updata" preferences and writes 1 or
 * 0 back whenever it is toggled. Reboot reads that value to decide whether to confirm before
 * running a command.
 */
package com.valroto.miui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

public class Rebootset extends Activity {
	CheckBox set;
	int setinfo;
	class RebootsetCheckListener implements CompoundButton.OnCheckedChangeListener
	{


		/**
		 * Each toggle commits at once and shows a Toast: checked stores 1 and unchecked stores 0.
		 */
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			if (isChecked == false)
			{
				// Setting the state the box already has does not fire the listener again, so this
				// call does not recurse.
				set.setChecked(false);
				SharedPreferences preferences = getSharedPreferences("updata", MODE_WORLD_READABLE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("setinfo", 0);
				// commit writes synchronously, so the value is stored before Reboot's onResume
				// reads it again.
				editor.commit();
				Toast.makeText(Rebootset.this, "已关闭。",Toast.LENGTH_SHORT).show();
			}
			else
			{
				set.setChecked(true);
				SharedPreferences preferences = getSharedPreferences("updata", MODE_WORLD_READABLE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("setinfo", 1);
				editor.commit();
				Toast.makeText(Rebootset.this, "已开启。",Toast.LENGTH_SHORT).show();
			}
		}

		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
			.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow()
			.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		setContentView(R.layout.rebootset);
		set = (CheckBox)findViewById(R.id.rebootsetCheckBox1);
		SharedPreferences ver = getSharedPreferences("updata", MODE_WORLD_READABLE);
		// The default of 1 matches Reboot's default, so both screens agree before anything is
		// stored.
		setinfo = ver.getInt("setinfo", 1);
		if(setinfo == 1)
		{
			set.setChecked(true);
		}
		else
		{
			set.setChecked(false);
		}
		// The listener is attached after the initial setChecked, so showing the stored state
		// writes nothing and shows no Toast.
		set.setOnCheckedChangeListener(new RebootsetCheckListener());
	}
	public void back(View v)
	{
		this.finish();
	}

	
}
