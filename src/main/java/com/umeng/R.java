package com.umeng;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int umeng_socialize_back_icon = 0x7f080174;
        public static final int umeng_socialize_btn_bg = 0x7f080175;
        public static final int umeng_socialize_copy = 0x7f080176;
        public static final int umeng_socialize_copyurl = 0x7f080177;
        public static final int umeng_socialize_delete = 0x7f080178;
        public static final int umeng_socialize_edit_bg = 0x7f080179;
        public static final int umeng_socialize_menu_default = 0x7f08017b;
        public static final int umeng_socialize_more = 0x7f08017c;
        public static final int umeng_socialize_share_music = 0x7f08017d;
        public static final int umeng_socialize_share_video = 0x7f08017e;
        public static final int umeng_socialize_share_web = 0x7f08017f;
    }

    public static final class id {
        private id() {}

        public static final int progress_bar_parent = 0x7f090171;
        public static final int root = 0x7f0901ab;
        public static final int socialize_image_view = 0x7f0901e2;
        public static final int socialize_text_view = 0x7f0901e3;

        public static final int umeng_back = 0x7f090362;
        public static final int umeng_del = 0x7f090363;
        public static final int umeng_image_edge = 0x7f090364;
        public static final int umeng_share_btn = 0x7f090365;
        public static final int umeng_share_icon = 0x7f090366;
        public static final int umeng_socialize_follow = 0x7f090367;
        public static final int umeng_socialize_follow_check = 0x7f090368;
        public static final int umeng_socialize_share_bottom_area = 0x7f090369;
        public static final int umeng_socialize_share_edittext = 0x7f09036a;
        public static final int umeng_socialize_share_titlebar = 0x7f09036b;
        public static final int umeng_socialize_share_word_num = 0x7f09036c;
        public static final int umeng_socialize_titlebar = 0x7f09036d;
        public static final int umeng_title = 0x7f09036e;
        public static final int umeng_web_title = 0x7f09036f;
        public static final int webView = 0x7f09037e;
    }

    public static final class layout {
        private layout() {}

        public static final int socialize_share_menu_item = 0x7f0c0095;
        public static final int umeng_socialize_oauth_dialog = 0x7f0c00d2;
        public static final int umeng_socialize_share = 0x7f0c00d3;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0f001f;
        public static final int umeng_socialize_sharetodouban = 0x7f0f01e4;
        public static final int umeng_socialize_sharetolinkin = 0x7f0f01e5;
        public static final int umeng_socialize_sharetorenren = 0x7f0f01e6;
        public static final int umeng_socialize_sharetosina = 0x7f0f01e7;
        public static final int umeng_socialize_sharetotencent = 0x7f0f01e8;
        public static final int umeng_socialize_sharetotwitter = 0x7f0f01e9;
    }

    public static final class style {
        private style() {}

        public static final int Theme_UMDefault = 0x7f100176;
        public static final int umeng_socialize_popup_dialog = 0x7f100216;
    }
}
