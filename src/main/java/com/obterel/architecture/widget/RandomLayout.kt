/*
 * FrameLayout that places each added view by its margins at a random spot. It tries up to 50 spots
 * to avoid overlapping earlier views and links the view's clicks to the item passed along with it.
 * Views must already be measured and the layout laid out, because zero sizes put every view at 0,
 * 0.
 */
package com.obterel.architecture.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.random.Random

/**
 * Places item views at random free spots, clear of the views in items. A tap hands the view and
 * its item to the click listener, a long tap to itemLongClickListener.
 */
class RandomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface ItemLongClickListener {
        fun onItemLongClick(v: View, item: Any): Boolean
    }

    @JvmField
    var itemLongClickListener: ItemLongClickListener? = null

    @JvmField
    var longClickEnabled = true

    val items = mutableListOf<Any>()

    private var itemClickListener: ((View, Any) -> Unit)? = null

    fun setOnRandomItemClickListener(listener: (View, Any) -> Unit) {
        itemClickListener = listener
    }

    fun addRandomItem(view: View, item: Any) {
        val spot = Rect()
        for (attempt in 0 until 50) {
            // maxOf(1, ..) keeps the bound positive: a view as wide as the layout or wider always
            // gets x = 0.
            val x = Random.nextInt(maxOf(1, width - view.measuredWidth))
            val y = Random.nextInt(maxOf(1, height - view.measuredHeight))
            spot.set(x, y, x + view.measuredWidth, y + view.measuredHeight)
            // If all 50 spots overlap, the last one tried is used anyway.
            if (items.none { Rect.intersects(spot, Rect((it as View).left, it.top, it.right, it.bottom)) }) break
        }
        addView(view, LayoutParams(view.measuredWidth, view.measuredHeight).apply {
            leftMargin = spot.left
            topMargin = spot.top
        })
        // items holds the views, not the item objects, because the overlap check casts each entry
        // to View.
        items.add(view)
        view.setOnClickListener { itemClickListener?.invoke(it, item) }
        view.setOnLongClickListener(LayoutLongClickListener(this, item))
    }
}
