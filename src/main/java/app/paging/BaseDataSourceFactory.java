/*
 * Builds a fresh paged source on each create() call through the subclass's createDataSource(), and
 * posts it to sourceLiveData so observers can reach the newest source and its state LiveData.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public abstract class BaseDataSourceFactory<T> extends DataSource.Factory<Integer, T> {
    public final MutableLiveData<BasePageDataSource<T>> sourceLiveData = new MutableLiveData<>();

    /**
     * 创建数据源
     */
    public abstract BasePageDataSource<T> createDataSource();

    /**
     * 创建数据源的入口
     *
     * @return 数据源
     */
    @Override
    public DataSource<Integer, T> create() {
        BasePageDataSource<T> d = createDataSource();
        sourceLiveData.postValue(d);
        return d;
    }
}
