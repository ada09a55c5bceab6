/*
 * Kotlin no-argument callback that invalidates whichever OrderExDataSource the factory currently
 * holds in sourceLiveData, and does nothing when that value is null.
 */
package app.data.repository;

import app.paging.OrderExDataSource;
import app.paging.OrderExDataSourceFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopCountdownAction extends Lambda<Unit> implements Function0<Unit> {
    public final OrderExDataSourceFactory factory;

    public StopCountdownAction(OrderExDataSourceFactory factory) {
        // The 0 passed to Lambda is the arity, which matches Function0.
        super(0);
        this.factory = factory;
    }


    @Override
    public Unit invoke() {
        OrderExDataSource ds = factory.sourceLiveData.getValue();
        if (ds != null) {
            ds.invalidate();
        }
        return Unit.INSTANCE;
    }
}
