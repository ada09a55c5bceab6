/*
 * Holds the station screen's toolbar binding and two label TextViews for a subclass to bind. The
 * constructor takes every view of the layout but keeps only these three, and adopts the toolbar as
 * a contained binding when it is not null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentStationBinding extends ViewDataBinding {

    public final ToolbarBinding appBarPrimary;

    public final TextView cardLabel;

    public final TextView stationLabel;

    /**
     * The remaining view arguments are received but not stored in any field.
     */
    public FragmentStationBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding appBarPrimary, Button btnStepNext, ImageView imgArrows, ImageView imgStation, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView cardLabel, TextView txtCardLabel, TextView stationLabel, TextView txtRechoose, TextView txtStationLabel, View viewStation) {
        super(bindingComponent, root, localFieldCount);

        this.appBarPrimary = appBarPrimary;
        // The toolbar binding may be null. When it is present, this binding becomes its container.
        if (this.appBarPrimary != null) {
            setContainedBinding(this.appBarPrimary);
        }

        this.cardLabel = cardLabel;

        this.stationLabel = stationLabel;
    }

}
