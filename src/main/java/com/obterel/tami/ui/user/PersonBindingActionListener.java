/*
 * Forwards a click to one of three static PersonFragment handlers, passing the fragment, a
 * PersonFragmentBinding and the clicked view. The selector and both references are fixed in the
 * constructor.
 */
package com.obterel.tami.ui.user;

import android.view.View;

import com.obterel.tami.databinding.PersonFragmentBinding;

public final class PersonBindingActionListener implements View.OnClickListener {
    public final int classId;
    public final PersonFragment fragment;
    public final PersonFragmentBinding binding;

    public PersonBindingActionListener(PersonFragment personFragment, PersonFragmentBinding personFragmentBinding, int i) {
        this.classId = i;
        this.fragment = personFragment;
        this.binding = personFragmentBinding;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls onStudentInfoClick and 1 calls onAccountClick. Selector 2 and any value
        // other than 0 or 1 call onFeedbackClick. The stored binding is handed over as is, so each
        // handler sees the binding given at construction, not one looked up at click time.
        switch (this.classId) {
            case 0:
                PersonFragment.onStudentInfoClick(this.fragment, this.binding, view);
                return;
            case 1:
                PersonFragment.onAccountClick(this.fragment, this.binding, view);
                return;
            default:
                PersonFragment.onFeedbackClick(this.fragment, this.binding, view);
                return;
        }
    }
}
