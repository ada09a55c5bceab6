/*
 * Edits a filter made of a date range, an order status and a fuel card, seeded from navigation
 * arguments, and publishes the result on the event bus. onCreate turns the argument timestamps
 * into Dates and builds ConfigViewModel through DateRangeViewModelFactory. The view binds a
 * three-column status grid and a two-column card grid, and each grid redraws when its selection in
 * the view model changes. Tapping a status or card toggles it, the reset menu item clears all four
 * fields, and confirm checks the date order, posts a FilterCondition, then navigates up.
 */
package com.jalvera.fuelcard.verification.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.FilterCondition
import com.jalvera.fuelcard.verification.vo.FuelCard
import com.jalvera.fuelcard.verification.vo.OrderStatus
import app.adapter.FuelCardAdapter
import app.adapter.OrderStatusAdapter
import app.ui.binding.FilterEditBinding
import app.ui.decoration.GridSpacingDecoration
import app.ui.dialog.SingleDatePickerDialog
import app.fragment.BaseFragment
import app.ui.scan.FilterDateListener
import app.ui.scan.FilterEditFragmentArgs
import app.verification.viewmodel.ConfigViewModel
import app.viewmodel.factory.DateRangeViewModelFactory
import java.util.Date

class FilterEditFragment : BaseFragment(), OrderStatusAdapter.OnStatusSelectedListener,
  FuelCardAdapter.OnCardClickListener {

  private val navArgs: FilterEditFragmentArgs by navArgs()

  private val statusAdapter = OrderStatusAdapter(this)

  private val cardAdapter = FuelCardAdapter(this)

  private lateinit var filterEditViewModel: ConfigViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val startT = navArgs.startDate
    val endT = navArgs.endDate
    // Only positive timestamps become dates, so 0 or any negative value yields null, which leaves
    // that side of the range open.
    val startDate = if (startT > 0) Date(navArgs.startDate) else null
    val endDate = if (endT > 0) Date(navArgs.endDate) else null
    filterEditViewModel = ViewModelProvider(
      this,
      DateRangeViewModelFactory(
        startDate,
        endDate,
        navArgs.orderStatus,
        navArgs.cardNo
      )
    )[ConfigViewModel::class.java].also{
      observeViewModel(it)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_reset, menu)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FilterEditBinding.inflate(inflater, container, false).apply {
      setViewModel(filterEditViewModel)
      lifecycleOwner = viewLifecycleOwner
      val toolbar = appBar.toolbar
      setupToolbar(toolbar, getString(R.string.filter), true)
      // Each date text opens the picker for the date it shows: the subtitle shows the end date
      // and the title the start date.
      subtitleText?.setOnClickListener {
        showDatePicker(false)
      }
      titleText.setOnClickListener {
        showDatePicker(true)
      }
      editList.apply {
        layoutManager = GridLayoutManager(requireContext(), 3)
        addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.dp10)))
        adapter = statusAdapter
      }
      filterEditViewModel.orderStatuses.observe(viewLifecycleOwner) { list ->
        statusAdapter.submitList(list)
      }
      filterEditViewModel.selectedStatus.observe(viewLifecycleOwner) { status ->
        statusAdapter.selectedStatus = status
        // The selection isn't part of the submitted list, so every cell is rebound to redraw which
        // status is highlighted.
        statusAdapter.notifyDataSetChanged()
      }
      filterList.apply {
        layoutManager = GridLayoutManager(requireContext(), 2)
        addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.dp10)))
        adapter = cardAdapter
      }
      // When res is null, res?.result is null and is passed to submitList as is.
      filterEditViewModel.userFlow.observe(viewLifecycleOwner) { res ->
        cardAdapter.submitList(res?.result)
      }
      // remarkInput holds the selected card number, not typed text, and the card grid highlights
      // the card whose number matches it.
      filterEditViewModel.remarkInput.observe(viewLifecycleOwner) { s ->
        cardAdapter.apply{
          selectedCardNo = s
          notifyDataSetChanged()
        }
      }
      confirmButton.setOnClickListener {
        val startDate = filterEditViewModel.startDate.value
        val endDate = filterEditViewModel.endDate.value
        // Dates are only compared when both are set, and equal times pass. For example, a start of
        // the 10th with an end of the 5th shows the snackbar, posts nothing and stays on this
        // screen.
        if (startDate != null && endDate != null && startDate.time > endDate.time) {
          showSnackbar(R.string.start_time_cant_larger_than_end_time)
        } else {
          // The posted condition carries the current values, and any field not chosen arrives as
          // null.
          LiveEventBus.get("event_filter_info_edited", FilterCondition::class.java).post(
            FilterCondition(
              startDate,
              endDate,
              filterEditViewModel.selectedStatus.value,
              filterEditViewModel.remarkInput.value
            )
          )
          it.findNavController().navigateUp()
        }
      }
    }
    return binding.root
  }

  override fun onCardClick(card: FuelCard) {
    filterEditViewModel.apply {
      val cardNo = card.no
      remarkInput.apply {
        // Toggle: if "A" is selected, tapping "A" clears it to null, while tapping "B" replaces it
        // with "B".
        value = if (value == cardNo) {
          null
        } else {
          cardNo
        }
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.actionReset) {
      filterEditViewModel.apply {
        startDate.value = null
        endDate.value = null
        selectedStatus.value = null
        remarkInput.value = null
      }
      // Returning true consumes the reset item, so it isn't passed on to the base class.
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onStatusSelected(status: OrderStatus) {
    filterEditViewModel.apply {
      val currentStatus = selectedStatus.value
      this.selectedStatus.apply {
        // Statuses are matched by code rather than by identity, so tapping the selected status
        // again clears it even if the list was reloaded.
        value = if (currentStatus != null && currentStatus.code == status.code) {
          null
        } else {
          status
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Configs are only loaded while no status list has arrived, so returning to this screen after
    // a load doesn't fetch them again.
    if (filterEditViewModel.orderStatuses.value == null) {
      filterEditViewModel.configRepo.loadConfigs()
    }
  }

  private fun showDatePicker(isStartPicker: Boolean) {
    val fm = childFragmentManager
    // A dialog already attached under the tag is reused, otherwise a new one is made. Either way
    // its listener is replaced to target the start or end date.
    val dialog = fm.findFragmentByTag("tag_date_dialog") as? SingleDatePickerDialog
      ?: SingleDatePickerDialog()
    dialog.listener = FilterDateListener(this, isStartPicker)
    dialog.show(fm, "tag_date_dialog")
  }

  companion object {
    /**
     * This gives code outside the fragment access to its private view model, and it is callable as
     * a static method from Java.
     */
    @JvmStatic
    fun getViewModel(fragment: FilterEditFragment) = fragment.filterEditViewModel
  }
}
