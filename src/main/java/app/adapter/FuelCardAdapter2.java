/*
 * Shows a list of fuel cards that can be delegated, binding each row's data-binding layout to the
 * card, the shared selection listener and a flag saying whether the card matches the current
 * selection. ListAdapter diffs each submitted list with DIFF_CALLBACK, so rows are identified by
 * card number and rebound when the card no longer equals its old value. The selection lives in
 * selectedCard, which callers set, and a row reflects it only when it is bound again.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.FuelCard;

import java.util.Objects;

import app.ui.binding.ItemTrusteeCardBinding;

/**
 * 可委托的燃油卡列表适配器
 */
public final class FuelCardAdapter2 extends ListAdapter<FuelCard, FuelCardAdapter2.ViewHolder> {

    public final OnCardSelectedListener listener;

    /**
     * Card whose number marks the highlighted row; null means no card is selected. Assigning it
     * does not redraw anything, so visible rows keep their old state until they are rebound.
     */
    public FuelCard selectedCard;

    /**
     * 构造燃油卡列表
     *
     * @param listener 选择燃油卡事件处理
     */
    public FuelCardAdapter2(OnCardSelectedListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ItemTrusteeCardBinding binding = ItemTrusteeCardBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FuelCard item = getItem(position);
        // Selection is matched by card number rather than by object, so a fresh copy of the
        // selected card in a newly submitted list still shows as selected.
        final boolean isSelected = Objects.equals(item.getNo(), selectedCard == null ? null : selectedCard.getNo());
        final ItemTrusteeCardBinding binding = holder.binding;
        binding.setCard(item); //附加实体
        binding.setListener(listener); //附加事件处理
        binding.setCanUse(isSelected); // 附加是否选中
        binding.executePendingBindings(); //立即绑定附加参数
        holder.itemView.setTag(item);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemTrusteeCardBinding binding;

        public ViewHolder(ItemTrusteeCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnCardSelectedListener {
        /**
         * 当选择一个燃油卡
         *
         * @param card 要选择的燃油卡
         */
        void onCardSelected(FuelCard card);
    }

    public static final DiffUtil.ItemCallback<FuelCard> DIFF_CALLBACK = new DiffUtil.ItemCallback<FuelCard>() {
        @Override
        public boolean areContentsTheSame(FuelCard oldItem, FuelCard newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(FuelCard oldItem, FuelCard newItem) {
            // Card number is the identity key, so a card whose details changed is updated in place
            // instead of being removed and inserted again.
            return Objects.equals(oldItem.getNo(), newItem.getNo());
        }
    };
}
