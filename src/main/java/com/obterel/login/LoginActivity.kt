/*
 * Login host screen. It holds the navigation graph container and starts the music background
 * service. Once views are set up, it loops the MotionLayout animation and listens on two
 * LiveDataBus channels. A login event routes to the main or device screen and closes this
 * activity. A second channel sets the visibility of an image.
 */
package com.obterel.login

import android.os.Bundle

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.chesire.lifecyklelog.LogLifecykle
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.base.BaseViewModel
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.service.BackgroundIntentService
import com.obterel.architecture.support.LiveDataBus
import com.obterel.architecture.utils.SpUtils
import com.obterel.login.databinding.ActivityLoginBinding

import com.alibaba.android.arouter.launcher.ARouter

@LogLifecykle
@Route(path = "/login/login_activity")
class LoginActivity : BaseViewActivity<BaseViewModel, ActivityLoginBinding>() {

    private var navController: NavController? = null

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    private fun initListener() {
        // Blocks touches while a transition plays. When the transition ends, it resets to the
        // start state so the same transition can play again.
        binding.motionLayout.setTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                motionLayout?.setInteractionEnabled(false)
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float
            ) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                motionLayout?.setInteractionEnabled(true)
                // The progress is reset to 0 before transitionToStart, so the layout returns to
                // its start constraint set.
                motionLayout?.progress = 0f
                motionLayout?.transitionToStart()
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float
            ) {
            }

        })
    }

    private fun registerObserve() {
        // The payload type is Any, so the DeviceResp check below decides the route.
        LiveDataBus.get().with("KEY_LIVEDATA_BUS_LOGIN", Any::class.java)
            .observe(this) {
                // Only user type 0 combined with a DeviceResp payload opens the main activity; any
                // other type or payload opens the device activity.
                if (SpUtils.getInt("sp_key_user_info_type", 0) == 0 && it is DeviceResp) {
                    ARouter.getInstance().build("/app/main_activity").navigation()
                } else {
                    ARouter.getInstance().build("/device/device_activity").navigation()
                }
                // Finishing removes the login screen, so navigating back from the next screen does
                // not return here.
                finish()
            }
        LiveDataBus.get().with("KEY_LIVEDATA_BUS_TAMI_VIEW", Int::class.java).observe(this) {
            // The posted Int is used directly as a View visibility constant, such as View.VISIBLE
            // or View.GONE.
            binding.imageView.visibility = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The NavController is looked up only on a fresh start; after recreation from saved state,
        // navController stays null.
        if (null == savedInstanceState) {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            navController = navHostFragment.navController
        }
        BackgroundIntentService.startActionMusic(this)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Runs from setupViews, so the binding already exists when the listeners and observers use
        // it.
        initListener()
        registerObserve()
    }
}
