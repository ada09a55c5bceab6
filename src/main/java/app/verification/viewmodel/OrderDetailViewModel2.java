/*
 * Drives an order screen for the station selected in the shared repository. Each station change
 * requests a fresh paged listing of orders with can_confirm set, and the paged list, refresh
 * state, resource state and empty flag are all switched from that listing. A separate switchMap
 * loads daily statistics for the same station, and two OrderStatisticsObserver instances copy its
 * count and amount strings into text LiveData. The shared config is observed forever through
 * ConfigObserver and removed again in onCleared, so those two calls must stay paired.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.api.PagedListing;
import app.api.Resource;
import app.api.SourceLiveData;
import app.data.repository.ConfigRepository;
import app.data.repository.OrderRepository;
import app.data.repository.VerificationViewModel;
import app.util.EmptyLiveData;

import com.jalvera.fuelcard.verification.vo.Config;
import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.VerificStatistics;

import java.util.HashMap;
import java.util.List;

public final class OrderDetailViewModel2 extends BaseViewModel {
    public final VerificationViewModel repository;
    public final OrderRepository orderRepo;

    public final LiveData<PetrolStation> stationLiveData;

    public final MediatorLiveData<FuelCard> cardLiveData;

    public final ConfigRepository configRepo;
    public final LiveData<Resource<Config>> configResult;

    public final LiveData<PagedListing<Order>> orderResult;
    public final LiveData<PagedList<Order>> orderPagedList;
    public final LiveData<Resource<List<Order>>> refreshState;
    public final LiveData<Resource<List<Order>>> resourceState;
    public final LiveData<Boolean> showEmpty;
    public final LiveData<Resource<VerificStatistics>> statisticsResult;
    public final MediatorLiveData<String> totalCountText;
    public final MediatorLiveData<String> totalAmountText;
    public final SourceLiveData<Resource<Order>> orderEvents;

    public final Observer<Resource<Config>> configObserver;

    public OrderDetailViewModel2() {
        super();
        repository = VerificationViewModel.Companion.getInstance();
        orderRepo = OrderRepository.Companion.getInstance();
        stationLiveData = repository.getSelectedPetrolStation();
        cardLiveData = repository.getSelectedFuelCard();
        configRepo = ConfigRepository.Companion.getInstance();
        configResult = configRepo.getConfigs();
        // Runs for each station value; a null station yields a null listing, which the switchMap
        // mappers below turn into no source for their derived LiveData.
        LiveData orderListing = Transformations.map(stationLiveData, new Function() {

            @Override
            public Object apply(Object o) {
                PagedListing<Order> listing = null;
                PetrolStation station = (PetrolStation) o;
                if (station != null) {
                    OrderRepository orderRepository = orderRepo;
                    String uuid = station.getUuid();
                    HashMap<String, Object> param = new HashMap<>();
                    // Sent to getOrders as the query parameters together with the station uuid.
                    param.put("can_confirm", Integer.valueOf(1));
                    listing = orderRepository.getOrders(uuid, param);
                }
                return listing;
            }
        });
        orderResult = orderListing;
        // All four derived streams switch on the same orderResult, so a new station replaces their
        // sources together; each mapper returns null for a null listing.
        LiveData orderPagedList = Transformations.switchMap(orderResult, OrderListMapper.INSTANCE);
        this.orderPagedList = orderPagedList;
        LiveData refreshState = Transformations.switchMap(orderResult, OrderStateMapper.refreshStateSelector);
        this.refreshState = refreshState ;
        LiveData resourceState = Transformations.switchMap(orderResult, OrderStateMapper.resourceStateSelector);
        this.resourceState = resourceState ;
        LiveData showEmpty = Transformations.switchMap(orderResult, OrderEmptyMapper.INSTANCE);
        this.showEmpty = showEmpty;
        // Statistics follow the station directly rather than the listing, and getDailyStats is
        // called with null as its second argument.
        LiveData statisticsResult  =  Transformations . switchMap ( stationLiveData ,  new Function ( )  {
            @Override
            public Object apply(Object o) {
                PetrolStation station = (PetrolStation) o;
                if (station != null) {
                    return orderRepo.getDailyStats(station.getUuid(), null);
                } else {
                    // An EmptyLiveData is returned instead of null, so for a null station
                    // statisticsResult is switched to a real LiveData object rather than left
                    // without a source.
                    return EmptyLiveData.empty();
                }

            }
        });
        this.statisticsResult = statisticsResult;
        this. totalCountText = new MediatorLiveData();
        this. totalAmountText = new MediatorLiveData();
        this. orderEvents = new SourceLiveData();
        // Kept in a field so onCleared can remove the very instance that observeForever registers.
        configObserver = (Observer) ConfigObserver.INSTANCE;
        // observeForever takes no lifecycle owner, so this subscription lasts until removeObserver
        // in onCleared; without that call the shared config LiveData would keep holding the
        // observer.
        configResult.observeForever(configObserver);
        observeResource(configResult);
        observeResource(refreshState, true);
        observeResource(this.resourceState , true );
        // The count shows a dash until the first successful statistics result arrives; the amount
        // text gets no placeholder and stays unset until then.
        totalCountText.setValue("-");
        // Index 0 copies the total count string and index 1 the total amount string; both watch
        // the same statisticsResult and skip failed or empty results, so the last good values stay
        // shown.
        totalCountText.addSource(statisticsResult, new OrderStatisticsObserver(0, this));
        totalAmountText.addSource(statisticsResult, new OrderStatisticsObserver(1, this));
    }

    /**
     * Reruns the current listing's refresh callback. Does nothing while no station has produced a
     * listing.
     */
    public final void refresh() {
        // A mapped LiveData only updates its value while it is observed, here through the
        // switchMap results, so getValue also stays null if none of them is observed.
        PagedListing<Order> listing = orderResult.getValue();
        if (listing != null && listing.refresh != null) {
            listing.refresh.invoke();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Uses the same instance held in configObserver, which is required for removeObserver to
        // find the registration.
        configResult.removeObserver(configObserver);
    }
}
