/*
 * Presents four power actions in a list; tapping one stores the matching shell command in order
 * and then either asks for confirmation or runs it at once, depending on the "setinfo" preference
 * that Rebootset writes. run starts su and writes a chmod of the package's code path, the stored
 * command and exit to its input. It reports success only when su exits with status 0. order is
 * shared state: the click listener must set it before run reads it, including when run is called
 * later from the dialog button.
 */
package com.valroto.miui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class Reboot extends Activity {
	/**
	 * order holds the command the next run call writes to su, and stays empty until an item is
	 * clicked.
	 */
	String order = "",info = "";
	SimpleAdapter adapter;
	ArrayList<HashMap<String, Object>> listitem;
	/**
	 * Each label's position in this array matches an index branch in RebootItemClickListener.
	 */
	String[] textdata = new String[] { "关机", "正常重启", "重启至recovery",
			"重启至fastboot" };
	ListView listview;
	/**
	 * A value of 1 means ask before running, and any other value runs at once; it is read from the
	 * "updata" preferences with a default of 1.
	 */
	int setinfo;
	
	/**
	 * Only RebootConfirmListener sets this and nothing resets it, so after one confirmation dialog
	 * returns true from then on.
	 */
	boolean confirmed = false;
	class RebootConfirmListener implements DialogInterface.OnClickListener{
		

		/**
		 * Runs whatever command order holds at the moment the button is pressed; a Toast appears
		 * when su cannot start or exits non-zero.
		 */
		public void onClick(DialogInterface dialog, int which)
		{
			confirmed = true;
			if (!run(getPackageCodePath()))
			{
				Toast.makeText(Reboot.this, "错误！请检查是否给予本软件root权限", Toast
						.LENGTH_SHORT).show();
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
		setContentView(R.layout.reboot);
		SharedPreferences ver = getSharedPreferences("updata", MODE_WORLD_READABLE);
		setinfo = ver.getInt("setinfo", 1);
		listview = (ListView) findViewById(R.id.rebootlist);
		listitem = new ArrayList<HashMap<String, Object>>();
		adapter = new SimpleAdapter(this, listitem,
				R.layout.reboot_layout,
				new String[] { "text" },
				new int[] { R.id.reboot_layout_textView });
		listview.setAdapter(adapter);
		// The bound 4 matches the length of textdata, so adding a label means changing this bound
		// and the index branches together.
		for (int i = 0; i < 4; i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("text", textdata[i]);//添加一个显示信息的项目
			listitem.add(map);
		}
		adapter.notifyDataSetChanged();
		
		listview.setOnItemClickListener(new RebootItemClickListener());//点击发生时
	}	
	class RebootItemClickListener implements AdapterView.OnItemClickListener
	{
		public void onItemClick(AdapterView<?> parent, View view, int index, long id)
		{
			// Indices 0 to 2 map to fixed commands, and every other index, including 3, falls
			// through to the bootloader command.
			if (index == 0)
			{
				order = "reboot -p";
				dialog("关机");
			}
			else if (index == 1)
			{
				order = "reboot";
				dialog("重启");
			}
			else if (index == 2)
			{
				order = "reboot recovery";
				dialog("重启至rec");
			}
			else
			{
				order = "reboot bootloader";
				dialog("重启至fastboot");
			}
		}
		
		
	}
@Override
	protected void onResume()
	{
		// Reading the value again here means a change made in Rebootset takes effect on return
		// without recreating the activity.
		SharedPreferences ver = getSharedPreferences("updata", MODE_WORLD_READABLE);
		setinfo = ver.getInt("setinfo", 1);	
		super.onResume();
	}

	public boolean run(String filepath)
	{
		boolean success = false;
		try
		{
			String chmod = "chmod 644 " + filepath; //修改权限644，只有所有者可写，其他帐号只读
			// The commands go through the su shell's input rather than exec arguments, so the
			// order matters: chmod, then order, then exit, which lets waitFor return.
			Process process = Runtime.getRuntime().exec("su"); //获取Root
			DataOutputStream os = new DataOutputStream(process.getOutputStream());  //新建一个系统输出流
			os.writeBytes(chmod + "\n"); //执行
			os.writeBytes(order + "\n");  //执行
			os.writeBytes("exit\n");  //执行
			os.flush();  //刷入系统
			os.close();  //关闭
			// The exit status of su decides success; any exception, such as a missing su or an
			// interrupted wait, leaves it false.
			success = process.waitFor() == 0;  //等待
		}
		catch (Exception e)
		{}
		return success;
	} 
	
	public boolean dialog(String cause)
	{
		// With confirmation on, nothing runs here: run waits for the dialog button, and cancelling
		// the dialog leaves order set but unused.
		if(setinfo == 1)
		{
			AlertDialog.Builder ad = new AlertDialog.Builder(Reboot.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
			ad.setMessage("你想清楚了吗？真的要" + cause + "吗？不再考虑一下了吗？");//写要展示的信息
			ad.setCancelable(true);
			ad.setNegativeButton("想清楚了，真的，不考虑了。", new RebootConfirmListener());
			ad.show();
		}
		else
		{
			if (!run(getPackageCodePath()))
			{
				Toast.makeText(Reboot.this, "错误！请检查是否给予本软件root权限", Toast
						.LENGTH_SHORT).show();
			}
		}
		// Returns confirmed, not the result of run.
		return confirmed;
	}


	/**
	 * After Rebootset closes, onResume reads the possibly changed setting again.
	 */
	public void set(View v)
	{
		Intent setact = new Intent();
		setact.setClass(Reboot.this, Rebootset.class);
		startActivity(setact);
	}
		
		
	public void no(View v)
	{
		
	}
	public void back(View v)
	{
		this.finish();
	}
}
