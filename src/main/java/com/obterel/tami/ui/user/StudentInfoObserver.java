/*
 * Delivers LiveData values to one of three static StudentInfoFragment callbacks, chosen by
 * classId. Each value is cast to the parameter type of its callback.
 */
package com.obterel.tami.ui.user;

import androidx.lifecycle.Observer;

import com.obterel.architecture.network.BaseResp;
import com.obterel.device.ui.StudentFormState;

public final class StudentInfoObserver implements Observer {
    public final int classId;
    public final StudentInfoFragment fragment;

    public StudentInfoObserver(StudentInfoFragment studentInfoFragment, int i) {
        this.classId = i;
        this.fragment = studentInfoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Selector 0 expects a StudentFormState for onFormStateChanged and 1 expects a String for
        // onAvatarUrlReady. Any other selector expects a BaseResp for onAvatarUploadResult. A
        // value of the wrong type throws ClassCastException.
        switch (this.classId) {
            case 0:
                StudentInfoFragment.onFormStateChanged(this.fragment, (StudentFormState) obj);
                return;
            case 1:
                StudentInfoFragment.onAvatarUrlReady(this.fragment, (String) obj);
                return;
            default:
                StudentInfoFragment.onAvatarUploadResult(this.fragment, (BaseResp) obj);
                return;
        }
    }
}
