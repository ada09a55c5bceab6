/*
 * Covers choosing a station and a trustee card after logging in without them, and opening a card's
 * orders from "my fuel cards". pick scrolls a list to a position, clicks the row and waits.
 * chooseType opens the supplier-type dialog from the tip text and picks inside that dialog's own
 * view. The chosen station and card must show on the home screen and outlive a process restart.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentStationChooseBinding
import app.ui.binding.ItemTrusteeCardBinding
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.ui.order.OrderListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StationCardJobTest {

    /**
     * Scrolling and idling lay the row out first, so findViewHolderForAdapterPosition does not
     * return null for off-screen positions.
     */
    private fun AppHost.pick(position: Int, view: View = fragment.requireView()) = apply {
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(position); idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitIdle()
    }

    private fun AppHost.items() = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount

    private fun AppHost.chooseType(position: Int) = apply {
        DataBindingUtil.getBinding<FragmentStationChooseBinding>(fragment.requireView())!!.tvTip.performClick()
        waitIdle()
        // The type list lives in the dialog's own view, found by tag in the fragment's child
        // manager, not in the chooser's list.
        val dialog = fragment.childFragmentManager.findFragmentByTag("tag_supplier_types_dialog") as DialogFragment
        pick(position, dialog.requireView())
    }

    @Test
    fun chooseStationAndCard_showsThemOnHome_andSurvivesRestart() {
        AppHost().use { host ->
            host.loggedIn(station = null, card = null).newProcess().start()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            host.waitIdle()
            assertTrue(host.fragment is StationChooseFragment)
            assertEquals(2, host.items())

            val search = host.fragment.requireView().findViewById<EditText>(R.id.editSearch)
            search.setText("西湖")
            // The keyboard's search action submits the query, leaving only the matching station.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            host.waitIdle()
            assertEquals(1, host.items())
            assertTrue(host.screen(), host.screen().contains("西湖加油站") && !host.screen().contains("城东加油站"))
            // Both filters apply: the other supplier type leaves nothing, all types bring the station back.
            host.chooseType(1)
            assertEquals(0, host.items())
            host.chooseType(0)
            assertEquals(1, host.items())

            // Picking the only remaining station and tapping next leads to that station's trustee
            // cards.
            host.pick(0).click(R.id.btnStepNext)
            assertTrue(host.screen(), host.fragment is TrusteeCardFragment)
            val card = host.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
            assertEquals("9030000000004321", DataBindingUtil.getBinding<ItemTrusteeCardBinding>(card)!!.numberText.text.toString())
            host.pick(0)
            // Home shows the station name and card number in this form, and it must read the same
            // after the cold restart below.
            assertTrue(host.screen(), host.screen().startsWith("MainFragment: 西湖加油站 | NO.9030000000004321"))

            host.newProcess().start()
            assertTrue(host.screen(), host.screen().startsWith("MainFragment: 西湖加油站 | NO.9030000000004321"))
        }
    }

    @Test
    fun myFuelCards_cardTapOpensItsOrders() {
        AppHost().use { host ->
            host.loggedIn().newProcess().start()
            host.click(R.id.actionUserCenter).click(R.id.txtMyFuelCards)
            assertTrue(host.screen(), host.fragment is TrusteeCardFragment)
            // Tapping the second card opens its order list.
            host.pick(1)
            assertTrue(host.screen(), host.fragment is OrderListFragment)
        }
    }
}
