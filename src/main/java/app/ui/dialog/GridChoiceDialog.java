/*
 * Shows a dialog with a four-column grid of single-choice items. The items come from the "items"
 * argument, the title from "title" and the preselected entry from "index". The adapter reports a
 * tap through onChoiceSelected, which dismisses and passes the index to GridChoiceListener.
 * onStart widens the window to the screen and pins it to the bottom, and getTheme supplies the
 * popup style.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.R;

import app.adapter.GridSingleChoiceAdapter;
import app.ui.decoration.GridSpacingDecoration;

import java.io.Serializable;
import java.util.ArrayList;

public final class GridChoiceDialog extends BaseDialog implements GridSingleChoiceAdapter.OnGridChoiceSelectedListener {
    /**
     * Set by the caller. When it is null, a tap only dismisses.
     */
    public GridChoiceListener listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_grid_single_choice, container, false);

        ((ImageView) view.findViewById(R.id.imgClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GridChoiceDialog.this.dismiss();
            }
        });

        View titleView = view.findViewById(R.id.txtTitle);
        TextView titleText = (TextView) titleView;
        Bundle bundle = this.getArguments();
        titleText.setText(bundle != null ? bundle.getString("title") : null);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 4));
        GridSingleChoiceAdapter adapter = new GridSingleChoiceAdapter();

        recyclerView.addItemDecoration(new GridSpacingDecoration(this.getResources().getDimensionPixelSize(R.dimen.dp5), false, 2));
        recyclerView.setAdapter(adapter);

        ArrayList items = null;
        Bundle args = this.getArguments();
        if (args != null) {
            // Anything under "items" that is not an ArrayList is treated as absent, and submitList
            // then receives null.
            Serializable serializable = args.getSerializable("items");
            if (!(serializable instanceof ArrayList)) {
                serializable = null;
            }
            items = (ArrayList) serializable;
        }

        adapter.submitList(items);
        // Without arguments, selectedPosition keeps the adapter's own default. With arguments but
        // no "index" key, it becomes -1.
        bundle = this.getArguments();
        if (bundle != null) {
            adapter.selectedPosition = bundle.getInt("index", -1);
        }

        // The adapter calls back into onChoiceSelected on this dialog.
        adapter.listener = this;

        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // A touch outside the dialog cancels it, in addition to the close icon.
            dialog.setCanceledOnTouchOutside(true);
        }

        return view;
    }

    /**
     * dismiss runs first, then the listener receives the tapped index.
     */
    @Override
    public void onChoiceSelected(int index) {
        this.dismiss();
        GridChoiceListener listener = this.listener;
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    @Override
    public void onStart() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Window window;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                // Full-width dialog anchored to the bottom of the screen
                window.setGravity(80);
                // Width becomes the full screen width in pixels while height keeps the window's
                // current value, all before super.onStart().
                window.setLayout(dm.widthPixels, window.getAttributes().height);
            }
        }

        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface GridChoiceListener {
        void onItemSelected(int index);
    }

    /**
     * DialogFragment applies this style when it creates the dialog.
     */
    @Override
    public int getTheme() {
        return R.style.dialog_bottom_popup;
    }

    @Override
    public void onCleanup() {
    }
}
