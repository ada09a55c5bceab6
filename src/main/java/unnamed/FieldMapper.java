/*
 * Function that reads one field of an OrderExDataSource. PRIMARY (kind 0) returns initialState,
 * and SECONDARY (kind 1) returns pageState. A null source yields null instead of throwing.
 */
package unnamed;

import androidx.arch.core.util.Function;

import app.paging.OrderExDataSource;

public final class FieldMapper<I, O> implements Function {
    public static final FieldMapper PRIMARY = new FieldMapper(0);
    public static final FieldMapper SECONDARY = new FieldMapper(1);
    public final int kind;

    @Override
    public final Object apply(Object source) {
        switch (this.kind) {
            case 0:
                OrderExDataSource orderExDataSource = (OrderExDataSource) source;
                return orderExDataSource != null ? orderExDataSource.initialState : null;
            case 1:
                OrderExDataSource orderExDataSource2 = (OrderExDataSource) source;
                return orderExDataSource2 != null ? orderExDataSource2.pageState : null;
            default:
                // Any other kind fails only when apply is called, by throwing a
                // NullPointerException.
                throw null;
        }
    }

    public FieldMapper(int kind) {
        this.kind = kind;
    }
}
