/*
 * Relays eight kinds of LiveData update to static CarUpgradeFragment callbacks, with the callback
 * chosen by the integer fixed at construction. The untyped value is cast to the parameter type of
 * the chosen callback, so one class serves Boolean, String, PasswordFormState and Integer sources.
 */
package com.obterel.tami.ui.user;

import androidx.lifecycle.Observer;

import com.obterel.architecture.data.model.PasswordFormState;

public final class CarUpgradeObserver implements Observer {
    public final int classId;
    public final CarUpgradeFragment fragment;

    public CarUpgradeObserver(CarUpgradeFragment carUpgradeFragment, int i) {
        this.classId = i;
        // The switch has only a default branch, so fragment is assigned for every value of i.
        switch (i) {
            default:
                this.fragment = carUpgradeFragment;
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Selectors 0 and 2 take Booleans, 1 and 3 take Strings, 4 takes a PasswordFormState, and
        // 5 and 6 take Integers. Selector 7 and any other value cast to Integer for
        // onOtaErrorCode. A value whose type does not match its selector throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                CarUpgradeFragment.onConnectStateChanged(this.fragment, (Boolean) obj);
                return;
            case 1:
                CarUpgradeFragment.onVersionText(this.fragment, (String) obj);
                return;
            case 2:
                CarUpgradeFragment.onLoadingChanged(this.fragment, (Boolean) obj);
                return;
            case 3:
                CarUpgradeFragment.onErrorTry(this.fragment, (String) obj);
                return;
            case 4:
                CarUpgradeFragment.onPasswordFormState(this.fragment, (PasswordFormState) obj);
                return;
            case 5:
                CarUpgradeFragment.onCmdStateChanged(this.fragment, (Integer) obj);
                return;
            case 6:
                CarUpgradeFragment.onProgressChanged(this.fragment, (Integer) obj);
                return;
            default:
                CarUpgradeFragment.onOtaErrorCode(this.fragment, (Integer) obj);
                return;
        }
    }
}
