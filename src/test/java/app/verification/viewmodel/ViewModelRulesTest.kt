package app.verification.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.api.Resource
import app.data.repository.VerificationViewModel
import com.jalvera.fuelcard.verification.db.AppDatabase
import com.jalvera.fuelcard.verification.vo.AutoPrintSwitch
import com.jalvera.fuelcard.verification.vo.Order
import com.jalvera.fuelcard.verification.vo.PetrolStation
import com.jalvera.fuelcard.verification.vo.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The rules the screens' view models hold; LiveData runs on the main looper, which is the test thread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelRulesTest {

    private fun paidOrder(uuid: String, refundAuditing: Boolean) =
        Order(uuid, "st-1", false, null).copy(isSucceed = true, isRefundAuditing = refundAuditing)

    /** Runs the main looper until the condition holds; Room and the disk executor answer there. */
    private fun awaitOnMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun autoPrintToggleIsSavedForTheSelectedStation() {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).printedOrderDao()
        val disk = Executors.newSingleThreadExecutor()
        fun saved() = disk.submit(Callable { dao.findByStationUuid("st-print") }).get()
        disk.submit(Callable { dao.insert(AutoPrintSwitch("st-print", false)) }).get()
        val viewModel = AutoPrintViewModel(dao)
        val session = VerificationViewModel.getInstance()
        session.selectedPetrolStation.value =
            PetrolStation("st-print", "东门加油站", null, null, null, null, null, null, null)

        awaitOnMain { viewModel.autoPrintSwitch.value?.stationUuid == "st-print" }
        assertEquals(false, viewModel.autoPrintEnabled.value)
        viewModel.autoPrintEnabled.value = true
        awaitOnMain { saved()!!.autoPrintEnable }
        session.selectedPetrolStation.value = null
    }

    @Test
    fun loginIconsFollowWhetherPhoneAndPasswordAreEntered() {
        val viewModel = PhoneCodeViewModel()
        viewModel.phoneValid.observeForever {}
        viewModel.codeValid.observeForever {}

        assertNull(viewModel.phoneValid.value)
        viewModel.phoneInput.value = ""
        viewModel.codeInput.value = "secret"
        assertEquals(false, viewModel.phoneValid.value)
        assertEquals(true, viewModel.codeValid.value)
        viewModel.phoneInput.value = "13800000000"
        viewModel.codeInput.value = ""
        assertEquals(true, viewModel.phoneValid.value)
        assertEquals(false, viewModel.codeValid.value)
    }

    @Test
    fun stationFilterByNameAndSupplierTypeReloadsTheStationList() {
        val session = VerificationViewModel.getInstance()
        val viewModel = BrandFilterViewModel()
        var reloads = 0
        session.token.observeForever { reloads++ }
        val before = reloads

        viewModel.applyFilter("东门", Type("中石化", 2))
        assertEquals("东门", session.stationUuid)
        assertEquals(2, session.supplierType)
        assertEquals(before + 1, reloads)

        // "All brands" drops the type filter; a null name keeps the name filter.
        viewModel.applyFilter(null, viewModel.allBrands)
        assertEquals("东门", session.stationUuid)
        assertEquals(-1, session.supplierType)
        assertEquals(viewModel.allBrands, viewModel.selectedType.value)
        assertEquals(before + 2, reloads)
    }

    @Test
    fun receiptPrintIsRefusedWhileAnyOrderInRangeIsUnderRefundAudit() {
        val viewModel = ExportReceiptViewModel()
        viewModel.receiptResult.observeForever {}
        viewModel.step.observeForever {}

        viewModel.orders.setSource(MutableLiveData(Resource(200,
            listOf(paidOrder("ro-1", true), paidOrder("ro-2", false)), null)))
        assertFalse(viewModel.receiptResult.value!!.isSuccess)
        assertEquals(1, viewModel.step.value)

        viewModel.orders.setSource(MutableLiveData(Resource(200, listOf(paidOrder("ro-3", false)), null)))
        val result = viewModel.receiptResult.value!!
        assertTrue(result.isSuccess)
        assertEquals(listOf("ro-3"), result.order!!.map { it.uuid })
        assertEquals(3, viewModel.step.value)
    }
}
