/*
 * Runs the home screen. setupViews creates a MultiTypeAdapter, then initListener attaches it to a
 * horizontal RecyclerView and sets the tap handlers, then LiveData observers are registered, and
 * last MainViewModel is asked for user info, the course pack and student data. Courses that arrive
 * through courseLiveData are shown with a footer row added at the end, and each row's itemType
 * picks the view binder that draws it. Taps lead to navigation destinations, ARouter web views, or
 * a camera permission request that ends on the scan screen. The adapter exists only from
 * setupViews to onDestroyView, and every !! on it relies on that window.
 */
package com.obterel.tami.ui

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load
import coil.transform.CircleCropTransformation

import com.alibaba.android.arouter.launcher.ARouter
import com.chesire.lifecyklelog.LogLifecykle
import com.drakeet.multitype.MultiTypeAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopTip
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.db.CourseResp
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.R
import com.obterel.tami.databinding.HomeFragmentBinding
import com.obterel.tami.ui.view.CellClickListener
import com.obterel.tami.ui.view.DataType1ViewBinder
import com.obterel.tami.ui.view.DataType2ViewBinder
import com.obterel.tami.ui.view.DataType3ViewBinder
import com.obterel.tami.ui.view.DataType4ViewBinder
import com.obterel.tami.ui.view.DataTypeFootViewBinder

import org.koin.androidx.viewmodel.ext.android.viewModel

@LogLifecykle
class HomeFragment :
    BaseViewFragment<MainViewModel, HomeFragmentBinding>(), CellClickListener<CourseResp> {


    /**
     * Nullable so onDestroyView can drop it. initListener and the course observer dereference it
     * with !!, so they must only run while a view exists.
     */
    private var adapter: MultiTypeAdapter? = null

    /**
     * 注入 ViewModel
     *
     * 此属性通过 Koin 的懒加载方式创建 MainViewModel 实例，确保 ViewModel 在需要时才被初始化。
     *
     * 可以直接通过此属性访问 ViewModel 的功能和数据，而无需手动实例化。
     */
    override val mViewModel: MainViewModel by viewModel()

    val getContent: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        }


    private fun initListener() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // All five binders are registered for the single class CourseResp, so MultiType needs the
        // linker to choose one per item. For example, itemType 3 maps to DataType3ViewBinder,
        // while 0, 1 or any other unmatched value falls to DataType1ViewBinder. Binders one to
        // four receive this fragment as their CellClickListener, so row taps come back to
        // onCellClickListener. The footer binder gets no listener.
        adapter!!.register(CourseResp::class).to(
            DataType1ViewBinder(this),
            DataType2ViewBinder(this),
            DataType3ViewBinder(this),
            DataType4ViewBinder(this),
            DataTypeFootViewBinder()
        ).withKotlinClassLinker { position, data ->
            when (data.itemType) {
                2 -> DataType2ViewBinder::class
                3 -> DataType3ViewBinder::class
                4 -> DataType4ViewBinder::class
                // 99 is the itemType of the footer row that onDataChange appends to each course
                // list.
                99 -> DataTypeFootViewBinder::class
                else -> DataType1ViewBinder::class
            }
        }

        // Declares that adapter changes never resize the RecyclerView itself, so item updates skip
        // relayout of the list view.
        binding.recyclerView.setHasFixedSize(true)
        binding.ivUserAvatar.setOnClickListener { navigateToDestination(it) }
        binding.button2.setOnClickListener { openDeviceWebView(it) }
        binding.button1.setOnClickListener { openCommunityWebView(it) }
        // scan_button is looked up with findViewById on the root rather than through a binding
        // field.
        binding.root.findViewById<View>(R.id.scan_button).setOnClickListener { requestPermission() }
        // 点击 Tale-Bot 动画
        binding.run {
            animation2.setOnClickListener { onTaleBotClick(this, it) }
        }
        // 播放结束后跳转
        binding.animation3.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                try {
                    // findNavController and navigate throw when the fragment has no NavController
                    // or the current destination lacks this action. The catch keeps the animator
                    // callback from crashing the app.
                    findNavController().navigate(R.id.action_navigation_home_to_listenFragment)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })
        // Starts with an empty list. Real rows only appear once courseLiveData delivers data.
        adapter!!.items = getDataFromService()
    }


    /**
     * 打开设备 webview
     */
    private fun openDeviceWebView(view: View) {
        // The token is read with no default and the device id with an empty default. Both are
        // placed unencoded into the query string.
        val token = SpUtils.getString("sp_key_token")
        val deviceSN = SpUtils.getString("sp_key_device_uuid", "")
        ARouter.getInstance().build("/app/x5_webview_activity")
            .withString("name", getString(R.string.app_name))
            .withString("url", "https://cb.robotapp.example?token=$token&deviceSN=$deviceSN")
            .navigation()
    }

    /**
     * 跳转到指定的 Fragment
     */
    private fun navigateToDestination(view: View) {
        // Any exception is swallowed silently, so a tap made while navigation is impossible does
        // nothing.
        try {
            findNavController().navigate(R.id.action_navigation_home_to_toyBoxFragment)
        } catch (e: Exception) {
        }
    }


    /**
     * 打开官方社区 webview
     */
    private fun openCommunityWebView(view: View) {
        val token = SpUtils.getString("sp_key_token")
        ARouter.getInstance().build("/app/x5_portrait_webview_activity")
            .withString("name", getString(R.string.app_name))
            .withString("url", "https://h5.community.robotapp.example?token=$token")
            .navigation()
    }


    /**
     * If the user denies with never set to true, meaning permanently, a toast is shown and the app
     * settings page is opened. A plain denial only shows a toast. Navigation to the scan screen
     * happens only when onGranted reports all requested permissions granted.
     */
    private fun requestPermission() {
        val request = XXPermissions.with(activity)
        request.permission(Manifest.permission.CAMERA)
        request.request(object : OnPermissionCallback {
            override fun onDenied(permissions: List<String>, never: Boolean) {
                if (never) {
                    showToast(getString(R.string.permission_denied))
                    // The result of this settings page comes back through onActivityResult below.
                    activity?.let { XXPermissions.startPermissionActivity(it, permissions) }
                } else {
                    showToast(getString(R.string.permission_denied_camera))
                }
            }

            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (all) {
                    findNavController().navigate(R.id.action_navigation_home_to_scanV1Fragment)
                } else {
                    showToast(getString(R.string.permission_part_denied))
                }
            }
        })
    }

    private fun requestStoragePermission() {
        val request = XXPermissions.with(activity)
        // 申请多个权限
        request.permission(
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
        )
        request.request(object : OnPermissionCallback {
            override fun onDenied(permissions: List<String>, never: Boolean) {
                if (never) {
                    showToast(getString(R.string.permission_denied3))
                    activity?.let { XXPermissions.startPermissionActivity(it, permissions) }
                } else {
                    showToast(getString(R.string.permission_denied3))
                }
            }

            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (!all)
                    showToast(getString(R.string.permission_part_denied))
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从权限设置页返回时检查相机权限
        if (requestCode == 1025) {
            // Checks the camera grant again directly instead of re-running requestPermission, so
            // returning with the permission granted only shows a toast and does not open the scan
            // screen.
            val activity = activity
            showToast(
                if (activity != null && XXPermissions.isGranted(
                        activity, listOf(Manifest.permission.CAMERA)
                    )
                ) "用户已经在权限设置页授予了相机权限" else "用户没有在权限设置页授予权限"
            )
        }
    }

    @VisibleForTesting
    private fun getDataFromService(): List<CourseResp> {
        return mutableListOf()
    }

    @SuppressLint("SetTextI18n")
    private fun registerObserve() {
        // A null user shows the not-logged-in text. Otherwise babyName is used if it is non-empty,
        // else mobile. studentLiveData also writes titleText, so whichever value arrives last is
        // shown.
        mViewModel.userInfoLiveData.observe(this) { vo ->
            if (vo == null) {
                binding.titleText.text = getString(R.string.notLogin)
            } else {
                binding.titleText.text =
                    if (!vo.babyName.isNullOrEmpty()) vo.babyName else vo.mobile
            }
        }
        mViewModel.courseLiveData.observe(this,
            object : IStateObserver<List<CourseResp>>(null) {
                override fun onReload(v: View?) {}
                override fun onError(message: String?) {
                    super.onError(message)

                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onDataChange(data: List<CourseResp>?) {
                    super.onDataChange(data)
                    data?.let {
                        // Adds a footer CourseResp with itemType 99, so three courses become four
                        // rows and the last one is drawn by DataTypeFootViewBinder. Null data
                        // leaves the current items as they are. notifyDataSetChanged fits here
                        // because the whole list is replaced.
                        adapter!!.items = data.plus(CourseResp("", "", 0, 99, "", false))
                        adapter!!.notifyDataSetChanged()
                    }
                }

                override fun onDataEmpty() {
                    super.onDataEmpty()
                }
            })
        mViewModel.studentLiveData.observe(this, object : IStateObserver<StudentResp?>(null) {
            override fun onReload(v: View?) {}
            override fun onError(message: String?) {
                super.onError(message)
            }

            override fun onDataChange(data: StudentResp?) {
                super.onDataChange(data)
                // A non-null student replaces the title with its nickname and loads the avatar
                // through Coil, cropped to a circle. The default avatar is shown while loading and
                // when the load fails.
                if (data != null) {
                    binding.titleText.text = data.nickname
                    binding.ivUserAvatar.load(data.avatar) {
                        crossfade(true)
                        placeholder(R.mipmap.default_avatar_ic)
                        error(R.mipmap.default_avatar_ic)
                        transformations(CircleCropTransformation())
                    }
                }
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
            }
        })
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): HomeFragmentBinding {
        return HomeFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * 点击tale bot
     */
    private fun onTaleBotClick(binding: HomeFragmentBinding, view: View) {
        // When checkDevice rejects the device name, the device activity opens and nothing else
        // changes. Otherwise animation2 is stopped and hidden and animation3 is shown and played,
        // and the listener set in initListener navigates when it ends. The chosen name is also
        // stored under sp_key_page_type.
        if (!mViewModel.checkDevice("Tale-Bot Pro")) {
            ARouter.getInstance().build("/device/device_activity").navigation()
        } else {
            binding.animation2.cancelAnimation()
            binding.animation3.visibility = View.VISIBLE
            binding.animation2.visibility = View.GONE
            binding.animation3.playAnimation()
            SpUtils.put("sp_key_page_type", "Tale-Bot Pro")
        }
    }

    override fun onCellClickListener(data: CourseResp) {
        try {
            // 检查课程是否解锁
            if (!data.unlockStatus) {
                // Locked courses show a tip and return before any navigation.
                PopTip.show("完成上一课程后才能进入下一课程")
                return
            }
            // bundleOf accepts only supported types such as Parcelable or Serializable and throws
            // for others. The surrounding catch would swallow that throw together with any
            // navigation failure.
            val args = bundleOf("course" to data)
            findNavController().navigate(R.id.action_navigation_home_to_playVideoActivity, args)
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to the fragment's lifecycle. While the fragment is active, Back
        // finishes the whole activity instead of popping the navigation back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not hold the adapter beyond its view. Any
        // later adapter!! would throw.
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // All three animations are paused while the fragment is not in the foreground. onResume
        // restarts them from the same point.
        binding.animation1.pauseAnimation()
        binding.animation2.pauseAnimation()
        binding.animation3.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.animation1.resumeAnimation()
        binding.animation2.resumeAnimation()
        binding.animation3.resumeAnimation()
    }

    override fun setupViews() {
        // The order matters. The adapter must exist before initListener dereferences it, and the
        // observers are registered before the three fetches so that each result has somewhere to
        // go.
        adapter = MultiTypeAdapter()
        initListener()
        registerObserve()
        mViewModel.getUserInfo()
        mViewModel.getCoursePack("MatataBot")
        mViewModel.queryStudent("MatataBot")
    }
}
