/*
 * Delivers Boolean LiveData values to one of two static AccountFragment callbacks, selected by
 * classId.
 */
package com.obterel.tami.ui.user;

import androidx.lifecycle.Observer;

public final class AccountObserver implements Observer {
    public final int classId;
    public final AccountFragment fragment;

    public AccountObserver(AccountFragment accountFragment, int i) {
        this.classId = i;
        this.fragment = accountFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Both branches cast the value to Boolean. Selector 0 goes to onPasswordStateChanged and
        // any other selector goes to observeLoginState. A value of another type throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                AccountFragment.onPasswordStateChanged(this.fragment, (Boolean) obj);
                return;
            default:
                AccountFragment.observeLoginState(this.fragment, (Boolean) obj);
                return;
        }
    }
}
