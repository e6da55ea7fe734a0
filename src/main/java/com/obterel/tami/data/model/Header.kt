/*
 * Immutable holder for one integer src, with equality and hashing from that field.
 */
package com.obterel.tami.data.model

data class Header(
    val src: Int
)
