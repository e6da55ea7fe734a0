/*
 * Routes Boolean LiveData updates to one of three static OtaFragment callbacks, with the callback
 * picked by the integer stored at construction.
 */
package com.obterel.tami.ui.ota;

import androidx.lifecycle.Observer;

public final class OtaFragmentObserver implements Observer {
    public final int classId;
    public final OtaFragment fragment;

    public OtaFragmentObserver(OtaFragment otaFragment, int i) {
        this.classId = i;
        this.fragment = otaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // All three branches cast the value to Boolean. Selector 0 calls updateButtonEnabled, 1
        // calls onConnectSucceeded, and every other value calls showConnectResultTip. A
        // non-Boolean value throws ClassCastException.
        switch (this.classId) {
            case 0:
                OtaFragment.updateButtonEnabled(this.fragment, (Boolean) obj);
                return;
            case 1:
                OtaFragment.onConnectSucceeded(this.fragment, (Boolean) obj);
                return;
            default:
                OtaFragment.showConnectResultTip(this.fragment, (Boolean) obj);
                return;
        }
    }
}
