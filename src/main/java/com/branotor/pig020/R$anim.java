package com.branotor.pig020;

/**
 * Animation resource ids use type byte 0x04. For example, 2130968576 = 0x7F040000 is entry 0, and
 * the seven fields cover entries 0 to 6.
 */
public final class R$anim {
    public static final int pop_push_bottom_in = 2130968576;
    public static final int pop_push_bottom_out = 2130968577;
    public static final int slide_in_left = 2130968578;
    public static final int slide_in_right = 2130968579;
    public static final int slide_out_left = 2130968580;
    public static final int slide_out_right = 2130968581;
    public static final int waiting = 2130968582;
}
