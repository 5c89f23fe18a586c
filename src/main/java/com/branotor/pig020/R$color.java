package com.branotor.pig020;

/**
 * Color resource ids use type byte 0x08. The 23 fields cover entries 0 to 22 with no gap. Every
 * value has the form 0x7F08xxxx.
 */
public final class R$color {
    public static final int actionsheet_blue = 2131230737;
    public static final int alertdialog_line = 2131230736;
    public static final int back_down_color = 2131230738;
    public static final int black = 2131230722;
    public static final int color_blue = 2131230739;
    public static final int color_deep_blue = 2131230740;
    public static final int deep = 2131230733;
    public static final int gathering_gary_bg = 2131230731;
    public static final int gathering_success_money_color = 2131230732;
    public static final int half_transparent = 2131230721;
    public static final int line_color = 2131230728;
    public static final int main_bg = 2131230729;
    public static final int main_buttom_text_up = 2131230727;
    public static final int main_type_red_color = 2131230730;
    public static final int medium = 2131230734;
    public static final int numeric_keyboard_down_color = 2131230742;
    public static final int numeric_keyboard_line_color = 2131230741;
    public static final int simple = 2131230735;
    public static final int title_bg = 2131230725;
    public static final int title_bg_down = 2131230726;
    /**
     * This is the lowest color id, 2131230720 = 0x7F080000. The top byte 0x7F keeps every value
     * here positive as a Java int.
     */
    public static final int transparent = 2131230720;
    public static final int white = 2131230723;
    public static final int white_deep = 2131230724;
}
