/*
 * Lists handover records in a paged, swipe-refreshable grid and starts a new handover from the
 * toolbar menu. The menu action loads a preview for the selected petrol station and feeds the
 * resulting LiveData into retryTrigger. The observer registered in onCreate then either navigates
 * to the detail screen with that preview or shows a notice dialog when the handover is not
 * allowed. The list reloads on every resume and on each swipe, and refreshState drives the
 * spinner.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.adapter.HandoverAdapter
import app.ui.binding.HandoverListBinding
import app.ui.decoration.GridSpacingDecoration
import app.ui.dialog.ConfirmDialog
import app.fragment.BaseFragment
import app.trustee.ActionHandoverFragmentToHandoverDetailFragment
import app.trustee.HandoverNavigationListener
import app.data.repository.HandoverDetailLoader
import app.verification.viewmodel.HandoverViewModel
import com.jalvera.fuelcard.verification.R

class HandoverFragment : BaseFragment() {

    private lateinit var handoverViewModel: HandoverViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handoverViewModel = ViewModelProvider(this).get(HandoverViewModel::class.java)
        observeViewModel(handoverViewModel)

        // Open the handover preview when allowed, otherwise explain why not
        handoverViewModel.retryTrigger.observe(this, Observer { resource ->
            if (resource != null && resource.isSuccess) {
                // Loading and failed resources skip this block, so navigation or the dialog only
                // follows a completed preview load.
                val handover = resource.result
                // Only an explicit true opens the preview. A null canHandover, or a success with
                // no result, falls through to the notice dialog.
                if (handover != null && handover.canHandover == true) {
                    NavHostFragment.findNavController(this).navigate(
                            ActionHandoverFragmentToHandoverDetailFragment(handover)
                    )

                } else {
                    showNoticeDialog(this)
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_handover, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HandoverListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(handoverViewModel)

        val toolbar = binding.appBarPrimary.toolbar
        setupToolbar(toolbar, getString(R.string.handover_record), true)

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_primary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            handoverViewModel.refresh()
        }
        // The observer reads only the loading flag, so it turns the spinner off for both success
        // and failure.
        handoverViewModel.refreshState.observe(viewLifecycleOwner, HandoverRefreshObserver(binding))

        binding.recyclerView.addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.dp10)))
        val adapter = HandoverAdapter()
        binding.recyclerView.adapter = adapter
        // Each new paged list from the view model replaces the adapter's contents.
        handoverViewModel.pagedList.observe(viewLifecycleOwner, HandoverListObserver(adapter))

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionHandover -> {
                // With no station selected, the action does nothing but still returns true, so the
                // item counts as handled.
                handoverViewModel.userRepository.selectedPetrolStation.value?.let { station ->
                    val handoverRepository = handoverViewModel.handoverRepository
                    val data = HandoverDetailLoader(
                            handoverRepository,
                            station.uuid,
                            handoverRepository.api.getHandoverPreview(station.uuid)
                    ).liveData

                    handoverViewModel.bindResource(data)
                    // retryTrigger is the LiveData observed in onCreate, and this is how the
                    // preview result reaches that navigate-or-dialog decision.
                    handoverViewModel.retryTrigger.setSource(data)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including after the detail screen navigates up on
        // success, so new records appear without a manual swipe.
        handoverViewModel.refresh()
    }

    private fun showNoticeDialog(fragment: HandoverFragment) {
        val tag = "tag_notice"
        // Reuses a dialog already attached under the same tag, for example after recreation, and
        // only builds a new one with its texts in the arguments bundle when none exists.
        val dialog: ConfirmDialog = (fragment.childFragmentManager.findFragmentByTag(tag) as? ConfirmDialog) ?: let {
            val title = fragment.getString(R.string.handover_notice)
            val message = fragment.getString(R.string.handover_notice_tips)
            val positive = fragment.getString(R.string.have_a_look)
            val negative = fragment.getString(R.string.cancel)
            val dialog = ConfirmDialog()
            dialog.arguments = bundleOf("arg_title" to title, "arg_message" to message).apply {
                putString("arg_positive_btn_str", positive)
                putString("arg_negative_btn_str", negative)
            }
            dialog
        }
        // The listener is not part of the arguments bundle, so it is assigned on both paths,
        // including to a reused dialog.
        dialog.listener = HandoverNavigationListener(fragment)
        dialog.show(fragment.childFragmentManager, tag)
    }
}
