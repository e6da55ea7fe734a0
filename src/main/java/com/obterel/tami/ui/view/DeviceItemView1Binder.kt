/*
 * Binds a DeviceResp to a layout_device_item1 row that shows the device's name and uuid, plus an
 * icon chosen by name. The ItemClickListener passed in receives the bound device when the row's
 * ib_unbinding button is pressed.
 */
package com.obterel.tami.ui.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.obterel.architecture.db.DeviceResp
import com.obterel.tami.R

class DeviceItemView1Binder(private val cellClickListener: ItemClickListener<DeviceResp>) :
    ItemViewBinder<DeviceResp, DeviceItemView1Binder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: DeviceResp) {
        holder.setData(item)
        // Clicks on the row itself do nothing; only the unbinding button reacts.
        holder.itemView.setOnClickListener {
        }
        // This is reassigned on each bind, so a recycled row's button acts on the device the row
        // now displays.
        holder.unbinding.setOnClickListener {
            cellClickListener.onCellClickListener(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.layout_device_item1, parent, false)
        return ViewHolder(root)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.tv_name)
        var icon: ImageView = itemView.findViewById(R.id.iv_device)
        var unbinding: ImageButton = itemView.findViewById(R.id.ib_unbinding)
        @SuppressLint("SetTextI18n")
        fun setData(device: DeviceResp) {
            // The name and uuid are joined by one space, so name MatataBot with uuid 42 displays
            // as "MatataBot 42". The SuppressLint above silences lint's warning about building
            // display text by concatenation.
            name.text = "${device.name} ${device.uuid}"
            // Only an exact, case-sensitive match gets the robot icon. Any other name, such as
            // "matatabot", falls through to ic_rc_device.
            if (device.name == "MatataBot") {
                icon.setImageResource(R.mipmap.ic_robot_device)
            } else {
                icon.setImageResource(R.mipmap.ic_rc_device)
            }
        }
    }
}
