/*
 * Binds one order-status label. setStatus, setClickListener and setSelected store their values and
 * set dirty bits 1, 2 and 4. executeBindings then writes only the parts whose bit, or the
 * full-refresh bit 8 from invalidateAll, is set. The status name becomes the label's text, the
 * listener is attached to the label, and the selected flag goes to
 * ViewBindingAdapters.setSelected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvera.fuelcard.verification.vo.OrderStatus;

public class OrderStatusItemBinding extends ItemOrderStatusBinding  {

    /**
     * Read and written under synchronized(this); the constructor sets it to -1, and invalidateAll
     * then replaces that with 8.
     */
    public long mDirtyFlags;
    @NonNull
    public final TextView nameText;

    public OrderStatusItemBinding(@Nullable DataBindingComponent e, @NonNull View view) {
        // One slot: the root view, index 0, is the label itself.
        this(e, view, mapBindings(e, view, 1, null, null));
    }

    private OrderStatusItemBinding(DataBindingComponent e, View view, Object[] os) {
        super(e, view, 0);
        this.mDirtyFlags = -1L;
        this.nameText = (TextView) os[0];
        this.nameText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String nameTextStr;
        long dirtyFlags;
        synchronized (this) {
            // 获取到数据变化的标志
            dirtyFlags = this.mDirtyFlags;
            // 重置数据变化标志
            this.mDirtyFlags = 0;
        }
        OrderStatus status = this.status;
        View.OnClickListener clickListener = this.clickListener;
        Boolean selected = this.selected;
        // 9 is status (1) plus full refresh (8); 10 and 12 add bit 8 to the listener bit (2) and
        // the selected bit (4). Example: only setSelected was called, so the flags are 4, 4 & 9
        // and 4 & 10 are 0, and only the selection is written.
        long dirtyIdx = dirtyFlags & 9L;
        if (dirtyIdx != 0L) {
            // A null status clears the text.
            nameTextStr = status != null ? status.getName() : null;
        } else {
            nameTextStr = null;
        }
        long selectedDirtyIdx = dirtyFlags & 12;
        if ((dirtyFlags & 10L) != 0L) {
            this.nameText.setOnClickListener(clickListener);
        }
        if (dirtyIdx != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextStr);
        }
        if (selectedDirtyIdx != 0L) {
            // selected is a boxed Boolean and may be null; it is handed over unchanged.
            ViewBindingAdapters.setSelected(this.nameText, selected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in all three masks, so the next pass rewrites the text, the listener and
            // the selection.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing is handled.
        return false;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable OrderStatus status) {
        this.status = status;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (8 == variableId) {
            setSelected((Boolean) variable);
        } else if (10 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (15 == variableId) {
            setStatus((OrderStatus) variable);
        } else {
            return false;
        }
        return true;
    }
}
