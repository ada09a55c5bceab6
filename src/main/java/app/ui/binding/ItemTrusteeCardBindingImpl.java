/*
 * Binds one FuelCard row. A card change recomputes the number, supplier, balance texts, icon and
 * today's refuel count, plus a usable or greyed-out color scheme taken from the card's own canUse
 * value. The separate canUse variable only toggles canUseIcon. The three setters set dirty bits
 * and request a rebind, and executeBindings writes only the views tied to the changed bits. A tap
 * on the row goes through ItemClickListener to onItemClick, which hands the current card to the
 * listener. No LiveData or observable is registered, so the row changes only through a setter or
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;
import com.jalvera.fuelcard.verification.R;

public class ItemTrusteeCardBindingImpl extends ItemTrusteeCardBinding implements ItemClickListener.OnItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The divider, at slot 11 of the 12-slot array, is the only view here found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView refuelCountText;
    public final android.widget.TextView unavailableText;
    public final android.view.View.OnClickListener clickListener;

    // dirty flags, see the flag mapping below
    public long dirtyFlags = -1L;

    
    public ItemTrusteeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemTrusteeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the row observes nothing, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.canUseIcon.setTag(null);
        this.cardIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refuelCountText = (android.widget.TextView) bindings[8];
        this.refuelCountText.setTag(null);
        this.unavailableText = (android.widget.TextView) bindings[9];
        this.unavailableText.setTag(null);
        this.balanceText.setTag(null);
        this.balanceLabel.setTag(null);
        this.earmarkBalanceText.setTag(null);
        this.earmarkLabel.setTag(null);
        this.numberText.setTag(null);
        this.supplierNameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.ui.click.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0x9 and 0xc masks, and it is the only bit that attaches the
                // click listener.
                dirtyFlags = 0x8L;
        }
        
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setListener(app.adapter.FuelCardAdapter2.OnCardSelectedListener Listener) {
        // No view reads listener during binding. onItemClick reads the field at tap time, so a new
        // listener takes effect from the next tap.
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCard(com.jalvera.fuelcard.verification.vo.FuelCard Card) {
        this.card = Card;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCanUse(java.lang.Boolean CanUse) {
        // This flag is separate from card.canUse and only controls canUseIcon visibility.
        this.canUse = CanUse;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Snapshot of the variables. A setter that runs after this point sets fresh bits for the
        // next pass.
        com.jalvera.fuelcard.verification.vo.FuelCard card = this.card;
        java.lang.Boolean canUse = this.canUse;
        java.lang.String BalanceStr = null;
        java.lang.String cardNo = null;
        java.lang.String cardEarmarkBalanceStr = null;
        java.lang.String cardSupplierName = null;
        java.lang.Boolean cardCanUse = null;
        int cardIconResId = 0;
        int cardRefuelCountTodayEx = 0;
        java.lang.String balanceTextString = null;
        java.lang.String earmarkBalanceTextString = null;
        java.lang.String refuelCountString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanUse = false;
        boolean cannotUse = false;
        int balanceTextColor = 0;
        int balanceLabelColor = 0;
        int earmarkBalanceTextColor = 0;
        int earmarkLabelColor = 0;
        int numberTextColor = 0;
        int supplierNameTextColor = 0;
        int refuelCountTextColor = 0;

        // 0x9 means the card changed or everything was invalidated. With a null card every value
        // keeps its default: null texts, icon id 0, refuel count 0 and canUse false, so the row
        // takes the greyed-out colors.
        if ((dirtyFlags & 0x9L) != 0) {



                if (card != null) {
                    // read card.No
                    cardNo = card.getNo();
                    // read card.BalanceStr
                    BalanceStr = card.getBalanceStr();
                    // read card.EarmarkBalanceStr
                    cardEarmarkBalanceStr = card.getEarmarkBalanceStr();
                    // read card.SupplierName
                    cardSupplierName = card.getSupplierName();
                    // read card.CanUse
                    cardCanUse = card.getCanUse();
                    // read card.CardIconResId
                    cardIconResId = card.getCardIconResId();
                    // read card.RefuelCountTodayEx
                    cardRefuelCountTodayEx = card.getRefuelCountTodayEx();
                }
                // Both balances are formatted through the cny_s string, and the refuel count
                // through today_fuel_times_d with the integer count.
                balanceTextString = this.balanceText.getResources().getString(R.string.cny_s, BalanceStr);
                earmarkBalanceTextString = this.earmarkBalanceText.getResources().getString(R.string.cny_s, cardEarmarkBalanceStr);
                // read androidx.databinding.ViewDataBinding.safeUnbox(card.canUse)
                androidxDatabindingViewDataBindingSafeUnboxCanUse = ViewDataBinding.safeUnbox(cardCanUse);
                refuelCountString = this.refuelCountText.getResources().getString(R.string.today_fuel_times_d, cardRefuelCountTodayEx);

            if((dirtyFlags & 0x9L) != 0) {
                // Records the chosen branch in the local copy of the flags only, and the bits are
                // discarded with it when the method returns.
                if(androidxDatabindingViewDataBindingSafeUnboxCanUse) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // Usable cards show balance, label and number in text_color and the secondary
                // texts in text_color_light_gray. Unusable cards step each group down one shade,
                // to text_color_light_gray and text_color_hint. For example, canUse false gives
                // balanceText light gray and supplierNameText the hint color.
                balanceLabelColor = (androidxDatabindingViewDataBindingSafeUnboxCanUse) ? (ViewDataBinding.getColorFromResource(this.balanceLabel, R.color.text_color)) : (ViewDataBinding.getColorFromResource(this.balanceLabel, R.color.text_color_light_gray));
                balanceTextColor = (androidxDatabindingViewDataBindingSafeUnboxCanUse) ? (ViewDataBinding.getColorFromResource(this.balanceText, R.color.text_color)) : (ViewDataBinding.getColorFromResource(this.balanceText, R.color.text_color_light_gray));
                numberTextColor = (androidxDatabindingViewDataBindingSafeUnboxCanUse) ? (ViewDataBinding.getColorFromResource(this.numberText, R.color.text_color)) : (ViewDataBinding.getColorFromResource(this.numberText, R.color.text_color_light_gray));
                supplierNameTextColor = (androidxDatabindingViewDataBindingSafeUnboxCanUse) ? (ViewDataBinding.getColorFromResource(this.supplierNameText, R.color.text_color_light_gray)) : (ViewDataBinding.getColorFromResource(this.supplierNameText, R.color.text_color_hint));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(card.canUse)
                cannotUse = !androidxDatabindingViewDataBindingSafeUnboxCanUse;
                earmarkBalanceTextColor = (androidxDatabindingViewDataBindingSafeUnboxCanUse) ? (ViewDataBinding.getColorFromResource(this.earmarkBalanceText, R.color.text_color_light_gray)) : (ViewDataBinding.getColorFromResource(this.earmarkBalanceText, R.color.text_color_hint));
                refuelCountTextColor = (androidxDatabindingViewDataBindingSafeUnboxCanUse) ? (ViewDataBinding.getColorFromResource(this.refuelCountText, R.color.text_color_light_gray)) : (ViewDataBinding.getColorFromResource(this.refuelCountText, R.color.text_color_hint));
                earmarkLabelColor = (androidxDatabindingViewDataBindingSafeUnboxCanUse) ? (ViewDataBinding.getColorFromResource(this.earmarkLabel, R.color.text_color_light_gray)) : (ViewDataBinding.getColorFromResource(this.earmarkLabel, R.color.text_color_hint));
        }
        // 0xc covers a canUse change or a full invalidate. A card change alone leaves canUseIcon
        // as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.setVisible(this.canUseIcon, canUse);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapters.setImageResource(this.cardIcon, cardIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refuelCountText, refuelCountString);
            this.refuelCountText.setTextColor(refuelCountTextColor);
            ViewBindingAdapters.setVisible(this.unavailableText, cannotUse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, balanceTextString);
            this.balanceText.setTextColor(balanceTextColor);
            this.balanceLabel.setTextColor(balanceLabelColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earmarkBalanceText, earmarkBalanceTextString);
            this.earmarkBalanceText.setTextColor(earmarkBalanceTextColor);
            this.earmarkLabel.setTextColor(earmarkLabelColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, cardNo);
            this.numberText.setTextColor(numberTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplierNameText, cardSupplierName);
            this.supplierNameText.setTextColor(supplierNameTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object is created once in the constructor, so it only needs attaching
            // on full invalidation.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // listener
        app.adapter.FuelCardAdapter2.OnCardSelectedListener listener = this.listener;
        // card
        com.jalvera.fuelcard.verification.vo.FuelCard card = this.card;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // card is read at tap time and is passed on even when it is null, for example when no card
        // was set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onCardSelected(card);
        }
    }
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): listener
        flag 2 (0x4L): canUse
        flag 3 (0x8L): null
        flags 4, 6, 8, 10, 12, 14, 16: !androidx.databinding.ViewDataBinding.safeUnbox(card.canUse)
        flags 5, 7, 9, 11, 13, 15, 17: androidx.databinding.ViewDataBinding.safeUnbox(card.canUse)
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (10 == variableId) {
            setListener((app.adapter.FuelCardAdapter2.OnCardSelectedListener) variable);
        } else if (2 == variableId) {
            setCard((com.jalvera.fuelcard.verification.vo.FuelCard) variable);
        } else if (8 == variableId) {
            setCanUse((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
