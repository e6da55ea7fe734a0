/*
 * Maps four font names to int constants, 0x7f090000 through 0x7f090003, read statically and never
 * instantiated.
 */
package com.obterel.architecture;

public final class R$font {
    public static final int jcyt_w200 = 0x7f090000;
    public static final int jcyt_w400 = 0x7f090001;
    public static final int jcyt_w500 = 0x7f090002;
    public static final int roboto_medium_numbers = 0x7f090003;

    private R$font() {
    }
}
