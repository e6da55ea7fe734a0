/*
 * Stand-in for RangeSeekBar's thumb (com.jaygoo.widget), which no registry serves: holds its value.
 */
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    public float getProgress() {
        return progress;
    }
}
