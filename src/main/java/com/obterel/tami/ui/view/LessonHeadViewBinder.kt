/*
 * Renders a Header row in the lesson list from the layout_lesson_head layout alone; the Header
 * item is never read, so every header row looks the same.
 */
package com.obterel.tami.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.obterel.tami.R
import com.obterel.tami.data.model.Header

class LessonHeadViewBinder : ItemViewBinder<Header, LessonHeadViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Header) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing parent with attachToRoot false applies the layout's params without adding the
        // view, which the RecyclerView attaches itself.
        val root = inflater.inflate(R.layout.layout_lesson_head, parent, false)
        return ViewHolder(root)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
