/*
 * Stand-in for ImagePicker (com.esafirm.imagepicker), which no registry serves: asks for an image
 * with the system's ACTION_GET_CONTENT through the activity-result machinery and hands the chosen
 * file back as an Image (its path is the URI's path). Only the members the app calls.
 */
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.model.Image

enum class ImagePickerMode { SINGLE }

enum class ReturnMode { ALL }

class ImagePickerConfig {
    var mode = ImagePickerMode.SINGLE
    var returnMode = ReturnMode.ALL
    var isFolderMode = false
}

fun ImagePickerConfig(builder: ImagePickerConfig.() -> Unit) = ImagePickerConfig().apply(builder)

class ImagePickerLauncher(private val launcher: ActivityResultLauncher<ImagePickerConfig>) {
    fun launch(config: ImagePickerConfig) = launcher.launch(config)
}

fun Fragment.registerImagePicker(callback: (List<Image>) -> Unit) =
    ImagePickerLauncher(registerForActivityResult(PickImage, callback))

private object PickImage : ActivityResultContract<ImagePickerConfig, List<Image>>() {
    // The config is ignored here; ImagePicker opens its own gallery screen set up from it.
    override fun createIntent(context: Context, input: ImagePickerConfig) =
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*")

    override fun parseResult(resultCode: Int, intent: Intent?): List<Image> {
        val uri = intent?.data
        return if (resultCode == Activity.RESULT_OK && uri != null) listOf(Image(uri, uri.path.orEmpty())) else emptyList()
    }
}
