/*
 * Sends a click to one of two static StudentInfoFragment handlers, selected by the classId fixed
 * in the constructor.
 */
package com.obterel.tami.ui.user;

import android.view.View;

public final class StudentInfoClickListener implements View.OnClickListener {
    public final int classId;
    public final StudentInfoFragment fragment;

    public StudentInfoClickListener(StudentInfoFragment studentInfoFragment, int i) {
        this.classId = i;
        this.fragment = studentInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls onPhotoClick and every other value calls onAvatarClick. Each handler is
        // given the fragment and the clicked view.
        switch (this.classId) {
            case 0:
                StudentInfoFragment.onPhotoClick(this.fragment, view);
                return;
            default:
                StudentInfoFragment.onAvatarClick(this.fragment, view);
                return;
        }
    }
}
