/*
 * Drives the search screen. It paints eleven views from the global theme, attaches the view
 * model's adapters and lists to the result grid and search list, and shows or hides the hot and
 * not-found panels. Each of eight observables sets one dirty bit through onFieldChange;
 * setViewModel sets 0x100 and invalidateAll sets 0x200. executeBindings takes a snapshot of the
 * bits and derives extra bits from 0x400 to 0x8000 for the emptiness and flag branches. It then
 * writes only the views whose masks match and finally runs the four included keyboard bindings.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.common.GoodsGridAdapter;
import cn.galvizo.acg.act.common.SearchViewModel;
import cn.galvizo.acg.act.search.SeachPageAdapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActCommonSearchBindingImpl extends ActCommonSearchBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		// There are eighteen binding slots. The result panel at slot 13 hosts the four keyboard
		// layouts in slots 14 to 17: digit, English, trade price, trade count.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
		sIncludes.setIncludes(13
			, new String[]{"include_keyboard_digit", "include_keyboard_english", "include_keyboard_trade_price", "include_keyboard_trade_count"}
			, new int[]{14, 15, 16, 17}
			, new int[]{R.layout.include_keyboard_digit, R.layout.include_keyboard_english, R.layout.include_keyboard_trade_price, R.layout.include_keyboard_trade_count});
		// No view is mapped by id alone; every slot comes from a bound view or an include.
		sViewsWithIds = null;
	}
	/**
	 * Bit meanings: 0x1 theme, 0x2 searchResults, 0x4 digit keyboard, 0x8 trade count, 0x10
	 * English, 0x20 relatedGoods, 0x40 isHistoryData, 0x80 trade price, 0x100 view model, 0x200
	 * full rebind.
	 */
	private long mDirtyFlags = -1L;
	// views
	@NonNull
	private final android.widget.RelativeLayout searchRoot;
	@NonNull
	private final View lineView;
	@NonNull
	private final android.widget.LinearLayout historyLayout;
	@NonNull
	private final android.widget.LinearLayout hotLayout;
	@NonNull
	private final View divider;
	@NonNull
	private final android.widget.RelativeLayout notFoundLayout;
	@NonNull
	private final TextView hintText;

	public ActCommonSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	private ActCommonSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Eight tracked observables, numbered as in the onFieldChange switch.
		super(bindingComponent, root, 8
			, (IncludeKeyboardDigitBinding) bindings[14]
			, (cn.galvizo.emstock.databinding.IncludeKeyboardEnglishBinding) bindings[15]
			, (EditText) bindings[3]
			, (cn.galvizo.acg.widget.GridViewEx) bindings[7]
			, (cn.galvizo.emstock.databinding.IncludeKeyboardTradeCountBinding) bindings[17]
			, (cn.galvizo.emstock.databinding.IncludeKeyboardTradePriceBinding) bindings[16]
			, (RelativeLayout) bindings[13]
			, (androidx.recyclerview.widget.RecyclerView) bindings[12]
			, (cn.galvizo.sky.libs.bar.TitleBar) bindings[1], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[5]
		);
		this.historyLayout = (android.widget.LinearLayout) bindings[2];
		this.historyLayout.setTag(null);
		this.hotLayout = (android.widget.LinearLayout) bindings[4];
		this.hotLayout.setTag(null);
		this.divider = (View) bindings[6];
		this.divider.setTag(null);
		this.hintText = (android.widget.TextView) bindings[9];
		this.notFoundLayout = (android.widget.RelativeLayout) bindings[8];
		this.notFoundLayout.setTag(null);
		this.hintText.setTag(null);
		this.lineView = (View) bindings[11];
		this.lineView.setTag(null);
		this.resultGrid.setTag(null);
		this.resultPanel.setTag(null);
		this.searchInput.setTag(null);
		this.searchList.setTag(null);
		this.searchRoot = (RelativeLayout) bindings[0];
		this.searchRoot.setTag(null);
		this.titleBar.setTag(null);
		this.clearText.setTag(null);
		this.actionText.setTag(null);
		// Marks each keyboard as contained, so its rebind requests go through this parent.
		setContainedBinding(this.keyboardDigit);
		setContainedBinding(this.keyboardEnglish);
		setContainedBinding(this.keyboardTradeCount);
		setContainedBinding(this.keyboardTradePrice);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only 0x200 is set, yet every mask tested in executeBindings includes 0x200, so a
			// full rebind still reaches every view.
			mDirtyFlags = 0x200L;
		}
		// The keyboards keep their own dirty bits and must be invalidated separately.
		keyboardDigit.invalidateAll();
		keyboardEnglish.invalidateAll();
		keyboardTradePrice.invalidateAll();
		keyboardTradeCount.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A pass is pending if this binding or any keyboard still has unapplied changes.
		if (keyboardDigit.hasPendingBindings()) {
			return true;
		}
		if (keyboardEnglish.hasPendingBindings()) {
			return true;
		}
		if (keyboardTradePrice.hasPendingBindings()) {
			return true;
		}
		if (keyboardTradeCount.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// This is the same id that setViewModel sends to notifyPropertyChanged. Any other id
		// returns false, telling the caller the variable was not used here.
		if (284 == variableId) {
			setViewModel((SearchViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable SearchViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// Bit 0x100 makes the next pass reread the adapters, both lists and isHistoryData from
			// the new model.
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(284);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Each keyboard gets the same lifecycle owner as this binding.
		keyboardDigit.setLifecycleOwner(lifecycleOwner);
		keyboardEnglish.setLifecycleOwner(lifecycleOwner);
		keyboardTradePrice.setLifecycleOwner(lifecycleOwner);
		keyboardTradeCount.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each handler sets its bit only for a whole-object change (BR._all) and returns true to
		// request a pass. Any other field id, or an unknown local field, returns false.
		switch (localFieldId) {
			case 0:
				return onChangeThemeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
			case 1:
				return onChangeViewModelResultList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
			case 2:
				return onChangeKeyboardDigit((IncludeKeyboardDigitBinding) object, fieldId);
			case 3:
				return onChangeKeyboardTradeCount((IncludeKeyboardTradeCountBinding) object, fieldId);
			case 4:
				return onChangeKeyboardEnglish((IncludeKeyboardEnglishBinding) object, fieldId);
			case 5:
				return onChangeViewModelHistoryList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.share.model.Goods>) object, fieldId);
			case 6:
				return onChangeViewModelVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
			case 7:
				return onChangeKeyboardTradePrice((IncludeKeyboardTradePriceBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeKeyboardDigit(IncludeKeyboardDigitBinding KeyboardDigit, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeKeyboardEnglish(IncludeKeyboardEnglishBinding KeyboardEnglish, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeKeyboardTradeCount(IncludeKeyboardTradeCountBinding KeyboardTradeCount, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeKeyboardTradePrice(IncludeKeyboardTradePriceBinding KeyboardTradePrice, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeThemeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeTheme, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelVisibleFlag(androidx.databinding.ObservableBoolean viewModelVisibleFlag, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelHistoryList(androidx.databinding.ObservableArrayList<Goods> viewModelHistoryList, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelResultList(androidx.databinding.ObservableArrayList<Goods> viewModelResultList, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the bits under the lock keeps a change that arrives mid-pass for the
		// next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SearchViewModel viewModel = this.viewModel;

		int panelBackgroundColor = 0;
		int textColor = 0;
		int backgroundColor = 0;
		int hintTextColor = 0;
		int dividerColor = 0;
		int titleTextColor = 0;
		int inputBackgroundRes = 0;
		int actionTextColor = 0;
		int titleBarColor = 0;

		// Mask 0x201 means the theme changed or a full rebind is running.
		if ((dirtyFlags & 0x201L) != 0) {
			ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
			updateRegistration(0, themeHolder);
			ThemeColors theme = null;
			if (themeHolder != null) {
				theme = themeHolder.get();
			}
			// With no theme every color and the input background resource stay 0.
			if (theme != null) {
				panelBackgroundColor = theme.panelBackgroundColor;
				textColor = theme.textColor;
				backgroundColor = theme.backgroundColor;
				hintTextColor = theme.hintTextColor;
				dividerColor = theme.dividerColor;
				titleTextColor = theme.titleTextColor;
				inputBackgroundRes = theme.inputBackgroundRes;
				actionTextColor = theme.actionTextColor;
				titleBarColor = theme.titleBarColor;
			}
		}

		// Mask 0x362 covers a full rebind, a new model, isHistoryData, relatedGoods and
		// searchResults, which are all the inputs of the list and visibility logic.
		long listDirtyFlags = dirtyFlags & 0x362L;
		boolean historyNotEmpty = false;
		int notFoundVisibility = 0;
		GoodsGridAdapter historyAdapter = null;
		ObservableArrayList<Goods> historyList = null;
		ObservableArrayList<Goods> resultList = null;
		SeachPageAdapter resultAdapter = null;
		ObservableBoolean visibleFlag = null;
		boolean visibleFlagValue = false;
		if (listDirtyFlags != 0) {
			// The adapters come only from the model, so they are fetched again only for a new
			// model or a full rebind.
			if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
				resultAdapter = viewModel.searchAdapter;
				historyAdapter = viewModel.relatedAdapter;
			}
			if ((dirtyFlags & 0x302L) != 0) {
				if (viewModel != null) {
					resultList = viewModel.searchResults;
				}
				// Registering null, as happens with no model, drops the listener left on the
				// previous list.
				updateRegistration(1, resultList);
			}
			// relatedGoods is read whenever any list input changes, because the hot layout's
			// visibility always depends on it.
			if (viewModel != null) {
				historyList = viewModel.relatedGoods;
			}
			updateRegistration(5, historyList);
			historyNotEmpty = Util.isNotEmpty(historyList);
			// Bits 0x800 and 0x400 record whether relatedGoods has items. Only 0x800 leads to the
			// result-list check below.
			if (historyNotEmpty) {
				dirtyFlags |= 0x800L;
			} else {
				dirtyFlags |= 0x400L;
			}
			if ((dirtyFlags & 0x340L) != 0) {
				if (viewModel != null) {
					visibleFlag = viewModel.isHistoryData;
				}
				updateRegistration(6, visibleFlag);
				if (visibleFlag != null) {
					visibleFlagValue = visibleFlag.get();
				}
				if (visibleFlagValue) {
					dirtyFlags |= 0x2000L;
				} else {
					dirtyFlags |= 0x1000L;
				}
				// A null flag counts as false, so notFoundLayout is GONE.
				notFoundVisibility = visibleFlagValue ? View.VISIBLE : View.GONE;
			}
		}

		boolean resultListEmpty = false;
		// Runs only with a non-empty history; with an empty history the hot layout is hidden
		// whatever the results hold.
		if ((dirtyFlags & 0x800L) != 0) {
			if (viewModel != null) {
				resultList = viewModel.searchResults;
			}
			updateRegistration(1, resultList);
			resultListEmpty = Util.isEmpty(resultList);
			if (resultListEmpty) {
				dirtyFlags |= 0x8000L;
			} else {
				dirtyFlags |= 0x4000L;
			}
		}
		// With results present the hot layout follows isHistoryData. The flag is therefore read
		// here even when the flag block above was skipped, for example when only searchResults
		// changed (bit 0x2).
		if ((dirtyFlags & 0x4000L) != 0) {
			if (viewModel != null) {
				visibleFlag = viewModel.isHistoryData;
			}
			updateRegistration(6, visibleFlag);
			if (visibleFlag != null) {
				visibleFlagValue = visibleFlag.get();
			}
			if ((dirtyFlags & 0x340L) != 0) {
				if (visibleFlagValue) {
					dirtyFlags |= 0x2000L;
				} else {
					dirtyFlags |= 0x1000L;
				}
			}
		}

		long hotLayoutDirtyFlags = dirtyFlags & 0x362L;
		boolean hotLayoutVisible = false;
		// Example: a non-empty history with empty results gives true. With results present the
		// value equals isHistoryData. An empty history always gives false.
		if (hotLayoutDirtyFlags != 0) {
			// shown when there is history and either no results or the flag is set
			hotLayoutVisible = historyNotEmpty && (resultListEmpty || visibleFlagValue);
		}

		// The clear text reuses the hint color, and the title bar's bottom line uses the divider
		// color.
		if ((dirtyFlags & 0x201L) != 0) {
			this.searchInput.setBackgroundResource(inputBackgroundRes);
			this.searchInput.setHintTextColor(hintTextColor);
			this.searchInput.setTextColor(textColor);
			ViewBindingAdapter.setBackground(this.searchRoot, Converters.convertColorToDrawable(backgroundColor));
			ViewBindingAdapter.setBackground(this.lineView, Converters.convertColorToDrawable(dividerColor));
			ViewBindingAdapter.setBackground(this.historyLayout, Converters.convertColorToDrawable(backgroundColor));
			ViewBindingAdapter.setBackground(this.hotLayout, Converters.convertColorToDrawable(panelBackgroundColor));
			ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
			ViewBindingAdapter.setBackground(this.notFoundLayout, Converters.convertColorToDrawable(backgroundColor));
			this.hintText.setTextColor(hintTextColor);
			ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarColor));
			this.titleBar.setTitle_bottom_color(dividerColor);
			this.titleBar.setTitle_txt_color(titleTextColor);
			this.actionText.setTextColor(actionTextColor);
			this.clearText.setTextColor(hintTextColor);
		}
		// Adapters are attached only for a new model or a full rebind. List changes are pushed
		// separately below, so they never reattach an adapter.
		if ((dirtyFlags & 0x300L) != 0) {
			BindingAdapters.bindGridAdapter(this.resultGrid, historyAdapter);
			BindingAdapters.bindRecyclerAdapter(this.searchList, resultAdapter);
		}
		if ((dirtyFlags & 0x320L) != 0) {
			BindingAdapters.bindGridData(this.resultGrid, historyList);
		}
		if (hotLayoutDirtyFlags != 0) {
			BindingAdapters.setViewVisibleOrGone(this.hotLayout, hotLayoutVisible);
		}
		if ((dirtyFlags & 0x340L) != 0) {
			this.notFoundLayout.setVisibility(notFoundVisibility);
		}
		if ((dirtyFlags & 0x302L) != 0) {
			BindingAdapters.bindRecyclerData(this.searchList, resultList);
		}

		// The keyboards apply their own pending bindings after this binding's views are written.
		executeBindingsOn(keyboardDigit);
		executeBindingsOn(keyboardEnglish);
		executeBindingsOn(keyboardTradePrice);
		executeBindingsOn(keyboardTradeCount);
	}
}
