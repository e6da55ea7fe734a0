/*
 * Scans a QR code with the camera, checks that the text is a 13-character alphanumeric key, and
 * sends it to the view model for redemption. The view model's cdkeyLiveData carries the outcome
 * back to an observer registered in setupViews. That observer hides the loading indicator, shows a
 * toast, pops this screen and posts the outcome on the LiveDataBus channel. The camera runs only
 * between onStart and onStop, and the scanner view is torn down in onDestroyView.
 */
package com.obterel.tami.ui

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.blankj.utilcode.util.RegexUtils
import com.kongzue.dialogx.dialogs.PopTip
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.support.LiveDataBus
import com.obterel.tami.R
import com.obterel.tami.databinding.ScanFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScanFragment : BaseViewFragment<ScanViewModel, ScanFragmentBinding>(), QRCodeView.Delegate {
    override val mViewModel: ScanViewModel by viewModel()

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ScanFragmentBinding = ScanFragmentBinding.inflate(inflater, container, false)

    override fun setupViews() {
        initListener()
        registerObserve()
    }

    private fun initListener() {
        binding.scannerView.setDelegate(this)
    }

    private fun registerObserve() {
        mViewModel.cdkeyLiveData.observe(this,object: IStateObserver<Int>(null) {
            override fun onDataChange(data: Int?) {
                super.onDataChange(data)
                data?.let {
                    dismissLoading()
                    toast("课包解锁成功!")
                    findNavController().popBackStack()
                    // Listeners on this channel receive the returned Int on success and -1 on an
                    // empty result or an error, so -1 is the only failure signal; the post happens
                    // after popBackStack.
                    LiveDataBus.get().with("KEY_LIVEDATA_BUS_SCAN").postValue(data)
                }
            }
            override fun onDataEmpty() {
                super.onDataEmpty()
                dismissLoading()
                toast("课包解锁失败!")
                findNavController().popBackStack()
                LiveDataBus.get().with("KEY_LIVEDATA_BUS_SCAN").postValue(-1)
            }
            override fun onError(msg: String?) {
                super.onError(msg)
                dismissLoading()
                msg?.let {
                    toast(it)
                }
                // The screen is closed on error even when msg is null and no toast is shown.
                findNavController().popBackStack()
                LiveDataBus.get().with("KEY_LIVEDATA_BUS_SCAN").postValue(-1)
            }
            override fun onReload(v: View?) {
            }
        })
    }

    override fun onScanQRCodeSuccess(result: String?) {
        //扫描结果的回调
        vibrate()
        // Example: "AB12CD34EF56G" passes, while a 12-character code or one containing a hyphen
        // shows the tip and resumes scanning without calling the server.
        if(result.isNullOrEmpty() || result.length != 13 || !RegexUtils.isMatch("^[A-Za-z0-9]+$",result)) {
            PopTip.show(getString(R.string.scan_qrcode_tips))
            binding.scannerView.startSpot()//扫描成功之后再次开始扫描
            return
        }
        // The loading indicator stays up until one of the cdkeyLiveData observer callbacks
        // dismisses it.
        showLoading()
        mViewModel.cdkey(result)
    }

    /**
     * 震动
     */
    private fun vibrate() {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator!!.vibrate(200)
    }

    //光线变化时，在提示文字中加入或移除打开闪光灯的提示
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tipTextSb = binding.scannerView.scanBoxView.tipText
        if (isDark) {
            // The contains check keeps the hint from being appended again on repeated dark
            // callbacks.
            if (!tipTextSb.contains("\n环境过暗，请打开闪光灯")) {
                binding.scannerView.scanBoxView.tipText = "$tipTextSb\n环境过暗，请打开闪光灯"
            }
        } else {
            if (tipTextSb.contains("\n环境过暗，请打开闪光灯")) {
                // Truncates at the first occurrence of the hint, so "Scan\n<hint>" becomes "Scan";
                // any text after the hint is dropped as well.
                val tipText = tipTextSb.substring(0, tipTextSb.indexOf("\n环境过暗，请打开闪光灯"))
                binding.scannerView.scanBoxView.tipText = tipText
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
    }

    /**
     * Starting the camera here and stopping it in onStop releases it whenever the fragment leaves
     * the screen and restarts it on return.
     */
    override fun onStart() {
        super.onStart()
        binding.apply {
            scannerView.startCamera()//打开后置摄像头开始预览，但是并未开始识别
            scannerView.startSpotAndShowRect()//显示扫描区域并开始识别

            //返回上一页
            backButton.setOnClickListener { findNavController().popBackStack() }
        }
    }

    override fun onStop() {
        super.onStop()
        binding.scannerView.stopCamera()//关闭摄像头预览，并且隐藏扫描框
    }

    override fun onDestroyView() {
        binding.scannerView.onDestroy()//停止摄像头并移除回调
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scannerView.setDelegate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
