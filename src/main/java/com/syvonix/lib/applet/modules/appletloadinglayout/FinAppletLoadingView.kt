/*
 * Draws a looping loading indicator: a dot image that circles a rounded-square outline and turns
 * to follow it. Init builds the outline path once, measures its length and starts an endless
 * 1.2-second animator that updates progress and invalidates. onDraw maps progress to a point and
 * tangent on the path and draws the dot there, rotated. onMeasure prefers an 84dp square.
 */
package com.syvonix.lib.applet.modules.appletloadinglayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.syvonix.lib.applet.R

import kotlin.jvm.JvmOverloads
import kotlin.math.atan2

import org.jetbrains.anko.dip

class FinAppletLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    //进度  0-1
    private var progress: Float = 0f
    private val path: Path
    private val pathMeasure: PathMeasure
    private val pathLength: Float
    /**
     * Preferred size in pixels, 84dp, which also fixes the path geometry.
     */
    private val width: Int
    private val height: Int
    /**
     * Reused buffers that getPosTan fills on each frame.
     */
    private val position = FloatArray(2)
    private val tangent = FloatArray(2)
    private val dotBitmap: Bitmap


    init {
        val strokeWidth = context.dip(1f)
        // Insetting by half the stroke keeps the stroke inside the offset bounds; at density 2 the
        // stroke is 2px, half 1, radius 14, offset 20, size 168.
        val strokeHalfWidth = strokeWidth / 2f
        val radius = context.dip(7f)
        paint.apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth.toFloat()
            color = ContextCompat.getColor(context, R.color.color_ebeced)
        }

        width = context.dip(84F)
        height = context.dip(84F)
        val offset = context.dip(10F)

        val x = offset
        val y = offset
        // Rounded-rectangle outline the dot travels along
        path = Path().apply {
            // Starts on the top edge after the top-left corner and runs clockwise; at density 2
            // the top edge spans x 35 to 133 at y 21.
            moveTo(x + strokeHalfWidth + radius, y + strokeHalfWidth)
            lineTo(width - offset - strokeHalfWidth - radius, y + strokeHalfWidth)
            quadTo(
                width - offset.toFloat(),
                offset.toFloat(), width - offset - strokeHalfWidth,
                y + strokeHalfWidth + radius
            )
            lineTo(width - offset - strokeHalfWidth, height - offset - strokeHalfWidth - radius)
            quadTo(
                width - offset - strokeHalfWidth,
                height - offset - strokeHalfWidth, width - offset - strokeHalfWidth - radius,
                height - offset - strokeHalfWidth
            )
            lineTo(x + strokeHalfWidth + radius, height - offset - strokeHalfWidth)
            quadTo(x + strokeHalfWidth, height - offset - strokeHalfWidth, x + strokeHalfWidth, height - offset - strokeHalfWidth - radius)

            lineTo(x + strokeHalfWidth, y + strokeHalfWidth + radius)
            quadTo(x + strokeHalfWidth, y + strokeHalfWidth, x + strokeHalfWidth + radius, y + strokeHalfWidth)
        }

        pathMeasure = PathMeasure()
        // The path ends at its start point, so length is the whole perimeter even with forceClosed
        // false.
        pathMeasure.setPath(path, false)
        pathLength = pathMeasure.length
        val progressAnim = ValueAnimator.ofFloat(0f, 1f)
        // Progress goes 0 to 1 each cycle, and invalidate schedules onDraw.
        progressAnim.addUpdateListener { animation ->
            progress = animation.animatedValue as Float
            invalidate()
        }
        progressAnim.duration = 1200
        progressAnim.repeatCount = ValueAnimator.INFINITE
        progressAnim.start()
        dotBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.fin_applet_ic_applet_loading_dot)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(0f, 0f)
        canvas.drawPath(path, paint)
        // Progress 0.25 puts the dot a quarter of the perimeter past the start.
        pathMeasure.getPosTan(pathLength * progress, position, tangent)
        // atan2 turns the tangent into degrees of travel direction, and rotating about the dot's
        // point aligns the dot with it: tangent (1, 0) on the top edge gives 0°, and (0, 1) on the
        // right edge gives 90°.
        canvas.rotate(
            (atan2(tangent[1].toDouble(), tangent[0].toDouble()) * 180.0 / Math.PI).toFloat(), position[0],
            position[1]
        )
        // Half the bitmap size (integer division) is subtracted so the bitmap is centered on the
        // point.
        val x = position[0] - dotBitmap.width / 2
        val y = position[1] - dotBitmap.height / 2
        canvas.drawBitmap(dotBitmap, x, y, paint)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }


    /**
     * EXACTLY takes the parent's size and UNSPECIFIED the preferred size; the path uses fixed
     * coordinates, so the measured size does not move or scale the outline.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            View.MeasureSpec.EXACTLY -> specSize
            View.MeasureSpec.AT_MOST -> width.coerceAtLeast(specSize)
            else -> width
        }
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            View.MeasureSpec.EXACTLY -> specSize
            View.MeasureSpec.AT_MOST -> height.coerceAtLeast(specSize)
            else -> height
        }
    }

    companion object
}
