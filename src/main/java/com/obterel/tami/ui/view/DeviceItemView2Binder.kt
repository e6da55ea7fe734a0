package com.obterel.tami.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.obterel.tami.R
import com.obterel.tami.data.model.Data

/**
 * Binds the add cell (a Data row) whose only action is its add button. Clicks on that button are
 * passed to the listener.
 */
class DeviceItemView2Binder(private val addDeviceClickListener: AddDeviceClickListener<Data>) : ItemViewBinder<Data, DeviceItemView2Binder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: Data) {
        // The listener is reset on every bind because rows are recycled, so a reused row reports
        // the item it is showing now, not the one it first showed.
        holder.addButton.setOnClickListener { addDeviceClickListener.onItemClickListener(item) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.layout_device_item2, parent, false)
        return ViewHolder(root)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is never written in onBindViewHolder, so it keeps whatever text the layout gives
         * it.
         */
        var name: TextView = itemView.findViewById(R.id.tv_name)
        var addButton: ImageButton = itemView.findViewById(R.id.ib_unbinding)
    }

}
