package com.obterel.architecture.db

/**
 * Adds the background colour a screen picks for an item (e.g. from its cover's palette).
 */
open class ColorEntity(var backgroundColor: Int)
