package com.branotor.pig020;

/**
 * Layout ids use type byte 0x03. The 34 fields cover entries 0 to 33. For example,
 * activity_gathering = 2130903040 = 0x7F030000. These values are the kind of id that
 * setContentView and LayoutInflater.inflate accept. Each value must match the packaged resource
 * table, or inflation fails or inflates a different layout.
 */
public final class R$layout {
    public static final int activity_gathering = 2130903040;
    public static final int activity_gathering_count = 2130903041;
    public static final int activity_gathering_count_layout = 2130903042;
    public static final int activity_gathering_history = 2130903043;
    public static final int activity_gathering_history_layout = 2130903044;
    public static final int activity_gathering_qrcode = 2130903045;
    public static final int activity_gathering_success = 2130903046;
    public static final int activity_login = 2130903047;
    public static final int activity_main = 2130903048;
    public static final int activity_merchants_msg = 2130903049;
    public static final int activity_modify_password = 2130903050;
    public static final int activity_refund = 2130903051;
    public static final int activity_splash = 2130903052;
    public static final int activity_verification_history = 2130903053;
    public static final int activity_verification_history_layout = 2130903054;
    public static final int adapter_gathering_count = 2130903055;
    public static final int adapter_gathering_history = 2130903056;
    public static final int adapter_verification_history = 2130903057;
    public static final int capture = 2130903058;
    public static final int dialog = 2130903059;
    public static final int favor_main_gridview = 2130903060;
    public static final int fragment_gathering = 2130903061;
    public static final int fragment_homepage = 2130903062;
    public static final int fragment_refund = 2130903063;
    public static final int fragment_verification = 2130903064;
    public static final int layout_buttom = 2130903065;
    public static final int layout_numeric_keyboard = 2130903066;
    public static final int listview_footer = 2130903067;
    public static final int listview_header = 2130903068;
    public static final int menu_gridview_item = 2130903069;
    public static final int time_picker = 2130903070;
    public static final int title_main = 2130903071;
    public static final int toast_view_alertdialog = 2130903072;
    /**
     * This is the highest layout entry: 33 = 0x21, so 2130903073 = 0x7F030021.
     */
    public static final int wait_content = 2130903073;
}
