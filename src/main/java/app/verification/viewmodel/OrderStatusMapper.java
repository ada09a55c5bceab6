/*
 * Turns the config resource into its order-status list for Transformations.map. A null resource
 * and a resource with a null result both map to null, so observers of the list must handle null
 * whenever no config result is present.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.api.Resource;

import com.jalvera.fuelcard.verification.vo.Config;

import java.util.List;

public final class OrderStatusMapper<I, O> implements Function {
    public static final OrderStatusMapper INSTANCE = new OrderStatusMapper();

    @Override
    public Object apply(Object input) {
        List list = null;
        Resource resource = (Resource) input;
        Config result;
        if (resource != null && (result = (Config) resource.result) != null) {
            list = result.getOrderStatusList();
        }

        return list;
    }
}
