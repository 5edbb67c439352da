package com.torretia.mengchenghui;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int article_title=0x7f04000a;
        public static final int articlecolor=0x7f040009;
        public static final int bg=0x7f040000;
        public static final int black=0x7f040004;
        public static final int blue=0x7f040006;
        public static final int blueback=0x7f040008;
        public static final int gold=0x7f040007;
        public static final int gray=0x7f040005;
        public static final int grid=0x7f04000b;
        public static final int main_text=0x7f040001;
        public static final int transparent=0x7f040003;
        public static final int white=0x7f040002;
    }
    public static final class dimen {
        public static final int activity_vertical_margin=0x7f050001;
        public static final int text_icon=0x7f050000;
    }
    public static final class drawable {
        public static final int app_title=0x7f020000;
        public static final int arrow=0x7f020001;
        public static final int backward=0x7f020002;
        public static final int blurred_bg_0=0x7f020003;
        public static final int cam=0x7f020004;
        public static final int close=0x7f020005;
        public static final int dot=0x7f020006;
        public static final int dot_current=0x7f020007;
        public static final int forward=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int intro=0x7f02000a;
        public static final int intro_0=0x7f02000b;
        public static final int intro_1=0x7f02000c;
        public static final int intro_2=0x7f02000d;
        public static final int intro_3=0x7f02000e;
        public static final int join=0x7f02000f;
        public static final int link_button=0x7f020010;
        public static final int menu_bg=0x7f020011;
        public static final int nav_bg=0x7f020012;
        public static final int refresh=0x7f020013;
        public static final int tab_0=0x7f020014;
        public static final int tab_1=0x7f020015;
        public static final int tab_2=0x7f020016;
        public static final int tab_3=0x7f020017;
        public static final int tab_bg=0x7f020018;
    }
    public static final class id {
        public static final int arrow=0x7f08002e;
        public static final int button=0x7f08002d;
        public static final int button_holder=0x7f08002c;
        public static final int cell_0_0=0x7f080031;
        public static final int cell_0_1=0x7f080032;
        public static final int cell_0_10=0x7f08003e;
        public static final int cell_0_11=0x7f08003f;
        public static final int cell_0_12=0x7f080041;
        public static final int cell_0_13=0x7f080042;
        public static final int cell_0_14=0x7f080043;
        public static final int cell_0_15=0x7f080045;
        public static final int cell_0_16=0x7f080046;
        public static final int cell_0_17=0x7f080047;
        public static final int cell_0_18=0x7f080049;
        public static final int cell_0_19=0x7f08004a;
        public static final int cell_0_2=0x7f080033;
        public static final int cell_0_20=0x7f08004b;
        public static final int cell_0_21=0x7f08004d;
        public static final int cell_0_22=0x7f08004e;
        public static final int cell_0_23=0x7f08004f;
        public static final int cell_0_3=0x7f080035;
        public static final int cell_0_4=0x7f080036;
        public static final int cell_0_5=0x7f080037;
        public static final int cell_0_6=0x7f080039;
        public static final int cell_0_7=0x7f08003a;
        public static final int cell_0_8=0x7f08003b;
        public static final int cell_0_9=0x7f08003d;
        public static final int content_holder=0x7f080009;
        public static final int dot_1_0=0x7f080012;
        public static final int dot_1_1=0x7f080013;
        public static final int dot_1_2=0x7f080014;
        public static final int dot_1_3=0x7f080015;
        public static final int dot_1_4=0x7f080016;
        public static final int dot_1_5=0x7f080017;
        public static final int dot_2_0=0x7f08001f;
        public static final int dot_2_1=0x7f080020;
        public static final int dot_2_2=0x7f080021;
        public static final int dot_2_3=0x7f080022;
        public static final int dot_2_4=0x7f080023;
        public static final int dot_2_5=0x7f080024;
        public static final int dot_holder1=0x7f080011;
        public static final int dot_holder2=0x7f08001e;
        public static final int folder_label=0x7f080000;
        public static final int foler_image=0x7f080001;
        public static final int group0=0x7f08000c;
        public static final int group1=0x7f080019;
        public static final int imageView1=0x7f080025;
        public static final int img0=0x7f080028;
        public static final int img1=0x7f080029;
        public static final int img2=0x7f08002a;
        public static final int img3=0x7f08002b;
        public static final int img_holder=0x7f080027;
        public static final int mainHolder=0x7f080026;
        public static final int main_holder=0x7f080002;
        public static final int menu_bg=0x7f08002f;
        public static final int menu_holder_0=0x7f08000e;
        public static final int menu_holder_1=0x7f080010;
        public static final int menu_holder_2=0x7f08001b;
        public static final int menu_holder_3=0x7f08001d;
        public static final int menu_row_0_0=0x7f080030;
        public static final int menu_row_0_1=0x7f080034;
        public static final int menu_row_0_2=0x7f080038;
        public static final int menu_row_0_3=0x7f08003c;
        public static final int menu_row_0_4=0x7f080040;
        public static final int menu_row_0_5=0x7f080044;
        public static final int menu_row_0_6=0x7f080048;
        public static final int menu_row_0_7=0x7f08004c;
        public static final int nav_bar=0x7f080003;
        public static final int row0=0x7f08000d;
        public static final int row1=0x7f08000f;
        public static final int row2=0x7f08001a;
        public static final int row3=0x7f08001c;
        public static final int scrollView=0x7f08000a;
        public static final int scrollView0=0x7f08000b;
        public static final int scrollView1=0x7f080018;
        public static final int tab0=0x7f080005;
        public static final int tab1=0x7f080006;
        public static final int tab2=0x7f080007;
        public static final int tab3=0x7f080008;
        public static final int tab_bar=0x7f080004;
        public static final int webview=0x7f080050;
    }
    public static final class layout {
        public static final int folder=0x7f030000;
        public static final int index=0x7f030001;
        public static final int intro=0x7f030002;
        public static final int landing=0x7f030003;
        public static final int main=0x7f030004;
        public static final int menu=0x7f030005;
        public static final int web=0x7f030006;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
