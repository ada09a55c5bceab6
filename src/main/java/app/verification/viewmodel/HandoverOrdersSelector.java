/*
 * Maps a Resource to its result cast to a List, or to null for a null resource;
 * HandoverListViewModel derives orders with it.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.api.Resource;

import java.util.List;

public final class HandoverOrdersSelector<I, O> implements Function {
    public static final HandoverOrdersSelector ordersSelector = new HandoverOrdersSelector();

    @Override
    public Object apply(Object obj) {
        Resource it = (Resource) obj;
        return it != null ? (List) it.result : null;
    }
}
