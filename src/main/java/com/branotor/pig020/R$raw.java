package com.branotor.pig020;

public final class R$raw {
    /**
     * This is the only raw resource: 2131034112 = 0x7F050000, type 0x05, entry 0.
     */
    public static final int beep = 2131034112;
}
