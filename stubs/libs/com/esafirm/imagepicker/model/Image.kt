/*
 * Stand-in for ImagePicker's picked image (com.esafirm.imagepicker), which no registry serves.
 */
package com.esafirm.imagepicker.model

import android.net.Uri

class Image(val uri: Uri, val path: String)
