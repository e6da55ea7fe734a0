/*
 * Dispatches clicks to one of five static AboutUsFragment handlers, chosen by the integer given at
 * construction. One class can therefore serve several views by being built with different
 * selectors.
 */
package com.obterel.tami.ui.user;

import android.view.View;

public final class AboutUsClickListener implements View.OnClickListener {
    public final int classId;
    public final AboutUsFragment fragment;

    public AboutUsClickListener(AboutUsFragment aboutUsFragment, int i) {
        this.classId = i;
        this.fragment = aboutUsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 3 map to onFaqClick, onRateClick, onPrivacyClick and
        // onUserAgreementClick, in that order. Selector 4 and any other value, such as -1 or 10,
        // land on onBackClick.
        switch (this.classId) {
            case 0:
                AboutUsFragment.onFaqClick(this.fragment, view);
                return;
            case 1:
                AboutUsFragment.onRateClick(this.fragment, view);
                return;
            case 2:
                AboutUsFragment.onPrivacyClick(this.fragment, view);
                return;
            case 3:
                AboutUsFragment.onUserAgreementClick(this.fragment, view);
                return;
            default:
                AboutUsFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
