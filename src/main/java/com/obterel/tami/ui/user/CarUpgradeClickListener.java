/*
 * Routes a click to one of two static CarUpgradeFragment handlers, picked by the integer given at
 * construction.
 */
package com.obterel.tami.ui.user;

import android.view.View;

public final class CarUpgradeClickListener implements View.OnClickListener {
    public final int classId;
    public final CarUpgradeFragment fragment;

    public CarUpgradeClickListener(CarUpgradeFragment carUpgradeFragment, int i) {
        this.classId = i;
        this.fragment = carUpgradeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls onPermissionButtonClick. Selector 1 and every other value call
        // onSendWifiNameClick, each passing the fragment and the clicked view.
        switch (this.classId) {
            case 0:
                CarUpgradeFragment.onPermissionButtonClick(this.fragment, view);
                return;
            default:
                CarUpgradeFragment.onSendWifiNameClick(this.fragment, view);
                return;
        }
    }
}
