/*
 * Turns a layout resource id plus its inflated root view into a binding object, and turns a root
 * tag back into a layout id. getDataBinder maps the layout id through INTERNAL_LAYOUT_ID_LOOKUP to
 * a case number, requires the root view's tag to equal "layout/<layout name>_0" for that layout,
 * then constructs the binding class its case names. getLayoutId goes the other way through
 * InnerLayoutIdLookup. Both static tables are filled during class initialization and only read
 * afterwards. They must list the same layouts, so that a tag resolved by getLayoutId reaches a
 * case in getDataBinder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;

import app.ui.binding.ConfirmableOrderItemBinding;
import app.ui.binding.ExportOrdersBinding;
import app.ui.binding.FragmentHomeBindingImpl;
import app.ui.binding.FragmentLoginBindingImpl;
import app.ui.binding.FragmentSettingBindingImpl;
import app.ui.binding.FragmentStationBindingImpl;
import app.ui.binding.FragmentStationChooseBindingImpl;
import app.ui.binding.FragmentTrusteeCardBindingImpl;
import app.ui.binding.FragmentUserCenterBindingImpl;
import app.ui.binding.FuelCardItemBindingImpl;
import app.ui.binding.FuelCardNoBindingImpl;
import app.ui.binding.FuelCardVerifyBinding;
import app.ui.binding.FuelStatisticsBinding;
import app.ui.binding.HandoverDetailBindingImpl;
import app.ui.binding.HandoverListBindingImpl;
import app.ui.binding.ItemHandoverBindingImpl;
import app.ui.binding.ItemHeadOrderBindingImpl;
import app.ui.binding.ItemOrderBindingImpl;
import app.ui.binding.ItemOrderDetailBindingImpl;
import app.ui.binding.ItemTrusteeCardBindingImpl;
import app.ui.binding.LayoutEmptyBinding;
import app.ui.binding.OrderDetailBinding;
import app.ui.binding.OrderListFragmentBindingImpl;
import app.ui.binding.OrderStatusItemBinding;
import app.ui.binding.PetrolStationBinding;
import app.ui.binding.RechargeRecordItemBinding;
import app.ui.binding.RefundDetailBinding;
import app.ui.binding.RefundOrderListFragmentBindingImpl;
import app.ui.binding.ScanFragmentBindingImpl;
import app.ui.binding.StatisticsExportBindingImpl;
import app.ui.binding.ToolbarBindingImpl;
import app.ui.binding.TrusteeSearchBinding;
import app.ui.binding.VerificStatisticsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.text.builder.StringBuilderUtil;

/**
 * Maps layout resource ids to view bindings. Only the 33 layouts in the table below are known; for
 * any other id both getDataBinder methods return null. androidx.databinding.DataBinderMapperImpl,
 * the mapper DataBindingUtil loads, hands on to this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for the 33 entries. The values are the dense case numbers 1 to 33 used by the switch in
   * getDataBinder, not resource ids.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Every value must be unique, greater than zero and matched by a case in getDataBinder. A
    // value without a case falls through to the null return, and a value of 0 would read as an
    // unknown layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_token, 1);
    // Keys are R.layout resource ids and can be put in any order, since SparseIntArray keeps its
    // keys sorted and finds them by binary search; only the values must follow the rules above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_edit, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_handover_detail, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_handover_list, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_order_list, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station_card, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station_choose, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics_board, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics_detail, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics_export_auto, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics_export_manual, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trustee_card, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, 19);
    // Like every entry, this one pairs with the case of the same number in getDataBinder, here
    // case 20, and with the tag "layout/fragment_verific_0" in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verific, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fuel_card, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fuel_card_no, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fuel_order, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_handover, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_order, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_status, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_un_confirm, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_records, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_station_choose, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trustee_card, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_bar_primary, 32);
    // To add a layout, put its id here with 34, add a case 34 with its tag check to getDataBinder,
    // and add its tag to InnerLayoutIdLookup; the capacity of 33 given to the array is only a
    // starting size and grows as needed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, 33);
  }

  /**
   * Returns a one-element list holding the library's base adapters mapper; the list is sized for
   * exactly that entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because this class has the same simple name, so an import would
    // clash; a new instance is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. Trace: R.layout.fragment_home maps to 5; with the
   * tag "layout/fragment_home_0" the result is a FragmentHomeBindingImpl, but the same layout id
   * with the tag "layout/fragment_login_0" throws IllegalArgumentException rather than returning
   * null, so a wrong tag never passes silently.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, which is why 0 cannot be a case number and
    // the test below asks for a positive value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive value here is one of the 33 case numbers put in the static block.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an unknown id returns null even when
      // the view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, an untagged root throws instead of reaching the null return, so
        // callers cannot mistake it for an unsupported layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals on a String literal, so the tag must be a String with
      // exactly that text. Any other value, including a suffix other than "_0", lands on the
      // case's IllegalArgumentException, whose message is built from the layout name and the
      // received tag.
      switch(localizedLayoutId) {
        // Every case either returns or throws, so none falls through into the next.
        case  1: {
          if ("layout/fragment_channel_token_0".equals(tag)) {
            return new OrderDetailBinding(component, view);
          }
          // The throw is the only exit when the tag does not match; for a known layout this method
          // never uses the null return.
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_channel_token is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/fragment_filter_edit_0".equals(tag)) {
            return new TrusteeSearchBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_filter_edit is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/fragment_handover_detail_0".equals(tag)) {
            return new HandoverDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_handover_detail is invalid. Received: ", tag));
        }
        // A tag of another type, such as an Integer, also fails equals here and throws, with that
        // object passed into the message.
        case  4: {
          if ("layout/fragment_handover_list_0".equals(tag)) {
            return new HandoverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_handover_list is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_login is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new RefundDetailBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_order_detail is invalid. Received: ", tag));
        }
        // The binding class is fixed per case. Pointing a layout at another class means changing
        // only the constructor in its case, since both lookup tables key on the layout, not on the
        // class.
        case  8: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new OrderListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_order_list is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/fragment_refund_order_list_0".equals(tag)) {
            return new RefundOrderListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_refund_order_list is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new ScanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_scan is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_setting is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/fragment_station_card_0".equals(tag)) {
            return new FragmentStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_station_card is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/fragment_station_choose_0".equals(tag)) {
            return new FragmentStationChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_station_choose is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/fragment_statistics_board_0".equals(tag)) {
            return new FuelStatisticsBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_statistics_board is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/fragment_statistics_detail_0".equals(tag)) {
            return new VerificStatisticsBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_statistics_detail is invalid. Received: ", tag));
        }
        // Cases 16 and 17 are separate layouts with separate tags, so a view inflated from one
        // cannot be bound as the other.
        case  16: {
          if ("layout/fragment_statistics_export_auto_0".equals(tag)) {
            return new StatisticsExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_statistics_export_auto is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/fragment_statistics_export_manual_0".equals(tag)) {
            return new ExportOrdersBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_statistics_export_manual is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/fragment_trustee_card_0".equals(tag)) {
            return new FragmentTrusteeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_trustee_card is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/fragment_user_center_0".equals(tag)) {
            return new FragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_user_center is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/fragment_verific_0".equals(tag)) {
            return new FuelCardVerifyBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for fragment_verific is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/item_fuel_card_0".equals(tag)) {
            return new FuelCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for item_fuel_card is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/item_fuel_card_no_0".equals(tag)) {
            return new FuelCardNoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for item_fuel_card_no is invalid. Received: ", tag));
        }
        // Tags are compared per layout, so item_fuel_order's root must carry
        // "layout/item_fuel_order_0"; a root tagged "layout/item_order_0" under this layout id
        // throws here instead of reaching case 26.
        case  23: {
          if ("layout/item_fuel_order_0".equals(tag)) {
            return new ItemOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for item_fuel_order is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/item_handover_0".equals(tag)) {
            return new ItemHandoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for item_handover is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/item_head_order_0".equals(tag)) {
            return new ItemHeadOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for item_head_order is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for item_order is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/item_order_status_0".equals(tag)) {
            return new OrderStatusItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for item_order_status is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/item_order_un_confirm_0".equals(tag)) {
            return new ConfirmableOrderItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for item_order_un_confirm is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/item_recharge_records_0".equals(tag)) {
            return new RechargeRecordItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for item_recharge_records is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/item_station_choose_0".equals(tag)) {
            return new PetrolStationBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for item_station_choose is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/item_trustee_card_0".equals(tag)) {
            return new ItemTrusteeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for item_trustee_card is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/layout_app_bar_primary_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for layout_app_bar_primary is invalid. Received: ", tag));
        }
        // Case 33 is the highest value in the lookup; a value above it would match no case and end
        // at the null return below.
        case  33: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilderUtil.concat("The tag for layout_empty is invalid. Received: ", tag));
        }
      }
    }
    // Only layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP get here, because each of the 33
    // cases returns or throws.
    return null;
  }

  /**
   * Never returns a binding. Null or empty input returns early, an unknown layout returns null,
   * and a known layout has its first view's tag checked and then also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup, so views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-for-missing rule as in the single-view overload applies here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the root tag is checked; no layout here is bound from several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Throws for a known layout whose first view has no tag, matching the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached with a tagged first view as well, so a caller gets null for every layout here.
    return null;
  }

  /**
   * The layout id for a root tag such as "layout/fragment_home_0", or 0 for any other tag.
   * DataBindingUtil.bind(View) finds the layout this way.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unrecognised tag, so callers need only one check.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys first loads InnerLayoutIdLookup and runs its static block. The key must match
    // exactly, so "layout/fragment_home_1", or a tag without the "layout/" prefix, gives null.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so a missing key yields 0 instead of a
    // NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * The bindings here use numeric variable ids only and carry no names for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Kept in a nested class so that the tag table is built only when getLayoutId first reads sKeys,
   * not when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 33 up to 64 buckets, and with a 0.75 load factor the resize
     * threshold is 48, so the 33 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each value here must also be a key in INTERNAL_LAYOUT_ID_LOOKUP; otherwise a tag resolves
      // to a layout id that getDataBinder answers with null.
      sKeys.put("layout/fragment_channel_token_0", R.layout.fragment_channel_token);
      sKeys.put("layout/fragment_filter_edit_0", R.layout.fragment_filter_edit);
      sKeys.put("layout/fragment_handover_detail_0", R.layout.fragment_handover_detail);
      sKeys.put("layout/fragment_handover_list_0", R.layout.fragment_handover_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_order_detail_0", R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/fragment_refund_order_list_0", R.layout.fragment_refund_order_list);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_station_card_0", R.layout.fragment_station_card);
      sKeys.put("layout/fragment_station_choose_0", R.layout.fragment_station_choose);
      // Values are the resource ids themselves, not case numbers; getLayoutId returns them
      // unchanged.
      sKeys.put("layout/fragment_statistics_board_0", R.layout.fragment_statistics_board);
      sKeys.put("layout/fragment_statistics_detail_0", R.layout.fragment_statistics_detail);
      sKeys.put("layout/fragment_statistics_export_auto_0", R.layout.fragment_statistics_export_auto);
      sKeys.put("layout/fragment_statistics_export_manual_0", R.layout.fragment_statistics_export_manual);
      sKeys.put("layout/fragment_trustee_card_0", R.layout.fragment_trustee_card);
      sKeys.put("layout/fragment_user_center_0", R.layout.fragment_user_center);
      sKeys.put("layout/fragment_verific_0", R.layout.fragment_verific);
      sKeys.put("layout/item_fuel_card_0", R.layout.item_fuel_card);
      sKeys.put("layout/item_fuel_card_no_0", R.layout.item_fuel_card_no);
      sKeys.put("layout/item_fuel_order_0", R.layout.item_fuel_order);
      sKeys.put("layout/item_handover_0", R.layout.item_handover);
      sKeys.put("layout/item_head_order_0", R.layout.item_head_order);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_status_0", R.layout.item_order_status);
      sKeys.put("layout/item_order_un_confirm_0", R.layout.item_order_un_confirm);
      sKeys.put("layout/item_recharge_records_0", R.layout.item_recharge_records);
      sKeys.put("layout/item_station_choose_0", R.layout.item_station_choose);
      sKeys.put("layout/item_trustee_card_0", R.layout.item_trustee_card);
      sKeys.put("layout/layout_app_bar_primary_0", R.layout.layout_app_bar_primary);
      // Round trip: getLayoutId("layout/layout_empty_0") returns R.layout.layout_empty, the lookup
      // maps that to 33, and case 33 builds LayoutEmptyBinding once the root tag equals the same
      // string.
      sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
    }
  }
}
