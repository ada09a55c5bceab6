/*
 * Checks two view-model rules. PhoneCodeViewModel's validity flags follow whether its inputs are
 * empty. BrandFilterViewModel.applyFilter stores the filter on the shared session and triggers one
 * station-list reload per call, counted as emissions of the session token.
 */
package app.verification.viewmodel

import android.app.Application
import app.data.repository.VerificationViewModel
import com.jalvera.fuelcard.verification.vo.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the screens' view models hold; LiveData runs on the main looper, which is the test thread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelRulesTest {

    @Test
    fun loginIconsFollowWhetherPhoneAndPasswordAreEntered() {
        val viewModel = PhoneCodeViewModel()
        // Derived LiveData compute only while observed, hence the empty observers.
        viewModel.phoneValid.observeForever {}
        viewModel.codeValid.observeForever {}

        // No input has been set yet, so there is no value.
        assertNull(viewModel.phoneValid.value)
        viewModel.phoneInput.value = ""
        viewModel.codeInput.value = "secret"
        // phoneValid follows phoneInput and codeValid follows codeInput: empty gives false, any
        // text gives true.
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
        // observeForever also delivers any current token, so the baseline is read only after
        // subscribing.
        session.token.observeForever { reloads++ }
        val before = reloads

        viewModel.applyFilter("东门", Type("中石化", 2))
        // The name filter is stored in stationUuid.
        assertEquals("东门", session.stationUuid)
        assertEquals(2, session.supplierType)
        assertEquals(before + 1, reloads)

        // "All brands" drops the type filter; a null name keeps the name filter.
        viewModel.applyFilter(null, viewModel.allBrands)
        assertEquals("东门", session.stationUuid)
        // allBrands sets supplierType to -1 and becomes the selected type.
        assertEquals(-1, session.supplierType)
        assertEquals(viewModel.allBrands, viewModel.selectedType.value)
        assertEquals(before + 2, reloads)
    }
}
