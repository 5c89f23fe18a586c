package com.branotor.pig020;

/**
 * Style ids use type byte 0x0A and cover entries 0 to 9. AppBaseTheme is entry 0, 2131361792 =
 * 0x7F0A0000.
 */
public final class R$style {
    public static final int AlertDialogStyle = 2131361798;
    public static final int AppBaseTheme = 2131361792;
    public static final int AppTheme = 2131361793;
    public static final int CustomProgressDialog = 2131361794;
    public static final int FavorGridViewStyle = 2131361797;
    public static final int MyDialog = 2131361796;
    public static final int NumericKeyBoardStyle = 2131361799;
    public static final int StyleForGatheringCountOne = 2131361800;
    public static final int StyleForGatheringCountTow = 2131361801;
    public static final int WaitingDialogStyle = 2131361795;
}
