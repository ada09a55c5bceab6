/*
 * Shows a list of strings as single-choice rows with a check icon on the chosen one. Each holder
 * gets a SingleChoiceClickListener at creation that updates selectedPosition and redraws the
 * affected rows. Binding shows the icon only where the row position equals selectedPosition.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.jalvera.fuelcard.verification.R;

import java.util.Objects;


public final class SingleChoiceAdapter extends ListAdapter<String, BaseViewHolder> {

    /**
     * Position of the checked row, or null for none. It is tied to the index, so submitting a
     * different list keeps the same index checked.
     */
    public Integer selectedPosition;
    public OnChoiceSelectedListener listener;

    public SingleChoiceAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_choice, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(rootView);
        holder.itemView.setOnClickListener(new SingleChoiceClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final TextView txtName = (TextView) holder.getView(R.id.txtName);
        txtName.setText(getItem(position));

        final ImageView imgChecked = (ImageView) holder.getView(R.id.imgCheck);
        // Copied to a local so the null check and the unboxed comparison read one value.
        Integer selectedPosition = this.selectedPosition;
        final boolean shouldShow = selectedPosition != null && position == selectedPosition;
        imgChecked.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    public interface OnChoiceSelectedListener {
        void onChoiceSelected(int position);
    }

    public static final DiffUtil.ItemCallback<String> DIFF_CALLBACK = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areContentsTheSame(String oldItem, String newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            // Strings have no separate key, so a row is the same item only when its text is equal,
            // and two equal strings look alike to the diff.
            return Objects.equals(oldItem, newItem);
        }
    };
}
