/*
 * Dispatches a click to one of three static HomeFragment methods, chosen by the integer given at
 * construction, so several views can share this class.
 */
package com.obterel.tami.ui;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int classId;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.classId = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls navigateToDestination and 1 calls openDeviceWebView. Every other value,
        // for example 5, reaches openCommunityWebView. The fragment and the clicked view are
        // passed through unchanged.
        switch (this.classId) {
            case 0:
                HomeFragment.navigateToDestination(this.fragment, view);
                return;
            case 1:
                HomeFragment.openDeviceWebView(this.fragment, view);
                return;
            default:
                HomeFragment.openCommunityWebView(this.fragment, view);
                return;
        }
    }
}
