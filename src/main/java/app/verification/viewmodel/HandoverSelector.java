/*
 * Maps a Resource to its result cast to Handover, or to null for a null resource;
 * HandoverListViewModel derives its handover output with it.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.api.Resource;

import com.jalvera.fuelcard.verification.vo.Handover;

public final class HandoverSelector<I, O> implements Function {
    public static final HandoverSelector handoverSelector = new HandoverSelector();

    @Override
    public Object apply(Object obj) {
        Resource it = (Resource) obj;
        return it != null ? (Handover) it.result : null;
    }
}
