/*
 * Turns clicks on UnLockFragment views into calls to its static back and digit handlers, with the
 * handler chosen by the integer stored at construction. The fragment and the selector are final,
 * so each instance stays bound to one key.
 */
package com.obterel.tami.ui.user;

import android.view.View;

public final class UnLockClickListener implements View.OnClickListener {
    public final int classId;
    public final UnLockFragment fragment;

    public UnLockClickListener(UnLockFragment unLockFragment, int i) {
        this.classId = i;
        // The switch has only a default branch, so fragment is assigned whatever value i has.
        switch (i) {
            default:
                this.fragment = unLockFragment;
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 is back. For selectors 1 to 10 the digit is the selector minus one, so 3
        // calls clickDigit2. Digit 9 has no case of its own and comes from default. So 10, or any
        // other out-of-range value such as -1 or 11, calls clickDigit9.
        switch (this.classId) {
            case 0:
                UnLockFragment.clickBack(this.fragment, view);
                return;
            case 1:
                UnLockFragment.clickDigit0(this.fragment, view);
                return;
            case 2:
                UnLockFragment.clickDigit1(this.fragment, view);
                return;
            case 3:
                UnLockFragment.clickDigit2(this.fragment, view);
                return;
            case 4:
                UnLockFragment.clickDigit3(this.fragment, view);
                return;
            case 5:
                UnLockFragment.clickDigit4(this.fragment, view);
                return;
            case 6:
                UnLockFragment.clickDigit5(this.fragment, view);
                return;
            case 7:
                UnLockFragment.clickDigit6(this.fragment, view);
                return;
            case 8:
                UnLockFragment.clickDigit7(this.fragment, view);
                return;
            case 9:
                UnLockFragment.clickDigit8(this.fragment, view);
                return;
            default:
                UnLockFragment.clickDigit9(this.fragment, view);
                return;
        }
    }
}
