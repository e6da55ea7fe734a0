/*
 * Stand-in for LoadSir's Callback (com.kingja.loadsir), which no registry serves: a page state
 * given by its layout. Only the members the app calls.
 */
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {

    protected abstract int onCreateView();

    public interface OnReloadListener {
        void onReload(View v);
    }
}
