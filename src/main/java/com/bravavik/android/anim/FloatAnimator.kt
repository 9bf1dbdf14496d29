/*
 * Starts an endless vertical bob on a view through an ObjectAnimator on translationY.
 */
package com.bravavik.android.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.zm.common.extensions.dp2px

/**
 * Bobs a view up and down for ever.
 */
object FloatAnimator {
    fun startFloat(view: View) {
        // Each 2-second cycle goes from rest up 8 dp and back to rest, so repeats join seamlessly;
        // no reference to the animator is kept.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -8.dp2px.toFloat(), 0f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
