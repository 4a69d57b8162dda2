/*
 * Lists the entries stored in the "reback" column of row 1 of a local SQLite table and lets the
 * user move one entry into another category column through a popup menu. onCreate opens or creates
 * the database file, makes sure the table and row 1 exist, attaches the list to its adapter, then
 * calls init. init splits the slash-separated reback string into rebackdata and rebuilds the list
 * items. Each menu choice rewrites reback without the tapped entry, appends that entry to the
 * chosen column, then calls init again. The outer fields str, newstr, restr, sql, sql1 and cursor
 * are shared scratch state for the menu handler.
 */
package com.valroto.miui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class Reback extends Activity
{
	/**
	 * Each map holds one entry under the key "text", which the adapter binds to the row's
	 * TextView; init clears and refills it.
	 */
	ArrayList<HashMap<String, Object>> rebacklistItem;//菜单
	SimpleAdapter rebackadapter;//菜单适配器
	SQLiteDatabase db;
	ListView rebacklist;
	/**
	 * Number of entries in rebackdata; set to 0 when the reback column is null or empty, in which
	 * case rebackdata is not reassigned.
	 */
	int rebacknum;
	/**
	 * List positions index straight into this array, so init must rerun after every change to keep
	 * the two in step.
	 */
	String[] rebackdata;
	String str;
	String newstr;
	String restr;
	Cursor cursor;
	String sql;
	String sql1;
	LinearLayout reback1;
	RelativeLayout reback2;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature has to come before setContentView, or the window has already been
		// built.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);   
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reback);
		reback1=(LinearLayout) findViewById(R.id.reback1);
		reback2=(RelativeLayout) findViewById(R.id.reback2);
		setcolor();
		// The directory must exist before openOrCreateDatabase can create the file inside it.
		new File("/data/data/com.valroto.miui/database").mkdirs();
		db = SQLiteDatabase.openOrCreateDatabase("/data/data/com.valroto.miui/database/miui.db",null);
		// Each text column stores a slash-terminated list such as "a/b/".
		db.execSQL("create table if not exists data (id integer primary key, reback text, backups text, net text, allow text, power text, operation text, time text, security text, elsething text)");
		// insert or ignore makes sure row 1 exists on first launch without overwriting it later;
		// init and the menu handler call moveToFirst and rely on that row.
		db.execSQL("insert or ignore into data (id) values (?)", new Object[]{ 1 });
		//创建菜单
		rebacklistItem = new ArrayList<HashMap<String, Object>>();
		rebackadapter = new SimpleAdapter(this, rebacklistItem,// 数据源 
				R.layout.menubuju,// ListItem的XML布局实现
				new String[]
				{ "text" },// 动态数组中对应的键        
				new int[]
				{ R.id.menubujuTextView1 });// 布局中显示文字的TextView ID
		rebacklist = (ListView) findViewById(R.id.reback);// 获取控件
		// 添加并且显示
		rebacklist.setAdapter(rebackadapter);
		// Runs only after db is open and the adapter is attached, since it reads one and notifies
		// the other.
		init();
		// 添加点击
		rebacklist.setOnItemClickListener(new PopupItemClickListener());
	}
	public void init(){
		Cursor cursor = db.rawQuery("select * from data where id = 1", null);
		cursor.moveToFirst();
		// A fresh row has NULL in every column, and getString returns null for it, so the null
		// test has to come before length().
		if (cursor.getString(cursor.getColumnIndex("reback"))==null||cursor.getString(cursor.getColumnIndex("reback")).length()==0){
			rebacknum=0;
		}
		else{
			// split drops trailing empty strings, so "a/b/" gives ["a","b"] and rebacknum 2.
			rebackdata=cursor.getString(cursor.getColumnIndex("reback")).split("/");
			rebacknum=rebackdata.length;
		}
		cursor.close();
		rebacklistItem.clear();
		for (int i = 0; i < rebacknum; i++)// 生成动态数组，并且转载数据  
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("text", rebackdata[i]);//添加菜单项标题
			rebacklistItem.add(map);
		}
		// The list object is changed in place, so the adapter has to be told to redraw.
		rebackadapter.notifyDataSetChanged();
	}
	@Override
	protected void onDestroy()
	{
		// The menu handler uses db, so it stays open until the activity is destroyed.
		db.close();
		super.onDestroy();
	}
	public void back(View v){
		this.finish();
	}
	public void setcolor(){
		// Reads the "color" key, defaulting to "orange"; a value matching no branch leaves both
		// backgrounds as the layout set them.
		SharedPreferences colorset=getSharedPreferences("color", MODE_WORLD_READABLE);
		String color=colorset.getString("color","orange");
		if (color.equals("orange")){
			reback1.setBackgroundColor(getResources().getColor(R.color.orange));
			reback2.setBackgroundColor(getResources().getColor(R.color.orange));
		}
		if (color.equals("blue")){
			reback1.setBackgroundColor(getResources().getColor(R.color.blue));
			reback2.setBackgroundColor(getResources().getColor(R.color.blue));
		}
		if (color.equals("red")){
			reback1.setBackgroundColor(getResources().getColor(R.color.red));
			reback2.setBackgroundColor(getResources().getColor(R.color.red));
		}
		if (color.equals("pink")){
			reback1.setBackgroundColor(getResources().getColor(R.color.pink));
			reback2.setBackgroundColor(getResources().getColor(R.color.pink));
		}
		if (color.equals("green")){
			reback1.setBackgroundColor(getResources().getColor(R.color.green));
			reback2.setBackgroundColor(getResources().getColor(R.color.green));
		}
		if (color.equals("spring")){
			reback1.setBackgroundColor(getResources().getColor(R.color.spring));
			reback2.setBackgroundColor(getResources().getColor(R.color.spring));
		}
		if (color.equals("grey")){
			reback1.setBackgroundColor(getResources().getColor(R.color.grey));
			reback2.setBackgroundColor(getResources().getColor(R.color.grey));
		}
	}
	/**
	 * Accepts clicks and does nothing with them.
	 */
	class EmptyItemClickListener implements android.widget.AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}

	}
	class PopupItemClickListener implements android.widget.AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The popup is anchored to the tapped row.
			PopupMenu popup = new PopupMenu(Reback.this, view);
			popup.getMenuInflater().inflate(R.menu.reback, popup.getMenu());
			// Passes the tapped position on so the menu handler knows which entry to move.
			popup.setOnMenuItemClickListener(new MenuItemClickListener(position));
			popup.show();
		}

		/**
		 * Handles the popup choice for one list position, fixed when the popup opened.
		 */
		class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {


			private int position;
			MenuItemClickListener(int position)
			{
				this.position = position;
			}

			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// 从reback列表移出所选项，并追加到所选分类的列中
				switch (item.getItemId())
				{
					// Example: reback "a/b/c/", position 1, backups "x/" gives str "a/c/" and
					// newstr "x/b/".
					case R.id.backups:
						str="";
						// Rebuilds reback without the chosen entry; every kept entry gets a
						// trailing slash, so moving the only entry leaves "".
						for (int i=0;i<rebacknum;i++){
							if (i != position){
								str=str+rebackdata[i]+"/";
							}
						}
						sql = "update data set reback =? where id='1'";
						// Reads the target column's current value from the cursor's first row.
						cursor = db.rawQuery("select * from data", null);
						cursor.moveToFirst();
						restr = cursor.getString(cursor.getColumnIndex("backups"));
						cursor.close();
						// If restr is null, Java concatenation yields a "null" prefix, e.g.
						// "nullb/", which the next check cuts back to "b/".
						newstr=restr+rebackdata[position]+"/";
						// 列为空时去掉拼接出的"null"前缀
						if (newstr.substring(0,4).equals("null")){
							newstr=newstr.substring(4);
						}
						sql1 = "update data set backups=? where id='1'";
						// reback is written before the target column, and both are done before
						// init rereads them.
						db.execSQL(sql, new Object[]{ str });
						db.execSQL(sql1, new Object[]{ newstr });
						// Reloads rebackdata and rebacknum so later positions match the shortened
						// list; without it, indices would point at stale entries.
						init();
						break;
					// Same steps as backups, with net as the target column.
					case R.id.net:
						str="";
						for (int i=0;i<rebacknum;i++){
							if (i != position){
								str=str+rebackdata[i]+"/";
							}
						}
						sql = "update data set reback =? where id='1'";
						cursor = db.rawQuery("select * from data", null);
						cursor.moveToFirst();
						restr = cursor.getString(cursor.getColumnIndex("net"));
						cursor.close();
						newstr=restr+rebackdata[position]+"/";
						if (newstr.substring(0,4).equals("null")){
							newstr=newstr.substring(4);
						}
						sql1 = "update data set net=? where id='1'";
						db.execSQL(sql, new Object[]{ str });
						db.execSQL(sql1, new Object[]{ newstr });
						init();
						break;
					// Same steps, with allow as the target column.
					case R.id.allow:
						str="";
						for (int i=0;i<rebacknum;i++){
							if (i != position){
								str=str+rebackdata[i]+"/";
							}
						}
						sql = "update data set reback =? where id='1'";
						cursor = db.rawQuery("select * from data", null);
						cursor.moveToFirst();
						restr = cursor.getString(cursor.getColumnIndex("allow"));
						cursor.close();
						newstr=restr+rebackdata[position]+"/";
						if (newstr.substring(0,4).equals("null")){
							newstr=newstr.substring(4);
						}
						sql1 = "update data set allow=? where id='1'";
						db.execSQL(sql, new Object[]{ str });
						db.execSQL(sql1, new Object[]{ newstr });
						init();
						break;
					// Same steps, with power as the target column.
					case R.id.power:
						str="";
						for (int i=0;i<rebacknum;i++){
							if (i != position){
								str=str+rebackdata[i]+"/";
							}
						}
						sql = "update data set reback =? where id='1'";
						cursor = db.rawQuery("select * from data", null);
						cursor.moveToFirst();
						restr = cursor.getString(cursor.getColumnIndex("power"));
						cursor.close();
						newstr=restr+rebackdata[position]+"/";
						if (newstr.substring(0,4).equals("null")){
							newstr=newstr.substring(4);
						}
						sql1 = "update data set power=? where id='1'";
						db.execSQL(sql, new Object[]{ str });
						db.execSQL(sql1, new Object[]{ newstr });
						init();
						break;
					// Same steps, with operation as the target column.
					case R.id.operation:
						str="";
						for (int i=0;i<rebacknum;i++){
							if (i != position){
								str=str+rebackdata[i]+"/";
							}
						}
						sql = "update data set reback =? where id='1'";
						cursor = db.rawQuery("select * from data", null);
						cursor.moveToFirst();
						restr = cursor.getString(cursor.getColumnIndex("operation"));
						cursor.close();
						newstr=restr+rebackdata[position]+"/";
						if (newstr.substring(0,4).equals("null")){
							newstr=newstr.substring(4);
						}
						sql1 = "update data set operation=? where id='1'";
						db.execSQL(sql, new Object[]{ str });
						db.execSQL(sql1, new Object[]{ newstr });
						init();
						break;
					// Same steps, with time as the target column.
					case R.id.time:
						str="";
						for (int i=0;i<rebacknum;i++){
							if (i != position){
								str=str+rebackdata[i]+"/";
							}
						}
						sql = "update data set reback =? where id='1'";
						cursor = db.rawQuery("select * from data", null);
						cursor.moveToFirst();
						restr = cursor.getString(cursor.getColumnIndex("time"));
						cursor.close();
						newstr=restr+rebackdata[position]+"/";
						if (newstr.substring(0,4).equals("null")){
							newstr=newstr.substring(4);
						}
						sql1 = "update data set time=? where id='1'";
						db.execSQL(sql, new Object[]{ str });
						db.execSQL(sql1, new Object[]{ newstr });
						init();
						break;
					// Same steps, with security as the target column.
					case R.id.security:
						str="";
						for (int i=0;i<rebacknum;i++){
							if (i != position){
								str=str+rebackdata[i]+"/";
							}
						}
						sql = "update data set reback =? where id='1'";
						cursor = db.rawQuery("select * from data", null);
						cursor.moveToFirst();
						restr = cursor.getString(cursor.getColumnIndex("security"));
						cursor.close();
						newstr=restr+rebackdata[position]+"/";
						if (newstr.substring(0,4).equals("null")){
							newstr=newstr.substring(4);
						}
						sql1 = "update data set security=? where id='1'";
						db.execSQL(sql, new Object[]{ str });
						db.execSQL(sql1, new Object[]{ newstr });
						init();
						break;
					// Any other menu id moves the entry into the elsething column.
					default:
						str="";
						for (int i=0;i<rebacknum;i++){
							if (i != position){
								str=str+rebackdata[i]+"/";
							}
						}
						sql = "update data set reback =? where id='1'";
						cursor = db.rawQuery("select * from data", null);
						cursor.moveToFirst();
						restr = cursor.getString(cursor.getColumnIndex("elsething"));
						cursor.close();
						newstr=restr+rebackdata[position]+"/";
						if (newstr.substring(0,4).equals("null")){
							newstr=newstr.substring(4);
						}
						sql1 = "update data set elsething=? where id='1'";
						db.execSQL(sql, new Object[]{ str });
						db.execSQL(sql1, new Object[]{ newstr });
						init();
						break;
				}
				// Returning true marks the menu click as handled.
				return true;
			}
		};
	}
}
