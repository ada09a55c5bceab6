package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.vo.FuelCardStatistics;

import app.ui.binding.FuelCardItemBinding;

public final class FuelCardStatisticsAdapter extends k.r.d.w {
    /**
     * a compares whole items, while b compares only getNo(). Two statistics with the same number
     * but other differences therefore pass b and fail a.
     */
    public static final k.r.d.q_2.d_2 DIFF_CALLBACK = new k.r.d.q_2.d_2() {

        @Override
        public boolean a(Object a, Object b) {
            return l.o.c.g.a((FuelCardStatistics) a, (FuelCardStatistics) b);

        }


        @Override
        public boolean b(Object oldItem, Object newItem) {
            return l.o.c.g.a(((FuelCardStatistics) oldItem).getNo(), ((FuelCardStatistics) newItem).getNo());

        }
    };

    public FuelCardStatisticsAdapter() {
        super(DIFF_CALLBACK);
    }


    @Override
    public RecyclerView.d0 f(ViewGroup parent, int viewType) {
        if (parent == null) {
            l.o.c.g.f("parent");
            throw null;
        }
        FuelCardItemBinding binding = FuelCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        l.o.c.g.b(binding, "ItemFuelCardBinding.infl….context), parent, false)");
        return new StatisticsViewHolder(binding);
    }


    @Override
    public void e(RecyclerView.d0 holder, int position) {
        StatisticsViewHolder statisticsViewHolder = (StatisticsViewHolder) holder;
        if (statisticsViewHolder == null) {
            l.o.c.g.f("holder");
            throw null;
        }
        // item at this position in the current list
        FuelCardStatistics item = (FuelCardStatistics) c.f.get(position);
        l.o.c.g.b(item, "item");
        statisticsViewHolder.binding.setStatistics(item);
        statisticsViewHolder.binding.f();
        View view = statisticsViewHolder.a_4;
        l.o.c.g.b(view, "itemView");
        // The row view's tag holds the bound item, so code that has only the view can reach the
        // item.
        view.setTag(item);
    }

    public static final class StatisticsViewHolder extends RecyclerView.d0 {

        public final FuelCardItemBinding binding;


        public StatisticsViewHolder(FuelCardItemBinding binding) {
            super(binding.f_3);
            this.binding = binding;
        }
    }
}
