/*
 * Activity for the route /device/device_upgrade_activity, using ActivityDeviceUpgradeBinding as
 * its view binding and a plain BaseViewModel; setupViews does nothing.
 */
package com.obterel.device

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.base.BaseViewModel
import com.obterel.device.databinding.ActivityDeviceUpgradeBinding

@Route(path = "/device/device_upgrade_activity")
class DeviceUpgradeActivity:BaseViewActivity<BaseViewModel, ActivityDeviceUpgradeBinding>() {
    override fun getViewBinding(): ActivityDeviceUpgradeBinding = ActivityDeviceUpgradeBinding.inflate(layoutInflater)
    override fun setupViews(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation from saved state; on first creation the cast throws if
        // fragment_container is missing or is not a NavHostFragment.
        if (savedInstanceState == null) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        }
    }
}
