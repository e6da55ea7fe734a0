/*
 * Binds a CourseResp to an item_data_type4 row with one image. cover is loaded for unlocked
 * courses and placeholder for locked ones, with ic_dt_cover3 shown during loading. A row tap
 * forwards the bound item to the listener given at construction.
 */
package com.obterel.tami.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.drakeet.multitype.ItemViewBinder
import com.obterel.architecture.db.CourseResp
import com.obterel.tami.R

class DataType4ViewBinder(private val cellClickListener: CellClickListener<CourseResp>) :
    ItemViewBinder<CourseResp, DataType4ViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: CourseResp) {
        holder.setData(item)
        // This is set on every bind, so a reused row never reports a previous course.
        holder.itemView.setOnClickListener { view ->
            view?.let {
                cellClickListener.onCellClickListener(item)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_data_type4, parent, false)
        return ViewHolder(root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.iv_lesson_item)
        fun setData(course: CourseResp) {
            // unlockStatus picks between two string fields, and no other image source is used.
            imageView.load(if (course.unlockStatus) course.cover else course.placeholder) {
                crossfade(true)
                placeholder(R.mipmap.ic_dt_cover3)
            }
        }
    }
}
