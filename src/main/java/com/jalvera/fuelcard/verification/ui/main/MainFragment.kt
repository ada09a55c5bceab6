/*
 * Hosts a bottom-navigation screen that keeps one child fragment per HomeTab in a single container
 * and shows only the selected one. onCreate restores the selected tab from saved state, defaulting
 * to HOME. onActivityCreated applies that tab, syncs the bar and wires the bar to switchTab, and
 * onSaveInstanceState writes the tab back. Each child is looked up by its tab's enum name used as
 * its fragment tag, so it is created once and then reused by hiding and showing.
 */
package com.jalvera.fuelcard.verification.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment.BaseFragment
import app.ui.main.home.HomeFragment
import app.ui.main.home.HomeTab
import app.trustee.UserCenterFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvera.fuelcard.verification.R

class MainFragment : BaseFragment() {

    /**
     * Assigned in onCreate before any other read, and later read in onActivityCreated and
     * onSaveInstanceState.
     */
    private lateinit var currentTab: HomeTab

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved string always comes from currentTab.name, so valueOf gets a valid HomeTab
        // name.
        val tag = savedInstanceState?.getString(TAG_FRAGMENT) ?: HomeTab.HOME.name
        currentTab = HomeTab.valueOf(tag)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The tab is shown directly because the listener is attached only afterwards, so setting
        // selectedItemId below does not call switchTab.
        switchTab(currentTab)
        val bottomNavigationView = requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigationView.itemIconTintList = null
        bottomNavigationView.selectedItemId = when (currentTab) {
            HomeTab.HOME -> R.id.actionHome
            HomeTab.USER_CENTER -> R.id.actionUserCenter
        }
        // Returning true marks the tapped item as selected; an unknown item id falls back to HOME.
        bottomNavigationView.setOnNavigationItemSelectedListener {
            switchTab(
                when (it.itemId) {
                    R.id.actionHome -> HomeTab.HOME
                    R.id.actionUserCenter -> HomeTab.USER_CENTER
                    else -> HomeTab.HOME
                }
            )
            true
        }
    }

    private fun switchTab(tab: HomeTab) {
        currentTab = tab
        // All tabs are handled in one transaction, so the hide and the show take effect together
        // on commit.
        childFragmentManager.beginTransaction().apply { ->

            HomeTab.values().forEach { t ->
                //没有创建的创建
                var fragment = childFragmentManager.findFragmentByTag(t.name)
                // Example: on the first switch from HOME to USER_CENTER, HOME is found and hidden,
                // while USER_CENTER is not found, so it is created, added with tag "USER_CENTER"
                // and shown.
                if (t == tab) {
                    if (fragment == null) {
                        fragment = when (tab) {
                            HomeTab.HOME -> HomeFragment()
                            HomeTab.USER_CENTER -> UserCenterFragment()
                        }
                        add(R.id.lytContainer, fragment, tab.name)
                    }
                    show(fragment)
                } else {
                    if (fragment != null) {
                        hide(fragment)
                    }
                }
            }
        }.commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the tab name that onCreate reads back under the same key.
        outState.putString(TAG_FRAGMENT, currentTab.name)
    }

    companion object {
        private const val TAG_FRAGMENT = "tag_fragment"
    }
}
