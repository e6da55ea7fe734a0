/*
 * Feeds LiveData values into one of three static HomeWorkFragment callbacks, chosen by the integer
 * given at construction. The untyped value is cast to the parameter type of that callback.
 */
package com.obterel.tami.ui;

import androidx.lifecycle.Observer;

import com.obterel.architecture.oss.ProgressData;

public final class HomeWorkObserver implements Observer {
    public final int classId;
    public final HomeWorkFragment fragment;

    public HomeWorkObserver(HomeWorkFragment homeWorkFragment, int i) {
        this.classId = i;
        this.fragment = homeWorkFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Selector 0 expects a Boolean for onUploadRequested and 1 expects a ProgressData for
        // onUploadProgress. Any other selector expects a String for onVodUploadComplete. A value
        // of another type raises ClassCastException before the fragment is called.
        switch (this.classId) {
            case 0:
                HomeWorkFragment.onUploadRequested(this.fragment, (Boolean) obj);
                return;
            case 1:
                HomeWorkFragment.onUploadProgress(this.fragment, (ProgressData) obj);
                return;
            default:
                HomeWorkFragment.onVodUploadComplete(this.fragment, (String) obj);
                return;
        }
    }
}
