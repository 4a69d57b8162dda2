/*
 * Offers several ways to donate. Two buttons open fixed web addresses. One copies a fixed message
 * to the clipboard and starts another app by explicit component. One saves a bundled image to the
 * gallery folder before starting another app. setcolor themes a label and three buttons from the
 * same "color" preference that Colorstyle writes.
 */
package com.valroto.miui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class Donation extends Activity
{
	/**
	 * Fixed web addresses that zfb and yitao open through ACTION_VIEW.
	 */
	String url="https://ds.alipay.com/?from=mobilecodec&scheme=alipays%3A%2F%2Fplatformapi%2Fstartapp%3FsaId%3D10000007%26clientVersion%3D3.7.0.0718%26qrcode%3Dhttps%253A%252F%252Fqr.alipay.com%252FPLACEHOLDER%253F_s%253Dweb-other";
	String etao="https://www.coolapk.com/apk/com.taobao.etao";
	/**
	 * Gallery folder on shared storage; wx writes its image file here.
	 */
	String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/";
	TextView tv;
	Button bt1,bt2,bt3;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate runs before requestWindowFeature here, which still works because a
		// feature only has to be requested before setContentView.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		setContentView(R.layout.donation);
		tv=(TextView)findViewById(R.id.payTextView3);
		bt1=(Button)findViewById(R.id.donationButton1);
		bt2=(Button)findViewById(R.id.donationButton2);
		bt3=(Button)findViewById(R.id.donationButton3);
		setcolor();
	}
	public void zfb(View v)
	{
		Intent i = new Intent();
		i.setData(Uri.parse(url));
		i.setAction(Intent.ACTION_VIEW);
		// startActivity throws if no installed app handles the address.
		startActivity(i);
	}
	public void yitao(View v)
	{
		Intent i = new Intent();
		i.setData(Uri.parse(etao));
		i.setAction(Intent.ACTION_VIEW);
		startActivity(i);
	}
	public void zfbhb(View v)
	{
		// The message goes onto the clipboard before the launch attempt, so it stays copied even
		// when the target app is missing.
		ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		cmb.setText("小伙伴们，给大家发红包喽！人人可领，领完就能用。祝大家领取的红包金额大大大！#吱口令#长按复制此消息，打开支付宝就能领取！PLACEHOLDER"); 
		try{
			Intent i = new Intent();
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
						   Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			i.setComponent(new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.AlipayLogin"));
			startActivity(i);
		}
		catch (Exception ex)
		{
			// startActivity throws when the explicit component is not installed; the toast reports
			// that case and the method returns.
			Toast.makeText(this, "你。。。好像没有安装支付宝", Toast.LENGTH_SHORT).show();
		}
	}
	public void wx(View v)
	{
		try
		{
			// Decodes a bundled drawable and writes it as JPEG at quality 100 to DCIM/wxfox.jpg,
			// replacing any earlier file of that name. Try-with-resources closes the stream even
			// if compress throws.
			Bitmap bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.wxewm); 
			File f1= new File(dir + "wxfox" + ".jpg");
			try (FileOutputStream fOut = new FileOutputStream(f1))
			{
				bmp1.compress(Bitmap.CompressFormat.JPEG, 100, fOut); 
				fOut.flush(); 
			}
			Uri uri1 = Uri.fromFile(f1);
			// Asks the media scanner to index the new file so it appears in gallery apps.
			sendBroadcast(new Intent( 
							  Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri1));
			Toast.makeText(this, "微信二维码已保存至本地，请打开微信扫一扫进行捐赠", Toast.LENGTH_LONG).show();
			Intent wx = new Intent(Intent.ACTION_MAIN);
			wx.addCategory(Intent.CATEGORY_LAUNCHER);
			ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
			wx.setComponent(cn);
			startActivity(wx);
		}
		catch (Exception e)
		{
			// Any failure, from writing the file to a missing target app, is only logged. If the
			// file was written but the launch fails, the image stays saved and the toast has
			// already been shown.
			e.printStackTrace();
		}
	}
	public void setcolor()
	{
		SharedPreferences mPerferences =getSharedPreferences("color",MODE_WORLD_READABLE);
		String color= mPerferences.getString("color","orange");
		// Uses the same colour values and "orange" default as Colorstyle.setcolor, but the buttons
		// get a per-colour drawable instead of a flat colour. An unknown value leaves the layout's
		// own look.
		if(color.equals("orange"))
		{
			tv.setTextColor(getResources().getColor(R.color.orange));
			bt1.setBackground(getResources().getDrawable(R.drawable.orangebutton));
			bt2.setBackground(getResources().getDrawable(R.drawable.orangebutton));
			bt3.setBackground(getResources().getDrawable(R.drawable.orangebutton));
		}
		if(color.equals("blue"))
		{
			tv.setTextColor(getResources().getColor(R.color.blue));
			bt1.setBackground(getResources().getDrawable(R.drawable.bluebutton));
			bt2.setBackground(getResources().getDrawable(R.drawable.bluebutton));
			bt3.setBackground(getResources().getDrawable(R.drawable.bluebutton));
		}
		if(color.equals("red"))
		{
			tv.setTextColor(getResources().getColor(R.color.red));
			bt1.setBackground(getResources().getDrawable(R.drawable.redbutton));
			bt2.setBackground(getResources().getDrawable(R.drawable.redbutton));
			bt3.setBackground(getResources().getDrawable(R.drawable.redbutton));
		}
		if(color.equals("pink"))
		{
			tv.setTextColor(getResources().getColor(R.color.pink));
			bt1.setBackground(getResources().getDrawable(R.drawable.pinkbutton));
			bt2.setBackground(getResources().getDrawable(R.drawable.pinkbutton));
			bt3.setBackground(getResources().getDrawable(R.drawable.pinkbutton));
		}
		if(color.equals("green"))
		{
			tv.setTextColor(getResources().getColor(R.color.green));
			bt1.setBackground(getResources().getDrawable(R.drawable.greenbutton));
			bt2.setBackground(getResources().getDrawable(R.drawable.greenbutton));
			bt3.setBackground(getResources().getDrawable(R.drawable.greenbutton));
		}
		if(color.equals("spring"))
		{
			tv.setTextColor(getResources().getColor(R.color.spring));
			bt1.setBackground(getResources().getDrawable(R.drawable.springbutton));
			bt2.setBackground(getResources().getDrawable(R.drawable.springbutton));
			bt3.setBackground(getResources().getDrawable(R.drawable.springbutton));
		}
		if(color.equals("grey"))
		{
			tv.setTextColor(getResources().getColor(R.color.grey));
			bt1.setBackground(getResources().getDrawable(R.drawable.greybutton));
			bt2.setBackground(getResources().getDrawable(R.drawable.greybutton));
			bt3.setBackground(getResources().getDrawable(R.drawable.greybutton));
		}
	}
}
