/*
 * Keeps the home screen's pull-to-refresh spinner in step with a resource stream: each update
 * shows the spinner only while the resource is loading, and a null update hides it.
 */
package app.ui.main.home;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.Resource;
import app.ui.binding.FragmentHomeBinding;

public final class RefreshObserver<T> implements Observer<Resource<?>> {
  public final FragmentHomeBinding binding;

  @Override public void onChanged(Resource<?> resource) {
    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
    swipeRefreshLayout.setRefreshing(resource != null && resource.isLoading());
  }

  public RefreshObserver(FragmentHomeBinding binding) {
    this.binding = binding;
  }
}
