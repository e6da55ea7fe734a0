/*
 * Passes LiveData updates to one of two static MainFragment callbacks, selected by classId. The
 * value is cast to the type each callback takes.
 */
package com.obterel.tami.ui;

import androidx.lifecycle.Observer;

import com.obterel.tami.data.model.UserVO;

public final class MainFragmentObserver implements Observer {
    public final int classId;
    public final MainFragment fragment;

    public MainFragmentObserver(MainFragment mainFragment, int classId) {
        this.classId = classId;
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Selector 0 casts the value to UserVO for updateUserName. Any other selector casts it to
        // Integer for onScanRequested, so a value of the wrong type throws ClassCastException.
        switch (this.classId) {
            case 0:
                MainFragment.updateUserName(this.fragment, (UserVO) obj);
                return;
            default:
                MainFragment.onScanRequested(this.fragment, (Integer) obj);
                return;
        }
    }
}
