package com.valroto.miui;

public final class R {
	public static final class attr {
	}
	public static final class color {
		/*颜色彩色主题*/
		public static final int blue = 0x7f040000;//蓝色
		public static final int green = 0x7f040002;//绿色
		public static final int grey = 0x7f040006;//灰色
		public static final int orange = 0x7f040004;//橙色
		public static final int pink = 0x7f040003;//粉红色
		public static final int red = 0x7f040001;//红色
		public static final int spring = 0x7f040005;//春季色
	}
	public static final class drawable {
		public static final int add_from_local=0x7f020000;
		public static final int back=0x7f020001;
		public static final int bluebutton=0x7f020002;
		public static final int button=0x7f020003;
		public static final int check=0x7f020004;
		public static final int choicefood=0x7f020005;
		public static final int circlebg=0x7f020006;
		public static final int circleblack=0x7f020007;
		public static final int color=0x7f020008;
		public static final int decision_icon=0x7f020009;
		public static final int erweima=0x7f02000a;
		public static final int food1=0x7f02000b;
		public static final int food2=0x7f02000c;
		public static final int food3=0x7f02000d;
		public static final int food4=0x7f02000e;
		public static final int greenbutton=0x7f02000f;
		public static final int greybutton=0x7f020010;
		public static final int help=0x7f020011;
		public static final int ic_launcher=0x7f020012;
		public static final int icon=0x7f020013;
		public static final int icon1=0x7f020014;
		public static final int ischeck=0x7f020015;
		public static final int menu=0x7f020016;
		public static final int miui=0x7f020017;
		public static final int moreapp=0x7f020018;
		public static final int nocheck=0x7f020019;
		public static final int orangebutton=0x7f02001a;
		public static final int pinkbutton=0x7f02001b;
		public static final int qq=0x7f02001c;
		public static final int qqgroup=0x7f02001d;
		public static final int redbutton=0x7f02001e;
		public static final int redpackets=0x7f02001f;
		public static final int set=0x7f020020;
		public static final int springbutton=0x7f020021;
		public static final int whiteicon=0x7f020022;
		public static final int wxewm=0x7f020023;
		public static final int zxhdmx_icon=0x7f020024;
	}
	public static final class id {
		public static final int abouttv=0x7f08000a;
		public static final int about=0x7f08005c;
		public static final int theme=0x7f08005b;
		public static final int updata=0x7f08005a;
		public static final int donation=0x7f080059;
		public static final int interpreter=0x7f080058;
		public static final int addoften=0x7f080057;
		public static final int addicon=0x7f080056;
		public static final int del=0x7f080055;
		public static final int mainSeekBar1=0x7f080054;
		public static final int mainSeekBar=0x7f080053;
		public static final int sbedittext=0x7f080052;
		public static final int rebootsetCheckBox1=0x7f080051;
		public static final int reboot_layout_textView=0x7f080050;
		public static final int rebootlist=0x7f08004f;
		public static final int reback2=0x7f08004d;
		public static final int reback1=0x7f08004c;
		public static final int reback=0x7f08004e;
		public static final int cnm=0x7f08004b;
		public static final int often=0x7f08004a;
		public static final int elsething=0x7f080049;
		public static final int backups=0x7f080046;
		public static final int normalTextView7=0x7f080047;
		public static final int normalLinearLayout8=0x7f080048;
		public static final int normalTextView6=0x7f080044;
		public static final int normalLinearLayout7=0x7f080045;
		public static final int normalTextView5=0x7f080041;
		public static final int normalLinearLayout6=0x7f080042;
		public static final int operation=0x7f080040;
		public static final int security=0x7f080043;
		public static final int normalTextView4=0x7f08003e;
		public static final int normalLinearLayout5=0x7f08003f;
		public static final int time=0x7f08003d;
		public static final int normalTextView3=0x7f08003b;
		public static final int normalTextViewnet=0x7f080038;
		public static final int normalLinearLayout4=0x7f08003c;
		public static final int net=0x7f08003a;
		public static final int normalTextView2=0x7f080035;
		public static final int normalLinearLayout3=0x7f080039;
		public static final int power=0x7f080034;
		public static final int normalLinearLayout2=0x7f080036;
		public static final int normalTextView1=0x7f080032;
		public static final int normalLinearLayout1=0x7f080033;
		public static final int moreapp2=0x7f080031;
		public static final int moreapp1=0x7f080030;
		public static final int menubujuTextView1=0x7f08002f;
		public static final int mainViewPager=0x7f08002e;
		public static final int imgtop2=0x7f08002d;
		public static final int imgtop1=0x7f08002c;
		public static final int img=0x7f080028;
		public static final int mainWebView1=0x7f080029;
		public static final int payTextView3=0x7f080023;
		public static final int allow=0x7f080037;
		public static final int payTextView2=0x7f080022;
		public static final int payButton2=0x7f080021;
		public static final int payTextView1=0x7f080020;
		public static final int donationButton3=0x7f080024;
		public static final int donationButton2=0x7f08001f;
		public static final int donationButton1=0x7f08001e;
		public static final int payLayout=0x7f08001d;
		public static final int changeiconImageView2=0x7f08001b;
		public static final int changeiconImageView1=0x7f08001a;
		public static final int changeiconRelativeLayout1=0x7f080019;
		public static final int paytext=0x7f08001c;
		public static final int choiceiconlistlayoutimg=0x7f080011;
		public static final int choiceiconListView=0x7f080010;
		public static final int choiceiconImageView=0x7f08000f;
		public static final int catchcatImageView=0x7f08000e;
		public static final int aboutLinearLayout9=0x7f080017;
		public static final int aboutLinearLayout8=0x7f080016;
		public static final int aboutLinearLayout7=0x7f080015;
		public static final int aboutRelativeLayout2=0x7f080009;
		public static final int aboutLinearLayout6=0x7f080007;
		public static final int aboutLinearLayout5=0x7f080005;
		public static final int aboutLinearLayout4=0x7f08000c;
		public static final int aboutLinearLayout3=0x7f08000b;
		public static final int aboutLinearLayout1=0x7f08000d;
		public static final int aboutRelativeLayout1=0x7f080004;
		public static final int aboutImageView1=0x7f080006;
		public static final int about2=0x7f080001;
		public static final int about1=0x7f080000;
		public static final int themetv2=0x7f080018;
		public static final int themetv=0x7f080014;
		public static final int theme2=0x7f080013;
		public static final int theme1=0x7f080012;
		public static final int textView2=0x7f08002b;
		public static final int textView1=0x7f08002a;
		public static final int text=0x7f080008;
		public static final int mainly2=0x7f080026;
		public static final int mainly1=0x7f080025;
		public static final int mainImageView1=0x7f080027;
		public static final int mainImageView=0x7f080003;
		public static final int mainTextView3=0x7f080002;
	}
	public static final class layout {
		public static final int about=0x7f030000;
		public static final int catchcat=0x7f030001;
		public static final int choiceicon=0x7f030002;
		public static final int choiceicon_list_layout=0x7f030003;
		public static final int colorstyle=0x7f030004;
		public static final int donation=0x7f030005;
		public static final int main=0x7f030006;
		public static final int menubuju=0x7f030007;
		public static final int moreapp=0x7f030008;
		public static final int normal=0x7f030009;
		public static final int often=0x7f03000a;
		public static final int reback=0x7f03000b;
		public static final int reboot=0x7f03000c;
		public static final int reboot_layout=0x7f03000d;
		public static final int rebootset=0x7f03000e;
		public static final int sb98314=0x7f03000f;
		public static final int volum=0x7f030010;
	}
	public static final class menu {
		/*菜單*/
		public static final int del=0x7f070000;
		public static final int longclick=0x7f070001;
		public static final int menu=0x7f070002;
		public static final int reback=0x7f070003;
	}
	public static final class string {
		public static final int app_name=0x7f050000;
		public static final int hello_world=0x7f050001;
	}
	public static final class style {
		public static final int AppTheme=0x7f060000;
		public static final int MyDialogStyle=0x7f060001;
	}
}
