/*
 * Immutable holder for a single integer src, compared by that value alone.
 */
package com.obterel.tami.data.model

data class Footer(
    val src: Int
)
