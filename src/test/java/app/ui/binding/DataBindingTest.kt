/*
 * Inflates layouts through DataBindingUtil under Robolectric and checks the generated bindings:
 * the login layout's two-way binding to PhoneCodeViewModel, the variables of the included
 * empty-state layout, and the request manager type Glide.with returns. Bindings observe LiveData
 * only with an active lifecycle owner, so the login test supplies one at RESUMED. Views change
 * only when executePendingBindings runs the pending pass.
 */
package app.ui.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.databinding.GlideRequests
import app.verification.viewmodel.PhoneCodeViewModel
import com.bumptech.glide.Glide
import com.jalvera.fuelcard.verification.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The bindings come from DataBindingUtil, which finds them through the app's mapper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {

    /**
     * Inflates with AppTheme, since the test runs on a plain Application.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    private fun resumedOwner() = object : LifecycleOwner {
        // Set straight to RESUMED so LiveData delivers to the binding without driving a lifecycle.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun loginFieldsFollowTheViewModelBothWays() {
        val binding: FragmentLoginBinding = inflate(R.layout.fragment_login)
        // The mapper must return the generated Impl class for this layout.
        assertTrue(binding is FragmentLoginBindingImpl)
        val viewModel = PhoneCodeViewModel()
        binding.lifecycleOwner = resumedOwner()
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        // the LiveData change marks the binding dirty; the pass then writes the views
        viewModel.codeInput.value = "13800000000"
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        // codeInput feeds the phoneInput view, and the toggle shows while that text is non-empty;
        // the empty case below hides it.
        assertEquals("13800000000", binding.phoneInput.text.toString())
        assertEquals(View.VISIBLE, binding.passwordToggle.visibility)

        viewModel.codeInput.value = ""
        binding.executePendingBindings()
        assertEquals("", binding.phoneInput.text.toString())
        assertEquals(View.GONE, binding.passwordToggle.visibility)

        // The reverse direction takes effect at once, with no pending pass: text set on
        // passwordInput reaches phoneInput in the view model.
        binding.passwordInput.setText("secret")
        assertEquals("secret", viewModel.phoneInput.value)
    }

    @Test
    fun includedEmptyLayoutIsBoundThroughTheMapper() {
        val binding: HandoverListBinding = inflate(R.layout.fragment_handover_list)
        assertTrue(binding.appBarPrimary is ToolbarBindingImpl)
        // The included layout's binding is exposed through this field.
        val empty = binding.emptyLayout as LayoutEmptyBinding
        binding.executePendingBindings()
        // without a view model showEmpty is null, which hides the empty view
        assertEquals(View.GONE, empty.root.visibility)

        // Variables set on the included binding take effect on the outer binding's next pass.
        empty.setLabel("暂无数据")
        empty.setShowEmpty(true)
        binding.executePendingBindings()
        assertEquals("暂无数据", empty.titleText.text.toString())
        assertEquals(View.VISIBLE, empty.root.visibility)
        // bind() finds the layout from the root tag
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(R.layout.layout_empty, null)) is LayoutEmptyBinding)
    }

    @Test
    fun glideBuildsTheRequestManagerOrderDetailBindingCastsTo() {
        // The order detail binding casts Glide.with's result to GlideRequests, so that call must
        // build this type.
        assertTrue(Glide.with(inflater.context) is GlideRequests)
    }
}
