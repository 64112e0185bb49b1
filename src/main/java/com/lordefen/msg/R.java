package com.lordefen.msg;

public final class R {
    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int conversation_icon=2131362094;

        public static final int conversation_title=2131362101;

        public static final int conversation_time=2131362100;

        public static final int conversation_last_msg=2131362095;

        public static final int conversation_online=2131362099;

        public static final int conversation_unread=2131362102;

        public static final int conversation_at_msg=2131362093;

        public static final int message_status_failed=2131363068;

        public static final int message_status_sending=2131363071;

        public static final int message_status_layout=2131363070;

        public static final int content=2131362078;

        public static final int conversation_logout_time=2131362098;

        public static final int iv_chat_delete=2131362521;

        public static final int menu_cancel=2131363051;

        public static final int menu_report=2131363060;

        public static final int menu_block=2131363050;

        public static final int menu_follow=2131363054;

        public static final int fl_avatar=2131362254;

        public static final int ll_conversation_msg=2131362846;

        public static final int rl_room_user_view=2131363334;

        public static final int view_title_bar=2131364278;

        public static final int iv_msg_2=2131362611;

        public static final int iv_msg_heart=2131362614;

        public static final int iv_msg_head=2131362613;

        public static final int view_placeholder=2131364273;

        public static final int tv_noble_open=2131363930;

        public static final int ll_notify_open=2131362921;

        public static final int btn_notify_open=2131361968;

        public static final int iv_notify_close=2131362634;

        public static final int fl_msg=2131362275;

        public static final int iv_msg_pic=2131362617;

        public static final int iv_voice=2131362778;

        public static final int tv_voice_duration=2131364169;

        public static final int ll_voice=2131362965;

        public static final int tv_msg_comment=2131363896;

        public static final int tv_msg_text=2131363902;

        public static final int ll_msg_content=2131362909;

        public static final int tv_msg_time=2131363903;

        public static final int tv_msg_name=2131363899;

        public static final int srl_msg_notice=2131363518;

        public static final int rv_msg_notice=2131363389;

        public static final int tv_msg_title=2131363904;

        public static final int iv_msg_1=2131362610;

        public static final int mRecycler=2131362980;

        public static final int iv_msg_official=2131362616;

        public static final int tv_msg_official=2131363900;

        public static final int rl_msg_comment=2131363324;

        public static final int iv_comment_right=2131362527;

        public static final int tv_comment_num=2131363740;

        public static final int rl_msg_official=2131363325;

        public static final int iv_plain_icon=2131362650;

        public static final int cl_plain=2131362047;

        public static final int iv_official_right=2131362635;

        public static final int tv_official_num=2131363932;

        public static final int rl_msg_praise=2131363326;

        public static final int iv_praise_right=2131362668;

        public static final int tv_praise_num=2131363967;

        public static final int tv_msg_praise=2131363901;

        public static final int cl_graphic=2131362043;

        public static final int iv_graphic_bg=2131362558;

        public static final int tv_graphic_title=2131363808;

        public static final int tv_graphic_content=2131363807;

        public static final int tv_time=2131364118;

        public static final int recyclerView=2131363282;

        public static final int tv_plain_content=2131363959;
    }

    public static final class layout {

        private layout() {
        }

        public static final int brvah_null_load_more=2131558485;

        public static final int layout_skeleton_msg_item=2131558719;

        public static final int dialog_chat_operate=2131558552;

        public static final int layout_header_msg=2131558688;

        public static final int fragment_conversation=2131558600;

        public static final int activity_msg_official=2131558448;

        public static final int activity_msg_notice=2131558447;

        public static final int adapter_item_conversation=2131558475;

        public static final int adapter_msg_official=2131558477;

        public static final int adapter_msg_praise=2131558478;

        public static final int adapter_msg_comment=2131558476;
    }
}
