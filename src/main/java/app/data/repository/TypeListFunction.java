/*
 * Maps a session token to a live supplier type list loaded through the view model's api; a null or
 * empty token returns EmptyLiveData.empty() without sending a request.
 */
package app.data.repository;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.jalvera.fuelcard.verification.vo.Type;

import java.util.List;

import app.api.Resource;
import app.util.EmptyLiveData;

public final class TypeListFunction implements Function<String, LiveData<Resource<List<Type>>>> {
    public final VerificationViewModel viewModel;

    public TypeListFunction(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<Resource<List<Type>>> apply(String token) {
        if (token != null && token.length() > 0) {
            // Each call with a non-empty token builds a new loader and request.
            return new TypeListLoader(viewModel, viewModel.getApi().getSupplierTypes()).getLiveData();
        }
        return EmptyLiveData.empty();
    }

}
