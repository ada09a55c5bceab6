/*
 * Loader for the supplier Type list created by TypeListFunction, passing its retrofit call to
 * NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Type;

import java.util.List;

import app.api.NetworkResource;
import retrofit2.Call;

public final class TypeListLoader extends NetworkResource<List<Type>> {

    public TypeListLoader(VerificationViewModel viewModel, Call call) {
        super(call);
    }
}
