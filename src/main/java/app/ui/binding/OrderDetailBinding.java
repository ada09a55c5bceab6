/*
 * Concrete binding for the channel token layout. It shows an order's amount, oil info, station
 * name and a confirmed marker, and loads a token image into the avatar. Setting the view model,
 * invalidating, or a change in the order or token LiveData sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings reads and clears those bits, updates only the views whose inputs
 * changed, then runs the toolbar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.databinding.GlideRequest;
import app.databinding.GlideRequests;
import app.verification.viewmodel.OrderDetailViewModel3;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import androidx.databinding.DataBindingComponent;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.ChannelToken;
import com.jalvera.fuelcard.verification.vo.Order;

public class OrderDetailBinding extends FragmentChannelTokenBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final LinearLayout mboundView0;
	public final RelativeLayout mboundView5;
	/**
	 * Bits: 2 means the order LiveData changed, 4 the token changed, 8 the view model was set, and
	 * 16 means everything. 32 and 64 are set during a pass for no order and for an order.
	 */
	public long mDirtyFlags = -1L;

	public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills 10 slots: 0 is the root LinearLayout, 1 to 4 the text and avatar
		// views, 5 the confirmed marker, 6 the toolbar include, and 7 to 9 the views in
		// sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 3, (ToolbarBinding) bindings[6],
				(ImageView) bindings[7]
				, (ImageView) bindings[9]
				, (ImageView) bindings[3]
				, (TextView) bindings[8]
				, (TextView) bindings[4]
				, (TextView) bindings[2]
				, (TextView) bindings[1]);
		mboundView0 = (LinearLayout) bindings[0];
		mboundView0.setTag(null);
		mboundView5 = (RelativeLayout) bindings[5];
		mboundView5.setTag(null);
		avatarImage.setTag(null);
		titleText.setTag(null);
		subtitleText.setTag(null);
		amountText.setTag(null);
		// Storing itself under the dataBinding id lets DataBindingUtil.getBinding(root) return
		// this binding later.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void setViewModel(OrderDetailViewModel3 ViewModel) {
		super.viewModel = ViewModel;
		synchronized (this) {
			// Bit 8 is in both the order mask 26 and the image mask 28, so a new view model
			// refreshes every view.
			this.mDirtyFlags |= 8L;
		}

		this.notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}

		// Pending toolbar updates also count, since they run inside executeBindings.
		return appBarBinding.hasPendingBindings();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, which is harmless because bit 16 is in every mask.
			mDirtyFlags = 16L;
		}

		appBarBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner LifecycleOwner) {
		super.setLifecycleOwner(LifecycleOwner);
		appBarBinding.setLifecycleOwner(LifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed = false;
		switch (localFieldId) {
			case 0:
				localFieldId = 0;
				if (fieldId == 0) {
					localFieldId = 1;
				}

				if (localFieldId != 0) {
					synchronized (this) {
						mDirtyFlags |= 1L;
						changed = true;
					}

					return changed;
				}

				return false;
			case 1:
				localFieldId = 0;
				if (fieldId == 0) {
					localFieldId = 1;
				}

				if (localFieldId != 0) {
					synchronized (this) {
						mDirtyFlags |= 2L;
						changed = true;
					}

					return changed;
				}

				return false;
			case 2:
				localFieldId = 0;
				if (fieldId == 0) {
					localFieldId = 1;
				}

				if (localFieldId != 0) {
					synchronized (this) {
						mDirtyFlags |= 4L;
						changed = true;
					}

					return changed;
				}

				return false;
			default:
				return false;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and clear under the lock, so a change arriving during this pass sets its
			// bit again and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		OrderDetailViewModel3 viewModel = this.viewModel;
		Order order;
		String stationName;
		boolean confirmed;
		boolean hasOrder;
		String channelTokenBase64Image;
		String orderOilInfo;
		if ((dirtyFlags & 30L) != 0L) {
			// 26 = 2|8|16. Example: an order update alone gives dirtyFlags 2. Then 2 & 26
			// recomputes the order texts, while 2 & 28 is 0 and leaves the image alone.
			long orderFlags = dirtyFlags & 26L;
			if (orderFlags != 0L) {
				LiveData orderData;
				if (viewModel != null) {
					orderData = viewModel.order;
				} else {
					orderData = null;
				}

				// Moves slot 1's observer to the current view model's LiveData; with null the slot
				// is unregistered.
				updateLiveDataRegistration(1, orderData);
				if (orderData != null) {
					order = (Order) orderData.getValue();
				} else {
					order = null;
				}

				if (order != null) {
					stationName = order.getStationName();
					confirmed = order.isConfirmed();
					orderOilInfo = order.getOrderOilInfo();
				} else {
					stationName = null;
					confirmed = false;
					orderOilInfo = null;
				}

				hasOrder = order != null;

				// This records whether an order exists, so the amount below is read only when
				// there is one.
				if (orderFlags != 0L) {
					if (hasOrder) {
						dirtyFlags |= 64L;
					} else {
						dirtyFlags |= 32L;
					}
				}
			} else {
				order = null;
				stationName = null;
				confirmed = false;
				orderOilInfo = null;
				hasOrder = false;
			}

			if ((dirtyFlags & 28L) != 0L) {
				LiveData channelTokenData;
				if (viewModel != null) {
					channelTokenData = viewModel.channelToken;
				} else {
					channelTokenData = null;
				}

				updateLiveDataRegistration(2, channelTokenData);
				ChannelToken channelToken;
				if (channelTokenData != null) {
					channelToken = (ChannelToken) channelTokenData.getValue();
				} else {
					channelToken = null;
				}

				if (channelToken != null) {
					channelTokenBase64Image = channelToken.getChannelTokenBase64Image();
				} else {
					channelTokenBase64Image = null;
				}
			} else {
				channelTokenBase64Image = null;
			}
		} else {
			channelTokenBase64Image = null;
			order = null;
			stationName = null;
			orderOilInfo = null;
			confirmed = false;
			hasOrder = false;
		}

		Object amount = (dirtyFlags & 64L) != 0L && order != null ? order.getAmountStr2() : null;
		long orderFlags = dirtyFlags & 26L;
		String amountString;
		if (orderFlags != 0L) {
			// without an order a dash is shown instead of the amount
			Object shownAmount = !hasOrder ? Character.valueOf('-') : amount;
			amountString = titleText.getResources().getString(R.string.cn_yuan_s, shownAmount);
		} else {
			amountString = null;
		}

		if (orderFlags != 0L) {
			// The marker is shown only for a confirmed order; with no order, confirmed is false.
			ViewBindingAdapters.setVisible(mboundView5, confirmed);
			// titleText gets the formatted amount, and amountText gets the station name.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, amountString);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, orderOilInfo);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(amountText, stationName);
		}

		if ((dirtyFlags & 28L) != 0L) {
			ImageView avatar = avatarImage;
			boolean noImage;
			// A null or empty string leaves the avatar showing whatever it had before.
			if (channelTokenBase64Image != null && channelTokenBase64Image.length() != 0) {
				noImage = false;
			} else {
				noImage = true;
			}

			if (!noImage) {
				// load the token image with the logo as placeholder and a 300 ms cross-fade
				RequestBuilder builder = ((GlideRequests) Glide.with(avatar.getContext())).asDrawable();
				builder.load(channelTokenBase64Image);
				GlideRequest request = ((GlideRequest) builder).placeholder(R.drawable.logo);
				DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).build();
				// Must run on the main thread; Glide throws otherwise. into(ImageView) applies the
				// transform that matches the view's scale type to a copy of the request.
				request.transition(DrawableTransitionOptions.with(crossFadeFactory)).into(avatar);
			}
		}

		// Runs the included toolbar's pending bindings after this layout's own bindings.
		executeBindingsOn(appBarBinding);
	}

	static {
		ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
		sIncludes = includes;
		// The root view at index 0 includes layout_app_bar_primary, which is bound into slot 6.
		includes.setIncludes(0, new String[]{"layout_app_bar_primary"}, new int[]{6}, new int[]{R.layout.layout_app_bar_primary});
		sViewsWithIds = new SparseIntArray();
		// These views carry ids but no expressions; mapBindings finds them by id and puts them in
		// slots 7 to 9.
		sViewsWithIds.put(com.jeremyliao.liveeventbus.R.id.icon, 7);
		sViewsWithIds.put(R.id.tag3, 8);
		sViewsWithIds.put(R.id.imgSuccess, 9);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The ids are the ones each setter passes to notifyPropertyChanged.
		if (16 == variableId) {
			setViewModel((OrderDetailViewModel3) variable);
		} else {
			// An unknown id returns false, so the caller learns the variable is not part of this
			// layout.
			return false;
		}
		return true;
	}
}
