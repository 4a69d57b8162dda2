/*
 * Lets the user choose between two launcher icons and among seven theme colours. The colour is
 * stored as a string under the key "color" in the preferences file "color". setcolor reads it back
 * to paint two labels and two containers, and Donation reads the same key, so a choice made here
 * also colours that screen. The icon choice enables one of the two components named by m1 and m2
 * and disables the other. It then ends the background processes of home-screen apps so a launcher
 * reloads its app list.
 */
package com.valroto.miui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * 应用主题设置
 */
public class Colorstyle extends Activity
{
	/**
	 * Fully qualified names of the two components whose enabled state decides which icon the
	 * launcher shows; setIcon always sets both together.
	 */
	String m1 = "com.valroto.miui.mainAct1";
	String m2 = "com.valroto.miui.mainAct2";
	LinearLayout theme1;
	RelativeLayout theme2;
	TextView themetv;
	TextView themetv2;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colorstyle);
		themetv=(TextView)findViewById(R.id.themetv);
		themetv2=(TextView)findViewById(R.id.themetv2);
		theme1=(LinearLayout)findViewById(R.id.theme1);
		theme2=(RelativeLayout)findViewById(R.id.theme2);
		setcolor();
	}
	public void square(View v)
	{
		// The toast and finish run right after setIcon returns, while the launcher may update
		// later.
		setIcon(m1);
		Toast.makeText(this, "桌面图标已更换，这可能需要一段时间，请耐心等待。", Toast.LENGTH_LONG).show();
		finish();
	}
	public void circle(View v)
	{
		setIcon(m2);
		Toast.makeText(this, "桌面图标已更换，这可能需要一段时间，请耐心等待。", Toast.LENGTH_LONG).show();
		finish();
	}
	/**
	 * Enables only the component whose name equals showApp and disables the other, so a name
	 * matching neither leaves both disabled. DONT_KILL_APP keeps this app's process alive while
	 * its component states change.
	 */
	public void setIcon(String showApp)
	{
		Context context = getApplication();
		PackageManager pm = context.getPackageManager();
		pm.setComponentEnabledSetting(
			new ComponentName(context, m1),
			m1.equals(showApp) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
			PackageManager.DONT_KILL_APP);
		pm.setComponentEnabledSetting(
			new ComponentName(context, m2),
			m2.equals(showApp) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
			PackageManager.DONT_KILL_APP);
		// Builds the intent a home button sends (MAIN with HOME and DEFAULT) and asks which
		// activities answer it, which yields every installed home-screen app.
		ActivityManager am = (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		i.addCategory(Intent.CATEGORY_DEFAULT);
		List<ResolveInfo> list = pm.queryIntentActivities(i, 0);
		for (ResolveInfo ri:list)
		{
			// Entries without activityInfo are skipped. killBackgroundProcesses only ends
			// processes that are in the background, so a launcher currently in the foreground
			// keeps running.
			if (ri.activityInfo != null)
				am.killBackgroundProcesses(ri.activityInfo.packageName);
		}
	}
	/**
	 * The seven colour handlers differ only in the string they store. Each string must match a
	 * branch in setcolor and in Donation.setcolor, or nothing is repainted.
	 */
	public void blue(View v)
	{
		SharedPreferences perferences = getSharedPreferences("color", MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = perferences.edit();
		editor.putString("color", "blue");
		// commit writes synchronously, so the setcolor call that follows already reads the new
		// value; every colour handler relies on this order.
		editor.commit();
		setcolor();
	}
	public void red(View v)
	{
		SharedPreferences perferences = getSharedPreferences("color", MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = perferences.edit();
		editor.putString("color", "red");
		editor.commit();
		setcolor();
	}
	public void green(View v)
	{
		SharedPreferences perferences = getSharedPreferences("color", MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = perferences.edit();
		editor.putString("color", "green");
		editor.commit();
		setcolor();
	}
	public void pink(View v)
	{
		SharedPreferences perferences = getSharedPreferences("color", MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = perferences.edit();
		editor.putString("color", "pink");
		editor.commit();
		setcolor();
	}
	public void orange(View v)
	{
		SharedPreferences perferences = getSharedPreferences("color", MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = perferences.edit();
		editor.putString("color", "orange");
		editor.commit();
		setcolor();
	}
	public void spring(View v)
	{
		SharedPreferences perferences = getSharedPreferences("color", MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = perferences.edit();
		editor.putString("color", "spring");
		editor.commit();
		setcolor();
	}
	public void grey(View v)
	{
		SharedPreferences perferences = getSharedPreferences("color", MODE_WORLD_READABLE);
		SharedPreferences.Editor editor = perferences.edit();
		editor.putString("color", "grey");
		editor.commit();
		setcolor();
	}
	public void back(View v)
	{
		finish();
	}
	public void setcolor()
	{
		SharedPreferences mPerferences =getSharedPreferences("color",MODE_WORLD_READABLE);
		// Falls back to "orange" when nothing has been stored yet, so a first run paints orange. A
		// stored value matching no branch below leaves the views with their layout colours.
		String color= mPerferences.getString("color","orange");
		// These are independent ifs, but the compared strings are distinct, so at most one branch
		// runs. Each branch paints the same four views with one colour resource.
		if(color.equals("orange"))
		{
			themetv.setTextColor(getResources().getColor(R.color.orange));
			themetv2.setTextColor(getResources().getColor(R.color.orange));
			theme1.setBackgroundColor(getResources().getColor(R.color.orange));
			theme2.setBackgroundColor(getResources().getColor(R.color.orange));
		}
		if(color.equals("blue"))
		{
			themetv.setTextColor(getResources().getColor(R.color.blue));
			themetv2.setTextColor(getResources().getColor(R.color.blue));
			theme1.setBackgroundColor(getResources().getColor(R.color.blue));
			theme2.setBackgroundColor(getResources().getColor(R.color.blue));
		}
		if(color.equals("red"))
		{
			themetv.setTextColor(getResources().getColor(R.color.red));
			themetv2.setTextColor(getResources().getColor(R.color.red));
			theme1.setBackgroundColor(getResources().getColor(R.color.red));
			theme2.setBackgroundColor(getResources().getColor(R.color.red));
		}
		if(color.equals("pink"))
		{
			themetv.setTextColor(getResources().getColor(R.color.pink));
			themetv2.setTextColor(getResources().getColor(R.color.pink));
			theme1.setBackgroundColor(getResources().getColor(R.color.pink));
			theme2.setBackgroundColor(getResources().getColor(R.color.pink));
		}
		if(color.equals("green"))
		{
			themetv.setTextColor(getResources().getColor(R.color.green));
			themetv2.setTextColor(getResources().getColor(R.color.green));
			theme1.setBackgroundColor(getResources().getColor(R.color.green));
			theme2.setBackgroundColor(getResources().getColor(R.color.green));
		}
		if(color.equals("spring"))
		{
			themetv.setTextColor(getResources().getColor(R.color.spring));
			themetv2.setTextColor(getResources().getColor(R.color.spring));
			theme1.setBackgroundColor(getResources().getColor(R.color.spring));
			theme2.setBackgroundColor(getResources().getColor(R.color.spring));
		}
		if(color.equals("grey"))
		{
			themetv.setTextColor(getResources().getColor(R.color.grey));
			themetv2.setTextColor(getResources().getColor(R.color.grey));
			theme1.setBackgroundColor(getResources().getColor(R.color.grey));
			theme2.setBackgroundColor(getResources().getColor(R.color.grey));
		}
	}
}
