/*
 * Exercises the app's Room database directly under Robolectric. One test checks that an auto-print
 * switch row is inserted and then updated through the generated update adapter, and that LiveData
 * built on the invalidation tracker delivers each new value. The other checks that storing a
 * polled order again keeps its local print state, and that delete removes only that row. Every DAO
 * call runs through onDisk on one background executor and blocks on its future. awaitOnMain pumps
 * the main looper so LiveData observers get their values.
 */
package com.jalvera.fuelcard.verification.db

import android.app.Application
import android.os.Looper
import androidx.room.RoomSQLiteQuery
import app.database.AutoPrintSwitchDao_Impl
import app.database.AutoPrintSwitchQueryCallable
import com.jalvera.fuelcard.verification.vo.AutoPrintSwitch
import com.jalvera.fuelcard.verification.vo.Order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    /**
     * The same database object serves both tests, so each test uses its own station uuids.
     */
    private val database = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    // Room refuses the main thread, which the test runs on; the app uses the database from its own
    // background threads.
    private val disk = Executors.newSingleThreadExecutor()

    /**
     * Blocks the test thread until the block has run on the disk executor and returns its value;
     * an exception thrown inside comes back wrapped by Future.get().
     */
    private fun <T> onDisk(block: () -> T): T = disk.submit(Callable { block() }).get()

    /**
     * Polls done() until it holds, giving up with IllegalStateException("timed out") after 5 s.
     */
    private fun awaitOnMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // LiveData posts its results to the main looper, which Robolectric keeps paused;
            // without idling it, seen would never change.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun autoPrintSwitchIsStoredThenUpdatedAndTheLiveQueryFollows() {
        // The cast reaches the generated implementation's db and update adapter, which the DAO
        // type alone does not expose.
        val dao = database.printedOrderDao() as AutoPrintSwitchDao_Impl
        // The settings screen's query, rerun by the invalidation tracker on every table change.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM station_auto_print_switches WHERE station_uuid = ?", 1)
        // Only "st-1" is bound, so this query never sees other stations; the "st-2" lookup below
        // returns null.
        query.bindString(1, "st-1")
        var seen: AutoPrintSwitch? = null
        // The false argument runs the callable outside a transaction; the observer receives each
        // result, including null while no row matches.
        database.invalidationTracker
            .createLiveData(arrayOf("station_auto_print_switches"), false, AutoPrintSwitchQueryCallable(dao, query))
            .observeForever { seen = it as AutoPrintSwitch? }

        onDisk { dao.insert(AutoPrintSwitch("st-1", true)) }
        awaitOnMain { seen?.autoPrintEnable == true }
        // A later toggle goes through the update adapter, as AutoPrintUpdater writes it.
        onDisk { dao.db.runInTransaction { dao.__updateAdapterOfAutoPrintSwitch.handle(AutoPrintSwitch("st-1", false)) } }
        // The wait only ends once the tracker has rerun the query after the update and emitted the
        // disabled switch.
        awaitOnMain { seen?.autoPrintEnable == false }

        assertEquals(AutoPrintSwitch("st-1", false), onDisk { dao.findByStationUuid("st-1") })
        assertNull(onDisk { dao.findByStationUuid("st-2") })
    }

    @Test
    fun printQueueKeepsItsStateWhenThePollStoresTheSameOrderAgain() {
        val dao = database.orderDao()
        val printTime = Date(1796085000000L)
        // Two orders belong to st-9 and one to st-8, so findByStation("st-9") returns o-1 and o-2.
        onDisk { dao.insert(listOf(Order("o-1", "st-9", true, null), Order("o-2", "st-9", false, printTime), Order("o-3", "st-8", true, null))) }
        val order = onDisk { dao.findByStation("st-9") }.single { it.uuid == "o-1" }
        order.printState = Order.STATE_PRINTED
        order.channelToken = "tok-1"
        // update returns the number of rows changed, so 1 means the row for o-1 was found by its
        // key.
        assertEquals(1, onDisk { dao.update(order) })

        // The asserts below require that storing o-1 again, as a poll does, leaves its print
        // state, token and canConfirm as they were.
        onDisk { dao.insert(listOf(Order("o-1", "st-9", true, null))) }
        val queue = onDisk { dao.findByStation("st-9") }.associateBy { it.uuid }
        // o-3 belongs to st-8 and so is not in this station's queue.
        assertEquals(setOf("o-1", "o-2"), queue.keys)
        assertEquals(Order.STATE_PRINTED, queue.getValue("o-1").printState)
        assertEquals("tok-1", queue.getValue("o-1").channelToken)
        assertEquals(true, queue.getValue("o-1").canConfirm)
        assertEquals(Order.STATE_UNPRINT, queue.getValue("o-2").printState)
        assertEquals(printTime, queue.getValue("o-2").printTime)

        onDisk { dao.delete(order) }
        // Deleting o-1 leaves only o-2 for st-9.
        assertEquals(listOf("o-2"), onDisk { dao.findByStation("st-9") }.map { it.uuid })
    }
}
