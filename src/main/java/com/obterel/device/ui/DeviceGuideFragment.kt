/*
 * Shows a device guide screen that plays a bundled voice clip on demand and moves on to the BLE
 * screen once the whole location permission group is granted. The voice button toggles a single
 * MediaPlayer kept in a field, which onDestroyView releases and clears. The find-device button
 * starts the permission request, whose callback navigates, shows a toast, or opens the system
 * permission settings on permanent denial.
 */
package com.obterel.device.ui

import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.device.R
import com.obterel.device.databinding.DeviceGuideFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceGuideFragment : BaseViewFragment<DeviceGuideViewModel, DeviceGuideFragmentBinding>() {

    /**
     * Null until the first voice tap and again after onDestroyView; it holds at most one player,
     * because voice() releases the old one before creating another.
     */
    private var mMediaPlayer: MediaPlayer? = null


    companion object {
        fun newInstance() = DeviceGuideFragment()
    }

    override val mViewModel: DeviceGuideViewModel by viewModel()

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DeviceGuideFragmentBinding {
        return DeviceGuideFragmentBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        binding.ibVoice.setOnClickListener { voice() }
        binding.btFindDevice.setOnClickListener { requestPermission() }
    }


    /**
     * 播放语音介绍
     */
    private fun voice() {
        // A player that is playing is only stopped; the next tap releases it and creates a fresh
        // player, so the old one is never reused after stop().
        if (mMediaPlayer?.isPlaying == true) {
            //如果音频正在播放，调用stop()方法停止播放
            mMediaPlayer?.stop()
        } else {
            //如果音频没有在播放，创建一个MediaPlayer对象，调用start()方法开始播放音频
            mMediaPlayer?.release()
            // MediaPlayer.create returns null when it cannot build the player, so the safe call on
            // the next line then skips start.
            mMediaPlayer = MediaPlayer.create(activity, R.raw.device)
            mMediaPlayer?.start()
        }
    }

    private fun requestPermission() {
        val permissionRequest = XXPermissions.with(activity)
        permissionRequest.permission(Permission.Group.LOCATION)
        permissionRequest.request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant stops here with a toast, so navigation only happens when
                    // every permission in the location group was granted.
                    if (!allGranted) {
                        showToast(getString(R.string.permission_part_denied))
                        return
                    }
                    // Any view inside the navigation host resolves the same NavController, so
                    // llSkip serves only as the lookup anchor.
                    binding.llSkip.findNavController()
                        .navigate(R.id.action_deviceGuideFragment_to_bleFragment)
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) { // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        showToast(getString(R.string.permission_denied))
                        // activity is null once the fragment is detached, and then only the toast
                        // is shown.
                        activity?.let { XXPermissions.startPermissionActivity(it, permissions) }
                    } else {
                        showToast(getString(R.string.permission_denied2))
                    }
                }
            })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1025 is checked after returning from the settings page opened by startPermissionActivity when permission
        // was permanently denied; the toast reports whether the permission is now held.
        if (requestCode == 1025) {
            val hasPermission = activity?.let {
                XXPermissions.isGranted(it, Permission.Group.LOCATION)
            }
            showToast(
                if (hasPermission == true)
                    getString(R.string.location_permission_failed)
                else getString(R.string.permission_denied_by_user)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is tied to the view's lifetime, so a recreated view starts with no player and
        // voice() builds a new one.
        mMediaPlayer?.release()
        mMediaPlayer = null
    }

}
