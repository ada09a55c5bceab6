/*
 * Asks the frame layout to apply window insets again each time a child view is added, so the new
 * child gets the insets. Removing a child does nothing.
 */
package app.ui.insets;

import android.view.View;
import android.view.ViewGroup;

import com.jalvera.fuelcard.verification.customview.WindowFitsFrameLayout;

public final class InsetsHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
	public final WindowFitsFrameLayout layout;

	@Override
	public void onChildViewAdded(View parent, View child) {
		layout.requestApplyInsets();
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
	}

	public InsetsHierarchyListener(WindowFitsFrameLayout layout) {
		this.layout = layout;
	}
}
