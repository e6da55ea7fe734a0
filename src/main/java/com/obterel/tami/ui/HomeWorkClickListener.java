/*
 * Forwards clicks to one of five static HomeWorkFragment methods, selected by the integer fixed in
 * the constructor. Both fields are final, so each instance stays tied to one fragment and one
 * action for its lifetime.
 */
package com.obterel.tami.ui;

import android.view.View;

public final class HomeWorkClickListener implements View.OnClickListener {
    public final int classId;
    public final HomeWorkFragment fragment;

    public HomeWorkClickListener(HomeWorkFragment homeWorkFragment, int i) {
        this.classId = i;
        this.fragment = homeWorkFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 3 map to navigateBack, pickVideo, previewVideo and openTaskPage, in that
        // order. Selector 4 and any value outside 0 to 3 fall through to shareWork.
        switch (this.classId) {
            case 0:
                HomeWorkFragment.navigateBack(this.fragment, view);
                return;
            case 1:
                HomeWorkFragment.pickVideo(this.fragment, view);
                return;
            case 2:
                HomeWorkFragment.previewVideo(this.fragment, view);
                return;
            case 3:
                HomeWorkFragment.openTaskPage(this.fragment, view);
                return;
            default:
                HomeWorkFragment.shareWork(this.fragment, view);
                return;
        }
    }
}
