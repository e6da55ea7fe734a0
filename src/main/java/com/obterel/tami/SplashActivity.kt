/*
 * Runs the launch screen and decides which screen comes next. On the first launch it shows an
 * agreement dialog that cannot be cancelled: agreeing stores the flag and calls navigate, and
 * disagreeing ends the process. On later launches, the first launch of each calendar day plays two
 * Lottie animations in a chain, and navigate runs when the second one ends; any other launch calls
 * navigate at once. navigate sends a logged-out user to LoginActivity. For a logged-in user it
 * asks SplashViewModel for the device list, and the observer from registerObserve turns the answer
 * into cached device keys and the next screen.
 */
package com.obterel.tami

import android.animation.Animator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Process
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.button.MaterialButton
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.network.DbHelper
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.utils.SpUtils
import com.obterel.login.LoginActivity
import com.obterel.login.di.setSpannableText
import com.obterel.tami.databinding.ActivitySplashBinding
import com.alibaba.android.arouter.launcher.ARouter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseViewActivity<SplashViewModel, ActivitySplashBinding>() {

    /**
     * Koin supplies this view model, and registerObserve observes its userDeviceLiveData.
     */
    private val mViewModel: SplashViewModel by viewModel()

    /**
     * Created when the first animation starts and released in onDestroy.
     */
    private var mMediaPlayer: MediaPlayer? = null

    /**
     * The flag is read on every access, so it becomes false as soon as saveFirstEnterApp writes
     * it. Because the default is true, a fresh install counts as a first launch.
     */
    private val isFirstEnterApp: Boolean
        get() = SpUtils.getBoolean("isFirstEnterApp", true)

    internal fun saveFirstEnterApp() {
        SpUtils.put("isFirstEnterApp", false)
    }

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }
    /**
     * Every outcome ends with finish(), so the splash never stays on the back stack behind the
     * next screen.
     */
    private fun registerObserve() {
        mViewModel.userDeviceLiveData.observe(this, object : IStateObserver<List<DeviceResp>>(null) {
            override fun onDataChange(data: List<DeviceResp>?) {
                // An empty list takes the same route as onDataEmpty.
                if (data!!.size >= 1) {
                    //有设备存入本地缓存
                    SpUtils.put("sp_key_user_device_info", Gson().toJson(data))
                    //优先保存名为 MatataBot 的设备，没有则保存第一个设备
                    val firstIndex = data.indexOfFirst { it.name == "MatataBot" }
                    // Example: for [A, MatataBot], firstIndex is 1 and that entry's name, id, MAC
                    // address and uuid are stored. For [A, B], firstIndex is -1, so the else
                    // branch stores data[0].
                    if (firstIndex >= 0) {
                        SpUtils.put("sp_key_user_device_name", data[firstIndex].name)
                        SpUtils.put("SP_KEY_DEVICE_ID", data[firstIndex].id)
                        SpUtils.put("SP_KEY_DEVICE_MAC", data[firstIndex].macAddress)
                        // The page type key is given the device name, not a field of its own.
                        SpUtils.put("sp_key_page_type", data[firstIndex].name)
                        SpUtils.put("sp_key_device_uuid", data[firstIndex].uuid)
                    } else {
                        SpUtils.put("sp_key_user_device_name", data[0].name)
                        SpUtils.put("SP_KEY_DEVICE_ID", data[0].id)
                        SpUtils.put("SP_KEY_DEVICE_MAC", data[0].macAddress)
                        SpUtils.put("sp_key_page_type", data[0].name)
                        SpUtils.put("sp_key_device_uuid", data[0].uuid)
                    }
                    //进入用户有设备UI
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                } else {
                    ARouter.getInstance().build("/device/device_activity").navigation()
                }
                finish()
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
                ARouter.getInstance().build("/device/device_activity").navigation()
                finish()
            }

            // When the request fails, the choice falls back to isBindingDevice(): true opens
            // MainActivity and false opens the device route.
            override fun onError(errMsg: String?) {
                super.onError(errMsg)
                if (isBindingDevice()) {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                }else{
                    ARouter.getInstance().build("/device/device_activity").navigation()
                }
                finish()
            }

            override fun onReload(v: View?) = Unit

        })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The device request's observer is registered on both paths: after the agreement on the
        // first launch, navigate makes that request too.
        registerObserve()
        // Only the first launch shows the agreement.
        if (isFirstEnterApp) {
            // Because the dialog is not cancellable, only its two buttons close it.
            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.view_dialog_integrated_study_agreement) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val tvContent = v.findViewById<TextView>(R.id.tv_content)
                    val checkBox = v.findViewById<CheckBox>(R.id.checkbox)
                    val btnAgree = v.findViewById<MaterialButton>(R.id.btn_agree)
                    val btnDisagree = v.findViewById<Button>(R.id.btn_disagree)
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append(getString(R.string.view_integrated_prefix))
                    // setSpannableText receives the prefix text and the four index arguments, and
                    // its result becomes the dialog content. LinkMovementMethod lets the clickable
                    // spans respond to taps.
                    val appendContentText = setSpannableText(this@SplashActivity.applicationContext, spannableStringBuilder, 7, 15, 16, 22)
                    tvContent.movementMethod = LinkMovementMethod.getInstance()
                    tvContent.text = appendContentText
                    // A transparent highlight keeps a tapped link from being tinted.
                    tvContent.highlightColor = ContextCompat.getColor(this@SplashActivity.applicationContext, android.R.color.transparent)
                    // The Agree button's enabled state follows the check box.
                    checkBox.setOnCheckedChangeListener { _, isChecked -> btnAgree.isEnabled = isChecked }
                    // The flag is saved before navigate so that a later launch skips this dialog.
                    // navigate then starts either the login screen or the device request.
                    btnAgree.setOnClickListener {
                        this@SplashActivity.saveFirstEnterApp()
                        navigate()
                        dialog.dismiss()
                    }
                    btnDisagree.setOnClickListener {
                        // Disagreeing leaves no way into the app.
                        killAppProcess()
                    }
                }
            }).setMaskColor(Color.parseColor("#4D000000")).setCancelable(false)
        } else {
            // Days are compared as yyyy-MM-dd strings in the default locale. The empty default
            // never matches a formatted day, so the first launch after the agreement plays the
            // animation. After that, only the first launch of a new day stores the day and plays
            // it again.
            val lastLoginTime = SpUtils.getString("LastLoginTime", "")
            val currentTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(Date())
            if (lastLoginTime == currentTime) {
                navigate()
            } else {
                SpUtils.put("LastLoginTime", currentTime)
                anim()
            }
        }
    }


    /**
     * The second animation starts only from the first one's end callback, and navigate runs only
     * from the second one's end callback.
     */
    private fun anim() {
        binding.lottieView1.playAnimation()
        binding.lottieView1.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // The sound starts together with the first animation.
                voice()
            }

            override fun onAnimationEnd(animation: Animator?) {
                // The second animation takes the first one's place on screen.
                binding.lottieView2.visibility = View.VISIBLE
                binding.lottieView1.visibility = View.GONE
                binding.lottieView2.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator?) = Unit

            override fun onAnimationRepeat(animation: Animator?) = Unit
        })

        binding.lottieView2.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) = Unit

            override fun onAnimationEnd(animation: Animator?) {
                navigate()
            }

            override fun onAnimationCancel(animation: Animator?) = Unit

            override fun onAnimationRepeat(animation: Animator?) = Unit
        })
    }

    internal fun navigate() {
        // Below app version code 14, every navigate call runs DbHelper.clearAll first.
        if (AppUtils.getAppVersionCode() < 14) {
            DbHelper.clearAll()
        }
        if (isLogin()) {
            // The first animation is moved to its final frame before the device request is made.
            binding.lottieView1.progress = 1.0f
            mViewModel.getUserDeviceInfo()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * Kills each process that runningAppProcesses lists other than the current one, then kills the
     * current one. exitProcess follows as the last step.
     */
    internal fun killAppProcess() {
        val activityManager: ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in activityManager.runningAppProcesses) {
            if (process.pid != Process.myPid()) {
                Process.killProcess(process.pid)
            }
        }
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }


    private fun voice() {
        // MediaPlayer.create returns null when the resource cannot be prepared, which is why the
        // check follows.
        mMediaPlayer = MediaPlayer.create(this, R.raw.splash_voice)
        if (mMediaPlayer!=null){
            mMediaPlayer!!.start()
        }


    }

    override fun onDestroy() {
        // The player is stopped, released and dropped before super.onDestroy, so the finished
        // activity keeps no hold on it.
        mMediaPlayer?.stop()
        mMediaPlayer?.release()
        mMediaPlayer = null
        super.onDestroy()
    }

}
