package com.lordefen.main;

public final class R {

    private R() {
        // Prevent instantiation
    }

    public static final class drawable {
        public static final int ic_home_fire = 2131231532;
        public static final int ic_home_online = 2131231533;
        public static final int ic_home_refresh = 2131231534;

        public static final int ic_nav_me_normal = 2131231575;
        public static final int ic_nav_me_selected = 2131231576;

        public static final int ic_nav_meet_normal = 2131231577;
        public static final int ic_nav_meet_selected = 2131231578;

        public static final int ic_nav_msg_normal = 2131231579;
        public static final int ic_nav_msg_selected = 2131231580;

        public static final int ic_nav_party_normal = 2131231581;
        public static final int ic_nav_party_selected = 2131231582;

        public static final int ic_nav_square_normal = 2131231583;
        public static final int ic_nav_square_selected = 2131231584;

        public static final int ic_party_hot = 2131231596;
        public static final int ic_party_top = 2131231597;

        public static final int main_constellation_bai_yang = 2131231806;
        public static final int main_constellation_chu_nv = 2131231807;
        public static final int main_constellation_jin_niu = 2131231808;
        public static final int main_constellation_ju_xie = 2131231809;
        public static final int main_constellation_mo_jie = 2131231810;
        public static final int main_constellation_share = 2131231811;
        public static final int main_constellation_she_shou = 2131231812;
        public static final int main_constellation_shi_zi = 2131231813;
        public static final int main_constellation_shuang_yu = 2131231814;
        public static final int main_constellation_shuang_zi = 2131231815;
        public static final int main_constellation_shui_ping = 2131231816;
        public static final int main_constellation_tian_cheng = 2131231817;
        public static final int main_constellation_tian_xie = 2131231818;

        public static final int main_fortune_photo_bg = 2131231819;
        public static final int main_fortune_top = 2131231820;
        public static final int main_location = 2131231821;

        public static final int main_rating_bar = 2131231822;
        public static final int main_rating_check = 2131231823;
        public static final int main_rating_un_check = 2131231824;

        public static final int main_scg_sing_in_rule = 2131231825;
        public static final int main_scg_sing_in_rule2 = 2131231826;

        public static final int main_seven_day_sign_in = 2131231827;
        public static final int main_seven_sign_in_calendar = 2131231828;

        public static final int main_sign_big_gift = 2131231829;
        public static final int main_sign_gift = 2131231830;

        public static final int main_sign_in_receive = 2131231831;
        public static final int main_sign_in_receive_top = 2131231832;
        public static final int main_sign_in_see_fortune = 2131231833;
        public static final int main_sign_in_top_icon = 2131231834;
        public static final int main_sign_in_un_receive = 2131231835;

        public static final int main_sign_item_border = 2131231836;
        public static final int main_sign_item_border_select = 2131231837;

        public static final int main_svg_download = 2131231838;
        public static final int main_svg_sign_in_check = 2131231839;
        public static final int main_svg_sign_marker = 2131231840;

        public static final int mian_fortune_ai_qing = 2131231879;
        public static final int mian_fortune_jia_ting = 2131231880;
        public static final int mian_fortune_jin_qian = 2131231881;
        public static final int mian_fortune_shi_ye = 2131231882;
        public static final int mian_fortune_yun_dong = 2131231883;
        public static final int mian_download_qr_code = 2131231878;

        public static final int bg_match_guild = 2131230893;
        public static final int svg_room_create = 2131232380;

        private drawable() {}
    }

    public static final class layout {
        public static final int activity_crash = 2131558434;
        public static final int activity_main = 2131558441;
        public static final int activity_quality_radio = 2131558456;
        public static final int activity_search = 2131558457;
        public static final int activity_splash = 2131558463;

        public static final int dialog_fragment_online_friend = 2131558560;
        public static final int empty_attention_layout = 2131558578;
        public static final int empty_party_list = 2131558584;

        public static final int fragment_home_party = 2131558610;
        public static final int fragment_home_root = 2131558611;
        public static final int fragment_search_item = 2131558623;
        public static final int fragment_tab_my = 2131558627;
        public static final int fragment_tab_my_visit = 2131558628;

        public static final int item_home_banner = 2131558645;
        public static final int item_home_party = 2131558648;
        public static final int item_home_party_icon = 2131558649;
        public static final int item_home_party_icon_add = 2131558650;
        public static final int item_online_friend = 2131558662;
        public static final int item_quality_radio = 2131558664;
        public static final int item_search_room_list = 2131558666;
        public static final int item_search_user_list = 2131558667;

        public static final int layout_my_item = 2131558695;
        public static final int layout_radio_item = 2131558701;
        public static final int layout_search_title = 2131558710;
        public static final int layout_skeleton_item_radio = 2131558717;
        public static final int layout_skeleton_my_tab_item = 2131558720;
        public static final int layout_skeleton_party_item = 2131558722;
        public static final int layout_skeleton_visit = 2131558723;

        public static final int main_fortune_dialog_fragment = 2131558743;
        public static final int main_fortune_fragment = 2131558744;
        public static final int main_recycler_item_fortune = 2131558745;
        public static final int main_recycler_item_fortune2 = 2131558746;
        public static final int main_recycler_item_sing_in = 2131558747;
        public static final int main_seven_sign_in_fragment = 2131558748;
        public static final int main_sign_in_dialog_fragment = 2131558749;
        public static final int main_sign_in_fortune_fragment = 2131558750;
        public static final int main_sign_in_receive_dl_fm = 2131558751;
        public static final int main_sign_in_rule_fragment = 2131558752;

        public static final int recycler_item_search_history = 2131558892;
        public static final int view_online_friend = 2131559040;

        private layout() {}
    }

    public static final class id {
        public static final int container = 2131362077;

        public static final int abl_me = 2131361831;
        public static final int banner_party = 2131361923;
        public static final int btn_online_join = 2131361969;
        public static final int btn_reset_start = 2131361972;
        public static final int btn_search_item_room_join = 2131361979;

        public static final int cl_fm = 2131362042;
        public static final int cl_home_party_item_root = 2131362044;
        public static final int cl_tab_my_room = 2131362049;

        public static final int et_search = 2131362214;

        public static final int fbl_home_party_item_users = 2131362233;
        public static final int fl_content = 2131362263;
        public static final int fl_delete = 2131362265;
        public static final int fl_home_sign = 2131362272;
        public static final int fl_my_tab_mine = 2131362277;
        public static final int fl_skeleton_1 = 2131362295;
        public static final int fl_skeleton_2 = 2131362296;
        public static final int fl_skeleton_4 = 2131362297;
        public static final int fl_skeleton_5 = 2131362298;
        public static final int fl_tab_item = 2131362312;
        public static final int fr_user = 2131362341;

        public static final int included_empty = 2131362434;
        public static final int included_title = 2131362435;

        public static final int iv_app_logo = 2131362487;
        public static final int iv_avatar = 2131362492;
        public static final int iv_banner_left = 2131362511;
        public static final int iv_banner_right = 2131362512;
        public static final int iv_clear_search_text = 2131362522;
        public static final int iv_close = 2131362523;
        public static final int iv_crash_info = 2131362530;
        public static final int iv_delete = 2131362534;
        public static final int iv_fortune_avatar = 2131362548;
        public static final int iv_fortune_icon = 2131362549;
        public static final int iv_home_bg = 2131362560;
        public static final int iv_home_root_trophy = 2131362562;
        public static final int iv_icon_1 = 2131362567;
        public static final int iv_icon_2 = 2131362568;
        public static final int iv_icon_3 = 2131362569;
        public static final int iv_interrupt_tip = 2131362571;
        public static final int iv_invite_icon = 2131362572;
        public static final int iv_invite_voice_tip = 2131362574;
        public static final int iv_item_home_chatting_add = 2131362577;
        public static final int iv_item_home_party_icon = 2131362579;
        public static final int iv_more = 2131362609;
        public static final int iv_online_avatar = 2131362637;
        public static final int iv_online_gender = 2131362638;
        public static final int iv_online_status = 2131362639;
        public static final int iv_online_user_avatar = 2131362640;
        public static final int iv_party_room_bg = 2131362644;
        public static final int iv_pk = 2131362647;
        public static final int iv_qr_code = 2131362674;
        public static final int iv_radio_bg = 2131362676;
        public static final int iv_refresh = 2131362688;
        public static final int iv_room_bg = 2131362695;
        public static final int iv_room_create = 2131362699;
        public static final int iv_room_lock = 2131362703;
        public static final int iv_room_tag = 2131362711;
        public static final int iv_search_back = 2131362713;
        public static final int iv_search_item_room_avatar = 2131362714;
        public static final int iv_search_item_room_lock = 2131362715;
        public static final int iv_search_item_user_avatar = 2131362716;
        public static final int iv_search_item_user_status = 2131362717;
        public static final int iv_sign_in_icon = 2131362722;
        public static final int iv_sign_in_rule = 2131362723;
        public static final int iv_sing_in_gift = 2131362725;
        public static final int iv_sing_in_item_bg = 2131362726;
        public static final int iv_sing_in_rule = 2131362727;
        public static final int iv_sing_in_top = 2131362728;
        public static final int iv_skeleton_3 = 2131362729;
        public static final int iv_skeleton_6 = 2131362730;
        public static final int iv_tab_game_item_avatar = 2131362742;
        public static final int iv_tab_my_item_attention = 2131362743;
        public static final int iv_tab_my_item_avatar = 2131362744;
        public static final int iv_tab_my_item_num = 2131362745;
        public static final int iv_user_avatar = 2131362760;
        public static final int iv_user_level = 2131362769;

        public static final int ll_delete_btn = 2131362850;
        public static final int ll_fortune = 2131362863;
        public static final int ll_home_party_item_room_info = 2131362880;
        public static final int ll_home_party_item_tag = 2131362881;
        public static final int ll_home_top = 2131362882;
        public static final int ll_radio_more = 2131362932;
        public static final int ll_room_info = 2131362938;
        public static final int ll_sing_in = 2131362948;
        public static final int ll_sing_in_rule_info = 2131362949;
        public static final int ll_tab_my_create_room = 2131362957;

        public static final int mRecycler = 2131362980;
        public static final int main_rlinearlayout = 2131362984;

        public static final int navigation_main = 2131363140;

        public static final int present_notify_view = 2131363233;

        public static final int recycle_view = 2131363280;
        public static final int rf_banner_left = 2131363291;
        public static final int rf_banner_right = 2131363292;
        public static final int rl_back = 2131363309;
        public static final int rl_close = 2131363311;
        public static final int rl_history = 2131363316;
        public static final int rl_interrupt = 2131363317;
        public static final int rl_invite_voice = 2131363318;
        public static final int rl_match = 2131363323;
        public static final int rl_room = 2131363332;
        public static final int rl_save_photo = 2131363335;
        public static final int rl_search = 2131363336;
        public static final int rl_sign_in = 2131363337;
        public static final int rl_sign_in_top = 2131363338;
        public static final int rl_user = 2131363341;
        public static final int root_banner = 2131363357;
        public static final int rv_fortune = 2131363380;
        public static final int rv_fortune_info = 2131363381;
        public static final int rv_home_party = 2131363384;
        public static final int rv_radio_stations = 2131363395;
        public static final int rv_room = 2131363399;
        public static final int rv_search_history = 2131363407;
        public static final int rv_search_result = 2131363408;
        public static final int rv_sing_in = 2131363410;
        public static final int rv_user = 2131363414;

        public static final int srl_home_tab_my = 2131363514;
        public static final int srl_layout = 2131363515;
        public static final int srl_party = 2131363519;
        public static final int srl_radio = 2131363520;

        public static final int tl_party = 2131363639;
        public static final int tl_title = 2131363645;
        public static final int tv_banner_left = 2131363715;
        public static final int tv_banner_right = 2131363716;
        public static final int tv_channel_name = 2131363734;
        public static final int tv_confirm = 2131363741;
        public static final int tv_constellation_name = 2131363743;
        public static final int tv_constellation_share = 2131363744;
        public static final int tv_constellation_time = 2131363745;
        public static final int tv_dino_id = 2131363768;

        public static final int tv_fortune_info = 2131363786;
        public static final int tv_fortune_name = 2131363787;
        public static final int tv_fortune_today = 2131363788;
        public static final int tv_fortune_xing = 2131363789;

        public static final int tv_guild_count = 2131363810;
        public static final int tv_guild_time = 2131363811;
        public static final int tv_guild_title = 2131363812;
        public static final int tv_history_name = 2131363816;
        public static final int tv_home_party_item_name = 2131363817;
        public static final int tv_home_party_item_room_area = 2131363818;
        public static final int tv_home_party_item_room_id = 2131363819;
        public static final int tv_home_party_item_tag_name = 2131363820;
        public static final int tv_hot_num = 2131363822;

        public static final int tv_interrupt_cancel = 2131363825;
        public static final int tv_interrupt_next = 2131363826;

        public static final int tv_invite_voice_cancel = 2131363831;
        public static final int tv_invite_voice_next = 2131363832;
        public static final int tv_look_fortune = 2131363858;
        public static final int tv_more = 2131363894;
        public static final int tv_next = 2131363923;
        public static final int tv_nickname = 2131363924;
        public static final int tv_online_num = 2131363935;
        public static final int tv_online_room = 2131363936;
        public static final int tv_online_title = 2131363937;
        public static final int tv_online_user_name = 2131363938;
        public static final int tv_receive = 2131363985;
        public static final int tv_room_id = 2131364039;
        public static final int tv_room_more = 2131364046;
        public static final int tv_search_item_room_name = 2131364056;
        public static final int tv_search_item_room_no = 2131364057;
        public static final int tv_search_item_room_online_num = 2131364058;
        public static final int tv_search_item_user_name = 2131364059;
        public static final int tv_seven_day = 2131364066;
        public static final int tv_seven_day_shadow = 2131364067;
        public static final int tv_seven_sing_in = 2131364068;
        public static final int tv_seven_sing_in_title = 2131364069;
        public static final int tv_sign_get_daily = 2131364071;
        public static final int tv_sign_in_day = 2131364072;
        public static final int tv_sing_in_day = 2131364074;
        public static final int tv_sing_in_gift_num = 2131364075;
        public static final int tv_sing_in_receive = 2131364076;
        public static final int tv_sing_in_un_receive = 2131364077;
        public static final int tv_tab_game_item_local = 2131364098;
        public static final int tv_tab_game_item_name = 2131364102;
        public static final int tv_tab_game_item_num = 2131364103;
        public static final int tv_tab_my_item_attention = 2131364104;
        public static final int tv_tab_my_item_local = 2131364105;
        public static final int tv_tab_my_item_name = 2131364106;
        public static final int tv_tab_my_item_num = 2131364107;
        public static final int tv_title = 2131364119;
        public static final int tv_today = 2131364128;
        public static final int tv_un_receive = 2131364136;
        public static final int tv_user_age = 2131364141;
        public static final int tv_user_id = 2131364145;
        public static final int tv_user_more = 2131364150;
        public static final int tv_user_region = 2131364157;

        public static final int v_line = 2131364230;
        public static final int view_bottom_line = 2131364248;
        public static final int view_home_sign = 2131364255;
        public static final int view_online = 2131364266;

        public static final int vp2_main = 2131364296;
        public static final int vp2_party = 2131364301;
        public static final int vp2_sign_fortune = 2131364305;
        public static final int vp2_visit = 2131364307;

        private id() {}
    }
}
