package com.obterel.tami.ui.view

/**
 * Told which course or lesson card was tapped.
 */
interface CellClickListener<T> {
    /**
     * Receives the item bound to the tapped card, of the adapter's item type.
     */
    fun onCellClickListener(data: T)
}
