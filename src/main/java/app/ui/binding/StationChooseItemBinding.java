/*
 * Declares the bindings for a selectable petrol station row: a check icon and a name text, plus
 * three variables (the station, whether it is selected, and a selection listener held as
 * viewModel), each set through an abstract setter that a subclass implements.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import app.adapter.PetrolStationAdapter;

public abstract class StationChooseItemBinding extends ViewDataBinding {
  public final ImageView checkIcon;

  public final TextView nameText;

  public PetrolStationAdapter.OnStationSelectedListener viewModel;

  public PetrolStation station;

  public Boolean selected;

  /**
   * Keeps checkIcon and nameText as fields and passes the local field count to the base
   * constructor.
   */
  public StationChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, ImageView callbackIcon, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.nameText = nameText;
  }

  public abstract void setViewModel(PetrolStationAdapter.OnStationSelectedListener viewModel);

  public abstract void setStation(PetrolStation station);

  public abstract void setSelected(Boolean selected);

  /**
   * Inflates item_station_choose with the default component and casts the result to this type.
   */
  public static StationChooseItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (StationChooseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_station_choose, root, attachToRoot, component);
  }
}
