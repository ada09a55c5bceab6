/*
 * Abstract base binding for the statistics-detail fragment layout. It keeps a list and four text
 * views, exposes a StatisticsViewModel2 as a bindable property, and leaves the setter to the
 * concrete binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.verification.viewmodel.StatisticsViewModel2;
import com.jalvera.fuelcard.verification.R;

public abstract class StatisticsDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView abnormalCountText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView failCountText;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public StatisticsViewModel2 statisticsViewModel;

    public StatisticsDetailBinding(Object e, View view, int viewId, View view2, Guideline guideline
            , Guideline guideline2, ImageView imageView, RecyclerView recyclerView, TextView textView
            , TextView textView2, TextView textView3, TextView textView4, TextView textView5
            , TextView textView6, TextView textView7) {
        // The third argument goes to ViewDataBinding as its count of observed local fields; of the
        // views passed in, only recyclerView, textView, textView3, textView5 and textView7 become
        // fields.
        super(e, view, viewId);
        this.recyclerView = recyclerView;
        this.amountText = textView;
        this.countText = textView3;
        this.failCountText = textView5;
        this.abnormalCountText = textView7;
    }

    @NonNull
    public static StatisticsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Inflates fragment_statistics_detail through inflateInternal with DataBindingUtil's
        // default component; the cast throws ClassCastException if the binding made for that
        // layout is of another type.
        return (StatisticsDetailBinding) inflateInternal(inflater, R.layout.fragment_statistics_detail, container, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * VerificStatisticsBinding implements this by storing the model, setting its view-model dirty
     * bit and requesting a rebind.
     */
    public abstract void setStatisticsViewModel(@Nullable StatisticsViewModel2 statisticsViewModel);
}
