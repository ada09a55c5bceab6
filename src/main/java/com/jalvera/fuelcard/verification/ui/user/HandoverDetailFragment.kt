/*
 * Shows one handover preview, passed in through navigation arguments, and leaves the screen once
 * that handover succeeds. onCreate builds the view model before onCreateView runs, because the
 * binding and the observer there read the lateinit field. The layout binding renders everything
 * from the view model, and a successful handoverResource pops back one destination.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.ui.binding.HandoverDetailBinding
import app.fragment.BaseFragment
import app.trustee.HandoverDetailFragmentArgs
import app.verification.viewmodel.HandoverViewModel2
import app.viewmodel.factory.HandoverViewModelFactory
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.Handover

class HandoverDetailFragment : BaseFragment() {

    private val handoverArgs by navArgs<HandoverDetailFragmentArgs>()

    private lateinit var handoverDetailViewModel: HandoverViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val handover: Handover = handoverArgs.preview
        val factory = HandoverViewModelFactory(handover)
        // The factory is how the preview reaches the view model. Scoping it to this fragment keeps
        // the same instance across configuration changes, so the argument is only used on first
        // creation.
        handoverDetailViewModel = ViewModelProvider(this, factory).get(HandoverViewModel2::class.java)
        observeViewModel(handoverDetailViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HandoverDetailBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update after the
        // first bind.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(handoverDetailViewModel)

        val toolbar = binding.appBarBinding.toolbar
        setupToolbar(toolbar, getString(R.string.handover), true)

        // Leave the screen once the handover has gone through
        handoverDetailViewModel.handoverResource.observe(viewLifecycleOwner, Observer { resource ->
            if (resource != null && resource.isSuccess) {
                NavHostFragment.findNavController(this).navigateUp()
            }
        })

        return binding.root
    }
}
