package com.branotor.pig020;

/**
 * Dimension ids use type byte 0x06 and cover entries 0 to 19. Field names must match the resource
 * names exactly as spelled, because each constant is generated from one resource name.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131099667;
    public static final int capture_buttom_textSize = 2131099664;
    public static final int capture_margin_top = 2131099658;
    public static final int center_text_margit = 2131099659;
    public static final int gathering_least_textSize = 2131099666;
    /**
     * Entry 0 is 2131099648 = 0x7F060000. The last entry, 19, is 2131099667.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099648;
    public static final int keyboaer_hieght = 2131099656;
    public static final int line_heignt = 2131099651;
    public static final int line_small_height = 2131099650;
    public static final int login_first_textSize = 2131099663;
    public static final int main_buttom_length = 2131099652;
    public static final int main_buttom_textSize = 2131099660;
    public static final int margin_left_right = 2131099654;
    public static final int margin_top = 2131099653;
    public static final int numeric_keyboard_number_textSize = 2131099665;
    public static final int second_pic_size = 2131099655;
    public static final int shake_left_and_right = 2131099657;
    public static final int title_back_textSize = 2131099661;
    public static final int title_height = 2131099649;
    public static final int title_textSize = 2131099662;
}
