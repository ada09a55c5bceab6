/*
 * Passes every paged handover list, null included, straight to the adapter for display, holding no
 * state itself.
 */
package com.jalvera.fuelcard.verification.ui.user

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.adapter.HandoverAdapter
import com.jalvera.fuelcard.verification.vo.Handover

class HandoverListObserver(private val adapter: HandoverAdapter) : Observer<PagedList<Handover>?> {

    override fun onChanged(list: PagedList<Handover>?) {
        adapter.submitList(list)
    }
}
