package com.lordefen.login;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_login_1 = 2131230888;
        public static final int bg_login_2 = 2131230889;
        public static final int bg_login_3 = 2131230890;
        public static final int bg_login_4 = 2131230891;
        public static final int bg_login_5 = 2131230892;
        public static final int login_ic_google_logo = 2131231789;
        public static final int login_ic_id_login = 2131231790;
        public static final int login_ic_phone_logo = 2131231791;
        public static final int login_ic_pwd_no = 2131231792;
        public static final int login_ic_pwd_yes = 2131231793;
        public static final int login_svg_facebook_logo = 2131231794;
        public static final int login_svg_google_logo = 2131231795;
        public static final int login_svg_line_logo = 2131231796;
        public static final int login_svg_phone_logo = 2131231797;
        public static final int shape_gradient_next_clickable = 2131232159;
        public static final int shape_gradient_next_not_clickable = 2131232160;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_confirm = 2131361961;
        public static final int ed_account = 2131362182;
        public static final int ed_code = 2131362185;
        public static final int ed_phone = 2131362188;
        public static final int ed_pwd = 2131362189;
        public static final int ed_pwd_first = 2131362190;
        public static final int ed_pwd_last = 2131362191;
        public static final int et_code = 2131362209;
        public static final int et_invite_code = 2131362212;
        public static final int et_nick_name = 2131362213;
        public static final int fl_avatar = 2131362254;
        public static final int gradient = 2131362371;
        public static final int ic_right_four = 2131362396;
        public static final int include_other_login = 2131362431;
        public static final int included_title = 2131362435;
        public static final int iv_account_more = 2131362484;
        public static final int iv_avatar = 2131362492;
        public static final int iv_default_icon = 2131362533;
        public static final int iv_facebook_login = 2131362543;
        public static final int iv_google_login = 2131362557;
        public static final int iv_icon = 2131362566;
        public static final int iv_id_login = 2131362570;
        public static final int iv_invite_right = 2131362573;
        public static final int iv_left_back = 2131362585;
        public static final int iv_line_login = 2131362591;
        public static final int iv_login_account_del = 2131362595;
        public static final int iv_login_type = 2131362596;
        public static final int iv_male = 2131362600;
        public static final int iv_phone_login = 2131362645;
        public static final int iv_pwd_gone = 2131362673;
        public static final int iv_random_name = 2131362677;
        public static final int iv_select_border = 2131362719;
        public static final int iv_select_icon = 2131362720;
        public static final int ll_account = 2131362818;
        public static final int ll_area = 2131362828;
        public static final int ll_birthday = 2131362834;
        public static final int ll_cancellation = 2131362840;
        public static final int ll_code = 2131362842;
        public static final int ll_facebook_login = 2131362856;
        public static final int ll_female = 2131362858;
        public static final int ll_google_login = 2131362872;
        public static final int ll_input = 2131362886;
        public static final int ll_input_id = 2131362888;
        public static final int ll_input_pwd = 2131362889;
        public static final int ll_invite = 2131362890;
        public static final int ll_invite_code = 2131362891;
        public static final int ll_male = 2131362904;
        public static final int ll_other_login = 2131362922;
        public static final int ll_phone_number = 2131362927;
        public static final int ll_set_pwd = 2131362945;
        public static final int mRecycler = 2131362980;
        public static final int me_textview = 2131363042;
        public static final int rl_first_pwd_close = 2131363315;
        public static final int rl_last_pwd_close = 2131363320;
        public static final int rv_account = 2131363365;
        public static final int til_phone_login = 2131363621;
        public static final int tv_account = 2131363677;
        public static final int tv_account_id = 2131363678;
        public static final int tv_account_pwd = 2131363679;
        public static final int tv_again_get = 2131363680;
        public static final int tv_app = 2131363687;
        public static final int tv_area = 2131363689;
        public static final int tv_birthday = 2131363718;
        public static final int tv_cancel = 2131363727;
        public static final int tv_cancellation = 2131363730;
        public static final int tv_confirm = 2131363741;
        public static final int tv_continue = 2131363750;
        public static final int tv_female = 2131363776;
        public static final int tv_invite_txt = 2131363830;
        public static final int tv_login_account = 2131363857;
        public static final int tv_male = 2131363861;
        public static final int tv_other_login = 2131363952;
        public static final int tv_privacy_policy = 2131363968;
        public static final int tv_pwd_first = 2131363976;
        public static final int tv_resend = 2131364027;
        public static final int tv_sms_code_1 = 2131364078;
        public static final int tv_sms_code_2 = 2131364079;
        public static final int tv_sms_code_3 = 2131364080;
        public static final int tv_sms_code_4 = 2131364081;
        public static final int tv_title = 2131364119;
        public static final int tv_title_content = 2131364121;
        public static final int tv_up_pwd = 2131364137;
        public static final int tv_user_id = 2131364145;
        public static final int tv_user_id_text = 2131364146;
        public static final int tv_user_nickname = 2131364152;
        public static final int tv_user_nickname_text = 2131364153;
        public static final int view_left = 2131364258;
        public static final int view_line = 2131364259;
        public static final int view_right = 2131364274;
        public static final int view_title_bar = 2131364278;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_loading = 2131558439;
        public static final int activity_login = 2131558440;
        public static final int activity_phone_login = 2131558453;
        public static final int activity_set_user_info = 2131558460;
        public static final int activity_verification_code = 2131558469;
        public static final int dialog_default_avater = 2131558553;
        public static final int dialog_input_invite = 2131558562;
        public static final int include_other_login = 2131558633;
        public static final int layout_default_avater_item = 2131558678;
        public static final int login_activity_account_security = 2131558731;
        public static final int login_activity_id_login = 2131558732;
        public static final int login_activity_set_pwd = 2131558733;
        public static final int login_cancellation_dialog_fragment = 2131558734;
        public static final int login_dl_fm_sms_input = 2131558735;
        public static final int login_pop_account = 2131558736;
        public static final int login_recycler_item_account = 2131558737;

        private layout() {
        }
    }
}
