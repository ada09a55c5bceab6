package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;

/**
 * No variables and no observed fields, so n() always returns false and d() only clears the flags.
 */
public class ToolbarBindingImpl extends ToolbarBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is appBar and slot 1 is the toolbar. The 2 passed to m() below is that slot
        // count.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public ToolbarBindingImpl(@Nullable k.j.e bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ToolbarBindingImpl(k.j.e bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the empty switch in n().
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.appBar.setTag(null);
        root.setTag(k.j.k.a.dataBinding, this);
        j();
    }

    @Override
    public void j() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        q();
    }

    @Override
    public boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean n(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void d() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
