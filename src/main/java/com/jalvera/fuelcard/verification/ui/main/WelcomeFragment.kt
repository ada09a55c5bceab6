/*
 * Acts as a splash screen that waits two seconds after each resume, then navigates to the main
 * screen if a station is selected, or to login otherwise. The choice comes from loggedIn, which an
 * observer of the view model's stationSelected keeps current. onPause drops the pending
 * navigation, so it only fires if the fragment stays resumed for the whole delay.
 */
package com.jalvera.fuelcard.verification.ui.main

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.fragment.BaseFragment
import app.verification.viewmodel.StationStateViewModel
import com.jalvera.fuelcard.verification.R

class WelcomeFragment : BaseFragment() {

    private lateinit var viewModel: StationStateViewModel

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment.
     */
    private val handler = Handler()

    /**
     * Stays false until stationSelected emits true, because null and false both give false. It is
     * read when the delayed task runs, not when the task is posted.
     */
    private var loggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(StationStateViewModel::class.java)
        viewModel.stationSelected.observe(this, Observer {
            loggedIn = it == true
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed({
            NavHostFragment.findNavController(this).navigate(
                if (loggedIn)
                    ActionOnlyNavDirections(R.id.action_welcomeFragment_to_mainFragment)
                else ActionOnlyNavDirections(R.id.action_welcomeFragment_to_loginFragment)
            )
        }, 2000)
    }

    override fun onPause() {
        // A null token removes every pending callback, so a later resume restarts the full 2000 ms
        // wait.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }
}
