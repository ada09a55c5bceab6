package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bits: 0x1 clickListener, 0x2 flag, 0x4 cardNo, 0x8 full rebind.
 */
public class FuelCardNoBindingImpl extends FuelCardNoBinding {

    // views
    @NonNull
    public final TextView cardNoText;

    public FuelCardNoBindingImpl(k.j.e bindingComponent, @NonNull View root) {
        // One-slot bindings array, because the root TextView is the only view.
        this(bindingComponent, root, m(bindingComponent, root, 1, null, null));
    }

    private FuelCardNoBindingImpl(k.j.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardNoText = (TextView) bindings[0];
        this.cardNoText.setTag(null);
        root.setTag(k.j.k.a.dataBinding, this);
        j();
    }

    @Override
    public void j() {
        synchronized (this) {
            // Overwrites pending bits with 0x8, which each mask in d() includes.
            mDirtyFlags = 0b1000L;
        }
        q();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCardNo(@Nullable String cardNo) {
        this.mCardNo = cardNo;
        synchronized (this) {
            mDirtyFlags |= 0b100L;
        }
        b(3);
        super.q();
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            mDirtyFlags |= 0b10L;
        }
        b(8);
        super.q();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        b(10);
        super.q();
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        Boolean flag = mFlag;
        String cardNo = mCardNo;

        // Each property has its own mask of its bit plus 0x8: 0x9 listener, 0xc cardNo, 0xa flag.
        // Setting the card number therefore does not reset the listener or the flag.
        if ((dirtyFlags & 0x9L) != 0) {
            this.cardNoText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            k.b.k.r.h2(this.cardNoText, cardNo);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            k.b.k.r.l(this.cardNoText, flag);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
