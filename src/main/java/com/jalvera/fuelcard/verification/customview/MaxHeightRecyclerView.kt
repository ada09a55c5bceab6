/*
 * Caps a RecyclerView's height at maxHeight pixels, read from the android:maxHeight XML attribute,
 * by rewriting the height measure spec before the normal RecyclerView measuring runs; a negative
 * maxHeight leaves measuring unchanged.
 */
package com.jalvera.fuelcard.verification.customview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs, 0) {
    // 通过这个属性约束 RecyclerView 的最大长度
    var maxHeight = -1;

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight)).also { ta ->
                maxHeight = ta.getDimensionPixelSize(0, -1)
                ta.recycle()
            }
        }
    }

    /**
     * With maxHeight 300: UNSPECIFIED becomes AT_MOST 300, AT_MOST 500 becomes AT_MOST 300, and
     * EXACTLY 200 stays EXACTLY 200, so the list can shrink to its content but never grows past
     * the cap or the parent's limit.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val heightSpecSize = MeasureSpec.getSize(heightSpec)
        val heightSpec2 =
            if (maxHeight >= 0) when (MeasureSpec.getMode(heightSpec)) {
                MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(min(heightSpecSize, maxHeight), MeasureSpec.AT_MOST)
                MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(
                        min(heightSpecSize, maxHeight),
                        MeasureSpec.EXACTLY
                )
                else -> MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else heightSpec
        super.onMeasure(widthSpec, heightSpec2)
    }
}
