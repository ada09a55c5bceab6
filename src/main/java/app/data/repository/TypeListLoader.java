package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Type;

import java.util.List;

import app.api.NetworkResource;
import p.d_2;

/**
 * Network resource producing the list of types from call.
 */
public final class TypeListLoader extends NetworkResource<List<Type>> {

    public TypeListLoader(VerificationViewModel viewModel, d_2 call) {
        super(call);
    }
}
