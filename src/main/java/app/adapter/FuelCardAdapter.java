package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.FuelCard;

import app.ui.binding.FuelCardNoBinding;

/**
 * Lists fuel cards and flags the card whose number matches selectedCardNo. Items are matched by
 * getNo() in b and by whole object in a.
 */
public final class FuelCardAdapter extends k.r.d.w {

    public static final k.r.d.q_2.d_2 DIFF_CALLBACK = new k.r.d.q_2.d_2() {

        @Override
        public boolean a(Object a, Object b) {
            return l.o.c.g.a((FuelCard) a, (FuelCard) b);

        }


        @Override
        public boolean b(Object oldItem, Object newItem) {
            return l.o.c.g.a(((FuelCard) oldItem).getNo(), ((FuelCard) newItem).getNo());

        }
    };
    public final OnCardClickListener listener;
    /**
     * This value is only read during bind. Changing it does not redraw rows that are already
     * shown; they pick it up on their next bind.
     */
    public String selectedCardNo;

    public FuelCardAdapter(OnCardClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }


    @Override
    public RecyclerView.d0 f(ViewGroup parent, int viewType) {
        if (parent == null) {
            l.o.c.g.f("parent");
            throw null;
        }
        FuelCardNoBinding binding = FuelCardNoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        l.o.c.g.b(binding, "ItemFuelCardNoBinding.in….context), parent, false)");
        return new CardViewHolder(binding);
    }


    @Override
    public void e(RecyclerView.d0 holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        if (cardViewHolder == null) {
            l.o.c.g.f("holder");
            throw null;
        }
        // item at this position in the current list
        FuelCard item = (FuelCard) c.f.get(position);
        l.o.c.g.b(item, "item");
        // flag marks the card whose number matches selectedCardNo, and the layout uses it to show
        // the selected state.
        boolean flag = l.o.c.g.a(item.getNo(), selectedCardNo);


        // A new click listener is created on every bind and tied to this item, so a recycled row
        // reports the card it currently shows.
        CardClickListener presenter = new CardClickListener(this, item);
        cardViewHolder.binding.setCardNo(item.getNo());
        cardViewHolder.binding.setFlag(flag);
        cardViewHolder.binding.setClickListener(presenter);

        cardViewHolder.binding.f();
        View view = cardViewHolder.a_4;
        l.o.c.g.b(view, "itemView");
        view.setTag(item);
    }

    public interface OnCardClickListener {
        void onCardClick(FuelCard item);
    }

    public static final class CardViewHolder extends RecyclerView.d0 {

        public final FuelCardNoBinding binding;


        public CardViewHolder(FuelCardNoBinding binding) {
            super(binding.f_3);
            this.binding = binding;
        }
    }
}
