package com.obterel.tami.ui.view

/**
 * Told which row's unbinding button was tapped.
 */
interface ItemClickListener2<T> {
    fun onItemClickListener(data: T)
}
