/*
 * Keeps the user on a text entry screen until the typed text exactly equals one of two fixed
 * phrases, which differ only in the case of their last two letters. On a match it stores 1 under
 * "lock" in the "sb" preferences and finishes.
 */
package com.valroto.miui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

public class Sb98314 extends Activity {
	EditText et;
	String str1 = "九八三一四是SB",str2 = "九八三一四是sb";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
			.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow()
			.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		setContentView(R.layout.sb98314);
		et = (EditText)findViewById(R.id.sbedittext);
	}
	public void unlock(View v)
	{
		String st = et.getText().toString();
		// The comparison is exact with no trimming, so any other input, including an empty one,
		// only shows a Toast that quotes str1.
		if(st.equals(str1) || st.equals(str2))
		{
			SharedPreferences x = getSharedPreferences("sb",MODE_WORLD_READABLE);
			SharedPreferences.Editor y = x.edit();
			y.putInt("lock", 1);
			y.commit();
			this.finish();
		}
		else
		{
			Toast.makeText(Sb98314.this,"请输入"+str1+"解锁",Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Returning true for every key consumes the key presses, Back included, before default
	 * handling; unlock is the only path in this code that finishes the activity.
	 */
	public boolean onKeyDown(int KeyCode, KeyEvent event){
		return true;
	}
}
