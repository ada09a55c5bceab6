/*
 * Function that reads one field of a BasePageDataSource. PRIMARY (kind 0) returns initialState,
 * and SECONDARY (kind 1) returns pageState. A null source yields null instead of throwing.
 */
package unnamed;

import androidx.arch.core.util.Function;

import app.paging.BasePageDataSource;

public final class ItemMapper<I, O> implements Function {
    public static final ItemMapper PRIMARY = new ItemMapper(0);
    public static final ItemMapper SECONDARY = new ItemMapper(1);
    public final int kind;

    @Override
    public final Object apply(Object source) {
        switch (this.kind) {
            case 0:
                BasePageDataSource basePageDataSource = (BasePageDataSource) source;
                return basePageDataSource != null ? basePageDataSource.initialState : null;
            case 1:
                BasePageDataSource basePageDataSource2 = (BasePageDataSource) source;
                return basePageDataSource2 != null ? basePageDataSource2.pageState : null;
            default:
                // Any other kind fails only when apply is called, by throwing a
                // NullPointerException.
                throw null;
        }
    }

    public ItemMapper(int kind) {
        this.kind = kind;
    }
}
