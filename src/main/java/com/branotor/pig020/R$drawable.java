package com.branotor.pig020;

/**
 * Drawable resource ids use package byte 0x7F, type byte 0x02 and a 16-bit entry index. For
 * example, 2130837504 = 0x7F020000 is entry 0. Each field is a static final int, so it is a
 * compile-time constant that javac copies into every class that reads it. If a value here changes,
 * all readers must be recompiled, or they keep the old number. Each value must also match the
 * resource table packaged with the app. If it does not, a lookup returns a different resource or
 * throws Resources.NotFoundException. The 84 fields cover entries 0 to 83 with no gap.
 */
public final class R$drawable {
    public static final int alertdialog_left_selector = 2130837504;
    public static final int alertdialog_right_selector = 2130837505;
    public static final int alertdialog_single_selector = 2130837506;
    public static final int check_false = 2130837507;
    public static final int check_true = 2130837508;
    public static final int circle_back_bg = 2130837509;
    public static final int circle_blue_bg = 2130837510;
    public static final int circle_deep_blue_bg = 2130837511;
    public static final int circle_gary_bg = 2130837512;
    public static final int circle_green_bg = 2130837513;
    public static final int circle_green_bg_down = 2130837514;
    public static final int circle_keyboard_bg = 2130837515;
    public static final int circle_red_filling_bg = 2130837516;
    public static final int circle_white_bg = 2130837517;
    public static final int circle_white_filling_bg = 2130837518;
    public static final int default_ptr_rotate = 2130837519;
    public static final int dialog_bg = 2130837520;
    public static final int dialog_cancel = 2130837521;
    public static final int dialog_cancel_n = 2130837522;
    public static final int dialog_cancel_p = 2130837523;
    public static final int dialog_ok = 2130837524;
    public static final int dialog_ok2 = 2130837525;
    public static final int dialog_ok_n = 2130837526;
    public static final int dialog_ok_n2 = 2130837527;
    public static final int dialog_ok_p = 2130837528;
    public static final int dialog_ok_p2 = 2130837529;
    public static final int ic_launcher = 2130837530;
    public static final int ic_pulltorefresh_arrow = 2130837531;
    public static final int icon = 2130837532;
    public static final int icon_check_code = 2130837533;
    public static final int icon_check_d = 2130837534;
    public static final int icon_check_u = 2130837535;
    public static final int icon_date = 2130837536;
    public static final int icon_default = 2130837537;
    public static final int icon_gathering_d = 2130837538;
    public static final int icon_gathering_u = 2130837539;
    public static final int icon_home_d = 2130837540;
    public static final int icon_home_u = 2130837541;
    public static final int icon_keyboard = 2130837542;
    public static final int icon_keyboard_back = 2130837543;
    public static final int icon_money = 2130837544;
    public static final int icon_password = 2130837545;
    public static final int icon_phone = 2130837546;
    public static final int icon_qr_code = 2130837547;
    public static final int icon_refund_d = 2130837548;
    public static final int icon_refund_u = 2130837549;
    public static final int icon_true = 2130837550;
    public static final int iconfont_downgrey = 2130837551;
    public static final int login_pass = 2130837552;
    public static final int login_user = 2130837553;
    public static final int logo_pink = 2130837554;
    public static final int main_icon_bdsy = 2130837555;
    public static final int main_icon_hxjl = 2130837556;
    public static final int main_icon_kqhx = 2130837557;
    public static final int main_icon_shxx = 2130837558;
    public static final int main_icon_skjl = 2130837559;
    public static final int main_icon_sktj = 2130837560;
    public static final int main_icon_wxsy = 2130837561;
    public static final int main_icon_xgmm = 2130837562;
    public static final int main_icon_zfbsy = 2130837563;
    public static final int no_result = 2130837564;
    public static final int qr_code_bg = 2130837565;
    public static final int qr_code_line = 2130837566;
    public static final int selector_back_down = 2130837567;
    public static final int selector_circle_blue_bg = 2130837568;
    public static final int selector_circle_green_bg = 2130837569;
    public static final int selector_keyboard_down = 2130837570;
    public static final int selector_square_green_bg = 2130837571;
    public static final int selector_white_bg = 2130837572;
    public static final int splash = 2130837573;
    public static final int square_green_bg = 2130837574;
    public static final int square_green_bg_down = 2130837575;
    public static final int title_back = 2130837576;
    public static final int toast_actionsheet_bottom_pressed = 2130837577;
    public static final int toast_actionsheet_single_normal = 2130837578;
    public static final int toast_actionsheet_single_pressed = 2130837579;
    public static final int toast_alert_bg = 2130837580;
    public static final int toast_alert_btn_left_pressed = 2130837581;
    public static final int toast_alert_btn_right_pressed = 2130837582;
    public static final int toast_alert_btn_single_pressed = 2130837583;
    public static final int toast_trans_bg = 2130837584;
    public static final int wheel_bg = 2130837585;
    public static final int wheel_val = 2130837586;
    /**
     * This is the highest drawable entry: 83 = 0x53, so 2130837587 = 0x7F020053. Regenerating the
     * ids can renumber entries. Hard-coded or saved numbers then point at the wrong drawable, so
     * always refer to the field name.
     */
    public static final int xlistview_arrow = 2130837587;
}
