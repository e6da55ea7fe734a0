/*
 * Drives the home screen: it fills a horizontal multi-type course list, wires the header buttons
 * and two animations to navigation, permission prompts and a device check, and renders user,
 * student and course data from the view model. setupViews must run first: it creates the adapter,
 * lets initListener register binders and attach it, subscribes observers, and only then triggers
 * the three loads that feed them. Each course result is shown with a footer item appended, which
 * the class linker routes to its own binder. Item taps return through CellClickListener, and the
 * companion's handlers receive the fragment explicitly to reach its binding and view model.
 */
package com.obterel.tami.ui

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
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.PopTip
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.db.CourseResp
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.support.LiveDataBus
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.R
import com.obterel.tami.data.model.UserVO
import com.obterel.tami.databinding.MainFragmentBinding
import com.obterel.tami.ui.view.CellClickListener
import com.obterel.tami.ui.view.DataType1ViewBinder
import com.obterel.tami.ui.view.DataType2ViewBinder
import com.obterel.tami.ui.view.DataType3ViewBinder
import com.obterel.tami.ui.view.DataType4ViewBinder
import com.obterel.tami.ui.view.DataTypeFootViewBinder
import com.obterel.tami.ui.view.ScanDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A fragment representing the home page.
 */
@LogLifecykle
class MainFragment : BaseViewFragment<MainViewModel, MainFragmentBinding>(), CellClickListener<CourseResp> {

    /**
     * 使用KOIN注入
     */
    override val mViewModel: MainViewModel by viewModel()
    /**
     * Created in setupViews and cleared in onDestroyView; every adapter!! below assumes it runs
     * between those two points, while the view exists.
     */
    private var adapter: MultiTypeAdapter? = null

    /**
     * 通过 [ActivityResultContracts.GetContent] 选择内容，结果以 [Uri] 返回。
     */
    val getContent: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        onContentPicked(uri)
    }

    /**
     * Needs adapter already assigned; binders are registered before any items are set.
     */
    private fun initListener() {
        val manager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.run {

            listView.layoutManager = manager
            listView.adapter = adapter

            // All rows share the CourseResp class, so one-to-many registration plus the linker
            // picks a binder per item: itemType 3 gives DataType3ViewBinder, 99 gives the footer
            // binder, and 0, 1 or any unlisted value falls back to DataType1ViewBinder. The linker
            // may only return classes registered here.
            adapter!!.register(CourseResp::class).to(
                DataType1ViewBinder(this@MainFragment),
                DataType2ViewBinder(this@MainFragment),
                DataType3ViewBinder(this@MainFragment),
                DataType4ViewBinder(this@MainFragment),
                DataTypeFootViewBinder()
            )
                .withKotlinClassLinker { _, category ->
                    when (category.itemType) {
                        2 -> DataType2ViewBinder::class
                        3 -> DataType3ViewBinder::class
                        4 -> DataType4ViewBinder::class
                        99 -> DataTypeFootViewBinder::class
                        else -> DataType1ViewBinder::class
                    }
                }

            // Declares that content changes do not resize the RecyclerView itself, so item updates
            // skip relayout of the list view.
            listView.setHasFixedSize(true)

            ivUserAvatar.setOnClickListener { view -> onRouteClick(this@MainFragment, view) }
            settingsButton.setOnClickListener { view -> onPermissionClick(this@MainFragment, view) }
            backButton.setOnClickListener { view -> onAccountClick(this@MainFragment, view) }
            // A tap may hide lottieView4 and play lottieView5 (see onDeviceClick); navigation to
            // the device destination waits until that animation ends.
            lottieView4.setOnClickListener { view -> onDeviceClick(this@MainFragment, this, view) }
            lottieView5.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    findNavController().navigate(R.id.device)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })


            // 此处设置数据
            adapter!!.items = getDataFromService()
        }
    }

    /**
     * Always yields an empty list, so the list shows nothing until courseLiveData delivers data.
     */
    @VisibleForTesting
    private fun getDataFromService(): List<CourseResp> = arrayListOf()

    /**
     * Requests both permissions in one prompt; a partial grant shows a toast, and a permanent
     * denial also opens the app's system permission page.
     */
    private fun requestStoragePermission() {
        XXPermissions.with(activity)
            .permission(Permission.READ_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        showToast(getString(R.string.permission_part_denied))
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        showToast(getString(R.string.permission_denied3))
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        activity?.let { XXPermissions.startPermissionActivity(it, permissions) }
                    } else {
                        showToast(getString(R.string.permission_denied3))
                    }
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun registerObserve() {

        // Observers use the view as lifecycle owner: one registered per view, so one dialog per
        // scan and one update per result.
        mViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            updateUserName(this, it)
        }

        // Only onDataChange does work here; empty and error states go to the base observer and
        // reload is a no-op.
        mViewModel.courseLiveData.observe(viewLifecycleOwner, object : IStateObserver<List<CourseResp>>(null) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onDataChange(data: List<CourseResp>?) {
                super.onDataChange(data)
                // Null data leaves the list as it is. Appending builds a new list, so three
                // courses become four items; an empty result still shows the lone footer, whose 99
                // matches the footer case in the linker.
                data?.let {
                    // 列表末尾追加页脚项
                    adapter!!.items = it + CourseResp("", "", 0, 99, "", false)
                    // Assigning items does not refresh the RecyclerView by itself, so the full
                    // rebind is required.
                    adapter!!.notifyDataSetChanged()
                }
            }

            override fun onDataEmpty() {
                super.onDataEmpty()
            }

            override fun onError(msg: String?) {
                super.onError(msg)
            }

            override fun onReload(v: View?) {}
        })

        // Bus values arrive as Int; onScanRequested acts only on positive ones.
        LiveDataBus.get().with("KEY_LIVEDATA_BUS_SCAN", Int::class.java)
            .observe(viewLifecycleOwner) { onScanRequested(this, it) }

        mViewModel.studentLiveData.observe(viewLifecycleOwner, object : IStateObserver<StudentResp>(null) {

            override fun onDataChange(data: StudentResp?) {
                super.onDataChange(data)

                // Also writes nameText, which updateUserName sets too; whichever of the two
                // results arrives last decides the name shown.
                data?.let { student ->

                    binding.nameText.text = student.nickname

                    // The default avatar shows while loading and again if the load fails; the
                    // result is cropped to a circle.
                    binding.ivUserAvatar.load(student.avatar) {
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

            override fun onError(msg: String?) {
                super.onError(msg)
            }

            override fun onReload(v: View?) {}
        })

    }

    /**
     * Locked courses show a tip and stop; unlocked ones pass the whole CourseResp to the detail
     * destination under the key course.
     */
    override fun onCellClickListener(data: CourseResp) {
        // Any exception from building the bundle or navigating is caught and the tap does nothing.
        try {
            if (!data.unlockStatus) {
                PopTip.show(getString(R.string.app_lesson_locked))
                return
            }

            val args = bundleOf("course" to data)
            findNavController().navigate(R.id.detail, args)
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Dropping the adapter before super releases the binders, which hold this fragment as their
     * click listener.
     */
    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    /**
     * 实现并且提升onBackPressed行为
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 为了使 Fragment 接收对 onBackPressed() 的调用，请使用 OnBackPressedDispatcher 传递新的 OnBackPressedCallback，
        // 返回时直接结束宿主 Activity。
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Registered with this fragment as lifecycle owner, so it intercepts back only while
            // the fragment is started, and it closes the whole activity instead of popping the
            // navigation stack.
            this@MainFragment.activity?.finish()
        }
    }

    /**
     * Pauses all six animations so nothing keeps rendering off screen; onResume continues each
     * from its current frame.
     */
    override fun onPause() {
        super.onPause()
        binding.lottieView1.pauseAnimation()
        binding.lottieView2.pauseAnimation()
        binding.lottieView6.pauseAnimation()
        binding.lottieView3.pauseAnimation()
        binding.lottieView4.pauseAnimation()
        binding.lottieView5.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.lottieView1.resumeAnimation()
        binding.lottieView2.resumeAnimation()
        binding.lottieView6.resumeAnimation()
        binding.lottieView3.resumeAnimation()
        binding.lottieView4.resumeAnimation()
        binding.lottieView5.resumeAnimation()
    }

    /**
     * Order matters: initListener dereferences the adapter, and observers must exist before the
     * loads below post results.
     */
    override fun setupViews() {
        adapter = MultiTypeAdapter()
        initListener()
        registerObserve()

        mViewModel.apply {
            getUserInfo()
            // Course pack and student are queried with the same model string.
            getCoursePack("Tale-Bot Pro")
            queryStudent("Tale-Bot Pro")
        }
    }

    override fun getBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): MainFragmentBinding =
        MainFragmentBinding.inflate(inflater, viewGroup, false)

    /**
     * Reacts to one request code only and then checks just the camera permission, choosing between
     * two toasts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从应用权限设置页返回
        if (requestCode == 1025) {
            val granted = activity?.let { XXPermissions.isGranted(it, Permission.CAMERA) } ?: false
            showToast(
                if (granted) "用户已经在权限设置页授予了相机权限"
                else "用户没有在权限设置页授予权限"
            )
        }
    }

    /**
     * Handlers live here and take the fragment as a parameter; being inside the class, they may
     * still call its private members such as requestPermission.
     */
    private companion object {

        @JvmStatic
        fun updateUserName(fragment: MainFragment, vo: UserVO?) {
            fragment.binding.apply {
                // A null vo shows the visitor string; a null or empty babyName falls back to
                // mobile; otherwise babyName is shown.
                val name = if (vo == null) {
                    fragment.getString(R.string.app_lesson_visitor)
                } else {
                    val isPresent = vo.babyName?.isNotEmpty() ?: false;
                    if (isPresent) vo.babyName else vo.mobile
                }

                nameText.text = name
            }
        }

        @JvmStatic
        fun onScanRequested(fragment: MainFragment, value: Int) {
            // Zero and negative values are ignored. Each positive event opens a new ScanDialog and
            // reloads the course pack, which rebuilds the list through courseLiveData.
            if (value > 0) {
                ScanDialog(fragment.requireContext()).show()
                fragment.mViewModel.getCoursePack("Tale-Bot Pro")
            }
        }

        @JvmStatic
        fun onContentPicked(uri: Uri?) {
            // 选择结果暂未处理
        }

        @JvmStatic
        fun onAccountClick(fragment: MainFragment, view: View) {
            // Read at click time, so the page receives whatever token is stored when the user
            // taps.
            val token = SpUtils.getString("sp_key_token")
            ARouter.getInstance()
                .build("/app/x5_portrait_webview_activity")
                .withString("name", fragment.getString(R.string.app_name))
                .withString("url", "https://h5.community.example?token=${token}")
                .navigation()
        }

        @JvmStatic
        fun onDeviceClick(fragment: MainFragment, binding: MainFragmentBinding, view: View) {
            // With no matching device, the user goes to the device activity and the animations
            // stay as they are.
            if (!fragment.mViewModel.checkDevice("MatataBot")) {
                // 未连接设备时跳转至设备页
                ARouter.getInstance().build("/device/device_activity").navigation()
                return
            }
            // Swaps the idle animation for lottieView5; its end listener in initListener then
            // navigates to the device destination.
            binding.lottieView4.cancelAnimation()
            binding.lottieView5.visibility = View.VISIBLE
            binding.lottieView4.visibility = View.GONE
            binding.lottieView5.playAnimation()

            // Saved right after playback starts, before that navigation happens.
            SpUtils.put("sp_key_page_type", "MatataBot")
        }

        @JvmStatic
        fun onRouteClick(fragment: MainFragment, view: View) {
            // Navigation failures are caught, so the tap silently does nothing.
            try {
                fragment.findNavController().navigate(R.id.route)
            } catch (e: Exception) {

            }
        }

        @JvmStatic
        fun onPermissionClick(fragment: MainFragment, view: View) {
            fragment.requestPermission()
        }
    }

    /**
     * Only a full grant of camera permission opens the scan destination. A permanent denial shows
     * a toast and opens the system settings page; an ordinary denial shows a camera-specific
     * toast.
     */
    private fun requestPermission() {
        XXPermissions.with(activity)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        showToast(getString(R.string.permission_part_denied))
                        return
                    }
                    findNavController().navigate(R.id.scan)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        showToast(getString(R.string.permission_denied))
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        activity?.let { XXPermissions.startPermissionActivity(it, permissions) }
                    } else {
                        showToast(getString(R.string.permission_denied_camera))
                    }
                }
            })
    }

}
