/*
 * Routes a view click to one of three static CourseDetailsFragment handlers. The handler is chosen
 * by the integer fixed at construction, so one class can serve several buttons.
 */
package com.obterel.tami.ui;

import android.view.View;

public final class CourseDetailsClickHandler implements View.OnClickListener {
    public final int classId;
    public final CourseDetailsFragment fragment;

    public CourseDetailsClickHandler(CourseDetailsFragment courseDetailsFragment, int i) {
        this.classId = i;
        this.fragment = courseDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls onBackClick and 1 calls onVideoClick. Any other value, such as 2 or -1,
        // falls through to onHomeWorkClick.
        switch (this.classId) {
            case 0:
                CourseDetailsFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                CourseDetailsFragment.onVideoClick(this.fragment, view);
                return;
            default:
                CourseDetailsFragment.onHomeWorkClick(this.fragment, view);
                return;
        }
    }
}
