/*
 * Observer that turns non-empty string values into feedback on a BaseFragment: index 0 shows a
 * snackbar through showMessage, and index 1 shows a ConfirmDialog under a fixed tag. The owner
 * must be a BaseFragment, or the cast throws on the first non-empty value. Any other index throws
 * IllegalStateException on every change.
 */
package app.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.dialog.ConfirmDialog

class ObserverCallback<T>(private val index: Int, private val owner: Any) : Observer<T> {

    override fun onChanged(data: T?) {
        when (index) {
            0 -> {
                // Null or empty strings are ignored.
                val msg = data as String?
                if (!msg.isNullOrEmpty()) {
                    (owner as BaseFragment).showMessage(msg)
                }
            }
            1 -> {
                val msg = data as String?
                if (!msg.isNullOrEmpty()) {
                    val fragment = owner as BaseFragment
                    // Any earlier notice dialog is removed first so only the newest message stays
                    // on screen; the removal and the show run in commit order.
                    var dialogFragment = fragment.childFragmentManager.findFragmentByTag("tag_base_notice_dialog") as? ConfirmDialog
                    if(dialogFragment != null) {
                        fragment.childFragmentManager.beginTransaction()
                            .remove(dialogFragment)
                            .commit()
                    }
                    dialogFragment = ConfirmDialog().apply {
                        // Only the message is set; the title and both button texts are passed as
                        // null.
                        arguments = Bundle().apply {
                            putString("arg_title", null)
                            putString("arg_message", msg)
                            putString("arg_positive_btn_str", null)
                            putString("arg_negative_btn_str", null)
                        }
                    }
                    dialogFragment.show(fragment.childFragmentManager, "tag_base_notice_dialog")
                }
            }
            else -> throw IllegalStateException()
        }
    }

}
