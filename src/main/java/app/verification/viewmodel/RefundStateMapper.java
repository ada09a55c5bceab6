/*
 * Picks one of a refund listing's two state LiveData for switchMap. Instance index 0 returns
 * refreshState and index 1 returns resourceState; a null listing returns null for both, so the
 * switched LiveData then has no source.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.api.PagedListing;

public final class RefundStateMapper<I, O> implements Function {
    public final int index;
    public static final RefundStateMapper refreshStateSelector = new RefundStateMapper(0);
    public static final RefundStateMapper resourceStateSelector = new RefundStateMapper(1);

    @Override
    public final Object apply(Object p0) {
        LiveData state;
        int index = this.index;
        LiveData none = null;
        if (index != 0) {
            if (index != 1) {
            } else {
                PagedListing refundResult2 = (PagedListing) p0;
                if (refundResult2 != null) {
                    state = refundResult2.resourceState;
                } else {
                    state = none;
                }
                return state;
            }
        } else {
            PagedListing refundResult = (PagedListing) p0;
            if (refundResult != null) {
                state = refundResult.refreshState;
            } else {
                state = none;
            }
            return state;
        }

        // Reached for any index other than 0 or 1; throw null raises a NullPointerException.
        throw null;
    }

    public RefundStateMapper(int index) {
        this.index = index;
    }
}
