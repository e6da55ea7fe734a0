/*
 * Forwards clicks to one of three static AccountFragment handlers, chosen by the classId fixed at
 * construction.
 */
package com.obterel.tami.ui.user;

import android.view.View;

public final class AccountClickListener implements View.OnClickListener {
    public final int classId;
    public final AccountFragment fragment;

    public AccountClickListener(AccountFragment accountFragment, int i) {
        this.classId = i;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls onPasswordClick and 1 calls onLogoutClick. Every other value calls
        // onCarBindingClick. The fragment and view are passed on as received.
        switch (this.classId) {
            case 0:
                AccountFragment.onPasswordClick(this.fragment, view);
                return;
            case 1:
                AccountFragment.onLogoutClick(this.fragment, view);
                return;
            default:
                AccountFragment.onCarBindingClick(this.fragment, view);
                return;
        }
    }
}
