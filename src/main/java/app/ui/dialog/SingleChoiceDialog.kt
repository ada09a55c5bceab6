/*
 * Bottom-anchored dialog that lists string choices and reports the tapped position. The title,
 * items and preselected index come from the arguments bundle. A SingleChoiceAdapter renders the
 * items and calls back onChoiceSelected, which dismisses the dialog and forwards the position to
 * choiceListener. onStart stretches the window to the full display width at the bottom of the
 * screen.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SingleChoiceAdapter
import app.ui.decoration.GridSpacingDecoration
import com.jalvera.fuelcard.verification.R

class SingleChoiceDialog: BaseDialog(), SingleChoiceAdapter.OnChoiceSelectedListener {

    companion object {
        private const val tag_arg_title = "title"
        private const val tag_arg_items = "items"
        private const val tag_arg_index = "index"
    }

    /**
     * Receives the chosen position; while it is null, a selection only closes the dialog.
     */
    var choiceListener: OnChoiceListener? = null
        set(value) {
            field = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_single_choice, container, false)
        root.findViewById<ImageView>(R.id.imgClose)?.setOnClickListener {
            dismiss()
        }
        root.findViewById<TextView>(R.id.txtTitle)?.apply {
            this.text = arguments?.getString(tag_arg_title)
        }
        // Items come from the string list argument. When the bundle lacks the index key, -1 is
        // passed as the selected position; with no bundle at all, the adapter's own default stays.
        root.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(GridSpacingDecoration(1, false, 2))
            val adapter = SingleChoiceAdapter()
            this.adapter = adapter
            adapter.submitList(arguments?.getStringArrayList(tag_arg_items))
            arguments?.let { bundle ->
                adapter.selectedPosition = bundle.getInt(tag_arg_index, -1)
            }
            adapter.listener = this@SingleChoiceDialog
        }
        // Tapping outside the dialog also closes it, as the close icon does.
        dialog?.setCanceledOnTouchOutside(true)

        return root
    }

    override fun onChoiceSelected(position: Int) {
        // Dismisses first, then passes the adapter position to the listener, for example 2 for the
        // third item.
        dismiss()
        choiceListener?.onSelected(position)
    }

    interface OnChoiceListener {
        fun onSelected(position:Int)
    }

    override fun onStart() {
        // 改变弹出框的大小
        val metrics =  resources.displayMetrics
        // Anchors the window to the bottom and sets its width to the display width in pixels,
        // keeping the current height attribute.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(metrics.widthPixels, attributes.height)
        }
        super.onStart()
    }

    /**
     * Style applied to the dialog window.
     */
    override fun getTheme(): Int = R.style.dialog_bottom_popup

    override fun onCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
