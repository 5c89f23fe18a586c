package com.branotor.pig020;

public final class R$attr {
    public static final int indicator = 2130771972;
    public static final int indicator_color = 2130771973;
    /**
     * Entry 0 is 2130771968 = 0x7F010000. Attribute ids use type byte 0x01, and field order
     * follows the name, not the id.
     */
    public static final int layoutManager = 2130771968;
    public static final int reverseLayout = 2130771970;
    public static final int spanCount = 2130771969;
    public static final int stackFromEnd = 2130771971;
}
