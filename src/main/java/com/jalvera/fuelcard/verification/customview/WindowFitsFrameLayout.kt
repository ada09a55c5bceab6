/*
 * Frame layout that passes the same window insets object to each child in turn, and installs an
 * InsetsHierarchyListener on itself when it is constructed.
 */
package com.jalvera.fuelcard.verification.customview

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import app.ui.insets.InsetsHierarchyListener

class WindowFitsFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {

    init {
        setOnHierarchyChangeListener(InsetsHierarchyListener(this))
    }

    /**
     * Every child receives the unmodified insets before the frame's own handling runs and returns
     * its result.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // 将 insets 分发给每个子 View
        (0 until childCount).forEach { i ->
            getChildAt(i).dispatchApplyWindowInsets(insets)
        }
        return super.onApplyWindowInsets(insets)
    }
}
