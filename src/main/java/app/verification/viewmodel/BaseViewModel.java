/*
 * Gives a view model three shared outputs (a loading flag, a status message and an error message)
 * and wires Resource streams into them. bindResource points loading and message at mapped views of
 * one resource through setSource. observeResource instead adds a resource as another source, so
 * several resources can drive the same outputs, with each change copied in by LoadingObserver or
 * MessageObserver. Only the error text of a resource reaches message; any other state maps to
 * null.
 */
package app.verification.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.Resource;
import app.api.SourceLiveData;

import kotlin.jvm.internal.Intrinsics;

public class BaseViewModel extends ViewModel {
    public final SourceLiveData<Boolean> loading = new SourceLiveData();
    public final SourceLiveData<String> message = new SourceLiveData();
    public final SourceLiveData<String> errorMessage = new SourceLiveData();

    public final <T> void bindResource(LiveData<Resource<T>> resource) {
        LiveData loadingState = Transformations.map(resource, LoadingStateMapper.loadingStateSelector);
        Intrinsics.checkExpressionValueIsNotNull(loadingState, "Transformations.map(resource) { it?.isLoading }");
        this.loading.setSource(loadingState);
        LiveData errorMessage2 = Transformations.map(resource, ErrorMessageMapper.errorMessageSelector);
        Intrinsics.checkExpressionValueIsNotNull(errorMessage2, "Transformations.map(reso\u2026t.msg else null\n        }");
        this.message.setSource(errorMessage2);
    }

    /**
     * Shorthand for the two-argument form that also follows the loading state.
     */
    public final <T> void observeResource(LiveData<Resource<T>> resource) {
        observeResource(resource, false);
    }

    // The loading state is only followed when skipLoading is false
    public final <T> void observeResource(LiveData<Resource<T>> resource, boolean skipLoading) {
        LiveData loadingFlag;
        SourceLiveData sourceLiveData;
        // A null resource makes this Kotlin runtime check throw before any source is added.
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        if (!skipLoading) {
            loadingFlag = Transformations.map(resource, LoadingFlagMapper.loadingFlagSelector);
            Intrinsics.checkExpressionValueIsNotNull(loadingFlag, "Transformations.map(resource) { it?.isLoading }");
            sourceLiveData = this.loading;
            sourceLiveData.addSource(loadingFlag, new LoadingObserver<>(this));
        }
        // This runs whatever skipLoading is, so the errors of every observed resource reach
        // message, and a non-error state pushes null into it.
        sourceLiveData = this.message;
        loadingFlag = Transformations.map(resource, ResultMessageMapper.messageSelector);
        Intrinsics.checkExpressionValueIsNotNull(loadingFlag, "Transformations.map(reso\u2026t.msg else null\n        }");
        sourceLiveData.addSource(loadingFlag, new MessageObserver<>(this));
    }
}
