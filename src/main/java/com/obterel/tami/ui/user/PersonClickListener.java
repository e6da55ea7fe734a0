/*
 * Sends a click to one of two static PersonFragment handlers, chosen by the integer given at
 * construction.
 */
package com.obterel.tami.ui.user;

import android.view.View;

public final class PersonClickListener implements View.OnClickListener {
    public final int classId;
    public final PersonFragment fragment;

    public PersonClickListener(PersonFragment personFragment, int i) {
        this.classId = i;
        this.fragment = personFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls onBackClick. Selector 1 and any other value call onAboutClick, passing
        // the fragment and the view.
        switch (this.classId) {
            case 0:
                PersonFragment.onBackClick(this.fragment, view);
                return;
            default:
                PersonFragment.onAboutClick(this.fragment, view);
                return;
        }
    }
}
