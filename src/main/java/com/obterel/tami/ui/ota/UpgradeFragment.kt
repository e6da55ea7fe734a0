/*
 * Lets the user start a firmware upgrade through an OtaViewModel shared with the host activity,
 * and shows its progress. The two text fields are prefilled from the SpUtils keys "host" and
 * "otaUrl". The confirm button shows loading and asks the view model to write the OTA command, and
 * the loading ends when otaWriteStateLiveData emits. Incoming BLE data is shown as status text,
 * and each connection state change reports either success or error.
 */
package com.obterel.tami.ui.ota

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obterel.architecture.base.BaseViewFragment
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.databinding.UpgradeFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UpgradeFragment : BaseViewFragment<OtaViewModel, UpgradeFragmentBinding>() {
    /**
     * sharedViewModel scopes the instance to the host activity, so its other fragments see the
     * same OtaViewModel and LiveData.
     */
    override val mViewModel: OtaViewModel by sharedViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): UpgradeFragmentBinding {
        return UpgradeFragmentBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        initListener()
        registerObserve()
    }

    private fun initListener() {
        // Each field falls back to a fixed default while nothing is stored under its key.
        binding.versionInput.setText(SpUtils.getString("host", "https://firmware.example/talebot/app_00.00.01.bin"))
        binding.pathInput.setText(SpUtils.getString("otaUrl", "https://firmware.example/talebot/talebot.txt"))
        binding.confirmButton.setOnClickListener {
            showLoading()
            mViewModel.writeOtaCmd()
        }
        binding.cancelButton.setOnClickListener {
            // Cancel stores the current field text, so the next setup of this view reloads it.
            SpUtils.put("host", binding.versionInput.text.toString())
            SpUtils.put("otaUrl", binding.pathInput.text.toString())
        }

    }

    private fun registerObserve() {
        mViewModel.bleDataLiveData.observe(this){
            binding.statusText.text = it
        }

        mViewModel.otaWriteStateLiveData.observe(this){
            // Any emission, whatever its value, closes the loading started by the confirm click.
            dismissLoading()
        }
        mViewModel.connectStateLiveData.observe(this){
            if(it) success("连接成功") else  error("连接失败")
        }
    }

}
