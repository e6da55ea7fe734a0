package com.shuyu.gsyvideoplayer.utils;

import java.util.Locale;

/** Stand-in for GSYVideoPlayer's CommonUtil (the library is not served): formats play times. */
public class CommonUtil {
    /** "mm:ss", or "h:mm:ss" from an hour on, for a time in milliseconds. */
    public static String stringForTime(long timeMs) {
        long seconds = Math.max(timeMs, 0) / 1000;
        long hours = seconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
