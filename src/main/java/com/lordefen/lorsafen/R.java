package com.lordefen.lorsafen;

public final class R {

    public static final class drawable {
        public static final int bg_voice_match = 2131230952;
        public static final int ic_hourglass = 2131231536;
        public static final int ic_match_add = 2131231560;
        public static final int ic_match_chat = 2131231561;
        public static final int ic_refresh_content = 2131231625;
        public static final int not_loaded_ps = 2131231926;
        public static final int svg_hands_free = 2131232315;
        public static final int svg_headset = 2131232316;
        public static final int svg_match_close = 2131232335;
        public static final int svg_match_mic = 2131232336;
        public static final int svg_match_no_mic = 2131232337;
        public static final int svg_receiver = 2131232371;
        public static final int svg_time = 2131232405;
        public static final int voice_recharge_arrow = 2131232467;

        private drawable() {
        }
    }

    public static final class id {
        public static final int cl_user = 2131362050;
        public static final int container = 2131362077;
        public static final int fl_sourcePrice = 2131362299;
        public static final int fr_call_me = 2131362338;
        public static final int fr_call_target = 2131362339;
        public static final int fv_me_frame = 2131362352;
        public static final int fv_target_frame = 2131362354;
        public static final int iv_avatar = 2131362492;
        public static final int iv_call_anytime = 2131362517;
        public static final int iv_close = 2131362523;
        public static final int iv_face = 2131362541;
        public static final int iv_hourglass = 2131362565;
        public static final int iv_left_back = 2131362585;
        public static final int iv_match_chat = 2131362601;
        public static final int iv_match_mic = 2131362602;
        public static final int iv_match_voice = 2131362603;
        public static final int iv_me = 2131362604;
        public static final int iv_more = 2131362609;
        public static final int iv_overtime = 2131362643;
        public static final int iv_refresh_content = 2131362689;
        public static final int iv_right = 2131362694;
        public static final int iv_target = 2131362746;
        public static final int iv_user_name = 2131362770;
        public static final int ll_overtime = 2131362924;
        public static final int ll_title_bar = 2131362958;
        public static final int mRecycler = 2131362980;
        public static final int match_scan_view = 2131362999;
        public static final int menu_cancel = 2131363051;
        public static final int menu_report = 2131363060;
        public static final int rl_clues = 2131363312;
        public static final int rl_room_user_view = 2131363334;
        public static final int tv_call_anytime = 2131363724;
        public static final int tv_call_tip = 2131363725;
        public static final int tv_chat_end = 2131363736;
        public static final int tv_clues_content = 2131363738;
        public static final int tv_clues_tip = 2131363739;
        public static final int tv_diamond_num = 2131363763;
        public static final int tv_diamonds_recharge_item = 2131363765;
        public static final int tv_match = 2131363862;
        public static final int tv_match_count = 2131363863;
        public static final int tv_match_recharge_tip = 2131363864;
        public static final int tv_match_tip = 2131363865;
        public static final int tv_me_level = 2131363867;
        public static final int tv_me_location = 2131363868;
        public static final int tv_me_name = 2131363869;
        public static final int tv_me_sex_age = 2131363872;
        public static final int tv_openly = 2131363943;
        public static final int tv_overtime = 2131363953;
        public static final int tv_overtime_diamond = 2131363954;
        public static final int tv_overtime_discount = 2131363955;
        public static final int tv_replace_content = 2131364020;
        public static final int tv_signature = 2131364073;
        public static final int tv_sourcePrice = 2131364084;
        public static final int tv_target_follow = 2131364110;
        public static final int tv_target_location = 2131364111;
        public static final int tv_target_name = 2131364112;
        public static final int tv_time = 2131364118;
        public static final int tv_title = 2131364119;
        public static final int tv_to_chat = 2131364125;
        public static final int tv_to_follow = 2131364126;
        public static final int tv_to_match = 2131364127;
        public static final int tv_todayUserRemainNum = 2131364129;
        public static final int tv_userName = 2131364140;
        public static final int v_line = 2131364230;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_match_converse = 2131558442;
        public static final int activity_match_end = 2131558443;
        public static final int activity_match_failure = 2131558444;
        public static final int activity_voice_match = 2131558471;
        public static final int dialog_fragment_match_recharge = 2131558559;
        public static final int dialog_fragment_voice_operate = 2131558561;
        public static final int item_delay_goods = 2131558639;
        public static final int layout_mtach_converse_item = 2131558694;

        private layout() {
        }
    }

    private R() {
    }
}
