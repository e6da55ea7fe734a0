/*
 * Binds a CourseResp to an item_data_type1 row holding one image, for a multitype RecyclerView
 * adapter. onCreateViewHolder inflates the row, and onBindViewHolder fills the image and sends
 * taps, with the bound item, to the listener given at construction. Which image loads depends on
 * the course's unlockStatus.
 */
package com.obterel.tami.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transition.CrossfadeTransition

import com.drakeet.multitype.ItemViewBinder
import com.obterel.architecture.db.CourseResp
import com.obterel.architecture.support.PaletteTransition
import com.obterel.tami.R

class DataType1ViewBinder(private val cellClickListener: CellClickListener<CourseResp>) :
    ItemViewBinder<CourseResp, DataType1ViewBinder.ViewHolder>() {

    /**
     * The click listener is set again on every bind, so a recycled row reports the course it now
     * shows and not an earlier one.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CourseResp) {
        holder.setData(item)
        holder.itemView.setOnClickListener { view ->
            view?.let {
                cellClickListener.onCellClickListener(item)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_data_type1, parent, false)
        return ViewHolder(root)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.iv_lesson_item)
        fun setData(course: CourseResp) {
            // An unlocked course shows cover and a locked one shows placeholder. ic_default_cover
            // is displayed while the request runs.
            imageView.load(if (course.unlockStatus) course.cover else course.placeholder) {
                crossfade(true)
                placeholder(R.mipmap.ic_default_cover)
                // With hardware bitmaps turned off, the loaded bitmap stays in ordinary memory,
                // where the transition can read its pixels.
                allowHardware(false)
                this.transition(
                    PaletteTransition(CrossfadeTransition()) { p ->
                    }
                )
            }
        }
    }
}
