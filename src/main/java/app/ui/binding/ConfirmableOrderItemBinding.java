/*
 * Binds one unconfirmed-order list item. setPresenter and setOrder store their values, set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies the order's strings and flags
 * into four text views and the confirm button. Dirty bits are 1 for the presenter, 2 for the order
 * and 4 for a full refresh from invalidateAll, and only bits 2 and 4 cause view writes. Clicks on
 * the content layout and the button reach onItemClick, which reads the current presenter and order
 * when the click happens, so a new presenter takes effect without any view update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.adapter.UnconfirmedOrderAdapter.UnconfirmedOrderListener;
import app.ui.click.ItemClickListener;
import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Order;

public class ConfirmableOrderItemBinding extends UnconfirmedOrderItemBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * Maps the icon's layout id to slot 7 of the array that mapBindings fills, so that view is
     * found by id rather than by a binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Button confirmButton;
    @Nullable
    public final View.OnClickListener confirmClickListener;
    @Nullable
    public final View.OnClickListener tokenClickListener;
    /**
     * Pending-change bits, read and written only under synchronized(this); the constructor's
     * invalidateAll replaces this starting value with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgIcon, 7);
    }

    public ConfirmableOrderItemBinding(@Nullable DataBindingComponent e, @NonNull View view) {
        // mapBindings returns an array of 8 slots, and the private constructor casts slots 0 to 7
        // to their view types.
        this(e, view, mapBindings(e, view, 8, null, sViewsWithIds));
    }

    private ConfirmableOrderItemBinding(DataBindingComponent e, View view, Object[] os) {
        // 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // report; slots 3, 5, 4 and 2 become orderOilText, statusText, amountText and timeText in
        // the parent class.
        super(e, view, 0
                , (ImageView) os[7]
                , (TextView) os[3]
                , (TextView) os[5]
                , (TextView) os[4]
                , (TextView) os[2]
        );
        this.cardView = (CardView) os[0];
        // The tags the layout used for binding lookup are cleared, and the root view is then
        // tagged with this binding so the binding can be found from the view.
        this.cardView.setTag(null);
        this.contentLayout = (ConstraintLayout) os[1];
        this.contentLayout.setTag(null);
        this.confirmButton = (Button) os[6];
        this.confirmButton.setTag(null);
        this.orderOilText.setTag(null);
        this.statusText.setTag(null);
        this.amountText.setTag(null);
        this.timeText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The ids 1 and 2 match the cases in onItemClick; executeBindings puts id 1 on the content
        // layout and id 2 on the confirm button.
        this.confirmClickListener = new ItemClickListener(this, 1);
        this.tokenClickListener = new ItemClickListener(this, 2);

        // Sets only bit 4, which is in both masks that executeBindings tests, so the first pass
        // attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Id 2 (the button) calls onOrderConfirm and id 1 (the content layout) calls
        // onOrderDetail. With no presenter the click does nothing, and the order handed over may
        // be null.
        Order order;
        boolean canUseListener;
        switch (sourceId) {
            case 2:
                UnconfirmedOrderListener presenter = this.presenter;
                order = this.order;
                canUseListener = presenter != null;
                if (canUseListener) {
                    presenter.onOrderConfirm(order);
                }
                break;
            case 1:
                UnconfirmedOrderListener presenter2 = this.presenter;
                order = this.order;
                canUseListener = presenter2 != null;
                if (canUseListener) {
                    presenter2.onOrderDetail(order);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        String statusNameStr;
        String amountStr;
        boolean canConfirm;
        String timeStr;
        boolean canUseChannelToken;
        String orderOilInfoStr;
        long dirtyFlags;
        // The flags are taken and cleared in one locked step, so a setter running during this pass
        // leaves its bits for the next pass instead of losing them.
        synchronized (this) {
            // 获取到数据变化的标志
            dirtyFlags = this.mDirtyFlags;
            // 重置数据变化标志
            this.mDirtyFlags = 0;
        }
        String confirmButtonTextStr = null;
        Order order = this.order;
        boolean buttonVisible = false;
        // Mask 6 is the order bit (2) plus the full-refresh bit (4); a presenter-only change (bit
        // 1) leaves every view as it is.
        long dirtyIdx = dirtyFlags & 6L;
        if (dirtyIdx != 0L) {
            if (order != null) {
                orderOilInfoStr = order.getOrderOilInfo();
                statusNameStr = order.getStatusName();
                amountStr = order.getAmountStr();
                canConfirm = order.getCanConfirm();
                timeStr = order.getOrderTimeStr();
                canUseChannelToken = order.getCanShowChannelToken();
            } else {
                statusNameStr = null;
                amountStr = null;
                timeStr = null;
                canUseChannelToken = false;
                canConfirm = false;
                orderOilInfoStr = null;
            }
            if (dirtyIdx != 0L) {
                dirtyFlags |= canConfirm ? 16L : 8L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= canUseChannelToken ? 64L : 32L;
            }
            // Example: canConfirm true and canShowChannelToken false give a visible button with
            // confirm_verific text; canShowChannelToken true gives a visible button with
            // show_token text, whatever canConfirm is.
            confirmButtonTextStr = this.confirmButton.getResources().getString(canUseChannelToken ? R.string.show_token : R.string.confirm_verific);
        } else {
            // These defaults never reach a view, because every write below is guarded by the same
            // mask 6.
            statusNameStr = null;
            amountStr = null;
            timeStr = null;
            canUseChannelToken = false;
            canConfirm = false;
            orderOilInfoStr = null;
        }

        long confirmDirtyIdx = dirtyFlags & 6L;
        if (confirmDirtyIdx != 0L) {
            buttonVisible = canConfirm || canUseChannelToken;
        }

        // The listener objects are final, so they are attached only on a full refresh and never
        // need replacing.
        if ((dirtyFlags & 4L) != 0L) {
            this.contentLayout.setOnClickListener(this.confirmClickListener);
            this.confirmButton.setOnClickListener(this.tokenClickListener);
        }
        if (confirmDirtyIdx != 0L) {
            ViewBindingAdapters.setVisible(this.confirmButton, buttonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmButtonTextStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderOilText, orderOilInfoStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including a presenter-only change that no view write
            // depends on.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them, and triggers a rebind.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is ever
        // handled.
        return false;
    }

    @Override
    public void setPresenter(@Nullable UnconfirmedOrderListener presenter) {
        // Sets bit 1 and property id 10; the presenter is read again on each click, so storing it
        // is all that is needed.
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable Order order) {
        // Sets bit 2 and property id 11; the next pass rewrites the four texts and the button from
        // this order.
        this.order = order;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (10 == variableId) {
            setPresenter((UnconfirmedOrderListener) variable);
        } else if (11 == variableId) {
            setOrder((Order) variable);
        } else {
            return false;
        }
        return true;
    }
}
