package com.obterel.tami.ui.view

/**
 * Told which device row's unbinding button was tapped.
 */
interface ItemClickListener<T> {
    /**
     * Receives the item of the row whose unbinding button was tapped.
     */
    fun onCellClickListener(data: T)
}
