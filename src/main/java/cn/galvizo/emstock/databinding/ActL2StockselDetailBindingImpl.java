/*
 * Binds the stock-selection detail screen's views to a StockSelectionDetailModel and to the shared
 * theme colors in ThemeUtil.themeColors. Setting the model, or a whole-object change in its
 * pickStockModel field or in the theme field, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the bits, clears them, and updates only the views those
 * bits affect. Theme bits recolor backgrounds and text across the title bar, summary area and the
 * remaining labels. Model bits fill the trade-date and total-count line and show up to three title
 * labels from the model's appTitleList. Observable slot 0 tracks the pick-stock field and slot 1
 * the theme field, and onFieldChange routes their callbacks by that slot.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.l2.stockselection.detail.StockSelectionDetailModel;
import cn.galvizo.acg.data.protocol.webapi.l2.PickStockModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.sky.libs.bar.TitleBar;

import java.util.List;

/**
 * 布局为 {@code act_l2_stocksel_detail} 的 Binding 实现类
 */
public class ActL2StockselDetailBindingImpl extends ActL2StockselDetailBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Only one view is looked up by id rather than by tag: id 2131298181 lands in slot 18,
		// which the super call casts to RecyclerView.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131298181, 18);
	}
	// 位标记：1 选股数据，2 主题，4 detailModel，8 全部
	private long dirtyFlags = -1L;
	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final View topDivider;
	@NonNull
	private final LinearLayout summaryLayout;
	@NonNull
	private final View bottomDivider;
	@NonNull
	private final TextView headerText;
	/**
	 * The first two of these labels show titles 0 and 1 of appTitleList, and all three get their
	 * visibility from the list size.
	 */
	@NonNull
	private final TextView firstValueText;
	@NonNull
	private final TextView secondValueText;
	@NonNull
	private final TextView thirdValueText;
	@NonNull
	private final View footerDivider;
	@NonNull
	private final DigitalTextView countText;

	public ActL2StockselDetailBindingImpl(@Nullable final DataBindingComponent bindingComponent
			, @NonNull final View root) {
		// 19 is the number of view slots mapBindings fills, indices 0 to 18, which the private
		// constructor below casts.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19
				, sIncludes, sViewsWithIds));
	}

	private ActL2StockselDetailBindingImpl(DataBindingComponent bindingComponent, View root
			, Object[] bindings) {
		// 2 is the count of observable local fields: slot 0 is the pick-stock field and slot 1 the
		// theme field, matching onFieldChange; the other arguments hand the shared views to the
		// parent by slot index.
		super(bindingComponent, root, 2
				, (RecyclerView)bindings[18]
				, (TitleBar) bindings[1]
				, (TextView) bindings[2]
				, (TextView) bindings[13]
				, (TextView) bindings[14]
				, (TextView) bindings[15]
				, (TextView) bindings[16]
				, (TextView) bindings[10]
				, (TextView) bindings[8]);
		this.rootLayout = (LinearLayout) bindings[0];
		// Each bound view has its tag cleared so the tag mapBindings found it by does not stay on
		// the view.
		this.rootLayout.setTag(null);
		this.topDivider = (View) bindings[11];
		this.topDivider.setTag(null);
		this.summaryLayout = (LinearLayout) bindings[12];
		this.summaryLayout.setTag(null);
		this.bottomDivider = (View) bindings[17];
		this.bottomDivider.setTag(null);
		this.headerText = (TextView) bindings[3];
		this.headerText.setTag(null);
		this.firstValueText = (TextView) bindings[4];
		this.firstValueText.setTag(null);
		this.secondValueText = (TextView) bindings[5];
		this.secondValueText.setTag(null);
		this.thirdValueText = (TextView) bindings[6];
		this.thirdValueText.setTag(null);
		this.footerDivider = (View) bindings[7];
		this.footerDivider.setTag(null);
		this.countText = (DigitalTextView) bindings[9];
		this.countText.setTag(null);
		titleBar.setTag(null);
		sortText.setTag(null);
		priceText.setTag(null);
		changeText.setTag(null);
		ratioText.setTag(null);
		volumeText.setTag(null);
		this.nameText.setTag(null);
		this.codeText.setTag(null);
		// Stores this binding on the root view so it can be found again from that view.
		setRootTag(root);
		// Sets the all bit (8) and requests the first pass, which applies theme and model
		// together.
		invalidateAll();
	}

	/**
	 * Only a whole-object change (BR._all) of the theme field is handled; any other field id
	 * returns false and leaves dirtyFlags untouched. Bit 2 makes the next pass redo every color
	 * and nothing else.
	 */
	private boolean onChangeThemeHolder(ObservableField<ThemeColors> themeHolder, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Same pattern for the pick-stock field: bit 1 lies inside the 0xd mask, so only text, count
	 * and visibility are redone.
	 */
	private boolean onChangePickStockModel(ObservableField<PickStockModel> pickStockModel, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Stores the new model, marks bit 4, notifies id 284 (the id setVariable maps to this setter)
	 * and schedules a rebind; a null model is accepted and binds as if there were no data.
	 */
	@Override
	public void setDetailModel(
			@Nullable StockSelectionDetailModel detailModel) {
		this.detailModel = detailModel;
		synchronized(this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(284);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Bits are read and zeroed under the lock, so a change arriving during the pass sets fresh
		// bits and schedules another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		StockSelectionDetailModel detailModel = this.detailModel;
		int pageBgColor;
		int dividerColor;
		int itemBgResource;
		int primaryTextColor;
		int contentBgColor;
		int secondaryTextColor;
		int titleTextColor;
		int tagTextColor;
		int titleBarBgColor;
		int indicatorFillColor;
		// 0xa is bit 2 (theme) or bit 8 (all). Outside this branch every color stays 0, but colors
		// are applied only under the same mask, so those zeros never reach the views.
		if ((dirtyFlags & 0xaL) != 0L) {
			ObservableField<ThemeColors> themeHolder = ThemeUtil.themeColors;
			// Registers slot 1 on the theme field so its changes reach onChangeThemeHolder.
			updateRegistration(1, themeHolder);
			ThemeColors themeColors;
			if (themeHolder != null) {
				themeColors = themeHolder.get();
			} else {
				themeColors = null;
			}
			int accentColor;
			if (themeColors != null) {
				accentColor = themeColors.accentColor;
				pageBgColor = themeColors.pageBgColor;
				dividerColor = themeColors.dividerColor;
				itemBgResource = themeColors.itemBgResource;
				primaryTextColor = themeColors.primaryTextColor;
				contentBgColor = themeColors.contentBgColor;
				secondaryTextColor = themeColors.secondaryTextColor;
				titleTextColor = themeColors.titleTextColor;
				tagTextColor = themeColors.tagTextColor;
				titleBarBgColor = themeColors.titleBarBgColor;
			} else {
				contentBgColor = 0;
				secondaryTextColor = 0;
				titleBarBgColor = 0;
				accentColor = 0;
				titleTextColor = 0;
				primaryTextColor = 0;
				tagTextColor = 0;
				pageBgColor = 0;
				dividerColor = 0;
				itemBgResource = 0;
			}
			// indicatorFillColor is derived from accentColor through ColorUtils.formatColor with
			// the constant 30, and later fills the sort label's background.
			indicatorFillColor = ColorUtils.formatColor(30, accentColor);
		} else {
			indicatorFillColor = 0;
			contentBgColor = 0;
			secondaryTextColor = 0;
			titleBarBgColor = 0;
			titleTextColor = 0;
			primaryTextColor = 0;
			tagTextColor = 0;
			pageBgColor = 0;
			dividerColor = 0;
			itemBgResource = 0;
		}
		// 0xd is bit 1 (pick-stock data), bit 4 (detailModel) or bit 8 (all); any of them rebuilds
		// the count text, title labels and visibilities.
		long modelDirty = dirtyFlags & 0xdL;
		boolean hasTitles;
		List<String> appTitleList;
		String countString;
		if (modelDirty != 0L) {
			ObservableField<PickStockModel> pickStockModelField;
			if (detailModel != null) {
				pickStockModelField = detailModel.pickStockModel;
			} else {
				pickStockModelField = null;
			}
			// Called even when detailModel is null, so replacing or clearing the model moves slot
			// 0 off the old field.
			updateRegistration(0, pickStockModelField);
			PickStockModel model;
			if (pickStockModelField != null) {
				model = pickStockModelField.get();
			} else {
				model = null;
			}
			int tradeDate;
			int totalSize;
			// A null model gives totalSize 0, tradeDate 0 and no titles; the count line is still
			// built from those zeros.
			if (model != null) {
				appTitleList = model.appTitleList;
				tradeDate = model.tradeDate;
				totalSize = model.totalSize;
			} else {
				totalSize = 0;
				tradeDate = 0;
				appTitleList = null;
			}
			hasTitles = appTitleList != null;
			String tradeDateText = String.valueOf(tradeDate);
			if (modelDirty != 0L) {
				if (hasTitles) {
					// These bits record the hasTitles branch for the later steps: 0x80, 0x800 and
					// 0x80000 gate showThird, showFirst and showSecond when titles exist, while
					// 0x40, 0x400 and 0x40000 mark the no-title case.
					dirtyFlags = dirtyFlags | 0x80L | 0x800L | 0x80000L;
				} else {
					dirtyFlags = dirtyFlags | 0x40L | 0x400L | 0x40000L;
				}
			}
			String dateText = DateUtils.formatDateM_D(tradeDateText, "-");
			// The int tradeDate becomes its decimal string and is reformatted by
			// DateUtils.formatDateM_D with "-". It is then placed together with totalSize into the
			// stock_sel_detail_total string resource.
			countString = this.countText.getResources().getString(R.string.stock_sel_detail_total, dateText, Integer.valueOf(totalSize));
		} else {
			countString = null;
			appTitleList = null;
			hasTitles = false;
		}
		boolean showSecond;
		boolean showThird;
		boolean showFirst;
		// Worked example: a list of size 2 gives showFirst true (size > 0), showSecond true (size
		// > 1) and showThird false (size > 2 fails); with size 0 all three are false.
		if ((dirtyFlags & 0x80880L) != 0L) {
			int size;
			if (appTitleList != null) {
				size = appTitleList.size();
			} else {
				size = 0;
			}
			showSecond = (dirtyFlags & 0x80000L) != 0L && size > 1;
			showThird = (dirtyFlags & 0x80L) != 0L && size > 2;
			showFirst = (dirtyFlags & 0x800L) != 0L && size > 0;
		} else {
			showThird = false;
			showFirst = false;
			showSecond = false;
		}
		long visibilityDirty = dirtyFlags & 0xdL;
		int thirdVisibility;
		int secondVisibility;
		int firstVisibility;
		if (visibilityDirty != 0L) {
			// Without titles all three flags are forced false, whatever the branch above computed.
			if (!hasTitles) {
				showThird = false;
			}
			if (!hasTitles) {
				showFirst = false;
			}
			if (!hasTitles) {
				showSecond = false;
			}
			if (visibilityDirty != 0L) {
				// 0x200/0x100 and the following bit pairs record which branch each flag took;
				// 0x8000 and 0x20000 later allow reading titles 0 and 1.
				dirtyFlags |= showThird ? 512L : 256L;
			}
			if ((dirtyFlags & 0xdL) != 0L) {
				if (showFirst) {
					dirtyFlags = dirtyFlags | 0x20L | 0x8000L;
				} else {
					dirtyFlags = dirtyFlags | 0x10L | 0x4000L;
				}
			}
			if ((dirtyFlags & 0xdL) != 0L) {
				if (showSecond) {
					dirtyFlags = dirtyFlags | 0x2000L | 0x20000L;
				} else {
					dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
				}
			}
			// Continuing the size-2 example: the first and second labels become VISIBLE and the
			// third GONE.
			thirdVisibility = showThird ? View.VISIBLE : View.GONE;
			secondVisibility = showSecond ? View.VISIBLE : View.GONE;
			firstVisibility = showFirst ? View.VISIBLE : View.GONE;
		} else {
			firstVisibility = 0;
			showFirst = false;
			showSecond = false;
			thirdVisibility = 0;
			secondVisibility = 0;
		}
		String secondTitle;
		// In this pass 0x20000 is set only when showSecond held, which needs size > 1, so index 1
		// is in range; 0x8000 below likewise needs size > 0 for index 0.
		if ((dirtyFlags & 0x20000L) != 0L && appTitleList != null) {
			secondTitle = appTitleList.get(1);
		} else {
			secondTitle = null;
		}
		String firstText;
		if ((dirtyFlags & 0x8000L) != 0L && appTitleList != null) {
			firstText = appTitleList.get(0);
		} else {
			firstText = null;
		}
		long textDirty = dirtyFlags & 0xdL;
		String secondText;
		if (textDirty != 0L) {
			// A label that is not shown still gets the common_no_data_text string, so with no
			// titles both labels hold that text while GONE.
			if (!showFirst) {
				firstText = firstValueText.getResources().getString(R.string.common_no_data_text);
			}
			secondText = !showSecond ? this.secondValueText.getResources().getString(R.string.common_no_data_text) : secondTitle;
		} else {
			firstText = null;
			secondText = null;
		}
		// Colors go out only on theme or full passes; a model-only change leaves them as last set.
		if ((dirtyFlags & 0xaL) != 0L) {
			ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(pageBgColor));
			ViewBindingAdapter.setBackground(topDivider, Converters.convertColorToDrawable(dividerColor));
			ViewBindingAdapter.setBackground(summaryLayout, Converters.convertColorToDrawable(contentBgColor));
			ViewBindingAdapter.setBackground(bottomDivider, Converters.convertColorToDrawable(dividerColor));
			headerText.setTextColor(primaryTextColor);
			// Each title label shares itemBgResource as background and tagTextColor as text color.
			firstValueText.setBackgroundResource(itemBgResource);
			firstValueText.setTextColor(tagTextColor);
			this.secondValueText.setBackgroundResource(itemBgResource);
			this.secondValueText.setTextColor(tagTextColor);
			this.thirdValueText.setBackgroundResource(itemBgResource);
			this.thirdValueText.setTextColor(tagTextColor);
			// The footer divider takes contentBgColor, while the other two dividers take
			// dividerColor.
			ViewBindingAdapter.setBackground(footerDivider, Converters.convertColorToDrawable(contentBgColor));
			this.countText.setTextColor(primaryTextColor);
			ViewBindingAdapter.setBackground(titleBar, Converters.convertColorToDrawable(titleBarBgColor));
			titleBar.setTitle_bottom_color(dividerColor);
			titleBar.setTitle_txt_color(titleTextColor);
			sortText.setTextColor(primaryTextColor);
			// Paints the sort label's background with indicatorFillColor; every other argument is
			// 0, 0.0F or null apart from a single 2.5F.
			Drawables.setViewBackground(sortText, 0, indicatorFillColor, 0, 0.0F, 0, 0.0F, 0.0F, 2.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
					0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
					null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
					0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
					null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
					0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
					null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
					0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
					null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
					0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
					null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
					0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
					null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
					0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, 0);
			priceText.setTextColor(secondaryTextColor);
			changeText.setTextColor(secondaryTextColor);
			ratioText.setTextColor(secondaryTextColor);
			volumeText.setTextColor(secondaryTextColor);
			this.nameText.setTextColor(tagTextColor);
			this.codeText.setTextColor(primaryTextColor);
		}
		// Text and visibility go out under the same 0xd mask as the model block; thirdValueText
		// only has its visibility changed here.
		if (textDirty != 0L) {
			TextViewBindingAdapter.setText(firstValueText, firstText);
			firstValueText.setVisibility(firstVisibility);
			TextViewBindingAdapter.setText(this.secondValueText, secondText);
			this.secondValueText.setVisibility(secondVisibility);
			this.thirdValueText.setVisibility(thirdVisibility);
			TextViewBindingAdapter.setText(this.countText, countString);
		}
	}

	/**
	 * Returns true while any bit is set, including the initial -1 before the constructor's
	 * invalidateAll.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces rather than ORs: bit 8 alone falls inside both the 0xa and 0xd masks, so
			// one pass redoes everything.
			dirtyFlags = 8L;
		}
		requestRebind();
	}

	/**
	 * Slot 0 goes to the pick-stock handler and slot 1 to the theme handler; any other slot is
	 * ignored.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				return false;
			}
			return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
		}
		return onChangePickStockModel((ObservableField<PickStockModel>) object, fieldId);
	}

	/**
	 * Only variable id 284 is accepted. Its value is cast to StockSelectionDetailModel, so a
	 * non-null value of another type throws ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variableValue) {
		boolean handled;
		if (284 == variableId) {
			setDetailModel((StockSelectionDetailModel) variableValue);
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}
}
