/*
 * Camera scanning overlay that darkens the screen outside a central framing rectangle and slides a
 * scan image down through it. onDraw reads the framing rectangle from the shared CameraManager
 * under its lock, computing and storing it on first use. It then paints the mask around the
 * rectangle, draws the image offset by scanLineY, and schedules the next frame while animating is
 * true.
 */
package com.jalvera.fuelcard.verification.zxing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.scan.camera.CameraManager
import com.jalvera.fuelcard.verification.R
import timber.log.Timber

class ViewfinderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * While this is null, onDraw draws nothing.
     */
    var cameraManager: CameraManager? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskColor  = resources.getColor(R.color.viewfinder_mask)
    private var scanBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.scan3)
    private var bitmapScaled = false
    private var scanLineY = 1
    private var animating = true

    init {
        paint.color = maskColor
        paint.isFilterBitmap = true
        paint.isDither = true
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        var frame: Rect? = null
        cameraManager?.let {
            // Locks the camera manager because framingRect lives on it and may be computed here.
            synchronized(it) {
                if (it.framingRect == null) {
                    if (it.camera == null) {
                        // Camera is not ready yet, return for now.
                        return
                    }
                    val screenResolution = it.configManager.screenResolution ?: return

                    // Calculate framing rect.
                    val width = screenResolution.x * 2 / 3
                    val height = screenResolution.y / 3
                    val leftOffset = (screenResolution.x - width) / 2
                    val topOffset = (screenResolution.y - height) / 2
                    it.framingRect = Rect(leftOffset, topOffset, leftOffset + width, topOffset + height)
                    frame = it.framingRect
                    Timber.d("Calculated framing rect: " + it.framingRect);
                } else {
                    frame = it.framingRect
                }
            }
        }
        // Nothing is drawn until a frame exists. The mask is four rectangles around the frame; the
        // +1 offsets leave the frame's right column and bottom row unmasked.
        frame?.let {
            //Top area of scanning frame
            canvas.drawRect(0F, 0F, width.toFloat(), it.top.toFloat(), paint)
            //Left and right of the scanning frame
            canvas.drawRect(0F, it.top.toFloat(), it.left.toFloat(), (it.bottom + 1).toFloat(), paint)
            canvas.drawRect((it.right + 1).toFloat(), it.top.toFloat(), width.toFloat(), (it.bottom + 1).toFloat(), paint)
            //Bottom area of the scanning frame
            canvas.drawRect(0F, (it.bottom + 1).toFloat(), width.toFloat(), height.toFloat(), paint)
            if (!bitmapScaled) {
                // The image is scaled only once, to the frame width, keeping its aspect ratio; for
                // example, a 360x100 image in a 720-wide frame becomes 720x200.
                val frameWidth = it.width().toFloat()
                val scale = frameWidth / scanBitmap.width
                val destWidth = scale * scanBitmap.width
                val destHeight = scale * scanBitmap.height
                scanBitmap = Bitmap.createScaledBitmap(scanBitmap, destWidth.toInt(), destHeight.toInt(), true)
                bitmapScaled = true
            }
            canvas.save()
            // The image's bottom edge sits at top + scanLineY, so the image slides down as
            // scanLineY grows. Clipping is needed only while part of the image is still above the
            // frame. After that the image already lies inside the frame, because the drawn
            // scanLineY never exceeds the frame height.
            if (scanLineY < scanBitmap.height) {
                canvas.clipRect(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat())
            }
            val left = it.left.toFloat()
            val top = it.top.toFloat() - scanBitmap.height + scanLineY
            canvas.drawBitmap(scanBitmap, left, top, paint)
            canvas.restore()

            if (animating) {
                // The image moves 3 pixels about every 10 ms and wraps back to 1 once past the
                // frame height. A 640-pixel frame takes 214 steps, roughly 2.1 seconds plus
                // drawing time.
                scanLineY += 3
                if (scanLineY > it.height()) {
                    scanLineY = 1
                }
                // Redraw shortly to move the scan line
                postInvalidateDelayed(10L)
            }
        }
    }
}
