/*
 * Supplies a footer row for a list of CourseResp items. It inflates item_data_type_footer and
 * ignores the item, so the row's content comes entirely from the layout.
 */
package com.obterel.tami.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.obterel.architecture.db.CourseResp
import com.obterel.tami.R

class DataTypeFootViewBinder :
    ItemViewBinder<CourseResp, DataTypeFootViewBinder.ViewHolder>() {

    /**
     * Nothing is bound and no click listener is set, so a recycled footer needs no reset.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CourseResp) {
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_data_type_footer, parent, false)
        return ViewHolder(root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
