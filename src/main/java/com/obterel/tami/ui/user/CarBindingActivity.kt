/*
 * Shows the user's bound vehicles in a horizontal list, followed by a single add-vehicle cell, and
 * keeps the device details stored in SpUtils in step with what the view model reports. setupViews
 * first registers the adapter and binders, then the observers, and only then calls getDeviceInfo,
 * so results have somewhere to render. Tapping a vehicle cell asks the view model to unbind it,
 * and a successful unbind calls updateDevice. Tapping the add cell opens DeviceActivity and closes
 * this screen.
 */
package com.obterel.tami.ui.user

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.obterel.architecture.base.BaseViewActivity
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.network.net.IStateObserver
import com.obterel.architecture.utils.SpUtils
import com.obterel.device.DeviceActivity
import com.obterel.tami.data.model.Data
import com.obterel.tami.databinding.ActivityCarBindingBinding
import com.obterel.tami.ui.view.DeviceItemView1Binder
import com.obterel.tami.ui.view.DeviceItemView2Binder
import com.obterel.tami.ui.view.ItemClickListener
import com.obterel.tami.ui.view.AddDeviceClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class CarBindingActivity: BaseViewActivity<CarBindingViewModel, ActivityCarBindingBinding>(),
    ItemClickListener<DeviceResp>, AddDeviceClickListener<Data> {

    val mViewModel: CarBindingViewModel by viewModel()
    private val adapter = MultiTypeAdapter()
    /**
     * An empty list that serves only as the adapter's initial items until the first device result
     * arrives.
     */
    private val dataFromService: List<Any> = ArrayList()

    override fun getViewBinding(): ActivityCarBindingBinding {
        return ActivityCarBindingBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        initListener()
        registerObserver()
        mViewModel.getDeviceInfo()
    }

    private fun initListener(){
        val linearLayoutManager = LinearLayoutManager(this.applicationContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        with(binding){
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
            // MultiTypeAdapter picks a binder by item class: DeviceResp items use
            // DeviceItemView1Binder and Data items use DeviceItemView2Binder. The activity is the
            // listener for both, so clicks reach onCellClickListener and onItemClickListener.
            adapter.register(DeviceResp::class.java, DeviceItemView1Binder(this@CarBindingActivity))
            adapter.register(Data::class.java, DeviceItemView2Binder(this@CarBindingActivity))
            recyclerView.setHasFixedSize(true)
            backButton.setOnClickListener { finish() }
        }
        adapter.items = dataFromService
    }

    private fun registerObserver(){

        mViewModel.let {
            it.deviceInfoLiveData.observe(this,
                object : IStateObserver<List<DeviceResp>?>(null) {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onDataChange(data: List<DeviceResp>?) {
                        super.onDataChange(data)
                        // 多台车的情况 默认取第一台车的信息
                        if (data!!.size >= 1) {
                            // Only the first device's name, id, MAC and uuid are stored, so with
                            // two devices, data[0] decides which one the rest of the app reads
                            // from these keys.
                            SpUtils.put("sp_key_user_device_name", data[0].name)
                            SpUtils.put("SP_KEY_DEVICE_ID", data[0].id)
                            SpUtils.put("SP_KEY_DEVICE_MAC", data[0].macAddress)
                            SpUtils.put("sp_key_device_uuid", data[0].uuid)
                        }

                        // The whole list is also kept as JSON under its own key, including devices
                        // after the first.
                        SpUtils.put("sp_key_user_device_info",
                            Gson().toJson(data)
                        )

                        dismissLoading()
                        //update adapter
                        adapter.items = (data + Data())
                        // Appending one Data keeps the add cell last, so two devices give a
                        // three-item list.
                        adapter.notifyDataSetChanged()
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onDataEmpty() {
                        super.onDataEmpty()
                        // Removes the same five keys that onDataChange writes, so no earlier
                        // device stays stored once the list is empty.
                        SpUtils.remove("sp_key_user_device_name")
                        SpUtils.remove("SP_KEY_DEVICE_ID")
                        SpUtils.remove("SP_KEY_DEVICE_MAC")
                        SpUtils.remove("sp_key_user_device_info")
                        SpUtils.remove("sp_key_device_uuid")

                        dismissLoading()

                        // With no devices, the list holds only the add cell.
                        adapter.items = (listOf(Data()))
                        adapter.notifyDataSetChanged()
                    }

                    override fun onReload(v: View?) {

                    }
                    override fun onError(msg: String?) {
                        super.onError(msg)
                        dismissLoading()
                        // The toast appears only when the message is non-null, and the list keeps
                        // whatever it last showed.
                        msg?.let { toast(it) }
                    }
                }
            )
            it.unBindingLiveData.observe(this,
                object : IStateObserver<Boolean?>(null) {
                    override fun onDataChange(data: Boolean?) {
                        super.onDataChange(data)
                        // Any non-null result, false included, triggers updateDevice.
                        data?.let {
                            mViewModel.updateDevice()
                        }
                    }
                    override fun onReload(v: View?) {

                    }
                    override fun onError(msg: String?) {
                        super.onError(msg)
                        // Hides the loading indicator shown by onCellClickListener, without a
                        // toast.
                        dismissLoading()
                    }
                }
            )
        }
    }

    override fun onCellClickListener(data: DeviceResp) {
        // 解绑
        mViewModel.unbinding(data)
        // On failure, the unBindingLiveData observer hides this indicator. On success, it stays
        // until the device-info observer next fires.
        showLoading()
    }

    override fun onItemClickListener(data: Data) {
        // 添加车辆
        val intent = Intent(this, DeviceActivity::class.java)
        this.startActivity(intent)
        // Finishing here means leaving DeviceActivity does not return to this list.
        this.finish()
    }
}
