/*
 * Binds a CourseResp to an item_data_type2 row with one image. cover is loaded when unlockStatus
 * is true and placeholder when it is false, and ic_dt_cover1 shows while loading. A tap on the row
 * passes the bound item to the listener supplied at construction.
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

class DataType2ViewBinder(private val cellClickListener: CellClickListener<CourseResp>) :
    ItemViewBinder<CourseResp, DataType2ViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: CourseResp) {
        holder.setData(item)
        // This is set on every bind, so a recycled row always reports the course it currently
        // holds.
        holder.itemView.setOnClickListener { view ->
            view?.let {
                cellClickListener.onCellClickListener(item)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_data_type2, parent, false)
        return ViewHolder(root)
    }

    /**
     * This holder is nested rather than inner, so it keeps no reference to the binder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.iv_lesson_item)
        fun setData(course: CourseResp) {
            imageView.load(if (course.unlockStatus) course.cover else course.placeholder) {
                crossfade(true)
                placeholder(R.mipmap.ic_dt_cover1)
            }
        }
    }
}
