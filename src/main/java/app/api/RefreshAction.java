/*
 * Refresh callback that invalidates the data source the factory currently holds, so paging builds
 * a new one and reloads. It does nothing if no source exists yet.
 */
package app.api;

import app.paging.BaseDataSourceFactory;
import app.paging.BasePageDataSource;
import androidx.paging.DataSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
	public final BaseDataSourceFactory factory$inlined;

	@Override
	public Unit invoke() {
		DataSource dataSource = (DataSource) (BasePageDataSource) factory$inlined.sourceLiveData.getValue();
		if (dataSource != null) {
			dataSource.invalidate();
		}

		return Unit.INSTANCE;
	}

	public RefreshAction(BaseDataSourceFactory factory) {
		super(0);
		this.factory$inlined = factory;
	}
}
