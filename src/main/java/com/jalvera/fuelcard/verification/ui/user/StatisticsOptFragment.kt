package com.jalvera.fuelcard.verification.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.fragment.BaseFragment
import com.jalvera.fuelcard.verification.R
import k.b.k.r
import kotlinx.android.synthetic.main.fragment_statistics_opt.*

class StatisticsOptFragment : BaseFragment() {

    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_statistics_opt, container, false)
    }

    // The synthetic toolbar and text views resolve only after onCreateView has inflated the
    // layout, so they are wired here.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar(toolbar, getString(R.string.my_statistics), true)

        txtAuto.setOnClickListener {
            r.C1(it.findNavController(), ActionOnlyNavDirections(R.id.action_statisticsOptFragment_to_statisticsExportAutoFragment))
        }
        eStatistics.setOnClickListener {
            r.C1(it.findNavController(), ActionOnlyNavDirections(R.id.action_statisticsOptFragment_to_statisticsBoardFragment))
        }
        txtManual.setOnClickListener {
            r.C1(it.findNavController(), ActionOnlyNavDirections(R.id.action_statisticsOptFragment_to_statisticsExportManualFragment))
        }
    }

}
