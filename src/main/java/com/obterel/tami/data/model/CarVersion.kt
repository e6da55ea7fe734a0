/*
 * Mutable holder whose four fields all have defaults, so it builds with no arguments.
 */
package com.obterel.tami.data.model

data class CarVersion(
    var filePath: String? = null,
    var interval: Int = 0,
    var version: String? = null,
    var size: Long =0L
)
