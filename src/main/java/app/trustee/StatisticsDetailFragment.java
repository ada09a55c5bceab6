/*
 * A pager page that shows fuel card statistics for one period type. onCreate reads the type,
 * builds a StatisticsViewModel2 through an IdViewModelFactory given that type, and hands it to
 * observeViewModel. onCreateView binds the layout to the same view model, makes the abnormal count
 * text open a date or month picker, and feeds the statistics LiveData into a RecyclerView adapter
 * with grid spacing. The picker listeners write the chosen date back into viewModel.selectedDate,
 * so onCreate must run before any view or picker callback.
 */
package app.trustee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.fuelcard.verification.R;

import app.adapter.FuelCardStatisticsAdapter;
import app.fragment.BaseFragment;
import app.ui.binding.StatisticsDetailBinding;
import app.ui.decoration.GridSpacingDecoration;
import app.ui.dialog.MonthPickerDialog;
import app.ui.dialog.SingleDatePickerDialog;
import app.verification.viewmodel.StatisticsViewModel2;
import app.viewmodel.factory.IdViewModelFactory;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticsDetailFragment extends BaseFragment {
    /**
     * Period type from the arguments; 1 chooses the daily date picker, and any other value chooses
     * the month picker.
     */
    public int type = 1;
    /**
     * Public so the picker listeners can reach selectedDate; it stays null until onCreate.
     */
    public StatisticsViewModel2 viewModel;

    /**
     * A page of the statistics pager for one period type, passed as the "type" argument.
     */
    public static StatisticsDetailFragment newInstance(int type) {
        StatisticsDetailFragment fragment = new StatisticsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the type falls back to 1, the same default getInt uses when the
            // key is absent.
            i = arguments.getInt("type", 1);
        } else {
            i = 1;
        }
        type = i;
        // Scoped to this fragment, so each page keeps its own view model across configuration
        // changes, and the factory receives the page's type.
        ViewModel viewModel = new ViewModelProvider(this, new IdViewModelFactory(i)).get(StatisticsViewModel2.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(\n     \u2026ailViewModel::class.java]");
        StatisticsViewModel2 statisticsViewModel = (StatisticsViewModel2) viewModel;
        this.viewModel = statisticsViewModel;
        if (statisticsViewModel != null) {
            // observeViewModel is inherited from BaseFragment and is called once per fragment
            // creation.
            observeViewModel(statisticsViewModel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view itself.
        StatisticsDetailBinding binding = StatisticsDetailBinding.inflate(inflater, viewGroup, false);
        StatisticsViewModel2 statisticsViewModel = this.viewModel;
        if (statisticsViewModel != null) {
            binding.setStatisticsViewModel(statisticsViewModel);
            // Binding to the view lifecycle stops LiveData updates to the binding once the view is
            // destroyed, even if the fragment lives on.
            binding.setLifecycleOwner(this.getViewLifecycleOwner());
            binding.abnormalCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    StatisticsDetailFragment fragment = StatisticsDetailFragment.this;
                    // Daily statistics pick a date, the others pick a month
                    if (fragment.type == 1) {
                        // A dialog already present under this tag, such as one the fragment
                        // manager restored, is reused instead of stacking a second one.
                        Fragment found = fragment.getChildFragmentManager().findFragmentByTag("tag_date_dialog");
                        SingleDatePickerDialog dateDialog = found instanceof SingleDatePickerDialog ? (SingleDatePickerDialog) found : null;
                        if (dateDialog == null) {
                            dateDialog = new SingleDatePickerDialog();
                            // Only a newly created dialog gets a listener; a reused one keeps
                            // whatever listener it already has.
                            dateDialog.listener = new DatePickedListener(fragment);
                        }
                        FragmentManager manager = fragment.getChildFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(manager, "childFragmentManager");
                        dateDialog.show(manager, "tag_date_dialog");
                    } else {
                        // The same find-or-create pattern uses a separate tag, so the date and
                        // month dialogs never collide.
                        Fragment found = fragment.getChildFragmentManager().findFragmentByTag("tag_month_dialog");
                        MonthPickerDialog monthPickerDialog = found instanceof MonthPickerDialog ? (MonthPickerDialog) found : null;
                        if (monthPickerDialog == null) {
                            monthPickerDialog = new MonthPickerDialog();
                            monthPickerDialog.listener = new MonthPickedListener(fragment);
                        }
                        FragmentManager manager = fragment.getChildFragmentManager();
                        Intrinsics.checkExpressionValueIsNotNull(manager, "childFragmentManager");
                        monthPickerDialog.show(manager, "tag_month_dialog");
                    }
                }
            });
            // Adds spacing of the dp10 dimension, converted to pixels, between grid items.
            binding.recyclerView.addItemDecoration(new GridSpacingDecoration(this.getResources().getDimensionPixelSize(R.dimen.dp10), true));
            // A new adapter is made on each view creation, because the old RecyclerView goes away
            // with the old view.
            FuelCardStatisticsAdapter adapter = new FuelCardStatisticsAdapter();
            RecyclerView recyclerView = binding.recyclerView;
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
            recyclerView.setAdapter(adapter);
            StatisticsViewModel2 statisticsViewModel2 = this.viewModel;
            if (statisticsViewModel2 != null) {
                // Observed with the view lifecycle owner, so each recreated view registers a fresh
                // observer and the old one is removed with the old view.
                statisticsViewModel2.statistics.observe(this.getViewLifecycleOwner(), new StatisticsObserver<>(adapter));
                Intrinsics.checkExpressionValueIsNotNull(binding, "FragmentStatisticsDetail\u2026\n            })\n        }");
                return binding.getRoot();
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }
}
