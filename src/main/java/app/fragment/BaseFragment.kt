/*
 * Base fragment that connects a view model's loading, message and error LiveData to a loading
 * dialog, a snackbar and a notice dialog, and manages a toolbar as the activity's action bar.
 * observeViewModel passes message and errorMessage to ObserverCallback, which calls back into
 * showMessage or the child fragment manager. setupToolbar stores the toolbar so onDestroyView can
 * detach it, and onOptionsItemSelected handles the up button that setupToolbar enables.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.ui.dialog.LoadingDialog
import app.util.StatusBarUtils
import app.verification.viewmodel.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import com.jalvera.fuelcard.verification.R

open class BaseFragment : Fragment() {

    /**
     * Set by setupToolbar and cleared in onDestroyView; while non-null, this fragment's toolbar is
     * the activity's support action bar.
     */
    var toolbar: Toolbar? = null

    /**
     * Hook run at the end of onDestroyView, after super, so subclasses can close their own
     * dialogs.
     */
    open fun dismissDialog() {
    }

    fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun <T : BaseViewModel> observeViewModel(viewModel: T) {
        // Observers use the fragment itself as lifecycle owner. A true value shows the tagged
        // loading dialog, reusing an existing instance when one is found; false or null dismisses
        // it if present.
        viewModel.loading.observe(this, Observer { isLoading ->
            if (isLoading == true) {
                var loadingDialog = childFragmentManager.findFragmentByTag("tag_base_loading_dialog") as? LoadingDialog
                if(loadingDialog == null) {
                    loadingDialog = LoadingDialog()
                    loadingDialog.isCancelable = false
                }
                loadingDialog.show(childFragmentManager, "tag_base_loading_dialog")
            } else {
                (childFragmentManager.findFragmentByTag("tag_base_loading_dialog") as? LoadingDialog)?.dismiss()
            }
        })
        // Index 0 shows the text in a snackbar, and index 1 shows it in the tagged notice dialog.
        viewModel.message.observe(this, ObserverCallback(0, this))
        viewModel.errorMessage.observe(this, ObserverCallback(1, this))
    }

    fun setupToolbar(toolbar: Toolbar, title: String, isTop: Boolean) {
        this.toolbar = toolbar
        (toolbar.layoutParams as LinearLayout.LayoutParams).apply {
            setMargins(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)
        }
        (activity as? AppCompatActivity)?.apply {
            this.setSupportActionBar(toolbar)
            supportActionBar?.title = title
            // isTop shows the up arrow, whose click reaches onOptionsItemSelected as
            // android.R.id.home.
            supportActionBar?.setDisplayHomeAsUpEnabled(isTop)
        }
    }

    fun showSnackbar(messageResId: Int) {
        // Does nothing once the view is gone. The keyboard is hidden first, and the text may wrap
        // to five lines.
        view?.let {
            hideKeyboard()
            Snackbar.make(it, messageResId, Snackbar.LENGTH_SHORT).apply {
                view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
            }.show()
        }
    }

    fun showMessage(msg: String) {
        view?.let {
            hideKeyboard()
            Snackbar.make(it, msg, Snackbar.LENGTH_SHORT).apply {
                view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
            }.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment would not receive onOptionsItemSelected, including the home
        // button.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        if (toolbar != null) {
            (activity as? AppCompatActivity)?.apply {
                setSupportActionBar(null)
            }
            toolbar = null
        }
        super.onDestroyView()
        dismissDialog()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            // Pops back one destination in the navigation graph and consumes the click.
            NavHostFragment.findNavController(this).navigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
