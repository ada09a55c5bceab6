/*
 * Binds three variables onto a single TextView, the layout's root: the listener becomes its click
 * listener, the card number its text and the flag its selected state. Each setter sets its own
 * dirty bit (listener 0x1, flag 0x2, number 0x4), and invalidateAll() sets 0x8. executeBindings()
 * applies only the parts whose bit, or 0x8, is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FuelCardNoBindingImpl extends FuelCardNoBinding {

    // views
    @NonNull
    public final TextView cardNoText;

    public FuelCardNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no includes or id map: slot 0 is the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FuelCardNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The root is cast to TextView, so a layout whose root is any other view would throw
        // ClassCastException here.
        this.cardNoText = (TextView) bindings[0];
        this.cardNoText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x8, which each mask in executeBindings() includes.
            mDirtyFlags = 0b1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCardNo(@Nullable String cardNo) {
        this.mCardNo = cardNo;
        synchronized (this) {
            mDirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        Boolean flag = mFlag;
        String cardNo = mCardNo;

        // Worked case: after only setCardNo(), dirtyFlags is 0x4. Both 0x4 & 0x9 and 0x4 & 0xa are
        // 0, while 0x4 & 0xc is 4, so only the text is set and the listener and selected state are
        // left as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            this.cardNoText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoText, cardNo);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.setSelected(this.cardNoText, flag);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (3 == variableId) {
            // Each cast throws ClassCastException for a value of the wrong type, while null passes
            // through to the setter.
            setCardNo((String) variable);
        } else if (8 == variableId) {
            setFlag((Boolean) variable);
        } else if (10 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // An unknown id returns false, so the caller can tell the variable is not held by this
            // binding.
            return false;
        }
        return true;
    }
}
