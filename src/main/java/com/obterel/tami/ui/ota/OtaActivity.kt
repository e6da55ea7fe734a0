/*
 * Hosts the OTA screens and gets their navigation controller from the NavHostFragment in
 * R.id.container, so the fragments it holds can share one activity-scoped view model.
 */
package com.obterel.tami.ui.ota

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obterel.tami.R
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.tami.databinding.OtaActivityBinding

@Route(path = "/ota/ota_activity")
class OtaActivity : BaseViewActivity<OtaViewModel, OtaActivityBinding>() {

    private var navController: NavController? = null

    override fun getViewBinding(): OtaActivityBinding {
        return OtaActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller is looked up only on a fresh start. After a restore from saved state the
        // field stays null.
        if (savedInstanceState == null) {
            val host =
                supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            navController = host.navController
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
    }
}
