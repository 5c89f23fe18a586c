package com.branotor.pig020;

/**
 * View and item ids use type byte 0x07. The 173 fields cover entries 0 to 172 with no gap. For
 * example, year = 2131165340 = 0x7F07009C, which is entry 156. One name declared in several
 * layouts still yields a single constant here, so an id is unique by name, not by layout. These
 * numbers are only keys for lookups such as findViewById and carry no meaning of their own. Each
 * is a compile-time constant inlined into its readers, so changing a value here without
 * recompiling every reader leaves stale ids behind.
 */
public final class R$id {
    /**
     * Field order follows the name, with uppercase names sorting before lowercase ones. It does
     * not follow the id. For example, BallBeat is entry 18, while BallPulse is entry 1.
     */
    public static final int BallBeat = 2131165202;
    public static final int BallClipRotate = 2131165187;
    public static final int BallClipRotateMultiple = 2131165190;
    public static final int BallClipRotatePulse = 2131165188;
    public static final int BallGridBeat = 2131165211;
    public static final int BallGridPulse = 2131165186;
    public static final int BallPulse = 2131165185;
    public static final int BallPulseRise = 2131165191;
    public static final int BallPulseSync = 2131165201;
    public static final int BallRotate = 2131165192;
    public static final int BallScale = 2131165197;
    public static final int BallScaleMultiple = 2131165200;
    public static final int BallScaleRipple = 2131165205;
    public static final int BallScaleRippleMultiple = 2131165206;
    public static final int BallSpinFadeLoader = 2131165207;
    public static final int BallTrianglePath = 2131165196;
    public static final int BallZigZag = 2131165194;
    public static final int BallZigZagDeflect = 2131165195;
    public static final int CubeTransition = 2131165193;
    public static final int LineScale = 2131165198;
    public static final int LineScaleParty = 2131165199;
    public static final int LineScalePulseOut = 2131165203;
    public static final int LineScalePulseOutRapid = 2131165204;
    public static final int LineSpinFadeLoader = 2131165208;
    public static final int Pacman = 2131165210;
    public static final int SemiCircleSpin = 2131165212;
    public static final int SquareSpin = 2131165189;
    public static final int TriangleSkewSpin = 2131165209;
    /**
     * The four bottom tabs each take a consecutive triple of entries (container, image, text),
     * spanning entries 119 to 130. This spacing comes from how the ids were generated and can
     * change. Never find a tab's image or text by adding to its container id.
     */
    public static final int activity_main_bottom = 2131165245;
    public static final int activity_main_bottom_01 = 2131165303;
    public static final int activity_main_bottom_01_image = 2131165304;
    public static final int activity_main_bottom_01_text = 2131165305;
    public static final int activity_main_bottom_02 = 2131165306;
    public static final int activity_main_bottom_02_image = 2131165307;
    public static final int activity_main_bottom_02_text = 2131165308;
    public static final int activity_main_bottom_03 = 2131165309;
    public static final int activity_main_bottom_03_image = 2131165310;
    public static final int activity_main_bottom_03_text = 2131165311;
    public static final int activity_main_bottom_04 = 2131165312;
    public static final int activity_main_bottom_04_image = 2131165313;
    public static final int activity_main_bottom_04_text = 2131165314;
    public static final int bt_cancel = 2131165297;
    public static final int bt_ok = 2131165299;
    public static final int btn_neg = 2131165353;
    public static final int btn_pos = 2131165355;
    public static final int cameraPreview = 2131165292;
    public static final int capture_bottom = 2131165294;
    public static final int capture_finderView = 2131165293;
    public static final int content_img_wait = 2131165356;
    public static final int day = 2131165342;
    public static final int dialog_Group = 2131165351;
    public static final int dialog_marBottom = 2131165352;
    public static final int edittxt_result = 2131165350;
    public static final int gathering_atonce = 2131165214;
    public static final int gathering_count_count = 2131165281;
    public static final int gathering_count_date = 2131165280;
    public static final int gathering_count_end = 2131165219;
    public static final int gathering_count_get = 2131165220;
    public static final int gathering_count_money = 2131165282;
    public static final int gathering_count_noResult = 2131165222;
    public static final int gathering_count_recyclerview = 2131165217;
    public static final int gathering_count_start = 2131165218;
    public static final int gathering_count_total = 2131165221;
    public static final int gathering_eweim = 2131165215;
    public static final int gathering_history_date = 2131165286;
    public static final int gathering_history_end = 2131165225;
    public static final int gathering_history_get = 2131165226;
    public static final int gathering_history_icon = 2131165283;
    public static final int gathering_history_money = 2131165287;
    public static final int gathering_history_name = 2131165284;
    public static final int gathering_history_noResult = 2131165227;
    public static final int gathering_history_recyclerview = 2131165223;
    public static final int gathering_history_start = 2131165224;
    public static final int gathering_history_time = 2131165285;
    public static final int gathering_keyboard = 2131165216;
    public static final int gathering_money_ed = 2131165213;
    public static final int gathering_qrcode_code = 2131165228;
    public static final int gathering_success_money_tv = 2131165229;
    public static final int gathering_success_time_tv = 2131165231;
    public static final int gathering_success_type_tv = 2131165230;
    public static final int homepage_favorViewPager = 2131165301;
    public static final int homepage_favorViewPager_lin = 2131165302;
    public static final int hour = 2131165343;
    public static final int img_line = 2131165354;
    /**
     * Entry 0 of the id type is 2131165184 = 0x7F070000.
     */
    public static final int item_touch_helper_previous_elevation = 2131165184;
    public static final int ivIcon = 2131165337;
    public static final int lLayout_bg = 2131165347;
    public static final int last_refresh_time = 2131165334;
    public static final int listview_foot_more = 2131165330;
    public static final int listview_foot_progress = 2131165329;
    public static final int listview_header_arrow = 2131165335;
    public static final int listview_header_content = 2131165331;
    public static final int listview_header_progressbar = 2131165336;
    public static final int listview_header_text = 2131165332;
    public static final int login_btn = 2131165242;
    public static final int login_check_one = 2131165238;
    public static final int login_check_one_text = 2131165239;
    public static final int login_check_two = 2131165240;
    public static final int login_check_two_text = 2131165241;
    public static final int login_line = 2131165235;
    public static final int login_passWord_ed = 2131165237;
    public static final int login_passWord_icon = 2131165236;
    public static final int login_rel = 2131165232;
    public static final int login_userName_ed = 2131165234;
    public static final int login_userName_icon = 2131165233;
    public static final int mContains = 2131165244;
    public static final int main_title = 2131165243;
    public static final int merchants_msg_01_lin_name = 2131165246;
    public static final int merchants_msg_02_lin = 2131165247;
    public static final int merchants_msg_02_lin_name = 2131165248;
    public static final int merchants_msg_02_view = 2131165249;
    public static final int merchants_msg_03_lin = 2131165250;
    public static final int merchants_msg_03_lin_name = 2131165251;
    public static final int min = 2131165344;
    public static final int modify_code_ed = 2131165259;
    public static final int modify_password_code_icon = 2131165258;
    public static final int modify_password_code_lin = 2131165257;
    public static final int modify_password_code_view = 2131165261;
    public static final int modify_password_getcode = 2131165260;
    public static final int modify_password_password_ed = 2131165263;
    public static final int modify_password_password_icon = 2131165262;
    public static final int modify_password_phone_ed = 2131165255;
    public static final int modify_password_phone_icon = 2131165254;
    public static final int modify_password_phone_lin = 2131165253;
    public static final int modify_password_phone_view = 2131165256;
    public static final int modify_password_rel = 2131165252;
    public static final int modify_password_repassword_ed = 2131165265;
    public static final int modify_password_repassword_icon = 2131165264;
    public static final int modify_password_save = 2131165266;
    public static final int month = 2131165341;
    /**
     * The digit keys' ids are not in digit order: one is entry 131, two is entry 135 and zero is
     * entry 138. A pressed digit therefore cannot be worked out by subtracting ids. Map each id to
     * its digit explicitly.
     */
    public static final int numeric_keyboard_del = 2131165327;
    public static final int numeric_keyboard_done = 2131165328;
    public static final int numeric_keyboard_down = 2131165326;
    public static final int numeric_keyboard_eight = 2131165321;
    public static final int numeric_keyboard_five = 2131165320;
    public static final int numeric_keyboard_four = 2131165316;
    public static final int numeric_keyboard_nine = 2131165325;
    public static final int numeric_keyboard_one = 2131165315;
    public static final int numeric_keyboard_point = 2131165318;
    public static final int numeric_keyboard_seven = 2131165317;
    public static final int numeric_keyboard_six = 2131165324;
    public static final int numeric_keyboard_three = 2131165323;
    public static final int numeric_keyboard_two = 2131165319;
    public static final int numeric_keyboard_zero = 2131165322;
    public static final int pageGridView = 2131165300;
    public static final int refresh_status_textview = 2131165333;
    public static final int refund_atonce = 2131165272;
    public static final int refund_check_one = 2131165268;
    public static final int refund_check_one_text = 2131165269;
    public static final int refund_check_two = 2131165270;
    public static final int refund_check_two_text = 2131165271;
    public static final int refund_eweim = 2131165273;
    public static final int refund_money_ed = 2131165267;
    /**
     * The picker and its fields take entries 155 to 160 in a row: timePicker1, year, month, day,
     * hour, min. As with the tabs, code must not depend on this adjacency.
     */
    public static final int timePicker1 = 2131165339;
    public static final int title_lin_back = 2131165345;
    public static final int title_text = 2131165346;
    public static final int tvName = 2131165338;
    public static final int tv_content = 2131165296;
    public static final int tv_title = 2131165295;
    public static final int txt_msg = 2131165349;
    public static final int txt_title = 2131165348;
    public static final int verification_history_code = 2131165288;
    public static final int verification_history_date = 2131165291;
    public static final int verification_history_end = 2131165276;
    public static final int verification_history_get = 2131165277;
    public static final int verification_history_list_title = 2131165278;
    public static final int verification_history_name = 2131165289;
    public static final int verification_history_noResult = 2131165279;
    public static final int verification_history_recyclerview = 2131165274;
    public static final int verification_history_start = 2131165275;
    public static final int verification_history_time = 2131165290;
    public static final int view_line = 2131165298;
    public static final int year = 2131165340;
}
