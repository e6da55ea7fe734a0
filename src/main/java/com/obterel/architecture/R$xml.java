/*
 * Holds six named int constants in a final class that has no public constructor; the values run
 * consecutively from 2132148229 to 2132148234 in alphabetical name order.
 */
package com.obterel.architecture;

public final class R$xml {
    public static final int standalone_badge = 2132148229;
    public static final int standalone_badge_gravity_bottom_end = 2132148230;
    public static final int standalone_badge_gravity_bottom_start = 2132148231;
    public static final int standalone_badge_gravity_top_start = 2132148232;
    public static final int standalone_badge_offset = 2132148233;
    public static final int util_code_provider_paths = 2132148234;

    private R$xml() {
    }
}
