/*
 * Exposes a paged list of handovers for the selected petrol station. Each station emission builds
 * a fresh data source factory and PagedListing. The paged list, refresh state, empty flag and
 * resource state are switchMapped from that listing, so they follow whichever listing is current.
 * refresh() asks the current listing to reload.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.api.PagedListing;
import app.api.Resource;
import app.api.SourceLiveData;
import app.data.repository.SessionRepository;
import app.data.repository.VerificationViewModel;
import app.paging.HandoverDataSourceFactory;

import com.jalvera.fuelcard.verification.vo.Handover;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class HandoverViewModel extends BaseViewModel {
   public final VerificationViewModel userRepository;
   public final SessionRepository handoverRepository;
   public final LiveData<PagedListing<Handover>> pagingResult;
   public final LiveData<PagedList<Handover>> pagedList;
   public final LiveData<Resource<List<Handover>>> refreshState;
   public final LiveData<Boolean> showEmpty;
   public final LiveData<Resource<List<Handover>>> resourceState;
   public final SourceLiveData<Resource<Handover>> retryTrigger;

   /**
    * Does nothing when there is no listing yet, for example when no station is selected or
    * pagingResult is not being observed, or when the listing has no refresh action.
    */
   public final void refresh() {
      PagedListing<Handover> listing = this.pagingResult.getValue();
      if (listing != null) {
         Function0 refreshAction = listing.refresh;
         if (refreshAction != null) {
            refreshAction.invoke();
         }
      }

   }

   public HandoverViewModel() {
      this.userRepository = VerificationViewModel.Companion.getInstance();
      this.handoverRepository = SessionRepository.Companion.getInstance();
      // A null station yields a null listing. The switchMaps then detach from the old listing and
      // keep their last values. Re-emitting the same station still creates a new factory, which
      // restarts paging.
      this.pagingResult = Transformations.map(this.userRepository.getSelectedPetrolStation(), new Function<PetrolStation, PagedListing<Handover>>() {
         @Override
         public final PagedListing<Handover> apply(PetrolStation station) {
            PagedListing<Handover> listing;
            if (station != null) {
               HandoverDataSourceFactory factory = new HandoverDataSourceFactory(HandoverViewModel.this.handoverRepository.getApi(), station.getUuid());
               listing = PagedListing.create(factory);
            } else {
               listing = null;
            }

            return listing;
         }
      });
      // These switchMaps run only while observed, and each one moves to the matching LiveData
      // inside the newest listing.
      this.pagedList = Transformations.switchMap(this.pagingResult, PagedListMapper.INSTANCE);
      this.refreshState = Transformations.switchMap(this.pagingResult, ResultStateMapper.REFRESH_STATE);
      this.showEmpty = Transformations.switchMap(this.pagingResult, ShowEmptyMapper.INSTANCE);
      this.resourceState = Transformations.switchMap(this.pagingResult, ResultStateMapper.RESOURCE_STATE);
      this.retryTrigger = new SourceLiveData<>();
      this.observeResource(this.resourceState, true);
   }
}
