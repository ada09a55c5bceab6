/*
 * Keeps a Boolean auto-print flag in step with the stored switch row for the station selected in
 * the shared session. Selecting a station swaps autoPrintSwitch to a Room query for that station's
 * row. Each row it emits is reduced to true or false and pushed into autoPrintEnabled only when
 * the value differs. autoPrintEnabled is observed for the model's whole lifetime by
 * autoPrintObserver, which hands each value and the current station to an AutoPrintUpdater on the
 * disk executor. The forever observer is attached in the constructor and must be removed in
 * onCleared.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import app.api.Resource;
import app.data.repository.ConfigRepository;
import app.data.repository.VerificationViewModel;
import app.database.AutoPrintSwitchDao;
import app.database.AutoPrintSwitchDao_Impl;
import app.database.AutoPrintSwitchQueryCallable;
import app.util.AppExecutors;
import app.util.EmptyLiveData;
import unnamed.AutoPrintUpdater;

import com.jalvera.fuelcard.verification.vo.AutoPrintSwitch;
import com.jalvera.fuelcard.verification.vo.Config;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import kotlin.jvm.internal.Intrinsics;

public final class AutoPrintViewModel extends BaseViewModel {

    public final AutoPrintSwitchDao autoPrintSwitchDao;
    public final VerificationViewModel sessionRepository;
    public final ConfigRepository configRepository;

    public final LiveData<Resource<Config>> configResource;
    public final LiveData<AutoPrintSwitch> autoPrintSwitch;

    public final MediatorLiveData<Boolean> autoPrintEnabled;
    public final Observer<Boolean> autoPrintObserver;

    public AutoPrintViewModel(AutoPrintSwitchDao autoPrintSwitchDao) {
        super();
        this.autoPrintSwitchDao = autoPrintSwitchDao;
        this.sessionRepository = VerificationViewModel.Companion.getInstance();
        this.configRepository = ConfigRepository.Companion.getInstance();
        // 配置信息
        configResource = configRepository.getConfigs();

        // switchMap re-runs this function for each station the session emits, and drops the query
        // for the previous station so only the current one is watched.
        LiveData<AutoPrintSwitch> result = Transformations.switchMap(sessionRepository.getSelectedPetrolStation(), new Function() {
            @Override
            public Object apply(Object o) {
                PetrolStation petrolStation = (PetrolStation) o;

                if (petrolStation != null) {
                    String uuid = petrolStation.getUuid();
                    // The cast ties this view model to the generated Room implementation, because
                    // its db field is needed to reach the invalidation tracker; an
                    // AutoPrintSwitchDao of any other class throws ClassCastException here.
                    AutoPrintSwitchDao_Impl daoImpl = (AutoPrintSwitchDao_Impl) AutoPrintViewModel.this.autoPrintSwitchDao;
                    // 按油站查询自动打印开关，表数据变化时重新查询
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM station_auto_print_switches WHERE station_uuid = ?", 1);
                    // A null UUID binds SQL NULL, and the WHERE comparison with NULL matches no
                    // row.
                    if (uuid == null) {
                        query.bindNull(1);
                    } else {
                        query.bindString(1, uuid);
                    }
                    InvalidationTracker tracker = daoImpl.db.getInvalidationTracker();
                    // The false argument asks for the query not to run inside a transaction.
                    return tracker.createLiveData(new String[]{"station_auto_print_switches"}, false, new AutoPrintSwitchQueryCallable(daoImpl, query));
                } else {
                    return EmptyLiveData.empty();
                }
            }
        });
        autoPrintSwitch = result;
        autoPrintEnabled = new MediatorLiveData<>();
        autoPrintObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean autoPrintEnable) {
                final PetrolStation station = sessionRepository.getSelectedPetrolStation().getValue();

                if (station != null) {
                    // Mode 0 is passed when no switch row is loaded for the station and 1 when one
                    // is; with no selected station nothing is handed to the disk executor.
                    if (autoPrintSwitch.getValue() == null ) {
                        AppExecutors.diskIO.execute(new AutoPrintUpdater(0, station, AutoPrintViewModel.this, autoPrintEnable));
                    } else {
                        AppExecutors.diskIO.execute(new AutoPrintUpdater(1, station, AutoPrintViewModel.this, autoPrintEnable) );
                    }
                }
            }
        };
        autoPrintEnabled.addSource(autoPrintSwitch, new Observer() {
            @Override
            public void onChanged(Object o) {
                AutoPrintSwitch autoPrintSwitch = (AutoPrintSwitch) o;

                // The comparison avoids re-emitting an unchanged value; e.g. with the current
                // value true and a row whose flag is true, setValue is skipped and
                // autoPrintObserver is not called again; a null row counts as false.
                if (!Intrinsics.areEqual(autoPrintEnabled.getValue(), Boolean.valueOf(autoPrintSwitch != null && autoPrintSwitch.getAutoPrintEnable())) ) {
                    MediatorLiveData mediatorLiveData = AutoPrintViewModel.this.autoPrintEnabled;
                    boolean enable;
                    if (autoPrintSwitch != null && autoPrintSwitch.getAutoPrintEnable()) {
                        enable = true;
                    } else {
                        enable = false;
                    }
                    mediatorLiveData.setValue(enable);
                }
            }
        });

        // observeForever has no lifecycle owner, so this observer stays active and keeps the view
        // model reachable until onCleared removes it.
        autoPrintEnabled.observeForever(autoPrintObserver);
    }

    @Override
    public void onCleared() {
        autoPrintEnabled.removeObserver(autoPrintObserver);
        super.onCleared();
    }
}
