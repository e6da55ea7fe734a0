/*
 * Activity that inflates SettingsActivityBinding with a plain BaseViewModel; setupViews adds no
 * behavior beyond the layout.
 */
package com.obterel.tami.ui.user

import android.os.Bundle
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.base.BaseViewModel
import com.obterel.tami.databinding.SettingsActivityBinding

class PasswordActivity : BaseViewActivity<BaseViewModel, SettingsActivityBinding>() {

    override fun getViewBinding(): SettingsActivityBinding = SettingsActivityBinding.inflate(layoutInflater)
    override fun setupViews(savedInstanceState: Bundle?) {
    }
}
