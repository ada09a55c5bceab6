/*
 * Exercises the statistics screens reached from the home report icon: yesterday's board and its
 * one-month range limit, daily and monthly counts, manual export by print or e-mail, and saving
 * the auto-export address. Expected figures come from the stub backend's gs-001 orders, with
 * daysAgo comparing calendar days in the device zone. export fills the manual-export form in
 * order: way dialog, start picker, then end picker. Each picker is found by tag and given its date
 * through its listener.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.trustee.StatisticsDetailFragment
import app.ui.binding.StatisticsDetailBinding
import app.ui.binding.StatisticsExportBindingImpl
import app.ui.binding.StatisticsExportManualBinding
import app.ui.dialog.DateRangeDialog
import app.ui.dialog.DateTimePickerDialog
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend.Order
import stubs.backend.StubBackend.Status
import java.text.DecimalFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StatisticsJobTest {
    /**
     * Builds a local Date daysAgo days back at hour:minute with zero seconds, e.g. at(2, 23, 59)
     * is 23:59:00 two days ago.
     */
    private fun at(daysAgo: Int, hour: Int, minute: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DATE, -daysAgo); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * Counts calendar days between the instant's local date and today, so an order paid at 23:59
     * yesterday gives 1 even if only minutes ago. null stays null.
     */
    private fun Instant?.daysAgo() = this?.let { LocalDate.now().toEpochDay() - it.atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay() }

    private fun AppHost.orders(test: (Order) -> Boolean) = backend.data.orders.filter { it.stationUuid == "gs-001" && test(it) }

    /** Home -> statistics (StatisticsOptFragment) -> one of its entries. */
    private fun AppHost.statistics(entry: Int) = apply {
        loggedIn().newProcess().start()
        click(R.id.imgReport)
        click(entry)
    }

    /**
     * Calls the dialog's selection listener directly and then dismisses it, bypassing its picker
     * widgets.
     */
    private fun pick(manager: FragmentManager, tag: String, date: Date) {
        val picker = manager.findFragmentByTag(tag) as DateTimePickerDialog
        picker.dateSelectedListener.onDateSelected(date)
        picker.dismiss()
    }

    /** Manual export, step 1: the way (0 print, 1 e-mail) and the time range. */
    private fun AppHost.export(way: Int, from: Date, to: Date): StatisticsExportManualBinding {
        statistics(R.id.txtManual)
        val m = DataBindingUtil.getBinding<StatisticsExportManualBinding>(fragment.requireView())!!
        // Each tapped field opens a dialog by tag, and waitIdle lets it attach before it is looked
        // up. summaryText opens the start picker and valueTotalText the end picker.
        m.hintTwoText.performClick(); waitIdle()
        (fragment.childFragmentManager.findFragmentByTag("tag_export_way_dialog") as DialogFragment).requireView()
            .findViewById<RecyclerView>(R.id.recyclerView).getChildAt(way).performClick()
        m.summaryText.performClick(); waitIdle()
        pick(fragment.childFragmentManager, "tag_start_time_dialog", from)
        m.valueTotalText.performClick(); waitIdle()
        pick(fragment.childFragmentManager, "tag_end_time_dialog", to)
        waitIdle()
        return m
    }

    @Test
    fun boardShowsYesterdaysTotalsAndRefusesMoreThanAMonth() = AppHost().use { host ->
        host.statistics(R.id.eStatistics)
        // The board defaults to yesterday: orders paid one calendar day ago make the total, the
        // succeeded ones make the success count and amount, and cents are divided by 100.
        val paid = host.orders { it.payTime.daysAgo() == 1L }
        val succeed = paid.filter { it.status == Status.succeed }
        val totals = "总笔数 | ${paid.size}笔 | 成功笔数 | ${succeed.size}笔"
        val amount = "成功金额 | ${DecimalFormat("#.##").format(succeed.sumOf { it.payAmount } / 100.0)}元"
        assertTrue(host.screen(), host.screen().contains(totals) && host.screen().contains(amount))

        shadowOf(host.activity.get()).clickMenuItem(R.id.actionChooseDate); host.waitIdle()
        val range = host.fragment.childFragmentManager.findFragmentByTag("tag_pick_date_dialog") as DateRangeDialog
        range.startTimeView.performClick(); host.waitIdle()
        pick(range.childFragmentManager, "tag_pick_start_dialog", at(40, 0, 0))
        range.endTimeView.performClick(); host.waitIdle()
        pick(range.childFragmentManager, "tag_pick_end_dialog", at(0, 0, 0))
        range.requireView().findViewById<View>(R.id.confirm).performClick(); host.waitIdle()
        // 40 days back to today is more than a month, so the range is refused with this message
        // and the board keeps yesterday's totals.
        assertTrue(host.screen(), host.screen().contains(host.app.getString(R.string.selected_time_can_not_over_one_month)))
        assertTrue(host.screen(), host.screen().contains(totals))
    }

    @Test
    fun dailyAndMonthlyStatisticsFollowTheChosenDay() = AppHost().use { host ->
        host.statistics(R.id.txtStatistics)
        val pages = host.fragment.childFragmentManager.fragments.filterIsInstance<StatisticsDetailFragment>()
        // The page of type 1 is read as the daily view and type 2 as the monthly one.
        val daily = DataBindingUtil.getBinding<StatisticsDetailBinding>(pages.first { it.type == 1 }.requireView())!!
        val monthly = DataBindingUtil.getBinding<StatisticsDetailBinding>(pages.first { it.type == 2 }.requireView())!!
        // Counts gs-001 orders whose payment day passes the given test, leaving out refunded ones.
        fun counted(days: (Long?) -> Boolean) = host.orders { days(it.payTime.daysAgo()) && it.status != Status.refunded }.size.toString()
        // Days elapsed since the 1st of this month: on the 15th it is 14, so orders paid 0 to 14
        // days ago count for the month.
        val thisMonth = LocalDate.now().dayOfMonth - 1L
        assertEquals(counted { it == 0L }, daily.countText.text.toString())
        assertEquals(counted { it != null && it <= thisMonth }, monthly.countText.text.toString())

        daily.abnormalCountText.performClick(); host.waitIdle()
        val dialog = (pages.first { it.type == 1 }.childFragmentManager.findFragmentByTag("tag_date_dialog") as DialogFragment).dialog as DatePickerDialog
        val yesterday = LocalDate.now().minusDays(1)
        // DatePickerDialog takes zero-based months, hence monthValue - 1.
        dialog.updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); host.waitIdle()
        assertEquals(counted { it == 1L }, daily.countText.text.toString())
    }

    @Test
    fun printHandsThePrinterTheDaysOrders() = AppHost().use { host ->
        val m = host.export(0, at(2, 0, 0), at(2, 23, 59))
        m.exportButton.performClick(); host.waitIdle()
        m.exportButton.performClick(); host.waitIdle()
        // Printing covers orders created two days ago that succeeded or were refunded. Each must
        // appear in the printed text by its MM/dd HH:mm:ss creation time in the device zone.
        val day = host.orders { it.createTime.daysAgo() == 2L && (it.status == Status.succeed || it.status == Status.refunded) }
        assertTrue(day.isNotEmpty())
        val text = host.printer.text()
        val time = DateTimeFormatter.ofPattern("MM/dd HH:mm:ss").withZone(ZoneId.systemDefault())
        day.forEach { assertTrue(text, text.contains(time.format(it.createTime))) }
        // The printer reads its text as GBK.
        assertTrue(text, text.contains("实际交易成功："))
    }

    @Test
    fun printIsRefusedWhileAnyOrderOfTheRangeIsUnderRefundAudit() = AppHost().use { host ->
        // The auditing order is not the last one the backend lists for the day.
        val day = host.orders { it.createTime.daysAgo() == 1L }.sortedByDescending { it.createTime }
        // Precondition on the stub data: the day has an order under refund audit, and it is not
        // the last one listed, so the refusal cannot come from the last order alone.
        assertTrue(day.any { it.status == Status.refund_auditing } && day.last().status != Status.refund_auditing)
        val m = host.export(0, at(1, 0, 0), at(1, 23, 59))
        m.exportButton.performClick(); host.waitIdle()
        m.exportButton.performClick(); host.waitIdle()
        assertTrue(host.screen(), host.screen().contains(host.app.getString(R.string.have_refunding_order_cant_export)))
        // A refused print must not send any job to the printer.
        assertTrue(host.printer.jobs().isEmpty())
    }

    @Test
    fun emailExportSendsTheRangeToTheBackend() = AppHost().use { host ->
        val m = host.export(1, at(3, 0, 0), at(0, 0, 0))
        m.fileNameInput.setText("boss@station.test")
        m.exportButton.performClick(); host.waitIdle()
        m.exportButton.performClick(); host.waitIdle()
        val report = host.backend.reports.single()
        assertEquals("boss@station.test", report.email)
        // The e-mail report must carry exactly the chosen start and end instants as its pay-time
        // bounds.
        assertEquals(at(3, 0, 0).toInstant(), report.fromPayTime)
        assertEquals(at(0, 0, 0).toInstant(), report.toPayTime)
    }

    @Test
    fun autoExportSavesTheStationsEmailAndRefusesEmptyOrMalformedOnes() = AppHost().use { host ->
        host.statistics(R.id.txtAuto)
        val station = host.backend.data.stations.first { it.uuid == "gs-001" }
        val b = DataBindingUtil.getBinding<StatisticsExportBindingImpl>(host.fragment.requireView())!!
        // With the e-mail field empty, the submit button starts disabled.
        assertFalse(b.submitButton.isEnabled)

        // "boss@station" fails the format check: nothing is stored on the station and the format
        // error is shown.
        b.emailInput.setText("boss@station"); host.waitIdle()
        b.submitButton.performClick(); host.waitIdle()
        assertNull(station.email)
        assertTrue(host.screen(), host.screen().contains("邮箱格式不正确"))

        b.emailInput.setText("boss@station.test"); host.waitIdle()
        b.submitButton.performClick(); host.waitIdle()
        // A valid address is written to the stub station, and the screen returns to the statistics
        // options.
        assertEquals("boss@station.test", station.email)
        assertTrue(host.screen(), host.fragment is StatisticsOptFragment)
    }
}
