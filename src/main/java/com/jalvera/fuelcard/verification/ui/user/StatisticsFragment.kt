/*
 * Shows statistics in two tabbed pages under a toolbar that serves as the activity's action bar,
 * plus an export menu action that navigates to the statistics options screen. titles, loaded in
 * onCreate, supplies both the tab labels and the page count, while tabValues supplies the value
 * passed to each StatisticsDetailFragment page. The toolbar is installed in onActivityCreated and
 * removed from the activity again in onDestroyView.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import app.fragment.BaseFragment
import app.trustee.StatisticsDetailFragment
import app.util.StatusBarUtils
import com.google.android.material.tabs.TabLayout
import com.jalvera.fuelcard.verification.R

class StatisticsFragment : BaseFragment() {

    /**
     * Holds [1, 2]: page position 0 maps to value 1 and position 1 maps to value 2.
     */
    private val tabValues = Array(2) { it + 1 }
    private lateinit var titles: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded here, so the adapter created later in onActivityCreated can read titles.
        titles = resources.getStringArray(R.array.statistics)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_export, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_statistics, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        val layoutParams = toolbar.layoutParams as ConstraintLayout.LayoutParams

        // A top margin equal to the status bar height places the toolbar below the status bar.
        layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)
        val activity = activity as? AppCompatActivity
        activity?.setSupportActionBar(toolbar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The tabs are filled from the adapter's page titles once the adapter is set below.
        tabLayout.setupWithViewPager(viewPager)

        // childFragmentManager makes the pages children of this fragment.
        viewPager.adapter = TitlePagerAdapter(childFragmentManager)

    }

    override fun onDestroyView() {
        val activity = activity as? AppCompatActivity
        // Clearing the action bar keeps the activity from holding the toolbar of this destroyed
        // view.
        activity?.setSupportActionBar(null)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.actionExport) {
            val controller = NavHostFragment.findNavController(this)
            // The export menu item opens the statistics options screen through the navigation
            // action.
            controller.navigate(ActionOnlyNavDirections(R.id.action_statisticsFragment_to_statisticsOptFragment))
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    inner class TitlePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        override fun getItem(position: Int): Fragment {
            // Example: position 1 creates a detail fragment with tab value 2.
            return StatisticsDetailFragment.newInstance(tabValues[position])
        }

        // page count
        override fun getCount(): Int {
            return titles.size
        }
    }
}
