/*
 * Shows a screen of links to other apps and tints its two main containers with the user's saved
 * color choice. onCreate requests the window features, sets the layout, looks up both containers,
 * then calls setcolor to read the "color" preference and apply the matching color resource. Each
 * link button's click handler passes its fixed URL to down, which asks the system to open it.
 */
package com.valroto.miui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class Moreapp extends Activity {
	LinearLayout moreapp1;
	RelativeLayout moreapp2;
	String decision_url="https://www.coolapk.com/apk/158017";
	String zxhdmx_url="https://www.coolapk.com/apk/158337";
	String miui_url="https://www.coolapk.com/apk/161564";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置透明状态栏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// The no-title request and the translucent-status flag come before this and
		// setContentView, because window features must be requested before any content is added.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreapp);

		// Both fields must be assigned here before setcolor runs, since setcolor calls methods on
		// them.
		moreapp1=(LinearLayout)findViewById(R.id.moreapp1);
		moreapp2=(RelativeLayout)findViewById(R.id.moreapp2);
		setcolor();
	}
	public void back(View v){
		finish();
	}



	//下載
	public void decision(View v){
		down(decision_url);
	}

	public void zxhdmx(View v){
		down(zxhdmx_url);
	}

	public void miui(View v){
		down(miui_url);
	}
	
	/**
	 * The URL is opened by whichever app handles ACTION_VIEW for it, usually a browser;
	 * startActivity throws ActivityNotFoundException if no app can handle it.
	 */
	public void down(String url){
		Intent intent=new Intent();
		intent.setAction(Intent.ACTION_VIEW);    
		Uri content_url = Uri.parse(url);   
		intent.setData(content_url); 
		startActivity(intent);
	}
	public void setcolor(){
		SharedPreferences colorset=getSharedPreferences("color",MODE_WORLD_READABLE);
		// With no saved value, "orange" is used, so a first launch shows orange.
		String colorname=colorset.getString("color","orange");
		// Names are compared exactly and case-sensitively; a stored name outside these seven
		// leaves both layouts with their background from the XML.
		if(colorname.equals("orange")){
			moreapp1.setBackgroundColor(getResources().getColor(R.color.orange));
			moreapp2.setBackgroundColor(getResources().getColor(R.color.orange));
		}
		if(colorname.equals("blue")){
			moreapp1.setBackgroundColor(getResources().getColor(R.color.blue));
			moreapp2.setBackgroundColor(getResources().getColor(R.color.blue));
		}
		if(colorname.equals("red")){
			moreapp1.setBackgroundColor(getResources().getColor(R.color.red));
			moreapp2.setBackgroundColor(getResources().getColor(R.color.red));
		}
		if(colorname.equals("pink")){
			moreapp1.setBackgroundColor(getResources().getColor(R.color.pink));
			moreapp2.setBackgroundColor(getResources().getColor(R.color.pink));
		}
		if(colorname.equals("green")){
			moreapp1.setBackgroundColor(getResources().getColor(R.color.green));
			moreapp2.setBackgroundColor(getResources().getColor(R.color.green));
		}
		if(colorname.equals("spring")){
			moreapp1.setBackgroundColor(getResources().getColor(R.color.spring));
			moreapp2.setBackgroundColor(getResources().getColor(R.color.spring));
		}
		if(colorname.equals("grey")){
			moreapp1.setBackgroundColor(getResources().getColor(R.color.grey));
			moreapp2.setBackgroundColor(getResources().getColor(R.color.grey));
		}
	}
}
