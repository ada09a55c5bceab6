/*
 * Drives the home screen: it builds the view from a binding, routes shortcut clicks to static
 * navigation helpers and shows orders in a paged adapter. Its data comes from one
 * OrderDetailViewModel2 created in onCreate, which must run before onCreateView binds it. A
 * refresh is requested on pull, after a successful order event, on the new-order bus event and
 * when the fragment is shown again. Every navigation helper first calls hasSelectedStation, which
 * shows the select-station dialog and blocks navigation while no station is set. Confirming an
 * order either opens the channel-token screen or asks in a dialog and then sends the confirm
 * request.
 */
package app.ui.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import org.jetbrains.annotations.NotNull;

import app.adapter.UnconfirmedOrderAdapter;
import app.api.Resource;
import app.ui.binding.FragmentHomeBinding;
import app.ui.decoration.GridSpacingDecoration;
import app.ui.dialog.ConfirmDialog;
import app.fragment.BaseFragment;
import app.data.repository.OrderRepository;
import app.verification.viewmodel.OrderDetailViewModel2;
import app.util.text.builder.StringBuilderUtil;

public final class HomeFragment extends BaseFragment implements UnconfirmedOrderAdapter.UnconfirmedOrderListener {

  /**
   * Child-fragment tags used to find a dialog already shown, so it is removed or reused instead of
   * stacked.
   */
  private static final String TAG_CONFIRM_ORDER = "tag_confirm_order";
  private static final String TAG_GO_SELECT_STATION = "tag_go_select_station";

  /**
   * Created in onCreate and read by the binding, the observers and the static helpers; null before
   * onCreate.
   */
  public OrderDetailViewModel2 viewModel;

  /**
   * Set at the end of onCreateView and cleared in onDestroyView, so code running outside that span
   * can see null.
   */
  public FragmentHomeBinding binding;

  /**
   * Built once per fragment and outliving each view; onDestroyView detaches it from the
   * RecyclerView and unregisters the scroll observer.
   */
  public final UnconfirmedOrderAdapter orderAdapter = new UnconfirmedOrderAdapter(this);

  /**
   * True only until the first station value arrives, so the select-station dialog opens on its own
   * at most once per fragment instance.
   */
  public boolean firstLoad = true;

  // 有新数据插入时滚动到插入位置
  public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
      // binding is null after onDestroyView, so insert callbacks arriving late are ignored.
      if (binding != null && binding.recyclerView != null) {
        binding.recyclerView.scrollToPosition(positionStart);
      }
    }
  };

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to this fragment, so the same instance survives view recreation.
    viewModel = new ViewModelProvider(this).get(OrderDetailViewModel2.class);
    observeViewModel(viewModel);

    viewModel.orderEvents.observe(this, new Observer<Resource<?>>() {
      @Override public void onChanged(@Nullable Resource<?> resource) {
        // Any successful order event, such as a confirmed order, triggers a refresh; loading and
        // failure results are ignored.
        if (resource != null && resource.isSuccess()) {
          viewModel.refresh();
        }
      }
    });

    viewModel.stationLiveData.observe(this, new Observer<PetrolStation>() {
      @Override public void onChanged(final PetrolStation station) {
        // Example: a first value of null opens the dialog and sets firstLoad to false, so a later
        // null shows nothing; a first non-null value also clears the flag.
        if (firstLoad && station == null) {
          showStationDialog();
        }
        firstLoad = false;
      }
    });

    // Tied to the fragment's lifecycle and registered once in onCreate rather than per view.
    LiveEventBus.get("event_new_order")
        .observe(this, new Observer<Object>() {
          @Override public final void onChanged(Object it) {
            viewModel.refresh();
          }
        });
  }

  @NonNull @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FragmentHomeBinding binding = FragmentHomeBinding.inflate(inflater, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setViewModel(viewModel);

    binding.stationNameText.setOnClickListener(StationClickListener.INSTANCE);
    // Each icon and its label get their own id but reach the same helper; readAllText below uses
    // id 0 for unconfirmed orders.
    binding.fuelCardText.setOnClickListener(new ActionClickListener(1, this));
    binding.chargeOffIcon.setOnClickListener(new ActionClickListener(2, this));
    binding.chargeOffText.setOnClickListener(new ActionClickListener(3, this));
    binding.orderListIcon.setOnClickListener(new ActionClickListener(4, this));
    binding.orderListText.setOnClickListener(new ActionClickListener(5, this));
    binding.refundIcon.setOnClickListener(new ActionClickListener(6, this));
    binding.refundText.setOnClickListener(new ActionClickListener(7, this));
    binding.reportIcon.setOnClickListener(new ActionClickListener(8, this));
    binding.reportText.setOnClickListener(new ActionClickListener(9, this));
    binding.readAllText.setOnClickListener(new ActionClickListener(0, this));

    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
    {
      swipeRefreshLayout.setColorSchemeResources(R.color.color_primary);
      swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override public final void onRefresh() {
          viewModel.refresh();
        }
      });
      // Registered against the view lifecycle so this observer, which holds the current binding,
      // stops with the view.
      viewModel.refreshState.observe(getViewLifecycleOwner(), new RefreshObserver<>(binding));
    }

    // recyclerview
    binding.recyclerView.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.dp10), false, 2));
    binding.recyclerView.setAdapter(orderAdapter);
    // Observed with the view lifecycle; each new PagedList is handed to the adapter through
    // submitList.
    viewModel.orderPagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<Order>>() {
      @Override public void onChanged(final PagedList<Order> it) {
        orderAdapter.submitList(it);
      }
    });
    // Registered after the adapter is set and undone first in onDestroyView, keeping one
    // registration per view.
    orderAdapter.registerAdapterDataObserver(adapterObserver);

    this.binding = binding;
    // User 变化监听
    LiveEventBus.get("event_update_user")
        .observe(this, ReloadObserver.INSTANCE);
    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    // Unregistered before the view goes so the adapter, which lives on, no longer reaches into the
    // old view.
    orderAdapter.unregisterAdapterDataObserver(adapterObserver);
    if (binding != null && binding.recyclerView != null) {
      // Clearing the adapter lets the RecyclerView release it, since the same adapter is kept
      // across views.
      binding.recyclerView.setAdapter(null);
    }
    binding = null;
    super.onDestroyView();
  }

  @Override public void dismissDialog() {
  }

  @Override public void onOrderDetail(@NotNull Order order) {
    // Called by the adapter when an order is tapped; the detail screen receives only the uuid.
    NavHostFragment.findNavController(this).navigate(new OrderDetailAction(order.getUuid()));
  }

  @Override public void onOrderConfirm(@NotNull final Order order) {
    // 可显示渠道口令时进入口令页, 否则弹框确认订单
    if (order.getCanShowChannelToken()) {
      NavDirections navTo = new ChannelTokenAction(order.getUuid());
      NavHostFragment.findNavController(this).navigate(navTo);
    } else {
      // A previous confirm dialog still held under the tag is removed first, so only one is open
      // at a time.
      Fragment oldDialog = getChildFragmentManager().findFragmentByTag(TAG_CONFIRM_ORDER);
      if (oldDialog instanceof ConfirmDialog) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.remove(oldDialog);
        transaction.commit();
      }
      String title = getString(R.string.hint);
      String message = getString(R.string.confirm_order_tips, order.getUuid());
      String positiveBtn = getString(R.string.confirm);
      String negativeBtn = getString(R.string.cancel);
      ConfirmDialog dialog = new ConfirmDialog();
      Bundle bundle = StringBuilderUtil.bundleOf("arg_title", title, "arg_message", message);
      bundle.putString("arg_positive_btn_str", positiveBtn);
      bundle.putString("arg_negative_btn_str", negativeBtn);
      dialog.setArguments(bundle);
      dialog.listener = new ConfirmDialog.ConfirmListener() {
        @Override public void onConfirm() {
          OrderDetailViewModel2 model = viewModel;
          String orderUuid = order.getUuid();
          // With no station selected the confirm is dropped without any request or message.
          PetrolStation station = model.stationLiveData.getValue();
          if (station != null) {
            OrderRepository repository = model.orderRepo;
            String stationUuid = station.getUuid();
            FuelCard card = model.cardLiveData.getValue();
            String cardNo;
            // A missing card or card number falls back to an empty string, so confirmOrder never
            // receives a null card number.
            if (card == null || (cardNo = card.getNo()) == null) {
              cardNo = "";
            }
            LiveData<Resource<Order>> data = repository.confirmOrder(stationUuid, orderUuid, cardNo);
            // Routing the request into orderEvents lets the observer set up in onCreate refresh
            // once it succeeds; observeResource also receives the same data.
            model.orderEvents.setSource(data);
            model.observeResource(data);
          }
        }

        @Override public void onCancel() {
        }

        @Override public void onDismiss() {
        }
      };
      dialog.show(getChildFragmentManager(), TAG_CONFIRM_ORDER);
    }
  }

  /**
   * Called when a show or hide transaction toggles this fragment; becoming visible again requests
   * a refresh.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    if (!hidden) {
      viewModel.refresh();
    }
  }

  /**
   * Returns true when a station is set; otherwise it opens the select-station dialog as a side
   * effect and returns false, which stops the calling helper.
   */
  public final boolean hasSelectedStation() {
    if (viewModel.stationLiveData.getValue() != null) {
      return true;
    } else {
      showStationDialog();
      return false;
    }
  }

  public final void showStationDialog() {
    FragmentManager fragmentManager = getChildFragmentManager();
    Fragment currentFragment = fragmentManager.findFragmentByTag(TAG_GO_SELECT_STATION);
    // A dialog already under this tag is reused and given this fragment's listener.
    ConfirmDialog dialog = currentFragment instanceof ConfirmDialog ? (ConfirmDialog) currentFragment : null;
    // Only a new dialog needs arguments; a found one keeps those it was created with.
    if (dialog == null) {
      String title = getString(R.string.notice);
      String message = getString(R.string.plz_select_station);
      String positiveBtn = getString(R.string.go_to_select);
      String negativeBtn = getString(R.string.cancel);
      dialog = new ConfirmDialog();
      Bundle bundle = StringBuilderUtil.bundleOf("arg_title", title, "arg_message", message);
      bundle.putString("arg_positive_btn_str", positiveBtn);
      bundle.putString("arg_negative_btn_str", negativeBtn);
      dialog.setArguments(bundle);
    }
    // The listener is set on every call, including a reused dialog, so confirming navigates from
    // this fragment instance.
    dialog.listener = new ConfirmDialog.ConfirmListener() {
      @Override public void onConfirm() {
        NavDirections navTo = new ActionOnlyNavDirections(R.id.action_mainFragment_to_stationChooseFragment);
        NavHostFragment.findNavController(HomeFragment.this).navigate(navTo);
      }

      @Override public void onCancel() {

      }

      @Override public void onDismiss() {

      }
    };
    dialog.show(getChildFragmentManager(), TAG_GO_SELECT_STATION);
  }

  public static final void navigateToFuelPage(HomeFragment fragment) {
    if (fragment.hasSelectedStation()) {
      // Read again after the check because the helper needs the station itself; a null here
      // returns without navigating.
      PetrolStation station = fragment.viewModel.stationLiveData.getValue();
      if (station == null) {
        return;
      }
      // Passes the current station to the trustee-card direction together with two fixed flags.
      NavDirections navTo = new ActionMainFragmentToTrusteeCardFragment(true, false, station);
      NavHostFragment.findNavController(fragment).navigate(navTo);
    }
  }

  public static final void navigateToScan(HomeFragment fragment) {
    if (fragment.hasSelectedStation()) {
      // Scanning also needs a fuel card; without one a snackbar asks for a card and nothing else
      // happens.
      if (fragment.viewModel.cardLiveData.getValue() == null) {
        fragment.showSnackbar(R.string.please_choose_fuel_card);
        return;
      }
      NavDirections scanTo = new ActionOnlyNavDirections(R.id.action_mainFragment_to_scanFragment);
      NavHostFragment.findNavController(fragment).navigate(scanTo);
    }
  }

  public static final void navigateToRefundOrders(HomeFragment fragment) {
    if (fragment.hasSelectedStation()) {
      NavDirections refundOrdersTo = new ActionOnlyNavDirections(
          R.id.action_mainFragment_to_refundOrderListFragment);
      NavHostFragment.findNavController(fragment).navigate(refundOrdersTo);
    }
  }

  public static final void navigateToOrderList(HomeFragment fragment) {
    if (fragment.hasSelectedStation()) {
      // Passes a null card number, so the "cardNo" argument is present but null.
      NavDirections navTo = new OrderListAction(null);
      NavHostFragment.findNavController(fragment).navigate(navTo);
    }
  }

  public static final void navigateToStatistics(HomeFragment fragment) {
    if (fragment.hasSelectedStation()) {
      NavDirections navTo = new ActionOnlyNavDirections(R.id.action_mainFragment_to_statisticsOptFragment);
      NavHostFragment.findNavController(fragment).navigate(navTo);
    }
  }

  public static final void navigateToUnconfirmedOrders(HomeFragment fragment) {
    if (fragment.hasSelectedStation()) {
      NavDirections unconfirmTo = new ActionOnlyNavDirections(R.id.action_mainFragment_to_unConfirmOrderListFragment);
      NavHostFragment.findNavController(fragment).navigate(unconfirmTo);
    }
  }
}
