/*
 * Shows the swipe-refresh spinner only while the latest resource is loading. A null resource or
 * any finished state hides it.
 */
package com.jalvera.fuelcard.verification.ui.user

import androidx.lifecycle.Observer
import app.api.Resource
import app.ui.binding.HandoverListBinding

class HandoverRefreshObserver(private val binding: HandoverListBinding): Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        binding.swipeRefreshLayout.isRefreshing = resource != null && resource.isLoading
    }
}
