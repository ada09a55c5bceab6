/*
 * Lets the user pick a start date and an end date through two child date-time pickers and reports
 * them together. Tapping either time view opens a picker in the child fragment manager.
 * StartDateListener or EndDateListener then stores the chosen date in startDate or endDate and
 * shows it in the matching view. Confirm passes both dates to dateRangeListener and dismisses,
 * while cancel only dismisses.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvera.fuelcard.verification.R;

import java.util.Date;

import androidx.fragment.app.FragmentManager;

public final class DateRangeDialog extends BaseDialog {

    /**
     * Assigned in onCreateView; the start and end date listeners write their formatted dates into these
     * views.
     */
    public TextView startTimeView;
    public TextView endTimeView;

    /**
     * Null until StartDateListener or EndDateListener stores a pick.
     */
    public Date startDate;
    public Date endDate;

    /**
     * Receives both dates on confirm. When it is null, confirm still dismisses once both dates are
     * set.
     */
    public DateRangeListener dateRangeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The four views share one ClickHandler class, told apart by type: 0 for cancel, 1 for
        // confirm, 2 for the start view and 3 for the end view.
        View view = inflater.inflate(R.layout.dialog_date_range, container, false);

        ((Button) view.findViewById(R.id.cancel)).setOnClickListener(new ClickHandler(0, this));
        ((Button) view.findViewById(R.id.confirm)).setOnClickListener(new ClickHandler(1, this));

        View findViewById = view.findViewById(R.id.txtStartTime);
        startTimeView = (TextView) findViewById;

        View findViewById2 = view.findViewById(R.id.txtEndTime);
        endTimeView = (TextView) findViewById2;

        startTimeView.setOnClickListener(new ClickHandler(2, this));
        endTimeView.setOnClickListener(new ClickHandler(3, this));
        return view;
    }

    /**
     * One listener class serves four views and dispatches on type. target is the owning
     * DateRangeDialog and is cast back on each click.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public final int type;
        public final Object target;

        @Override
        public void onClick(View view) {
            switch (this.type) {
                case 0:
                    ((DateRangeDialog) this.target).dismiss();
                    break;
                // Confirm does nothing until both dates are picked. Only then is the listener
                // called, and dismiss runs after it.
                case 1:
                    if (((DateRangeDialog) this.target).startDate != null && ((DateRangeDialog) this.target).endDate != null) {
                        DateRangeListener listener = ((DateRangeDialog) this.target).dateRangeListener;
                        if (listener != null) {
                            listener.onRangeSelected(((DateRangeDialog) this.target).startDate, ((DateRangeDialog) this.target).endDate);
                        }

                        ((DateRangeDialog) this.target).dismiss();
                    }
                    break;
                case 2:
                    showStartDatePicker((DateRangeDialog) this.target);
                    break;
                case 3:
                    showEndDatePicker((DateRangeDialog) this.target);
                    break;
                default:
                    throw null;
            }

        }

        public ClickHandler(int type, Object target) {
            this.type = type;
            this.target = target;
        }

    }

    /**
     * A picker already registered under the tag is reused with whatever listener it holds.
     * Otherwise a new one is built with the start-date title and a StartDateListener bound to this
     * dialog. BaseDialog.show adds it only when it is not yet added, so a second tap while it is
     * open does nothing.
     */
    public static final void showStartDatePicker(DateRangeDialog rangeDialog) {
        Fragment startPicker = rangeDialog.getChildFragmentManager().findFragmentByTag("tag_pick_start_dialog");
        if (!(startPicker instanceof DateTimePickerDialog)) {
            startPicker = null;
        }
        BaseDialog pickerDialog = (DateTimePickerDialog) startPicker;
        if (pickerDialog == null) {
            String title = rangeDialog.getString(R.string.choose_start_date);
            DateTimePickerDialog newPicker = new DateTimePickerDialog();
            Bundle args = new Bundle();
            args.putString("arg_title", title);
            newPicker.setArguments(args);
            newPicker.dateSelectedListener = new StartDateListener(rangeDialog);
            pickerDialog = newPicker;
        }

        FragmentManager fragmentManager = rangeDialog.getChildFragmentManager();
        pickerDialog.show(fragmentManager, "tag_pick_start_dialog");
    }

    /**
     * Works like the start picker but uses the end-date title, its own tag and an EndDateListener,
     * so the two pickers never share a fragment.
     */
    public static final void showEndDatePicker(DateRangeDialog rangeDialog) {
        Fragment fragment = rangeDialog.getChildFragmentManager().findFragmentByTag("tag_pick_end_dialog");
        if (!(fragment instanceof DateTimePickerDialog)) {
            fragment = null;
        }
        BaseDialog dialog = (DateTimePickerDialog) fragment;
        if (dialog == null) {
            String title = rangeDialog.getString(R.string.choose_end_date);
            DateTimePickerDialog newPicker = new DateTimePickerDialog();
            Bundle bundle = new Bundle();
            bundle.putString("arg_title", title);
            newPicker.setArguments(bundle);
            newPicker.dateSelectedListener = new EndDateListener(rangeDialog);
            dialog = newPicker;
        }

        FragmentManager fm = rangeDialog.getChildFragmentManager();
        dialog.show(fm, "tag_pick_end_dialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Empty, so the cleanup step that BaseDialog runs after view destruction does nothing here.
     */
    @Override
    public void onCleanup() {
    }


    /**
     * Called with the start date first and the end date second.
     */
    public interface DateRangeListener {
        void onRangeSelected(Date date, Date date2);
    }

}
