/*
 * Checks that StatisticsDateRangeListener starts a statistics load only for a non-empty range of
 * at most 31 days, counting emissions of the view model's loading LiveData as loads.
 */
package app.trustee

import android.app.Application
import app.verification.viewmodel.StatisticsViewModel
import com.jalvera.fuelcard.verification.ui.user.StatisticsBoardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsDateRangeListenerTest {

    @Test
    fun statisticsLoadOnlyForARangeOfAtMost31Days() {
        val fragment = StatisticsBoardFragment()
        fragment.mViewModel = StatisticsViewModel()
        // Every statistics request (or its empty stand-in without a station) passes through loading.
        var loads = 0
        // observeForever also delivers any value already set, so the baseline is read only after
        // subscribing.
        fragment.mViewModel.loading.observeForever { loads++ }
        val listener = StatisticsDateRangeListener(fragment)
        val start = Date(1_700_000_000_000L)
        val before = loads

        // Exactly 31 * 86 400 000 ms after start loads; one millisecond more, or an empty range,
        // does not.
        listener.onRangeSelected(start, Date(start.time + 31 * 86_400_000L))
        assertTrue(loads > before)
        val afterLoad = loads
        listener.onRangeSelected(start, Date(start.time + 31 * 86_400_000L + 1))
        listener.onRangeSelected(start, start)
        assertEquals(afterLoad, loads)
    }
}
