/*
 * Routes clicks to one of two static StudentInfoFragment handlers. It passes the stored
 * StudentInfoFragmentBinding first, then the fragment and the view.
 */
package com.obterel.tami.ui.user;

import android.view.View;

import com.obterel.tami.databinding.StudentInfoFragmentBinding;

public final class StudentInfoBindingActionListener implements View.OnClickListener {
    public final int classId;
    public final StudentInfoFragmentBinding binding;
    public final StudentInfoFragment fragment;

    public StudentInfoBindingActionListener(StudentInfoFragmentBinding studentInfoFragmentBinding, StudentInfoFragment studentInfoFragment, int i) {
        this.classId = i;
        this.binding = studentInfoFragmentBinding;
        this.fragment = studentInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls onMaleClick and every other value calls onSubmitClick. The argument
        // order is binding then fragment, unlike the Person listeners, which pass the fragment
        // first.
        switch (this.classId) {
            case 0:
                StudentInfoFragment.onMaleClick(this.binding, this.fragment, view);
                return;
            default:
                StudentInfoFragment.onSubmitClick(this.binding, this.fragment, view);
                return;
        }
    }
}
