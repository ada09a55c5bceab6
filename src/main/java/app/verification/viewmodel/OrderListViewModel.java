/*
 * Lists the selected station's orders, filtered by the mutable fields fromTime, toTime,
 * refuelUuid, orderStatus and fuelCardNumber. Changes to those fields take effect only when
 * buildQueryParams() runs, which packs them into a map and posts it to queryParams. Each new map
 * builds a new data source factory and PagedListing, and the paged list and state fields switchMap
 * onto that listing. The station is read at that moment rather than observed, so a station change
 * alone does not reload.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.api.PagedListing;
import app.api.Resource;
import app.data.repository.OrderRepository;
import app.data.repository.StopCountdownAction;
import app.data.repository.VerificationViewModel;
import app.paging.OrderExDataSourceFactory;
import app.util.DateUtils;

import com.jalvera.fuelcard.verification.vo.OrderEx;
import com.jalvera.fuelcard.verification.vo.OrderStatus;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import unnamed.FieldMapper;

public final class OrderListViewModel extends BaseViewModel {
   public Date fromTime;
   public Date toTime;
   public String refuelUuid;
   public OrderStatus orderStatus;
   public String fuelCardNumber;
   public final VerificationViewModel userRepository;
   public final OrderRepository orderRepository;
   public final MutableLiveData<Map<String, Object>> queryParams;
   public final LiveData<PagedListing<OrderEx>> pagingResult;
   public final LiveData<PagedList<OrderEx>> pagedList;
   public final LiveData<Resource<List<OrderEx>>> refreshState;
   public final LiveData<Boolean> showEmpty;
   public final LiveData<Resource<List<OrderEx>>> resourceState;

   /**
    * Reloads the current listing without rebuilding the query. Does nothing before the first
    * listing exists.
    */
   public final void refresh() {
      PagedListing<OrderEx> listing = this.pagingResult.getValue();
      if (listing != null) {
         Function0 refreshAction = listing.refresh;
         if (refreshAction != null) {
            refreshAction.invoke();
         }
      }

   }

   /**
    * Only filters that are set are sent: null or blank strings and a null date or status are left
    * out. Example: refuelUuid "  ", fromTime set and every other field null give a map holding
    * only "from_time", formatted by DateUtils.formatIso8601.
    */
   public final void buildQueryParams() {
      Map<String, Object> params = new HashMap<>();
      String text = this.refuelUuid;
      String value;
      if (text != null && !StringsKt.isBlank(text)) {
         value = this.refuelUuid;
         if (value == null) {
            value = "";
         }

         params.put("refuel_uuid", value);
      }

      Date date = this.fromTime;
      if (date != null) {
         value = DateUtils.formatIso8601(date);
         params.put("from_time", value);
      }

      date = this.toTime;
      if (date != null) {
         value = DateUtils.formatIso8601(date);
         params.put("to_time", value);
      }

      OrderStatus status = this.orderStatus;
      if (status != null) {
         // The status is sent as its code.
         params.put("status", status.getCode());
      }

      text = this.fuelCardNumber;
      if (text != null && !StringsKt.isBlank(text)) {
         value = this.fuelCardNumber;
         if (value == null) {
            value = "";
         }

         params.put("fuel_card_number", value);
      }

      // Runs on the main thread because it uses setValue. Every call yields a new listing, even
      // when the map equals the previous one.
      this.queryParams.setValue(params);
   }

   public OrderListViewModel(String fuelCardNumber) {
      this.fuelCardNumber = fuelCardNumber;
      this.userRepository = VerificationViewModel.Companion.getInstance();
      this.orderRepository = OrderRepository.Companion.getInstance();
      this.queryParams = new MutableLiveData<>();
      this.pagingResult = Transformations.map(this.queryParams, new Function<Map<String, Object>, PagedListing<OrderEx>>() {
         @Override
         public final PagedListing<OrderEx> apply(Map<String, Object> params) {
            PagedListing<OrderEx> listing;
            // A null map becomes an empty one, which means an unfiltered query.
            if (params == null) {
               params = new HashMap<>();
            }

            // With no station selected the listing is null, and the derived fields stop following
            // any earlier listing.
            PetrolStation station = OrderListViewModel.this.userRepository.getSelectedPetrolStation().getValue();
            if (station != null) {
               OrderExDataSourceFactory factory = new OrderExDataSourceFactory(OrderListViewModel.this.orderRepository.getApi(), station.getUuid(), params);
               PagedList.Config config = PagedListing.defaultConfig;
               LiveData livePagedList = new LivePagedListBuilder(factory, config).build();
               // The factory's sourceLiveData is switchMapped through FieldMapper.SECONDARY and
               // FieldMapper.PRIMARY, so both state LiveData follow whichever source the factory
               // currently exposes.
               LiveData resourceStatus = Transformations.switchMap(factory.sourceLiveData, FieldMapper.SECONDARY);
               LiveData refreshStatus = Transformations.switchMap(factory.sourceLiveData, FieldMapper.PRIMARY);
               StopCountdownAction refreshAction = new StopCountdownAction(factory);
               listing = new PagedListing<>(livePagedList, resourceStatus, refreshStatus, refreshAction);
            } else {
               listing = null;
            }

            return listing;
         }
      });
      this.pagedList = Transformations.switchMap(this.pagingResult, OrderPagedListMapper.INSTANCE);
      this.refreshState = Transformations.switchMap(this.pagingResult, RefreshStateMapper.REFRESH_STATE);
      this.showEmpty = Transformations.switchMap(this.pagingResult, OrderShowEmptyMapper.INSTANCE);
      this.resourceState = Transformations.switchMap(this.pagingResult, RefreshStateMapper.RESOURCE_STATE);
      this.observeResource(this.resourceState, true);
      // Called last so the first map is posted after every transformation is wired. The listing
      // itself is built only once pagingResult gains an active observer.
      this.buildQueryParams();
   }
}
