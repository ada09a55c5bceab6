/*
 * Bundles a paged list with its status streams and a refresh callback. create builds the PagedList
 * LiveData from a data source factory with the shared defaultConfig and the IO executor. It
 * derives resourceState and refreshState by switching onto whichever data source the factory
 * currently exposes, so each new source brings its own status. The constructor merges the list and
 * refreshState into loadingState. Calling refresh invalidates the current source, which makes the
 * paged list reload from a new one, and the status streams follow it.
 */
package app.api;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.paging.BaseDataSourceFactory;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemMapper;

import java.util.List;
import java.util.concurrent.Executor;

public final class PagedListing<T> {
	public static final PagedListing Companion = null;
	public static final PagedList.Config defaultConfig;
	public final LiveData<PagedList<T>> pagedList;
	public final LiveData<Resource<List<T>>> refreshState;
	public final Function0<Unit> refresh;
	public final LiveData<Resource<List<T>>> resourceState;
	/**
	 * Null until a source emits a value. It is true only when the latest refresh succeeded and the
	 * page list is empty or missing. It is false when the list has items or the refresh is not a
	 * success.
	 */
	public final MediatorLiveData<Boolean> loadingState;

	public PagedListing(LiveData<PagedList<T>> pagedList, LiveData<Resource<List<T>>> resourceState,
			LiveData<Resource<List<T>>> refreshState, Function0<Unit> refresh) {
		this.pagedList = pagedList;
		this.resourceState = resourceState;
		this.refreshState = refreshState;
		this.refresh = refresh;
		loadingState = new MediatorLiveData<Boolean>();

		loadingState.addSource(this.pagedList, new Observer<PagedList<T>>() {
			@Override
			public void onChanged(PagedList<T> it) {
				// Example: an empty list after a refresh with code 200 gives true, and the same
				// empty list with no refresh yet gives null. Any non-empty list gives false.
				loadingState.setValue(
						(it == null || it.isEmpty()) ? (refreshState.getValue() == null
								? null : refreshState.getValue().isSuccess()) : Boolean.FALSE);
			}
		});

		loadingState.addSource(this.refreshState, new Observer<Resource<List<T>>>() {
			@Override
			public void onChanged(Resource<List<T>> it) {
				// Whichever source changes last decides the value. A refresh other than 200 gives
				// false. A 200 refresh gives true only if the current list is empty, and null if
				// no list exists yet.
				loadingState.setValue((it == null || !it.isSuccess()) ? Boolean.FALSE
						: (pagedList.getValue() == null
								? null : pagedList.getValue().isEmpty()));
			}
		});
	}

	public static final <T> PagedListing<T> create(BaseDataSourceFactory<T> viewModel) {
		PagedList.Config config = defaultConfig;
		Executor backgroundExecutor = ArchTaskExecutor.getIOThreadExecutor();
		if (config == null) {
			throw new IllegalArgumentException("PagedList.Config must be provided");
		}

		LiveData<PagedList<T>> pagedList = new LivePagedListBuilder<Integer, T>(viewModel, config)
				.setFetchExecutor(backgroundExecutor).build();
		Intrinsics.checkNotNullExpressionValue(pagedList, "LivePagedListBuilder(sou\u2026eFactory, config).build()");

		// switchMap re-subscribes each time sourceLiveData emits a new data source, so the status
		// always belongs to the source that is loading now.
		LiveData<Resource<List<T>>> resourceState = Transformations.switchMap(viewModel.sourceLiveData,
				ItemMapper.SECONDARY);
		Intrinsics.checkNotNullExpressionValue(resourceState,
				"Transformations.switchMa\u2026a) { it?.resourceStatus }");

		LiveData<Resource<List<T>>> refreshState = Transformations.switchMap(viewModel.sourceLiveData,
				ItemMapper.PRIMARY);
		Intrinsics.checkNotNullExpressionValue(refreshState,
				"Transformations.switchMa\u2026ta) { it?.refreshStatus }");

		// RefreshAction holds the factory rather than one source, so it reaches whichever source
		// is current when refresh runs.
		return new PagedListing<T>(pagedList, resourceState, refreshState, new RefreshAction(viewModel));
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof PagedListing) {
				PagedListing other = (PagedListing) o;
				// loadingState is left out because it is derived from the four compared values.
				if (Intrinsics.areEqual(pagedList, other.pagedList) && Intrinsics
						.areEqual(resourceState, other.resourceState) && Intrinsics.areEqual(refreshState,
						other.refreshState) && Intrinsics.areEqual(refresh, other.refresh)) {
					return true;
				}

				return false;
			}

			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int refreshHash = 0;
		// Uses the same four fields as equals, with null counting as 0: ((p*31 + r)*31 + s)*31 +
		// f.
		int result = (pagedList != null ? pagedList.hashCode() : 0) * 31;
		LiveData state = resourceState;
		result = (result + (state != null ? state.hashCode() : 0)) * 31;
		state = refreshState;
		result = (result + (state != null ? state.hashCode() : 0)) * 31;
		Function0 action = refresh;
		if (action != null) {
			refreshHash = action.hashCode();
		}

		return result + refreshHash;
	}

	@Override
	public String toString() {
		return "Listing(pagedList=" + pagedList + ", resourceState=" + resourceState + ", refreshState=" + refreshState
				+ ", refresh=" + refresh + ")";
	}

	static {
		int initialLoadSize = 10 * 3;
		if (2 == 0) {
			throw new IllegalArgumentException("Placeholders and prefetch are the only ways to trigger loading of more data in the PagedList, so either placeholders must be enabled, or prefetch distance must be > 0.");
		}
		// With page size 10 and prefetch 2, the next page loads when reading comes within 2 items
		// of the loaded end. With placeholders off, only prefetch triggers more loads. The first
		// load is 30 items, and Integer.MAX_VALUE keeps every loaded page.
		PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(2)
				.setEnablePlaceholders(false).setInitialLoadSizeHint(initialLoadSize).setMaxSize(Integer.MAX_VALUE).build();
		Intrinsics.checkNotNullExpressionValue(config, "PagedList.Config.Builder\u2026\n                .build()");
		defaultConfig = config;
	}
}
