/*
 * Relays LiveData updates to one of two static CourseDetailsFragment callbacks, picked by the
 * integer stored at construction. The untyped value is cast to the type the chosen callback
 * expects.
 */
package com.obterel.tami.ui;

import androidx.lifecycle.Observer;

import com.obterel.architecture.network.BaseResp;

public final class CourseDetailsObserver implements Observer {
    public final int classId;
    public final CourseDetailsFragment fragment;

    public CourseDetailsObserver(CourseDetailsFragment courseDetailsFragment, int i) {
        this.classId = i;
        this.fragment = courseDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Selector 0 casts to BaseResp for onLearningResponse. Any other selector casts to Integer
        // for onStudyStateChanged. A value of the wrong type throws ClassCastException, and null
        // is passed on as null.
        switch (this.classId) {
            case 0:
                CourseDetailsFragment.onLearningResponse(this.fragment, (BaseResp) obj);
                return;
            default:
                CourseDetailsFragment.onStudyStateChanged(this.fragment, (Integer) obj);
                return;
        }
    }
}
