/*
 * LoadSir state for a page still loading, drawn from base_layout_loading.
 */
package com.obterel.architecture.loadsir

import com.kingja.loadsir.callback.Callback
import com.obterel.architecture.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.base_layout_loading
}
