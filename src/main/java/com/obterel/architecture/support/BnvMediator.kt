/*
 * Keeps a BottomNavigationView and a ViewPager2 in step both ways: tapping a menu item moves the
 * pager to that item's index, and a page change selects the menu item at the same index. Listeners
 * are wired only by attach(), after the optional config callback runs.
 */
package com.obterel.architecture.support

import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Description: 底部导航栏 调解器
 */
class BnvMediator(
    private val bnv: BottomNavigationView,
    private val vp2: ViewPager2,
    private val config: ((bnv: BottomNavigationView, vp2: ViewPager2) -> Unit)? = null
) {

    /**
     * Filled once in init, so menu items added later get no page position.
     */
    private val map = mutableMapOf<MenuItem, Int>()

    init {
        val menuSize = bnv.menu.size()
        (0 until menuSize).forEach {
            map[bnv.menu.getItem(it)] = it
        }
    }

    private fun onItemSelected(menuItem: MenuItem): Boolean {
        // Menu item at index 2 opens page 2; an item missing from map throws
        // IllegalStateException.
        val position = map[menuItem] ?: error("没有对应${menuItem.title}的ViewPager2的元素")
        vp2.setCurrentItem(position)
        return true
    }

    fun attach() {
        config?.invoke(bnv, vp2)

        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bnv.selectedItemId = bnv.menu.getItem(position).itemId
            }
        })
        bnv.setOnNavigationItemSelectedListener { onItemSelected(it) }
    }

}
