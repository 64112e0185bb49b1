package com.lordefen.meet;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int bg_meet_gps_weak = 0x7f0800ae;

    public static final int bg_on_call = 0x7f0800c2;

    public static final int bg_online_meet = 0x7f0800c4;

    public static final int bg_soul_dating = 0x7f0800d3;

    public static final int svg_screening = 0x7f08068b;

    private drawable() {}
  }

  public static final class id {
    public static final int abl_me = 0x7f0a0027;

    public static final int btn_home_meet_item_join = 0x7f0a00ad;

    public static final int cl_banner = 0x7f0a00f7;

    public static final int flowRy = 0x7f0a0210;

    public static final int fr_user = 0x7f0a0225;

    public static final int iv_avatar_left = 0x7f0a02c0;

    public static final int iv_avatar_right = 0x7f0a02c1;

    public static final int iv_banner_left = 0x7f0a02cf;

    public static final int iv_banner_right = 0x7f0a02d0;

    public static final int iv_call_anytime = 0x7f0a02d5;

    public static final int iv_conditions = 0x7f0a02e1;

    public static final int iv_item_home_meet_icon = 0x7f0a0312;

    public static final int iv_item_photo_bg = 0x7f0a0314;

    public static final int iv_left_back = 0x7f0a0319;

    public static final int iv_meet_icon = 0x7f0a032e;

    public static final int iv_online = 0x7f0a034c;

    public static final int iv_vip_status = 0x7f0a03d9;

    public static final int ll_gps_weak = 0x7f0a0439;

    public static final int ll_meet_chat = 0x7f0a045b;

    public static final int ll_meet_popular = 0x7f0a045c;

    public static final int ll_stealth = 0x7f0a0489;

    public static final int ll_title_bar = 0x7f0a048e;

    public static final int mNewsRy = 0x7f0a04a2;

    public static final int mRecycler = 0x7f0a04a4;

    public static final int rf_banner_left = 0x7f0a05db;

    public static final int rf_banner_right = 0x7f0a05dc;

    public static final int rl_on_call = 0x7f0a05ff;

    public static final int soul_avatar_five = 0x7f0a069f;

    public static final int soul_avatar_four = 0x7f0a06a0;

    public static final int soul_avatar_one = 0x7f0a06a1;

    public static final int soul_avatar_six = 0x7f0a06a2;

    public static final int soul_avatar_three = 0x7f0a06a3;

    public static final int soul_avatar_two = 0x7f0a06a4;

    public static final int srl_meet = 0x7f0a06bc;

    public static final int svg_soul_planet = 0x7f0a06eb;

    public static final int tv_banner_left = 0x7f0a0783;

    public static final int tv_banner_right = 0x7f0a0784;

    public static final int tv_cancel_stealth = 0x7f0a0791;

    public static final int tv_chat_tip = 0x7f0a0799;

    public static final int tv_hasOnlyOnline = 0x7f0a07e5;

    public static final int tv_hasOnlyOppositeSex = 0x7f0a07e6;

    public static final int tv_hasShowLocation = 0x7f0a07e7;

    public static final int tv_location = 0x7f0a080d;

    public static final int tv_meet_area = 0x7f0a0825;

    public static final int tv_meet_level = 0x7f0a0826;

    public static final int tv_meet_name = 0x7f0a0827;

    public static final int tv_meet_online = 0x7f0a0828;

    public static final int tv_meet_sex_age = 0x7f0a0829;

    public static final int tv_meet_title = 0x7f0a082a;

    public static final int tv_online = 0x7f0a085e;

    public static final int tv_recommended = 0x7f0a0894;

    public static final int tv_recommended_settings = 0x7f0a0895;

    public static final int tv_sex = 0x7f0a08e6;

    public static final int tv_signature = 0x7f0a08e9;

    public static final int tv_soul = 0x7f0a08f2;

    public static final int tv_title = 0x7f0a0917;

    public static final int tv_weak_refresh = 0x7f0a094a;

    public static final int tx_join_name = 0x7f0a0954;

    public static final int v_line = 0x7f0a0986;

    private id() {}
  }

  public static final class layout {
    public static final int activity_soul_dating = 0x7f0d003d;

    public static final int activity_soul_dating_await = 0x7f0d003e;

    public static final int dialog_soul_conditions = 0x7f0d00ad;

    public static final int fragment_home_meet = 0x7f0d00d1;

    public static final int item_home_meet = 0x7f0d00f6;

    public static final int item_home_meet_icon = 0x7f0d00f7;

    public static final int item_meet_photo = 0x7f0d00fe;

    private layout() {}
  }
}
