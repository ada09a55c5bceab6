package app.data.repository;

import com.jalvera.fuelcard.verification.vo.VersionInfo;

import app.api.NetworkResource;
import p.d_2;

/**
 * Network resource producing version info from call.
 */
public final class VersionInfoLoader extends NetworkResource<VersionInfo> {
    public VersionInfoLoader(ConfigRepository config, int versionCode, d_2 call) {
        super(call);
    }
}
