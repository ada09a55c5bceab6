/*
 * Backs a station and brand filter over lists held by the shared session repository. Brand results
 * feed typeList through a forever observer, and the selected brand starts at an all-brands entry
 * built with -1. applyFilter writes the chosen station UUID and brand code into the session, then
 * re-sends the search token so listeners reload. onCleared detaches the observer and puts the
 * session filter back to no station and -1.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.api.Resource;
import app.data.repository.VerificationViewModel;

import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.Type;

import java.util.List;

public final class BrandFilterViewModel extends BaseViewModel {

    public final VerificationViewModel sessionRepository;
    /**
     * 油站列表
     */
    public final LiveData<Resource<List<PetrolStation>>> stationsResource;
    /**
     * 品牌列表
     */
    public final LiveData<Resource<List<Type>>> typesResource;
    /**
     * 油站列表是否为空
     */
    public final LiveData<Boolean> hasNoTypes;
    public final MutableLiveData<PetrolStation> selectedStation;
    public final MediatorLiveData<List<Type>> typeList;
    public final Observer<Resource<List<Type>>> typesObserver;
    public final MediatorLiveData<Type> selectedType;
    public final Type allBrands;

    public BrandFilterViewModel() {
        super();
        this.sessionRepository = VerificationViewModel.Companion.getInstance();
        // 油站列表
        stationsResource = sessionRepository.getPetrolStationsResource();
        // 品牌列表
        typesResource = sessionRepository.getTypesResource();
        // 油站列表是否为空
        LiveData<Boolean> mappedLiveData = Transformations.map(stationsResource, NotEmptyMapper.INSTANCE);
        // Despite its name, the value comes from stationsResource: it is true only for a
        // successful result with a null or empty station list, while a loading, failed or null
        // result gives false.
        hasNoTypes = mappedLiveData;

        // 选中的油站
        selectedStation = new MutableLiveData<>();

        typeList = new MediatorLiveData<>();
        typesObserver = new Observer<Resource<List<Type>>>() {
            @Override
            public void onChanged(Resource<List<Type>> listResource) {
                // Only successful results overwrite typeList, so a loading or failed load keeps
                // the last brand list in place.
                if (listResource != null && listResource.isSuccess()) {
                    typeList.setValue(listResource.result);
                }
            }
        };
        // 选中的品牌
        selectedType = new MediatorLiveData<>();
        // 全部品牌常量
        allBrands = new Type("全部品牌", -1);

        // Set before any filter is applied, so the brand picker starts on all brands.
        selectedType.setValue(allBrands);
        // The forever observer keeps typeList fed even when no view observes typesResource; it is
        // removed in onCleared.
        typesResource.observeForever(typesObserver);
        observeResource(typesResource, true);
        observeResource(stationsResource, true);
    }

    /**
     * Either argument may be null to leave that part of the filter unchanged; e.g.
     * applyFilter(null, brand) updates only the selected brand and its code, and still triggers
     * the reload below.
     */
    public final void applyFilter(String stationUuid, Type type) {
        if (stationUuid != null) {
            sessionRepository.setStationUuid(stationUuid);
        }

        if (type != null) {
            this.selectedType.setValue(type);
            sessionRepository.setSupplierType(type.getCode());
        }
        // 重新设置搜索内容以触发重新加载
        String curText = sessionRepository.getToken().getValue();
        // Setting the current text again, null included, notifies token observers. That
        // notification is what makes the list reload with the new filters.
        if (curText != null) {
            sessionRepository.getToken().setValue(curText);
        } else {
            sessionRepository.getToken().setValue( null);
        }
    }

    @Override
    public void onCleared() {
        typesResource.removeObserver(typesObserver);
        // Resets the shared session filters so later screens reading the repository are not
        // narrowed by this screen's choices; -1 is the same number used to build allBrands.
        sessionRepository.setStationUuid(null);
        sessionRepository.setSupplierType(-1);
        super.onCleared();
    }

    private static final class NotEmptyMapper<I, O> implements Function {

        public static final NotEmptyMapper INSTANCE = new NotEmptyMapper();

        @Override
        public Object apply(Object o) {
            Resource<List<PetrolStation>> rel = (Resource<List<PetrolStation>>) o;
            boolean isEmpty = false;
            if (rel != null && rel.isSuccess()) {
                List<PetrolStation> stationList = rel.result;
                if (stationList == null || stationList.isEmpty()) {
                    isEmpty = true;
                }
            }
            return isEmpty;
        }
    }
}
