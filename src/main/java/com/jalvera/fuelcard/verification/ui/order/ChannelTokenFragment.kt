/*
 * Shows the refuel-code screen for one order, picked by the orderUUID navigation argument, and
 * polls until that order is confirmed. onCreate builds OrderDetailViewModel3 through
 * TokenViewModelFactory and observes its order. onCreateView binds that same view model into the
 * layout, so it depends on onCreate having run first. While the fragment is resumed, refreshTask
 * calls store.refreshSelectedPetrolStation and reposts itself on the main-thread handler. A
 * confirmed order schedules a ChannelTokenRunnable 2000 ms later, and a resume that finds the
 * order already confirmed navigates up instead of polling.
 */
package com.jalvera.fuelcard.verification.ui.order

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.Order
import app.ui.binding.FragmentChannelTokenBinding
import app.fragment.BaseFragment
import app.ui.scan.ChannelTokenFragmentArgs
import app.ui.scan.ChannelTokenRunnable
import app.verification.viewmodel.OrderDetailViewModel3
import app.viewmodel.factory.TokenViewModelFactory

class ChannelTokenFragment : BaseFragment() {

    private val navArgs: ChannelTokenFragmentArgs by navArgs()

    private lateinit var channelTokenViewModel: OrderDetailViewModel3

    /**
     * Both the polling task and the confirmation runnable are posted to this one handler, so the
     * single clear in onPause cancels both.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Reloads the order every two seconds while the fragment is resumed
    private val refreshTask = object : Runnable {
        override fun run() {
            channelTokenViewModel.store.refreshSelectedPetrolStation()
            // The task reposts itself each run instead of running at a fixed rate, so the loop
            // lasts until onPause removes it.
            handler.postDelayed(this, 2000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = TokenViewModelFactory(navArgs.orderUUID)
        channelTokenViewModel = ViewModelProvider(this, factory)[OrderDetailViewModel3::class.java].apply {
            observeViewModel(this)
        }

        // The observer is tied to the fragment's lifecycle, not the view's, and every emission of
        // a confirmed order posts another runnable.
        channelTokenViewModel.order.observe(this, object : Observer<Order> {
            override fun onChanged(order: Order) {
                if (order.isConfirmed) {
                    handler.postDelayed(ChannelTokenRunnable(this@ChannelTokenFragment), 2000)
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChannelTokenBinding.inflate(inflater, container, false)
        val toolbar = binding.appBarBinding.toolbar
        setupToolbar(toolbar, getString(R.string.refuel_code), true)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(channelTokenViewModel)
        return binding.root
    }

    override fun onPause() {
        // Passing null removes every pending callback and message on this handler, including
        // refreshTask and any waiting ChannelTokenRunnable.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // order.value is null before the first load, and the == true check treats that as
        // unconfirmed, so polling starts.
        if (channelTokenViewModel.order.value?.isConfirmed == true) {
            findNavController().navigateUp()
        } else {
            handler.postDelayed(refreshTask, 2000)
        }
    }
}
