package com.lordefen.room;

public final class R {
  private R() {}

  public static final class array {
    public static final int room_bg_create_pk_left = 2130903078;

    public static final int room_bg_create_pk_right = 2130903079;

    public static final int room_gift_noble_bg = 2130903080;

    public static final int room_gift_num_bg = 2130903081;

    public static final int room_gift_send_btn_bg = 2130903082;

    public static final int room_greet_btn = 2130903083;

    public static final int room_seat_love = 2130903084;

    private array() {}
  }

  public static final class attr {
    public static final int room_seat_bg = 2130969767;

    public static final int room_seat_border = 2130969768;

    public static final int room_seat_icon_size = 2130969769;

    public static final int room_seat_lock_bg = 2130969770;

    public static final int room_seat_text_color = 2130969771;

    public static final int room_seat_text_size = 2130969772;

    private attr() {}
  }

  public static final class dimen {
    public static final int room_seat_top = 2131165899;

    private dimen() {}
  }

  public static final class drawable {
    public static final int room_gif_pk_fire = 2131232045;

    public static final int room_ic_mute = 2131232046;

    public static final int room_ic_no_talking = 2131232047;

    public static final int room_ic_pk_blue = 2131232048;

    public static final int room_ic_pk_fire01 = 2131232049;

    public static final int room_ic_pk_fire02 = 2131232050;

    public static final int room_ic_pk_fire03 = 2131232051;

    public static final int room_ic_pk_fire04 = 2131232052;

    public static final int room_ic_pk_fire05 = 2131232053;

    public static final int room_ic_pk_fire06 = 2131232054;

    public static final int room_ic_pk_fire07 = 2131232055;

    public static final int room_ic_pk_fire08 = 2131232056;

    public static final int room_ic_pk_fire09 = 2131232057;

    public static final int room_ic_pk_fire10 = 2131232058;

    public static final int room_ic_pk_logo = 2131232059;

    public static final int room_ic_pk_red = 2131232060;

    public static final int room_ic_pk_subtract = 2131232061;

    public static final int room_ic_pk_win = 2131232062;

    public static final int room_ic_seat_bg = 2131232063;

    public static final int room_ic_seat_bg_one = 2131232064;

    public static final int room_ic_seat_bg_three = 2131232065;

    public static final int room_ic_seat_bg_two = 2131232066;

    public static final int room_ic_seat_border_one = 2131232067;

    public static final int room_ic_seat_border_three = 2131232068;

    public static final int room_ic_seat_border_two = 2131232069;

    public static final int room_ic_seat_lock_bg = 2131232070;

    public static final int room_ic_seat_lock_one = 2131232071;

    public static final int room_ic_seat_lock_three = 2131232072;

    public static final int room_ic_seat_lock_two = 2131232073;

    public static final int room_ic_song_seat_bg = 2131232074;

    public static final int room_microphone_icon = 2131232077;

    public static final int room_not_microphone_icon = 2131232079;

    public static final int room_pk_left_heart = 2131232086;

    public static final int room_pk_right_heart = 2131232087;

    public static final int room_seat_boss_bg = 2131232092;

    public static final int room_svg_an_crown = 2131232093;

    public static final int room_svg_big_emoji = 2131232094;

    public static final int room_svg_channel_notice = 2131232095;

    public static final int room_svg_chatting = 2131232096;

    public static final int room_svg_collection = 2131232097;

    public static final int room_svg_empty_gift = 2131232098;

    public static final int room_svg_game_type_open = 2131232099;

    public static final int room_svg_gift = 2131232100;

    public static final int room_svg_introduce = 2131232101;

    public static final int room_svg_lock = 2131232102;

    public static final int room_svg_love = 2131232103;

    public static final int room_svg_menu = 2131232104;

    public static final int room_svg_message = 2131232105;

    public static final int room_svg_music_top = 2131232106;

    public static final int room_svg_nav_close = 2131232107;

    public static final int room_svg_noble_lock = 2131232108;

    public static final int room_svg_online = 2131232109;

    public static final int room_svg_operation = 2131232110;

    public static final int room_svg_rank_right = 2131232111;

    public static final int room_svg_rectangle = 2131232112;

    public static final int room_svg_setup_audio_off = 2131232113;

    public static final int room_svg_setup_audio_on = 2131232114;

    public static final int room_svg_setup_clear = 2131232115;

    public static final int room_svg_setup_close_split_screen = 2131232116;

    public static final int room_svg_setup_dress_up = 2131232117;

    public static final int room_svg_setup_effect_off = 2131232118;

    public static final int room_svg_setup_effect_on = 2131232119;

    public static final int room_svg_setup_more = 2131232120;

    public static final int room_svg_setup_music = 2131232121;

    public static final int room_svg_setup_my_badge = 2131232122;

    public static final int room_svg_setup_notic_off = 2131232123;

    public static final int room_svg_setup_notic_on = 2131232124;

    public static final int room_svg_setup_open_split_screen = 2131232125;

    public static final int room_svg_setup_pk = 2131232126;

    public static final int room_svg_setup_tuning = 2131232127;

    public static final int room_svg_speak = 2131232128;

    public static final int room_svg_trophy = 2131232129;

    private drawable() {}
  }

  public static final class id {
    public static final int avatar_border = 2131361917;

    public static final int badge_level = 2131361918;

    public static final int badge_tag = 2131361919;

    public static final int banner_down = 2131361921;

    public static final int banner_down_multiple = 2131361922;

    public static final int bgPKRightView = 2131361933;

    public static final int bgPkLeftView = 2131361934;

    public static final int border_avatar_dialog_user = 2131361936;

    public static final int bottom = 2131361940;

    public static final int bottom_view_room = 2131361945;

    public static final int btn_dress_up_cancel = 2131361963;

    public static final int btn_dress_up_confirm = 2131361964;

    public static final int btn_room_honour_set = 2131361973;

    public static final int btn_room_manage_notice = 2131361974;

    public static final int btn_room_manage_operation = 2131361975;

    public static final int btn_room_manage_set = 2131361976;

    public static final int btn_room_manage_set_black = 2131361977;

    public static final int btn_room_manage_up_room_bg = 2131361978;

    public static final int btn_un_ban = 2131361980;

    public static final int button_cancel = 2131361985;

    public static final int button_confirm = 2131361986;

    public static final int bubbleLayout = 2131361982;

    public static final int chat_emoji = 2131362007;

    public static final int chat_emoji_list = 2131362008;

    public static final int chat_input = 2131362010;

    public static final int chat_keyboard = 2131362012;

    public static final int chat_like_icon = 2131362014;

    public static final int chat_like_num = 2131362015;

    public static final int chat_message_del = 2131362016;

    public static final int chat_message_layout = 2131362018;

    public static final int chat_pic = 2131362020;

    public static final int chat_send = 2131362022;

    public static final int chat_target_follow = 2131362023;

    public static final int cl_content = 2131362040;

    public static final int close_word = 2131362058;

    public static final int container = 2131362077;

    public static final int content_user = 2131362086;

    public static final int content_user_channel = 2131362087;

    public static final int content_user_name = 2131362088;

    public static final int csl_broadcast = 2131362109;

    public static final int csl_room_info = 2131362110;

    public static final int csl_share = 2131362111;

    public static final int csl_user_info = 2131362112;

    public static final int dialog_chat_emoji = 2131362136;

    public static final int dialog_chat_keyboard = 2131362137;

    public static final int dialog_chat_pic = 2131362138;

    public static final int dialog_emoji_view = 2131362139;

    public static final int dialog_input_delete = 2131362140;

    public static final int dialog_menu = 2131362141;

    public static final int dialog_user_id = 2131362143;

    public static final int dialog_user_info_base = 2131362144;

    public static final int dialog_user_info_chat = 2131362145;

    public static final int dialog_user_info_follow = 2131362146;

    public static final int dialog_user_info_name = 2131362147;

    public static final int dialog_user_info_profile = 2131362148;

    public static final int dialog_user_info_send_gift = 2131362149;

    public static final int dialog_user_level = 2131362150;

    public static final int dialog_user_region = 2131362151;

    public static final int dialog_user_sex_age = 2131362152;

    public static final int dismiss_view = 2131362160;

    public static final int ed_broadcast = 2131362184;

    public static final int ed_notice_content = 2131362187;

    public static final int ed_room_mamage_notice = 2131362192;

    public static final int ed_room_mamage_pwd = 2131362193;

    public static final int ed_room_manage_name = 2131362194;

    public static final int empty_chat = 2131362202;

    public static final int et_search = 2131362214;

    public static final int fbl_group_msg4 = 2131362230;

    public static final int fbl_group_msg5 = 2131362231;

    public static final int fbl_group_msg9 = 2131362232;

    public static final int fl_audience = 2131362253;

    public static final int fl_body = 2131362256;

    public static final int fl_bottom = 2131362257;

    public static final int fl_bottom_msg = 2131362258;

    public static final int fl_broadcast_rule = 2131362259;

    public static final int fl_close_more_msg = 2131362260;

    public static final int fl_control = 2131362264;

    public static final int fl_effect = 2131362267;

    public static final int fl_game = 2131362268;

    public static final int fl_gift_content = 2131362269;

    public static final int fl_gift_item = 2131362270;

    public static final int fl_gift_mask = 2131362271;

    public static final int fl_long_ball = 2131362273;

    public static final int fl_more_msg = 2131362274;

    public static final int fl_msg_group = 2131362276;

    public static final int fl_notice = 2131362279;

    public static final int fl_pic = 2131362281;

    public static final int fl_pk = 2131362282;

    public static final int fl_pk_bg = 2131362283;

    public static final int fl_poker = 2131362284;

    public static final int fl_preview = 2131362285;

    public static final int fl_progress = 2131362286;

    public static final int fl_progress_bar = 2131362287;

    public static final int fl_push_broadcast = 2131362288;

    public static final int fl_room_bg_check = 2131362289;

    public static final int fl_room_operation = 2131362290;

    public static final int fl_room_operation2 = 2131362291;

    public static final int fl_room_root = 2131362292;

    public static final int fl_seat_chart = 2131362293;

    public static final int fl_setup = 2131362294;

    public static final int fl_speaker = 2131362300;

    public static final int fl_speaker_0 = 2131362301;

    public static final int fl_speaker_1 = 2131362302;

    public static final int fl_speaker_2 = 2131362303;

    public static final int fl_speaker_3 = 2131362304;

    public static final int fl_speaker_4 = 2131362305;

    public static final int fl_speaker_5 = 2131362306;

    public static final int fl_speaker_6 = 2131362307;

    public static final int fl_speaker_7 = 2131362308;

    public static final int fl_speaker_8 = 2131362309;

    public static final int fl_switch_game = 2131362311;

    public static final int fv_draw_lot = 2131362348;

    public static final int fv_frame = 2131362349;

    public static final int fv_gif_view = 2131362350;

    public static final int fv_long_ball = 2131362351;

    public static final int fv_poker = 2131362353;

    public static final int giftCount = 2131362357;

    public static final int gift_item_img = 2131362358;

    public static final int gift_item_price = 2131362359;

    public static final int gift_num_list = 2131362360;

    public static final int gift_num_ll = 2131362361;

    public static final int gift_num_tv = 2131362362;

    public static final int gift_other = 2131362363;

    public static final int gift_recharge = 2131362364;

    public static final int gift_recharge_price = 2131362365;

    public static final int gift_send = 2131362366;

    public static final int global_message_box_room_name = 2131362368;

    public static final int global_message_tip = 2131362369;

    public static final int group_rank2 = 2131362376;

    public static final int group_rank3 = 2131362377;

    public static final int ic_right = 2131362394;

    public static final int image = 2131362406;

    public static final int img_free_gift = 2131362424;

    public static final int img_rank_right = 2131362426;

    public static final int img_user_approve = 2131362428;

    public static final int included_title = 2131362435;

    public static final int indicator_view_down = 2131362436;

    public static final int indicator_view_down_multiple = 2131362437;

    public static final int info_user_recycler = 2131362439;

    public static final int input_layout = 2131362447;

    public static final int item_activity_gift_name = 2131362454;

    public static final int item_activity_gift_username = 2131362455;

    public static final int item_activity_gift_username2 = 2131362456;

    public static final int item_activity_sys_message = 2131362457;

    public static final int item_authority = 2131362458;

    public static final int item_bet_icon = 2131362460;

    public static final int item_bet_username = 2131362461;

    public static final int item_box_contains = 2131362462;

    public static final int item_content = 2131362463;

    public static final int item_diamond_icon = 2131362464;

    public static final int item_gift_box_icon = 2131362465;

    public static final int item_gift_gift_icon = 2131362466;

    public static final int item_gift_icon = 2131362467;

    public static final int item_gift_username = 2131362468;

    public static final int item_gift_username2 = 2131362469;

    public static final int item_img_name = 2131362472;

    public static final int item_name = 2131362474;

    public static final int item_roominfo_user_icon = 2131362475;

    public static final int item_txt = 2131362477;

    public static final int item_user2_tag = 2131362478;

    public static final int item_user_img = 2131362479;

    public static final int iv_adim = 2131362486;

    public static final int iv_avatar_frame_item_icon = 2131362494;

    public static final int iv_badge = 2131362499;

    public static final int iv_badge_1 = 2131362500;

    public static final int iv_badge_user = 2131362506;

    public static final int iv_ball_res1 = 2131362508;

    public static final int iv_ball_res2 = 2131362509;

    public static final int iv_ball_res3 = 2131362510;

    public static final int iv_card_bg = 2131362518;

    public static final int iv_channel_notice = 2131362519;

    public static final int iv_chat_bubble_item_icon = 2131362520;

    public static final int iv_clear_search_text = 2131362522;

    public static final int iv_close = 2131362523;

    public static final int iv_collect_room = 2131362525;

    public static final int iv_dialog_close = 2131362535;

    public static final int iv_dialog_rule_close = 2131362536;

    public static final int iv_dress_bubble_current_check = 2131362539;

    public static final int iv_dress_current_check = 2131362540;

    public static final int iv_forbidden_words = 2131362547;

    public static final int iv_free_img = 2131362550;

    public static final int iv_gift_diamond = 2131362552;

    public static final int iv_gift_icon = 2131362553;

    public static final int iv_honor = 2131362564;

    public static final int iv_item_room_bg = 2131362581;

    public static final int iv_left_back = 2131362585;

    public static final int iv_msg_lock = 2131362615;

    public static final int iv_music = 2131362618;

    public static final int iv_music_back = 2131362619;

    public static final int iv_music_mode = 2131362620;

    public static final int iv_music_next = 2131362621;

    public static final int iv_music_play = 2131362622;

    public static final int iv_music_volume = 2131362623;

    public static final int iv_nav_back = 2131362626;

    public static final int iv_new_register = 2131362629;

    public static final int iv_noble = 2131362630;

    public static final int iv_noble_lock = 2131362631;

    public static final int iv_pk_hot = 2131362648;

    public static final int iv_pk_subtract = 2131362649;

    public static final int iv_poker_res1 = 2131362654;

    public static final int iv_poker_res2 = 2131362655;

    public static final int iv_poker_res3 = 2131362656;

    public static final int iv_problem = 2131362671;

    public static final int iv_rank_top_one = 2131362678;

    public static final int iv_rank_top_three = 2131362679;

    public static final int iv_rank_top_two = 2131362680;

    public static final int iv_result = 2131362693;

    public static final int iv_room_bg = 2131362695;

    public static final int iv_room_bg_preview = 2131362696;

    public static final int iv_room_big_emoji = 2131362697;

    public static final int iv_room_chatting = 2131362698;

    public static final int iv_room_gift = 2131362700;

    public static final int iv_room_gift_rectangle = 2131362701;

    public static final int iv_room_gift_top_icon_item_icon = 2131362702;

    public static final int iv_room_lock = 2131362703;

    public static final int iv_room_manager_or_black_avatar = 2131362704;

    public static final int iv_room_manager_or_black_delete = 2131362705;

    public static final int iv_room_menu = 2131362706;

    public static final int iv_room_private_chat = 2131362707;

    public static final int iv_room_seat = 2131362708;

    public static final int iv_room_setting = 2131362709;

    public static final int iv_room_setting2 = 2131362710;

    public static final int iv_room_trophy = 2131362712;

    public static final int iv_seat_speak_state = 2131362718;

    public static final int iv_template = 2131362748;

    public static final int iv_title_left = 2131362749;

    public static final int iv_title_right = 2131362750;

    public static final int iv_top_three = 2131362755;

    public static final int iv_user = 2131362759;

    public static final int iv_user_avatar = 2131362760;

    public static final int iv_user_level = 2131362769;

    public static final int iv_user_ranking_avatar = 2131362771;

    public static final int layout_pk_time = 2131362796;

    public static final int level_img = 2131362805;

    public static final int ll_approve = 2131362827;

    public static final int ll_badge_item = 2131362832;

    public static final int ll_bottom_not_on_mic = 2131362836;

    public static final int ll_bottom_one_msg = 2131362837;

    public static final int ll_data = 2131362849;

    public static final int ll_dialog_msg = 2131362851;

    public static final int ll_follow = 2131362860;

    public static final int ll_game_tag = 2131362866;

    public static final int ll_gift_item_hot = 2131362868;

    public static final int ll_gift_item_price = 2131362869;

    public static final int ll_gift_type = 2131362870;

    public static final int ll_group_msg13 = 2131362874;

    public static final int ll_group_msg2 = 2131362875;

    public static final int ll_honor = 2131362883;

    public static final int ll_manager = 2131362905;

    public static final int ll_music_size = 2131362911;

    public static final int ll_music_title_bar = 2131362912;

    public static final int ll_no_data = 2131362918;

    public static final int ll_noble_open = 2131362920;

    public static final int ll_owner = 2131362925;

    public static final int ll_package = 2131362926;

    public static final int ll_pk_tip = 2131362929;

    public static final int ll_rank = 2131362933;

    public static final int ll_room_message = 2131362939;

    public static final int ll_room_message_tip = 2131362940;

    public static final int ll_room_notice = 2131362941;

    public static final int ll_room_title = 2131362942;

    public static final int ll_seat = 2131362943;

    public static final int ll_send = 2131362944;

    public static final int ll_song_seat = 2131362950;

    public static final int ll_switch_game = 2131362955;

    public static final int ll_user_anchor = 2131362960;

    public static final int ll_user_desc = 2131362961;

    public static final int ll_user_info = 2131362962;

    public static final int ll_word = 2131362969;

    public static final int mQuickRecycler = 2131362979;

    public static final int mRecycler = 2131362980;

    public static final int mSeatLayout = 2131362981;

    public static final int medal_level_name = 2131363044;

    public static final int medal_level_tx = 2131363045;

    public static final int menu_ban = 2131363048;

    public static final int menu_ban_moment = 2131363049;

    public static final int menu_block = 2131363050;

    public static final int menu_cancel = 2131363051;

    public static final int menu_follow = 2131363054;

    public static final int menu_kick = 2131363056;

    public static final int menu_mute = 2131363058;

    public static final int menu_report = 2131363060;

    public static final int menu_seal_number = 2131363061;

    public static final int mic_progress_bar = 2131363076;

    public static final int miss_view = 2131363080;

    public static final int mixer_progress_bar = 2131363081;

    public static final int music_check_state = 2131363129;

    public static final int music_view = 2131363131;

    public static final int new_user = 2131363147;

    public static final int online_people_tip = 2131363166;

    public static final int pb_music = 2131363199;

    public static final int pic_locked = 2131363210;

    public static final int pkCreate = 2131363212;

    public static final int pkDuration = 2131363213;

    public static final int pkDurationDesp = 2131363214;

    public static final int pkLastCount = 2131363215;

    public static final int pkNoCreate = 2131363216;

    public static final int pkRuledesp = 2131363217;

    public static final int pkRules = 2131363218;

    public static final int present_notify_view = 2131363233;

    public static final int preview_badge_level = 2131363234;

    public static final int progressBar = 2131363239;

    public static final int progress_bar_level = 2131363241;

    public static final int progress_bar_ranking = 2131363242;

    public static final int progress_bar_search = 2131363243;

    public static final int rcy_ranking = 2131363270;

    public static final int re_banner_activity = 2131363271;

    public static final int re_indicator_view = 2131363273;

    public static final int re_message_unread_count = 2131363274;

    public static final int ripple_view = 2131363300;

    public static final int ripple_view0 = 2131363301;

    public static final int ripple_view1 = 2131363302;

    public static final int ripple_view2 = 2131363303;

    public static final int ripple_view3 = 2131363304;

    public static final int ripple_view4 = 2131363305;

    public static final int ripple_view5 = 2131363306;

    public static final int ripple_view6 = 2131363307;

    public static final int ripple_view7 = 2131363308;

    public static final int rl_online_number = 2131363328;

    public static final int rl_progress_total = 2131363330;

    public static final int rl_room_gift_top = 2131363333;

    public static final int rl_room_user_view = 2131363334;

    public static final int rl_search = 2131363336;

    public static final int rll_avatar_frame_item_root = 2131363342;

    public static final int rll_chat_bubble_item_root = 2131363343;

    public static final int rll_room_gift = 2131363344;

    public static final int room_input = 2131363350;

    public static final int room_online_recyclerView = 2131363351;

    public static final int room_online_swipeRefreshLayout = 2131363352;

    public static final int room_sendMessage = 2131363353;

    public static final int room_title = 2131363354;

    public static final int rv_diamonds_recharge = 2131363375;

    public static final int rv_dress_up = 2131363376;

    public static final int rv_message_list = 2131363387;

    public static final int rv_music = 2131363390;

    public static final int rv_operation_record = 2131363392;

    public static final int rv_people = 2131363393;

    public static final int rv_room_bg = 2131363400;

    public static final int rv_room_black_or_manage = 2131363401;

    public static final int rv_room_gift_icon = 2131363402;

    public static final int rv_room_gift_item = 2131363403;

    public static final int rv_room_gift_item_group = 2131363404;

    public static final int rv_room_operation = 2131363405;

    public static final int rv_room_user = 2131363406;

    public static final int rv_switch_game = 2131363412;

    public static final int sbar_music = 2131363418;

    public static final int sbar_volume = 2131363419;

    public static final int set_indicator = 2131363450;

    public static final int shareWayRecycler = 2131363451;

    public static final int share_invite = 2131363454;

    public static final int share_item_img = 2131363455;

    public static final int share_item_name = 2131363456;

    public static final int share_way_img = 2131363457;

    public static final int share_way_name = 2131363458;

    public static final int shimmer_user_info = 2131363465;

    public static final int smart_refresh = 2131363478;

    public static final int smart_refresh_music = 2131363480;

    public static final int space_between = 2131363498;

    public static final int space_seat_top = 2131363500;

    public static final int svg_image_view = 2131363561;

    public static final int sw_bel_canto = 2131363564;

    public static final int sw_earphone = 2131363565;

    public static final int sw_enhance = 2131363566;

    public static final int sw_reverberation = 2131363567;

    public static final int tip_to = 2131363625;

    public static final int tl_dress_up = 2131363634;

    public static final int tl_music = 2131363637;

    public static final int tl_ranking = 2131363640;

    public static final int tl_room_ban = 2131363641;

    public static final int tl_room_gift = 2131363642;

    public static final int tl_room_msg = 2131363643;

    public static final int tl_title = 2131363645;

    public static final int top_title = 2131363661;

    public static final int top_view = 2131363662;

    public static final int tv_anchor_level_total = 2131363685;

    public static final int tv_announcer_name = 2131363686;

    public static final int tv_at_user_name = 2131363692;

    public static final int tv_attention = 2131363693;

    public static final int tv_avatar_frame_item_name = 2131363695;

    public static final int tv_badge_2 = 2131363696;

    public static final int tv_badge_3 = 2131363697;

    public static final int tv_badge_grow = 2131363698;

    public static final int tv_badge_level_num = 2131363702;

    public static final int tv_badge_msg = 2131363703;

    public static final int tv_badge_name = 2131363704;

    public static final int tv_badge_new = 2131363705;

    public static final int tv_badge_tip = 2131363706;

    public static final int tv_badge_wear = 2131363707;

    public static final int tv_ban_time = 2131363711;

    public static final int tv_ban_time_value = 2131363712;

    public static final int tv_ban_user_id = 2131363713;

    public static final int tv_ban_user_name = 2131363714;

    public static final int tv_bet_tip = 2131363717;

    public static final int tv_broadcast_title = 2131363721;

    public static final int tv_bubble_gift_time = 2131363722;

    public static final int tv_burst = 2131363723;

    public static final int tv_cancel = 2131363727;

    public static final int tv_chat_bubble_item_name = 2131363735;

    public static final int tv_content = 2131363749;

    public static final int tv_continue = 2131363750;

    public static final int tv_date = 2131363758;

    public static final int tv_diamond_num = 2131363763;

    public static final int tv_dress_title = 2131363769;

    public static final int tv_empty_packge = 2131363771;

    public static final int tv_exit = 2131363772;

    public static final int tv_follower = 2131363782;

    public static final int tv_free_count = 2131363790;

    public static final int tv_free_num = 2131363791;

    public static final int tv_free_receive = 2131363792;

    public static final int tv_gains = 2131363794;

    public static final int tv_game_state = 2131363795;

    public static final int tv_gift_name = 2131363798;

    public static final int tv_gift_num = 2131363799;

    public static final int tv_gift_time = 2131363800;

    public static final int tv_global_tip = 2131363803;

    public static final int tv_input_num = 2131363823;

    public static final int tv_invite = 2131363827;

    public static final int tv_keep = 2131363836;

    public static final int tv_left_love = 2131363840;

    public static final int tv_love_count = 2131363859;

    public static final int tv_lucky_omg = 2131363860;

    public static final int tv_me_level = 2131363867;

    public static final int tv_message = 2131363884;

    public static final int tv_message_to_at_me = 2131363885;

    public static final int tv_mic_progress = 2131363886;

    public static final int tv_micro_lock = 2131363887;

    public static final int tv_micro_lock_all = 2131363888;

    public static final int tv_micro_up = 2131363889;

    public static final int tv_minutes = 2131363891;

    public static final int tv_mixer_progress = 2131363893;

    public static final int tv_msg_content_22 = 2131363897;

    public static final int tv_music = 2131363905;

    public static final int tv_music_author = 2131363906;

    public static final int tv_music_cancel = 2131363907;

    public static final int tv_music_delete = 2131363908;

    public static final int tv_music_duration = 2131363909;

    public static final int tv_music_manager = 2131363910;

    public static final int tv_music_name = 2131363911;

    public static final int tv_music_num = 2131363912;

    public static final int tv_music_position = 2131363913;

    public static final int tv_music_size = 2131363914;

    public static final int tv_noble = 2131363929;

    public static final int tv_number = 2131363931;

    public static final int tv_operation_date = 2131363947;

    public static final int tv_operation_info = 2131363948;

    public static final int tv_pk_time = 2131363957;

    public static final int tv_pk_title = 2131363958;

    public static final int tv_pop_gift_num = 2131363962;

    public static final int tv_push_notify = 2131363975;

    public static final int tv_rank_value1 = 2131363978;

    public static final int tv_rank_value2 = 2131363979;

    public static final int tv_rank_value3 = 2131363980;

    public static final int tv_ranking_num = 2131363981;

    public static final int tv_red_point = 2131364010;

    public static final int tv_report = 2131364021;

    public static final int tv_report_cancel = 2131364022;

    public static final int tv_report_incorrect = 2131364023;

    public static final int tv_report_language = 2131364024;

    public static final int tv_report_sexual = 2131364025;

    public static final int tv_report_unreasonable = 2131364026;

    public static final int tv_right_love = 2131364032;

    public static final int tv_room_bg_set = 2131364033;

    public static final int tv_room_black_or_manage_title = 2131364034;

    public static final int tv_room_chat_input = 2131364035;

    public static final int tv_room_fire = 2131364036;

    public static final int tv_room_gift_all = 2131364037;

    public static final int tv_room_gift_top_icon_item_num = 2131364038;

    public static final int tv_room_id = 2131364039;

    public static final int tv_room_label = 2131364040;

    public static final int tv_room_mamage_text_num = 2131364041;

    public static final int tv_room_manage_name = 2131364042;

    public static final int tv_room_manage_pwd = 2131364043;

    public static final int tv_room_manager_or_black_name = 2131364044;

    public static final int tv_room_member = 2131364045;

    public static final int tv_room_name = 2131364047;

    public static final int tv_room_new_message = 2131364048;

    public static final int tv_room_tips_point = 2131364049;

    public static final int tv_room_tips_point2 = 2131364050;

    public static final int tv_room_type = 2131364051;

    public static final int tv_room_user_menu_set_admin = 2131364052;

    public static final int tv_room_user_menu_set_honour = 2131364053;

    public static final int tv_room_user_switch_seat = 2131364054;

    public static final int tv_rules_broadcast_content = 2131364055;

    public static final int tv_select = 2131364060;

    public static final int tv_signature = 2131364073;

    public static final int tv_speaker_location = 2131364085;

    public static final int tv_tab_name = 2131364108;

    public static final int tv_template_name = 2131364116;

    public static final int tv_time = 2131364118;

    public static final int tv_title = 2131364119;

    public static final int tv_title_tips = 2131364124;

    public static final int tv_userName = 2131364140;

    public static final int tv_user_anchor_name = 2131364142;

    public static final int tv_user_approve = 2131364143;

    public static final int tv_user_name = 2131364151;

    public static final int tv_user_position = 2131364154;

    public static final int tv_user_ranking = 2131364155;

    public static final int tv_user_ranking_name = 2131364156;

    public static final int tv_username = 2131364159;

    public static final int tv_wear = 2131364171;

    public static final int tv_which_contains = 2131364173;

    public static final int tx_delay_count = 2131364175;

    public static final int tx_earphone = 2131364177;

    public static final int tx_know = 2131364181;

    public static final int tx_pop_status = 2131364182;

    public static final int tx_pu_tip = 2131364183;

    public static final int tx_quick_word = 2131364184;

    public static final int tx_report_cancel = 2131364186;

    public static final int tx_report_incorrect = 2131364187;

    public static final int tx_report_language = 2131364188;

    public static final int tx_report_sexual = 2131364189;

    public static final int tx_report_unreasonable = 2131364190;

    public static final int tx_wheat = 2131364192;

    public static final int type13_content = 2131364195;

    public static final int type13_level = 2131364196;

    public static final int v_line_bg = 2131364231;

    public static final int view = 2131364242;

    public static final int view_bottom_line = 2131364248;

    public static final int view_bottom_space = 2131364249;

    public static final int view_center = 2131364250;

    public static final int view_first = 2131364254;

    public static final int view_line = 2131364259;

    public static final int view_line_1 = 2131364260;

    public static final int view_pk_left = 2131364269;

    public static final int view_pk_right = 2131364270;

    public static final int view_place = 2131364271;

    public static final int view_place1 = 2131364272;

    public static final int view_room_placeholder = 2131364275;

    public static final int view_selected = 2131364276;

    public static final int view_wheat = 2131364286;

    public static final int vp2_dress_up = 2131364294;

    public static final int vp2_face = 2131364295;

    public static final int vp2_music = 2131364298;

    public static final int vp2_ranking = 2131364302;

    public static final int vp2_room_ban = 2131364303;

    public static final int vp2_room_gift = 2131364304;

    private id() {}
  }

  public static final class layout {
    public static final int room_activity_music = 2131558898;

    public static final int room_activity_room = 2131558899;

    public static final int room_banner_item_anchor = 2131558900;

    public static final int room_banner_item_free_gift = 2131558901;

    public static final int room_channel_bottom_message = 2131558902;

    public static final int room_custom_music_view = 2131558903;

    public static final int room_custom_seat_create = 2131558904;

    public static final int room_custom_view_ranking_top = 2131558905;

    public static final int room_dialog_active_screen = 2131558906;

    public static final int room_dialog_fragment_chat_list = 2131558907;

    public static final int room_dialog_fragment_full_broadcast = 2131558908;

    public static final int room_dialog_fragment_ranking = 2131558909;

    public static final int room_dialog_fragment_recharge = 2131558910;

    public static final int room_dialog_input = 2131558911;

    public static final int room_dialog_level_upgrade = 2131558912;

    public static final int room_dialog_report = 2131558913;

    public static final int room_dialog_set_guide = 2131558914;

    public static final int room_dl_fm_chat_online = 2131558915;

    public static final int room_dl_fm_delay_pk_time = 2131558916;

    public static final int room_dl_fm_free_gift = 2131558917;

    public static final int room_dl_fm_more = 2131558918;

    public static final int room_dl_fm_my_badge = 2131558919;

    public static final int room_dl_fm_report = 2131558920;

    public static final int room_dl_fm_seat_operate = 2131558921;

    public static final int room_dl_fm_set_user_role = 2131558922;

    public static final int room_dl_fm_set_volume = 2131558923;

    public static final int room_dl_fm_share = 2131558924;

    public static final int room_dl_fm_star_anchor = 2131558925;

    public static final int room_dl_fm_switch_game = 2131558926;

    public static final int room_dl_fm_user_info = 2131558927;

    public static final int room_empty_badge = 2131558928;

    public static final int room_empty_gift = 2131558929;

    public static final int room_empty_online_layout = 2131558930;

    public static final int room_fragment_ban = 2131558931;

    public static final int room_fragment_bg = 2131558932;

    public static final int room_fragment_dress_up = 2131558933;

    public static final int room_fragment_gift_item = 2131558934;

    public static final int room_fragment_honor_or_manage = 2131558935;

    public static final int room_fragment_manage = 2131558936;

    public static final int room_fragment_music = 2131558937;

    public static final int room_fragment_notice = 2131558938;

    public static final int room_fragment_online_user = 2131558939;

    public static final int room_fragment_operation = 2131558940;

    public static final int room_fragment_operation_record = 2131558941;

    public static final int room_fragment_ranking = 2131558942;

    public static final int room_fragment_room_gift = 2131558943;

    public static final int room_fragment_start_pk = 2131558944;

    public static final int room_item_operation_top = 2131558945;

    public static final int room_layout_botom_btns = 2131558946;

    public static final int room_layout_channel_message = 2131558947;

    public static final int room_layout_dress_up = 2131558948;

    public static final int room_layout_recreation_seat = 2131558949;

    public static final int room_layout_right_banner = 2131558950;

    public static final int room_layout_room_title_info = 2131558951;

    public static final int room_layout_skeleton_music = 2131558952;

    public static final int room_msg_quick_word_1 = 2131558953;

    public static final int room_music_top_manager = 2131558954;

    public static final int room_pop_gift_num = 2131558955;

    public static final int room_pop_notice = 2131558956;

    public static final int room_pop_set_music_volume = 2131558957;

    public static final int room_recycl_item_room_at_user = 2131558958;

    public static final int room_recycler_item_badge = 2131558959;

    public static final int room_recycler_item_ban = 2131558960;

    public static final int room_recycler_item_channel_template = 2131558961;

    public static final int room_recycler_item_chat_bubble = 2131558962;

    public static final int room_recycler_item_dress_up = 2131558963;

    public static final int room_recycler_item_free_gift = 2131558964;

    public static final int room_recycler_item_gift = 2131558965;

    public static final int room_recycler_item_gift_num = 2131558966;

    public static final int room_recycler_item_gift_top_user = 2131558967;

    public static final int room_recycler_item_manage_or_honor = 2131558968;

    public static final int room_recycler_item_music = 2131558969;

    public static final int room_recycler_item_online_user = 2131558970;

    public static final int room_recycler_item_operation_date = 2131558971;

    public static final int room_recycler_item_operation_record = 2131558972;

    public static final int room_recycler_item_pk_delay = 2131558973;

    public static final int room_recycler_item_ranking = 2131558974;

    public static final int room_recycler_item_room_bg = 2131558975;

    public static final int room_recycler_item_room_chat = 2131558976;

    public static final int room_recycler_item_screen_anim_face = 2131558977;

    public static final int room_recycler_item_screen_msg_type0 = 2131558978;

    public static final int room_recycler_item_screen_msg_type10 = 2131558979;

    public static final int room_recycler_item_screen_msg_type11 = 2131558980;

    public static final int room_recycler_item_screen_msg_type12 = 2131558981;

    public static final int room_recycler_item_screen_msg_type2 = 2131558982;

    public static final int room_recycler_item_screen_msg_type3 = 2131558983;

    public static final int room_recycler_item_screen_msg_type4 = 2131558984;

    public static final int room_recycler_item_screen_msg_type5 = 2131558985;

    public static final int room_recycler_item_screen_msg_type6 = 2131558986;

    public static final int room_recycler_item_screen_msg_type7 = 2131558987;

    public static final int room_recycler_item_screen_msg_type8 = 2131558988;

    public static final int room_recycler_item_screen_msg_type9 = 2131558989;

    public static final int room_recycler_item_setup_btn = 2131558990;

    public static final int room_recycler_item_share_user = 2131558991;

    public static final int room_recycler_item_share_way = 2131558992;

    public static final int room_recycler_skeleton_item_my_badge = 2131558993;

    public static final int room_reycler_item_setup = 2131558994;

    public static final int room_seat_chart_game = 2131558995;

    public static final int room_seat_chart_normal = 2131558996;

    public static final int room_seat_chart_private = 2131558997;

    public static final int room_seat_chart_radio = 2131558998;

    public static final int room_seat_chart_song = 2131558999;

    public static final int room_seat_controller_view = 2131559000;

    public static final int room_switch_seat_dl_fm = 2131559001;

    public static final int room_tab_item_ranking = 2131559002;

    private layout() {}
  }

  public static final class raw {
    public static final int room_ic_bubble_fen = 2131820547;

    private raw() {}
  }

  public static final class styleable {
    public static final int[] room_seat_controller_view = { 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772 };

    public static final int room_seat_controller_view_room_seat_bg = 0;

    public static final int room_seat_controller_view_room_seat_border = 1;

    public static final int room_seat_controller_view_room_seat_icon_size = 2;

    public static final int room_seat_controller_view_room_seat_lock_bg = 3;

    public static final int room_seat_controller_view_room_seat_text_color = 4;

    public static final int room_seat_controller_view_room_seat_text_size = 5;

    private styleable() {}
  }
}
