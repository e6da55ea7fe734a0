/*
 * Binds a LessonResp row like the type-1 lesson cell but from layout_lesson_type2, and loads its
 * cover in two steps. A first Coil request fetches the cover through a custom Target. Only when it
 * succeeds is the cover loaded again into the ImageView with crossfade and rounded corners, while
 * an error shows the empty drawable. Each ViewHolder keeps its first request so the next bind can
 * dispose it before starting its own.
 */
package com.obterel.tami.ui.view

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.request.Disposable
import coil.target.Target
import coil.transform.RoundedCornersTransformation

import com.drakeet.multitype.ItemViewBinder
import com.obterel.architecture.db.LessonResp
import com.obterel.tami.R

class LessonType2ViewBinder(private val cellClickListener: CellClickListener<LessonResp>) : ItemViewBinder<LessonResp, LessonType2ViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: LessonResp) {
        holder.setData(item)
        holder.itemView.setOnClickListener { cellClickListener.onCellClickListener(item) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LessonType2ViewBinder.ViewHolder {
        val root = inflater.inflate(R.layout.layout_lesson_type2, parent, false)
        return ViewHolder(root)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_lesson_item)
        private val title: TextView = itemView.findViewById(R.id.tv_lesson_title)
        private val learningStar: ImageView = itemView.findViewById(R.id.iv_star1)
        private val homeStar: ImageView = itemView.findViewById(R.id.iv_star2)
        /**
         * Holds this row's latest first-step request; it is null until the first bind.
         */
        private var coverRequest: Disposable? = null

        fun setData(lessonResp: LessonResp) {
            // This first request goes to a custom Target rather than the view. Coil does not set
            // its result on imageView, and only the callbacks below react to it. A rebound row
            // cancels its previous lesson's request, so that cover can no longer arrive.
            coverRequest?.dispose()
            coverRequest = imageView.load(lessonResp.cover) {
                target(object : Target {
                    // No placeholder is set here, so the view keeps whatever drawable it already
                    // shows until a callback fires.
                    override fun onStart(placeholder: Drawable?) {
                    }

                    override fun onError(error: Drawable?) {
                        // A failed cover shows the same empty drawable that the second request
                        // uses as its placeholder.
                        imageView.setImageResource(R.drawable.ic_empty)
                    }

                    // Once the cover is reachable, load it again into the view with rounded corners.
                    override fun onSuccess(result: Drawable) {
                        // This is a plain view load: the placeholder shows while it runs and the
                        // corners are rounded with a 120-pixel radius.
                        imageView.load(lessonResp.cover) {
                            crossfade(true)
                            placeholder(R.drawable.ic_empty)
                            transformations(RoundedCornersTransformation(120F))
                        }
                    }
                })
            }

            title.text = lessonResp.title
            if (lessonResp.learningStatus) {
                learningStar.setImageResource(R.drawable.ic_star_green)
            } else {
                learningStar.setImageResource(R.drawable.ic_star_grey)
            }
            // The homework star follows the same rule as the learning star, green for true and
            // grey for false, and is set on every bind.
            if (lessonResp.homeworkStatus) {
                homeStar.setImageResource(R.drawable.ic_star_green)
            } else {
                homeStar.setImageResource(R.drawable.ic_star_grey)
            }
        }
    }
}
