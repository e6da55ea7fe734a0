/*
 * Binds a LessonResp row of the lesson list, with a rounded cover, the title and two status stars,
 * and the whole row reports clicks to the given CellClickListener. onCreateViewHolder inflates the
 * layout and looks up its views once. onBindViewHolder then refills them for each item, so every
 * view must be reset on each bind of a recycled row.
 */
package com.obterel.tami.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.RoundedCornersTransformation

import com.drakeet.multitype.ItemViewBinder
import com.obterel.architecture.db.LessonResp
import com.obterel.tami.R

class LessonType1ViewBinder(private val cellClickListener: CellClickListener<LessonResp>) : ItemViewBinder<LessonResp, LessonType1ViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: LessonResp) {
        holder.setData(item)
        // The listener is replaced on every bind, so a recycled row reports the lesson it now
        // shows, not the earlier one.
        holder.itemView.setOnClickListener { cellClickListener.onCellClickListener(item) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LessonType1ViewBinder.ViewHolder {
        val root = inflater.inflate(R.layout.layout_lesson_type1, parent, false)
        return ViewHolder(root)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_lesson_item)
        private val title: TextView = itemView.findViewById(R.id.tv_lesson_title)
        private val learningStar: ImageView = itemView.findViewById(R.id.iv_star1)
        private val homeStar: ImageView = itemView.findViewById(R.id.iv_star2)


        fun setData(lessonResp: LessonResp) {
            imageView.load(lessonResp.cover) {
                crossfade(true)
                placeholder(R.drawable.ic_empty)
                transformations(RoundedCornersTransformation(120F))
            }
            title.text = lessonResp.title
            // Both branches set an image so a reused row never keeps the last lesson's star; for
            // example learningStatus true and homeworkStatus false give green, then grey.
            if (lessonResp.learningStatus) {
                learningStar.setImageResource(R.drawable.ic_star_green)
            } else {
                learningStar.setImageResource(R.drawable.ic_star_grey)
            }
            if (lessonResp.homeworkStatus) {
                homeStar.setImageResource(R.drawable.ic_star_green)
            } else {
                homeStar.setImageResource(R.drawable.ic_star_grey)
            }
        }
    }
}
