/*
 * Coil transition that lets the wrapped transition finish first. It then builds a Palette from the
 * loaded bitmap on the Default dispatcher and calls onGenerated back in the caller's context.
 */
package com.obterel.architecture.support

import android.graphics.drawable.BitmapDrawable
import androidx.palette.graphics.Palette
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.Transition
import coil.transition.TransitionTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs delegate, then hands the palette of the loaded bitmap to onGenerated.
 */
class PaletteTransition(
    private val delegate: Transition,
    private val onGenerated: (Palette) -> Unit
) : Transition {

    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        delegate.transition(target, result)
        // Failed loads and drawables that are not bitmaps return here, so onGenerated is not
        // called.
        val bitmap = ((result as? SuccessResult)?.drawable as? BitmapDrawable)?.bitmap ?: return
        onGenerated(withContext(Dispatchers.Default) { Palette.Builder(bitmap).generate() })
    }
}
