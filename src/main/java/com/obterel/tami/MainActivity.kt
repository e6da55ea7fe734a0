/*
 * Hosts the app's navigation graph. On first creation it picks the graph's start screen from a
 * stored device name and saves that name as the page type. On every creation it starts the
 * background music service, records policy consent with MobSDK, and shows a toast when mobile data
 * is in use.
 */
package com.obterel.tami

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.service.BackgroundIntentService
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.databinding.ActivityMainBinding
import com.mob.MobSDK

@Route(path = "/app/main_activity")
class MainActivity : BaseViewActivity<BaseViewModel, ActivityMainBinding>() {

    private var navController: NavController? = null

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is built only without saved state, since the NavController restores its graph
        // after recreation; navController then stays null.
        if (savedInstanceState == null) {
            val deviceName = SpUtils.get("sp_key_user_device_name", "")
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navController = navHostFragment.navController
            val navInflater = navController!!.navInflater
            val navGraph = navInflater.inflate(R.navigation.app_nav)
            // A stored name of exactly "MatataBot" opens Mata_device_fragment; any other value,
            // including the default when nothing is stored, opens bucket_ANIMATE_fragment.
            navGraph.setStartDestination(if (deviceName == "MatataBot") R.id.Mata_device_fragment else R.id.bucket_ANIMATE_fragment)
            navController!!.setGraph(navGraph)
            SpUtils.put("sp_key_page_type", deviceName)
        }
        // This and the following steps run on every onCreate, including recreation after a
        // configuration change.
        BackgroundIntentService.startActionMusic(this)
        MobSDK.submitPolicyGrantResult(true, null)
        if (NetworkUtils.isMobileData()) {
            toast(getString(R.string.mobile_data_tip))
        }


    }
}
