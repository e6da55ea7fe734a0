/*
 * Mutable pair of counts, uploaded size and total size, for progress.
 */
package com.obterel.architecture.oss

data class ProgressData(var uploadedSize: Long, var totalSize: Long)
