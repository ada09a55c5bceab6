/*
 * Shows a menu screen with four tappable views. Each view navigates by a fixed navigation action
 * to a statistics destination: automatic export, a board, plain statistics or manual export. The
 * layout is inflated in onCreateView, and the toolbar and every click listener are attached
 * afterwards. No data is loaded or kept between calls.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.fragment.BaseFragment
import com.jalvera.fuelcard.verification.R

class StatisticsOptFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_statistics_opt, container, false)
    }

    // The toolbar and text views are found only after onCreateView has inflated the layout, so
    // they are wired here.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar), getString(R.string.my_statistics), true)

        // ActionOnlyNavDirections carries only an action ID with no arguments, so each of these
        // targets opens with an empty argument bundle.
        requireView().findViewById<View>(R.id.txtAuto).setOnClickListener {
            it.findNavController().navigate(ActionOnlyNavDirections(R.id.action_statisticsOptFragment_to_statisticsExportAutoFragment))
        }
        requireView().findViewById<View>(R.id.eStatistics).setOnClickListener {
            it.findNavController().navigate(ActionOnlyNavDirections(R.id.action_statisticsOptFragment_to_statisticsBoardFragment))
        }
        requireView().findViewById<View>(R.id.txtStatistics).setOnClickListener {
            it.findNavController().navigate(ActionOnlyNavDirections(R.id.action_statisticsOptFragment_to_statisticsFragment))
        }
        requireView().findViewById<View>(R.id.txtManual).setOnClickListener {
            it.findNavController().navigate(ActionOnlyNavDirections(R.id.action_statisticsOptFragment_to_statisticsExportManualFragment))
        }
    }

}
