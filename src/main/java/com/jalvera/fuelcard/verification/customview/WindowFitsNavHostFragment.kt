/*
 * Navigation host fragment that swaps its default container view for a WindowFitsFrameLayout, so
 * the destination views placed inside it each receive window insets.
 */
package com.jalvera.fuelcard.verification.customview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment

class WindowFitsNavHostFragment : NavHostFragment() {

    // 容器使用本 Fragment 的 id
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = WindowFitsFrameLayout(
            inflater.context).also { it.id = id }

    override fun onDetach() {
        super.onDetach()
    }
}
