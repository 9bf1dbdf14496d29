package com.zm.module.task.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A thin horizontal progress bar: a solid bar over [progress] percent (0..100) of the width. */
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint().apply { color = Color.parseColor("#FF8800") }

    var progress: Int = 0
        set(value) {
            // Values outside the range are clamped, so 150 draws a full bar and -5 draws none.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Float division keeps fractions: a width of 300 at 33 draws 99 px.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
