/*
 * Adds an EditText callback that fires only after text changes, and a Coil-based loader that shows
 * a video frame as an ImageView thumbnail. The loader is built with video fetchers and a decoder,
 * the request targets the view, and the load runs in the view tree's lifecycle scope.
 */
package com.obterel.architecture.ktx

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import coil.request.ImageRequest
import coil.request.videoFrameMillis
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only the after-change hook forwards the text; the other two TextWatcher methods do nothing.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {

        }

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }
    })
}

/**
 * millis is the frame time in milliseconds, two seconds by default; each call builds a new
 * ImageLoader.
 */
fun ImageView.setThumbnail(uri: Uri, millis: Long = 2000) {
    val imageLoader = ImageLoader.Builder(context)
        .componentRegistry {
            add(VideoFrameFileFetcher(context), File::class.java)
            add(VideoFrameUriFetcher(context), Uri::class.java)
            add(VideoFrameDecoder(context))
        }
        .build()
    val request = ImageRequest.Builder(context)
        .data(uri)
        .apply {
            videoFrameMillis(millis)
        }
        .target(this)
        .fetcher(VideoFrameUriFetcher(context))
        .scale(Scale.FILL)
        .transformations(RoundedCornersTransformation(90f - 5f))
        .build()
    // Without a lifecycle owner in the view tree nothing loads; with one, the load is cancelled
    // when that scope ends.
    findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
        imageLoader.execute(request)
    }
}
