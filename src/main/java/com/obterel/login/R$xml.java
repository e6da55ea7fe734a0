/*
 * Maps XML resource names to integer ids held as compile-time constants in a class that cannot be
 * instantiated. The ids rise but skip from 2132148224 to 2132148229, so each should be treated as
 * opaque.
 */
package com.obterel.login;

public final class R$xml {
    public static final int activity_main_scene = 2132148224;
    public static final int standalone_badge = 2132148229;
    public static final int standalone_badge_gravity_bottom_end = 2132148230;
    public static final int standalone_badge_gravity_bottom_start = 2132148231;
    public static final int standalone_badge_gravity_top_start = 2132148232;
    public static final int standalone_badge_offset = 2132148233;
    public static final int util_code_provider_paths = 2132148234;

    private R$xml() {
    }
}
