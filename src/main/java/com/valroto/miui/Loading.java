package com.valroto.miui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class Loading extends Activity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Must come before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		List<View> pages = new ArrayList<View>();
		pages.add(getLayoutInflater().inflate(R.layout.normal, null));
		pages.add(getLayoutInflater().inflate(R.layout.often, null));
		((ViewPager)findViewById(R.id.mainViewPager)).setAdapter(new Myadapter(pages));
		// Sb98314 stores lock=1 once it is unlocked.
		if (getSharedPreferences("sb", MODE_WORLD_READABLE).getInt("lock", 0) != 1)
		{
			startActivity(new Intent(this, Sb98314.class));
		}
	}
	/**
	 * Starts the screen whose class the tapped entry names in its tag. Choiceicon reads the three
	 * extras to make a shortcut that starts this app.
	 */
	public void open(View v)
	{
		Intent intent = new Intent();
		intent.setClassName(this, (String)v.getTag());
		intent.putExtra("packagename", getPackageName());
		intent.putExtra("activityname", "com.valroto.miui.Loading");
		intent.putExtra("textname", getString(R.string.app_name));
		startActivity(intent);
	}

}
