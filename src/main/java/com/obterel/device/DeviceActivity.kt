/*
 * Activity behind the route /device/device_activity, which supplies ActivityDeviceBinding to
 * BaseViewActivity through getViewBinding and hosts a NavHostFragment in fragment_container. Its
 * remaining lifecycle overrides only call through to super.
 */
package com.obterel.device

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.base.BaseViewModel
import com.obterel.device.databinding.ActivityDeviceBinding

@Route(path = "/device/device_activity")
class DeviceActivity: BaseViewActivity<BaseViewModel, ActivityDeviceBinding>() {
    /**
     * 指定类型的ViewBinding
     */
    override fun getViewBinding(): ActivityDeviceBinding =
        ActivityDeviceBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookup runs only on first creation; the cast throws unless fragment_container holds
        // a NavHostFragment.
        if (savedInstanceState == null) {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        }

    }

    override fun setupViews(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
