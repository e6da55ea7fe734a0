/*
 * Relays LiveData changes to one of three static UpgradeFragment callbacks, chosen by classId,
 * casting the untyped value for each one.
 */
package com.obterel.tami.ui.ota;

import androidx.lifecycle.Observer;

public final class UpgradeFragmentObserver implements Observer {
    public final int classId;
    public final UpgradeFragment fragment;

    public UpgradeFragmentObserver(UpgradeFragment upgradeFragment, int i) {
        this.classId = i;
        this.fragment = upgradeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Selector 0 expects a String for onBleDataChanged and 1 expects a Boolean for
        // onOtaWriteStateChanged. Any other selector expects a Boolean for onConnectStateChanged.
        // A value of the wrong type fails here with ClassCastException.
        switch (this.classId) {
            case 0:
                UpgradeFragment.onBleDataChanged(this.fragment, (String) obj);
                return;
            case 1:
                UpgradeFragment.onOtaWriteStateChanged(this.fragment, (Boolean) obj);
                return;
            default:
                UpgradeFragment.onConnectStateChanged(this.fragment, (Boolean) obj);
                return;
        }
    }
}
