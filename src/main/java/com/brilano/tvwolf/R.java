package com.brilano.tvwolf;

public final class R {
    public static final class anim {
        public static final int wave_scale=0x7f040000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int counter_text_bg=0x7f060004;
        public static final int counter_text_color=0x7f060005;
        public static final int list_background=0x7f060001;
        public static final int list_background_pressed=0x7f060002;
        public static final int list_divider=0x7f060003;
        public static final int list_item_title=0x7f060000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int maindialogheight=0x7f070005;
        public static final int maindialogwidth=0x7f070004;
        public static final int shareimageheight=0x7f070003;
        public static final int shareimagewidth=0x7f070002;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int backgraund=0x7f020001;
        public static final int backgraundone=0x7f020002;
        public static final int bar=0x7f020003;
        public static final int barblack=0x7f020004;
        public static final int bigmovies=0x7f020005;
        public static final int bt=0x7f020006;
        public static final int counter_bg=0x7f020007;
        public static final int cross=0x7f020008;
        public static final int custom_progress_background=0x7f020009;
        public static final int fbbuttonselector=0x7f02000a;
        public static final int ic_communities=0x7f02000b;
        public static final int ic_drawer=0x7f02000c;
        public static final int ic_home=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int ic_pages=0x7f02000f;
        public static final int ic_people=0x7f020010;
        public static final int ic_photos=0x7f020011;
        public static final int ic_title_menu=0x7f020012;
        public static final int ic_title_menu_alt=0x7f020013;
        public static final int ic_title_menu_light=0x7f020014;
        public static final int ic_title_search=0x7f020015;
        public static final int ic_title_search_alt=0x7f020016;
        public static final int ic_title_search_light=0x7f020017;
        public static final int ic_whats_hot=0x7f020018;
        public static final int icon=0x7f020019;
        public static final int iconone=0x7f02001a;
        public static final int iconsmall=0x7f02001b;
        public static final int icontwo=0x7f02001c;
        public static final int image=0x7f02001d;
        public static final int like=0x7f02001e;
        public static final int likese=0x7f02001f;
        public static final int list_item_bg_normal=0x7f020020;
        public static final int list_item_bg_pressed=0x7f020021;
        public static final int list_selector=0x7f020022;
        public static final int loadingicon=0x7f020023;
        public static final int maleimage=0x7f020024;
        public static final int movies=0x7f020025;
        public static final int my_progress_indeterminate=0x7f020026;
        public static final int playbutton=0x7f020027;
        public static final int playbuttonhover=0x7f020028;
        public static final int playbuttonselector=0x7f020029;
        public static final int reddrawable=0x7f02003d;
        public static final int roundimage=0x7f02002a;
        public static final int share=0x7f02002b;
        public static final int sharehoverlstaten=0x7f02002c;
        public static final int sharehoverstate=0x7f02002d;
        public static final int sharehoverstaten=0x7f02002e;
        public static final int sharenormalstate=0x7f02002f;
        public static final int sharenormalstaten=0x7f020030;
        public static final int smallheart=0x7f020031;
        public static final int splash=0x7f020032;
        public static final int splashscreen=0x7f020033;
        public static final int tagchartselectsmall=0x7f020034;
        public static final int timeline=0x7f020035;
        public static final int timelineselect=0x7f020036;
        public static final int tomorrow=0x7f020037;
        public static final int tomorrowselect=0x7f020038;
        public static final int topbar=0x7f020039;
        public static final int trailer=0x7f02003a;
        public static final int tv=0x7f02003b;
        public static final int view=0x7f02003c;
    }
    public static final class id {
        public static final int BottomLay=0x7f0b0005;
        public static final int action_rate=0x7f0b0033;
        public static final int action_search=0x7f0b0032;
        public static final int adview112=0x7f0b0006;
        public static final int bottombar=0x7f0b0028;
        public static final int busytextview=0x7f0b000b;
        public static final int counter=0x7f0b0019;
        public static final int detailsbtnimage=0x7f0b000d;
        public static final int detailsfast=0x7f0b000e;
        public static final int detailsgenreview=0x7f0b0011;
        public static final int detailsheart=0x7f0b0014;
        public static final int detailsoverlayimage=0x7f0b0012;
        public static final int detailsrating=0x7f0b0010;
        public static final int detailsshare=0x7f0b0015;
        public static final int detailstrailer=0x7f0b0013;
        public static final int detailstvdescription=0x7f0b0016;
        public static final int detailsyear=0x7f0b000f;
        public static final int drawer_layout=0x7f0b0000;
        public static final int frame_container=0x7f0b0001;
        public static final int gridrowimage=0x7f0b001a;
        public static final int gridrowtitle=0x7f0b001b;
        public static final int icon=0x7f0b0017;
        public static final int list_fordisplay=0x7f0b0007;
        public static final int list_slidermenu=0x7f0b0008;
        public static final int maincontentview=0x7f0b000c;
        public static final int moviebutton=0x7f0b0003;
        public static final int prog=0x7f0b000a;
        public static final int progres=0x7f0b0009;
        public static final int progressBar2=0x7f0b0031;
        public static final int rowdetailscross=0x7f0b0026;
        public static final int rowdetailsdelete=0x7f0b0027;
        public static final int rowdetailseight=0x7f0b001e;
        public static final int rowdetailsfive=0x7f0b0021;
        public static final int rowdetailsfour=0x7f0b0022;
        public static final int rowdetailsnine=0x7f0b001d;
        public static final int rowdetailsone=0x7f0b0025;
        public static final int rowdetailsseven=0x7f0b001f;
        public static final int rowdetailssix=0x7f0b0020;
        public static final int rowdetailsten=0x7f0b001c;
        public static final int rowdetailsthree=0x7f0b0023;
        public static final int rowdetailstwo=0x7f0b0024;
        public static final int sharedilogfast=0x7f0b002c;
        public static final int sharedilograting=0x7f0b002e;
        public static final int sharedilogyear=0x7f0b002d;
        public static final int sharegenreview=0x7f0b002f;
        public static final int shareoverlayimage=0x7f0b0030;
        public static final int sharepostercancelbutton=0x7f0b002a;
        public static final int shareposterimageview=0x7f0b002b;
        public static final int sharepostersharebutton=0x7f0b0029;
        public static final int showbutton=0x7f0b0004;
        public static final int title=0x7f0b0018;
        public static final int topbar=0x7f0b0002;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int custom_progress_dialog=0x7f030001;
        public static final int details=0x7f030002;
        public static final int drawer_list_item=0x7f030003;
        public static final int gridrow=0x7f030004;
        public static final int rowdetails=0x7f030005;
        public static final int sharedilog=0x7f030006;
        public static final int splash=0x7f030007;
    }
    public static final class menu {
        public static final int actionbarmenu=0x7f0a0000;
    }
    public static final class string {
        public static final int app_album_name=0x7f080003;
        public static final int app_name=0x7f080000;
        public static final int delete_rating=0x7f080002;
        public static final int rate_this_movie=0x7f080001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int mydialogStyle=0x7f090002;
    }
    public static final class xml {
        public static final int searchable=0x7f050000;
    }
}
