/*
 * Turns clicks on LockActivity keypad views into calls to its static digit handlers, with the
 * digit picked by the integer stored at construction. The activity and the selector are both
 * final, so a listener built for one key always reports that key.
 */
package com.obterel.tami.ui;

import android.view.View;

public final class LockActivityClickListener implements View.OnClickListener {
    public final int classId;
    public final LockActivity activity;

    public LockActivityClickListener(LockActivity lockActivity, int i) {
        this.classId = i;
        this.activity = lockActivity;
    }

    @Override
    public final void onClick(View view) {
        // The selector is one less than the digit: 0 presses 1, 1 presses 2, and so on up to 8,
        // which presses 9. Digit 0 has no case of its own and is reached through default. So 9, or
        // any value outside 0 to 8 such as -1, calls pressDigit0. Keep this offset in mind when
        // building a listener for a given key.
        switch (this.classId) {
            case 0:
                LockActivity.pressDigit1(this.activity, view);
                return;
            case 1:
                LockActivity.pressDigit2(this.activity, view);
                return;
            case 2:
                LockActivity.pressDigit3(this.activity, view);
                return;
            case 3:
                LockActivity.pressDigit4(this.activity, view);
                return;
            case 4:
                LockActivity.pressDigit5(this.activity, view);
                return;
            case 5:
                LockActivity.pressDigit6(this.activity, view);
                return;
            case 6:
                LockActivity.pressDigit7(this.activity, view);
                return;
            case 7:
                LockActivity.pressDigit8(this.activity, view);
                return;
            case 8:
                LockActivity.pressDigit9(this.activity, view);
                return;
            default:
                LockActivity.pressDigit0(this.activity, view);
                return;
        }
    }
}
