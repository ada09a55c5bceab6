/*
 * Declares the bound fields for the statistics export screen and a factory that inflates
 * fragment_statistics_export_auto. The included toolbar is registered as a contained binding so it
 * is rebound with this one, and the subclass supplies setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.verification.viewmodel.PetrolStationViewModel;

import com.jalvera.fuelcard.verification.R;

public abstract class StatisticsExportBinding extends ViewDataBinding {
    public final ToolbarBinding appBarBinding;
    public PetrolStationViewModel viewModel;

    /**
     * The hint and mail label text views are accepted to match their mapped slots but are not
     * stored.
     */
    public StatisticsExportBinding(Object bindingComponent, View view, int localFieldCount, ToolbarBinding appBar, TextView textView2, TextView mailLabel) {
        super(bindingComponent, view, localFieldCount);
        this.appBarBinding = appBar;
        setContainedBinding(this.appBarBinding);
    }

    public static StatisticsExportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (StatisticsExportBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_statistics_export_auto, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(PetrolStationViewModel petrolStationViewModel);
}
