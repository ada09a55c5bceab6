/*
 * Declares the binding type for fragment_scan with an OrderViewModel variable whose setter is left
 * abstract. It keeps final references to the card image, the toolbar, the balance, card number,
 * supplier and earmark text views, and the re-choose text view. inflate() builds it from
 * fragment_scan with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.verification.viewmodel.OrderViewModel;
import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.zxing.ViewfinderView;

public abstract class ScanFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView cardNoText;

    @NonNull
    public final TextView supplierText;
    @NonNull
    public final TextView earmarkText;
    @NonNull
    public final TextView reChooseText;


    /**
     * Holds the last value passed to setViewModel(). ScanFragmentBindingImpl reads its fuelCard on
     * each rebind, and it may be null.
     */
    public OrderViewModel mViewModel;

    /**
     * Takes thirteen views in a fixed order that ScanFragmentBindingImpl matches with the indices
     * of its bindings array.
     */
    public ScanFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ViewfinderView finderView
            , ImageView imageView
            , SurfaceView surfaceView
            , Toolbar toolbar
            , TextView balanceText
            , TextView balanceLabel
            , TextView cardNoText
            , TextView supplierText
            , TextView chooseLabel
            , TextView earmarkText
            , TextView earmarkLabel
            , TextView reChooseText
            , View viewCardInfo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.balanceText = balanceText;
        this.cardNoText = cardNoText;

        this.supplierText = supplierText;
        this.earmarkText = earmarkText;
        this.reChooseText = reChooseText;
    }

    public abstract void setViewModel(@Nullable OrderViewModel viewModel);

    @NonNull
    public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // The cast assumes the binding made for fragment_scan is a ScanFragmentBinding.
        return (ScanFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
