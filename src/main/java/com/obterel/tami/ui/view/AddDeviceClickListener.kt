package com.obterel.tami.ui.view

/**
 * Told that the add cell after the device rows was tapped.
 */
interface AddDeviceClickListener<T> {
    /**
     * Receives the item bound to the add cell that was tapped.
     */
    fun onItemClickListener(data: T)
}
