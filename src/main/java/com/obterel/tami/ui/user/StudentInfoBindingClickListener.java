/*
 * Dispatches clicks to one of two static StudentInfoFragment handlers. It passes the binding
 * stored at construction, then the fragment and the clicked view.
 */
package com.obterel.tami.ui.user;

import android.view.View;

import com.obterel.tami.databinding.StudentInfoFragmentBinding;

public final class StudentInfoBindingClickListener implements View.OnClickListener {
    public final int classId;
    public final StudentInfoFragmentBinding binding;
    public final StudentInfoFragment fragment;

    public StudentInfoBindingClickListener(StudentInfoFragmentBinding studentInfoFragmentBinding, StudentInfoFragment studentInfoFragment, int i) {
        this.classId = i;
        this.binding = studentInfoFragmentBinding;
        this.fragment = studentInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls onBirthdayClick, and 1 or any other value calls onFemaleClick.
        // onMaleClick is reached through StudentInfoBindingActionListener instead, so those two
        // handlers are wired through different classes.
        switch (this.classId) {
            case 0:
                StudentInfoFragment.onBirthdayClick(this.binding, this.fragment, view);
                return;
            default:
                StudentInfoFragment.onFemaleClick(this.binding, this.fragment, view);
                return;
        }
    }
}
