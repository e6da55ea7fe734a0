/*
 * Dispatches clicks to one of two static PersonFragment handlers. It passes along the fragment,
 * the stored PersonFragmentBinding and the clicked view.
 */
package com.obterel.tami.ui.user;

import android.view.View;

import com.obterel.tami.databinding.PersonFragmentBinding;

public final class PersonBindingClickListener implements View.OnClickListener {
    public final int classId;
    public final PersonFragment fragment;
    public final PersonFragmentBinding binding;

    public PersonBindingClickListener(PersonFragment personFragment, PersonFragmentBinding personFragmentBinding, int i) {
        this.classId = i;
        this.fragment = personFragment;
        this.binding = personFragmentBinding;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls onStudyClick and every other value calls onCarUpgradeClick. Both
        // handlers receive the binding captured at construction.
        switch (this.classId) {
            case 0:
                PersonFragment.onStudyClick(this.fragment, this.binding, view);
                return;
            default:
                PersonFragment.onCarUpgradeClick(this.fragment, this.binding, view);
                return;
        }
    }
}
