/*
 * Binds each FuelCard to an inflated FuelCardNoBinding row, setting the card number, a selection
 * flag and a CardClickListener that reports the card back through the listener given to the
 * constructor. The flag is computed at bind time from selectedCardNo. Nothing in this class
 * rebinds rows when that field changes, so a new value only shows in rows bound after it is set.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.FuelCard;

import app.ui.binding.FuelCardNoBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists fuel cards and flags the card whose number matches selectedCardNo. Items are matched by
 * getNo() in areItemsTheSame and by whole object in areContentsTheSame.
 */
public final class FuelCardAdapter extends ListAdapter {

    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areContentsTheSame(Object a, Object b) {
            return Intrinsics.areEqual((FuelCard) a, (FuelCard) b);

        }


        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual(((FuelCard) oldItem).getNo(), ((FuelCard) newItem).getNo());

        }
    };
    public final OnCardClickListener listener;
    /**
     * Compared with getNo() in onBindViewHolder. While it is null, a card whose getNo() is also
     * null counts as selected, because areEqual treats two nulls as equal.
     */
    public String selectedCardNo;

    public FuelCardAdapter(OnCardClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent is rejected with an exception before any inflation.
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        FuelCardNoBinding binding = FuelCardNoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "ItemFuelCardNoBinding.in….context), parent, false)");
        return new CardViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        if (cardViewHolder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // item at this position in the current list
        FuelCard item = (FuelCard) getItem(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "item");
        boolean flag = Intrinsics.areEqual(item.getNo(), selectedCardNo);


        // A fresh listener is built on every bind so that a recycled holder reports the card it
        // now shows, not the one it held before.
        CardClickListener presenter = new CardClickListener(this, item);
        cardViewHolder.binding.setCardNo(item.getNo());
        cardViewHolder.binding.setFlag(flag);
        cardViewHolder.binding.setClickListener(presenter);

        // Applies number, flag and listener at once rather than on the next frame.
        cardViewHolder.binding.executePendingBindings();
        View view = cardViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The tag holds the bound card so the item can be read back from the row view alone.
        view.setTag(item);
    }

    public interface OnCardClickListener {
        void onCardClick(FuelCard item);
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {

        public final FuelCardNoBinding binding;


        public CardViewHolder(FuelCardNoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
