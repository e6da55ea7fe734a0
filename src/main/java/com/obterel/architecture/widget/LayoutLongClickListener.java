/*
 * Forwards a view's long click to the RandomLayout's item long-click listener, along with the item
 * given at construction. The listener and the enable flag are read at each click, so later changes
 * to the layout take effect.
 */
package com.obterel.architecture.widget;

import android.view.View;

public final class LayoutLongClickListener implements View.OnLongClickListener {
    public final RandomLayout layout;
    public final Object item;

    public LayoutLongClickListener(RandomLayout layout, Object item) {
        this.layout = layout;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        RandomLayout.ItemLongClickListener listener = layout.itemLongClickListener;
        // Returning false reports the long click as unhandled, so the view's normal handling goes
        // on.
        if (listener == null || !layout.longClickEnabled)
            return false;
        return listener.onItemLongClick(v, item);
    }
}
