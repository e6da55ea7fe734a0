/*
 * Hosts AboutUsFragment in the container view, using a plain BaseViewModel because the screen
 * logic lives in the fragment.
 */
package com.obterel.tami.ui.user

import android.os.Bundle
import com.obterel.tami.R
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.base.BaseViewModel
import com.obterel.tami.databinding.AboutActivityBinding

class AboutActivity : BaseViewActivity<BaseViewModel,AboutActivityBinding>(){
    override fun getViewBinding(): AboutActivityBinding {
        return AboutActivityBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AboutUsFragment.newInstance())
                .commitNow()
        }
    }
}
