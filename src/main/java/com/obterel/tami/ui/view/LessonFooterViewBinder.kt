/*
 * Renders a Footer row in the lesson list from the layout_lesson_footer layout alone; the Footer
 * item is never read, so every footer row looks the same.
 */
package com.obterel.tami.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.obterel.tami.R
import com.obterel.tami.data.model.Footer

class LessonFooterViewBinder : ItemViewBinder<Footer, LessonFooterViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Footer) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing parent with attachToRoot false applies the layout's params without adding the
        // view, which the RecyclerView attaches itself.
        val root = inflater.inflate(R.layout.layout_lesson_footer, parent, false)
        return ViewHolder(root)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
