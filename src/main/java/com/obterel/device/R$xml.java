/*
 * Holds int identifiers for XML resources by the same R-class convention, all compile-time
 * constants from 2132148228 to 2132148234.
 */
package com.obterel.device;

public final class R$xml {

    public static final int node_fragment_scene = 2132148228;

    public static final int standalone_badge = 2132148229;

    public static final int standalone_badge_gravity_bottom_end = 2132148230;

    public static final int standalone_badge_gravity_bottom_start = 2132148231;

    public static final int standalone_badge_gravity_top_start = 2132148232;

    public static final int standalone_badge_offset = 2132148233;

    public static final int util_code_provider_paths = 2132148234;

    /**
     * Private constructor keeps the class from being instantiated.
     */
    private R$xml() {}
}
