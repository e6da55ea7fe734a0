/*
 * Sends a view click to one of three static MainFragment handlers, chosen by the classId passed to
 * the constructor.
 */
package com.obterel.tami.ui;

import android.view.View;

public final class MainFragmentClickListener implements View.OnClickListener {
    public final int classId;
    public final MainFragment fragment;

    public MainFragmentClickListener(MainFragment mainFragment, int classId) {
        this.classId = classId;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 reaches onRouteClick and 1 reaches onPermissionClick. Selector 2 and every
        // other value, negatives included, reach onAccountClick. Each handler receives the
        // fragment and the clicked view.
        switch (this.classId) {
            case 0:
                MainFragment.onRouteClick(this.fragment, view);
                return;
            case 1:
                MainFragment.onPermissionClick(this.fragment, view);
                return;
            default:
                MainFragment.onAccountClick(this.fragment, view);
                return;
        }
    }
}
