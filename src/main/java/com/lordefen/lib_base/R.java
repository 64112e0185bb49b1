package com.lordefen.lib_base;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_434F67 = 2131099821;
        public static final int color_F2F5F5 = 2131099929;
        public static final int color_white = 2131099969;

        private color() {
        }
    }

    public static final class id {
        public static final int baseContentView = 2131361927;
        public static final int baseRootView = 2131361928;
        public static final int button_cancel = 2131361985;
        public static final int button_sure = 2131361987;
        public static final int iv_left_icon = 2131362586;
        public static final int progressBar = 2131363239;
        public static final int textview = 2131363620;
        public static final int title = 2131363628;
        public static final int tv_loading_name = 2131363852;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_loading = 2131558564;
        public static final int dialog_tips = 2131558574;
        public static final int layout_base = 2131558674;

        private layout() {
        }
    }

    public static final class string {
        public static final int json_parse = 2131886972;
        public static final int network_error = 2131887234;
        public static final int network_timeout = 2131887235;
        public static final int no_connection = 2131887242;
        public static final int tip_cancel = 2131887932;
        public static final int tip_confirm = 2131887934;
        public static final int tips = 2131887975;
        public static final int unable_to_connect_to_service = 2131888012;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogTheme = 2131951896;
        public static final int Loading = 2131951902;
        public static final int SelectStyle = 2131951998;

        private style() {
        }
    }
}
