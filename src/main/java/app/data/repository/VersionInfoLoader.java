/*
 * Loader for VersionInfo for a given version code, passing its retrofit call to NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.VersionInfo;

import app.api.NetworkResource;
import retrofit2.Call;

public final class VersionInfoLoader extends NetworkResource<VersionInfo> {
    public VersionInfoLoader(ConfigRepository config, int versionCode, Call call) {
        super(call);
    }
}
