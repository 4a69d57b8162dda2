/*
 * Lets the user pick an icon for a home-screen shortcut to the component named in the starting
 * intent's extras, asks the launcher to install that shortcut, and then closes. PNG files at the
 * root of the app's assets are decoded into a list shown through a SimpleAdapter with a binder for
 * bitmaps. Tapping a row decodes the file name kept at the same position in list_image. The other
 * path is addfromlocal: it starts a gallery pick (request 1), sends that result on to a square
 * crop (request 2), and passes the cropped bitmap to addicon. Both paths use package_name,
 * activity_name and text_name, which onCreate fills before any click can arrive.
 */
package com.valroto.miui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class Choiceicon extends Activity
{
	SimpleAdapter icon_adapter;
	ListView icon_list;
	/**
	 * Rows for the adapter. Each map holds one decoded bitmap under the key "img", in the same
	 * order as the matching names in list_image.
	 */
	ArrayList<HashMap<String, Object>> icon_listItem;
	Bitmap bm;
	String test;
	/**
	 * After onCreate, its first j entries are the accepted PNG names in row order, so a row
	 * position indexes straight into it. Entries from j on are leftovers of the raw asset listing.
	 */
	String[] list_image = null;// 定义String本地图片数据源
	/**
	 * Count of accepted PNG names, and also the next slot to write while list_image is compacted.
	 */
	int j=0;
	String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/";
	//获取包名，类名和名称
	String package_name;
	String activity_name;
	String text_name;
	ImageView img;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features have to be requested before setContentView; requesting one after content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.choiceicon);

		img = (ImageView)findViewById(R.id.choiceiconImageView);
		//对listview列表里的item进行添加以及相应
		icon_listItem = new ArrayList<HashMap<String, Object>>();
		//创建一个simpleAdapter
		icon_adapter = new SimpleAdapter(this, icon_listItem,
			R.layout.choiceicon_list_layout,
			new String[]{"img"},
			new int[]{R.id.choiceiconlistlayoutimg});
		// SimpleAdapter's default binding for an ImageView takes a resource id or a string, not a
		// Bitmap, so this binder is what lets the decoded images show.
		icon_adapter.setViewBinder(new BitmapViewBinder());
		//获取并填充ListView
		icon_list = (ListView)findViewById(R.id.choiceiconListView);
		icon_list.setAdapter(icon_adapter);
		//利用AssetManager输出保存在assets下的文件(返回值指定assets下的文件信息)
		try
		{ 
			// Returns bare names at the root of assets, not paths. Folder names come back as plain
			// names and are dropped by the suffix test below.
			list_image = getAssets().list("");
		}
		//捕捉错误
		catch (IOException e1)
		{

		}
		//循环
		for (int i = 0; i < list_image.length; i++)
		{
			// The suffix test is case-sensitive and looks at the last three characters only:
			// "a.png" passes, "A.PNG" is skipped, and "png" alone fails because the name must be
			// longer than three characters. Worked compaction for ["a.png", "fonts", "b.png"]: i=0
			// writes slot 0, i=1 is skipped, i=2 writes "b.png" to slot 1, and j ends at 2, which
			// matches rows 0 and 1.
			if(list_image[i].length() > 3 && list_image[i].substring(list_image[i].length() - 3).equals("png"))
			{
				add(list_image[i]);
				// Because j never exceeds i, this only overwrites slots the loop has already read.
				list_image[j] = list_image[i];
				j++;
			}
		}
		icon_adapter.notifyDataSetChanged();
		//接收
		Intent intent =getIntent();
		// All three extras are read once here and used by both icon paths; Loading.open is the
		// caller that puts them.
		package_name=intent.getStringExtra("packagename");
		activity_name=intent.getStringExtra("activityname");
		text_name=intent.getStringExtra("textname");
		//对列表项进行监听，点击之后添加快捷方式
		icon_list.setOnItemClickListener(new IconItemClickListener());
	}
	/**
	 * Starts the system picker for an image on external storage. The picked item comes back to
	 * onActivityResult with request code 1.
	 */
	public void addfromlocal(View v)
	{
		//从手机里获取图片资源
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, 1);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 1 is the gallery pick and 2 is the crop. Any other code, or a result that
		// is not OK, falls through to the superclass without action.
		if (requestCode == 1 && resultCode == RESULT_OK)
		{
			Uri uri = data.getData();
			Intent intent1 = new Intent();
			intent1.setAction("com.android.camera.action.CROP");
			intent1.setDataAndType(uri, "image/*");
			// 设置裁剪
			intent1.putExtra("crop", "true");
			// aspectX aspectY 是宽高的比例
			intent1.putExtra("aspectX", 1);
			intent1.putExtra("aspectY", 1);
			// outputX outputY 是裁剪图片宽高
			intent1.putExtra("outputX", 150);
			intent1.putExtra("outputY", 150);
			// With return-data set, the crop result carries the bitmap itself in the "data" extra,
			// which is what the request-2 branch reads.
			intent1.putExtra("return-data", true);
			startActivityForResult(intent1, 2);
		}
		else if (requestCode == 2 && resultCode == RESULT_OK)
		{
			// Only a returned intent leads to a shortcut. The 150x150 crop is then rescaled in
			// addicon before it is sent.
			if (data != null)
			{
				bm = data.getParcelableExtra("data");
				addicon(package_name, activity_name, text_name, bm);
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	private static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
		String filePath = null;
		// 如果是document类型的 uri, 则通过document id来进行处理
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String documentId = DocumentsContract.getDocumentId(uri);
			if (isMediaDocument(uri)) { // MediaProvider
				// 使用':'分割
				String id = documentId.split(":")[1];

				String selection = MediaStore.Images.Media._ID + "=?";
				String[] selectionArgs = {id};
				filePath = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
			} else if (isDownloadsDocument(uri)) { // DownloadsProvider
				Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
				filePath = getDataColumn(context, contentUri, null, null);
			}
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			// 如果是 content 类型的 Uri
			filePath = getDataColumn(context, uri, null, null);
		} else if ("file".equals(uri.getScheme())) {
			// 如果是 file 类型的 Uri,直接获取图片对应的路径
			filePath = uri.getPath();
		}
		return filePath;
	}
	private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		String path = null;
		String[] projection = new String[]{MediaStore.Images.Media.DATA};
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
				path = cursor.getString(columnIndex);
			}
		} catch (Exception e) {
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}
	private static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}
	private static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}
	public void addicon(String package_name,String activity_name,String text_name,Bitmap bm)
	{
		// This is the intent the shortcut fires: an explicit MAIN/LAUNCHER intent for the given
		// package and activity class, the same kind a tap on an app's launcher icon sends.
		Intent icon_c= new Intent(Intent.ACTION_MAIN);
		icon_c.addCategory(Intent.CATEGORY_LAUNCHER);
		ComponentName comp=new ComponentName(package_name,activity_name);//快捷方式要启动的app的包名和路径
		icon_c.setComponent(comp);

		// Every icon is forced to 144x144, so non-square sources are stretched. Without a bitmap the
		// shortcut goes without an icon and the launcher shows its default one.
		Bitmap addbm=bm==null?null:Bitmap.createScaledBitmap(bm, 144, 144, true);
		// Launchers that listen for this action create the shortcut. sendBroadcast reports no
		// result, so this activity cannot tell whether a shortcut was made.
		Intent in = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

		in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
						Intent.FLAG_ACTIVITY_CLEAR_TASK);

		in.putExtra(Intent.EXTRA_SHORTCUT_INTENT, icon_c);//创建启动快捷方式的intent
		in.putExtra(Intent.EXTRA_SHORTCUT_ICON, addbm);//快捷方式图标
		in.putExtra("duplicate", false);//是否允许创建重复的快捷方式，false为不允许
		in.putExtra(Intent.EXTRA_SHORTCUT_NAME, text_name);//快捷方式显示文字
		sendBroadcast(in);//发送广播，让系统创建快捷方式
	}
	//增加图标
	public void add(String in)
	{
		// Each call appends one row and refreshes the list.
		HashMap<String, Object> map = new HashMap<>();

		map.put("img", getImageFromAssetsFile(in));
		icon_listItem.add(map);

		icon_adapter.notifyDataSetChanged();
	}

	//对SimpleAdapter加载的ListView进行设置
	class BitmapViewBinder implements SimpleAdapter.ViewBinder
	{
		@Override
		public boolean setViewValue(View view, Object data, String textRepresentation)
		{
			// Returns true only when it painted the view itself. Returning false hands the view
			// back to SimpleAdapter's default binding, for example when an asset failed to decode
			// and the map holds null.
			if ((view instanceof ImageView) & (data instanceof Bitmap))
			{
				ImageView iv = (ImageView)view;
				Bitmap bm = (Bitmap)data;
				iv.setImageBitmap(bm);
				return true;
			}
			else
				return false;
		}
	}
	class IconItemClickListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// Decodes the file again instead of reusing the row's bitmap. Position p maps to
			// list_image[p] because of the compaction in onCreate.
			bm = getImageFromAssetsFile(list_image[position]);
			addicon(package_name, activity_name, text_name, bm);
			finish();
		}
	}
	// 从assets 文件夹中获取图片 
	private Bitmap getImageFromAssetsFile(String fileName) 
	{ 
		// Stays null when the asset cannot be opened, and decodeStream also yields null for data
		// it cannot decode, so callers may receive null.
		Bitmap image = null; 
		AssetManager am = getResources().getAssets(); 
		try
		{ 
			InputStream is = am.open(fileName); 
			image = BitmapFactory.decodeStream(is); 
			is.close(); 
		}
		catch (IOException e)
		{ 
			e.printStackTrace(); 
		} 

		return image; 
	}
	/**
	 * Opens a fixed web address with whatever app handles ACTION_VIEW for it.
	 */
	public void down(View view)
	{
		Intent intent = new Intent();

		intent.setAction(Intent.ACTION_VIEW);

		Uri content_url = Uri.parse("https://pan.baidu.com/s/PLACEHOLDER");

		intent.setData(content_url);

		startActivity(intent);
	}
}
