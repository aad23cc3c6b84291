/*
 * Binds a layout of a title bar, a tab page indicator and a page switcher to the app-wide theme in
 * ThemeUtil.themeHolder. The constructor maps four views, marks the binding dirty and asks for a
 * rebind. A change to the theme holder reaches onChangeTheme, which sets bit 0 and triggers
 * another pass. executeBindings reads the current ThemeColors and colors the indicator background
 * and the title bar's background, bottom line and text.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class ActStrategyRadarHomeBindingImpl extends ActStrategyRadarHomeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	private long dirtyFlags;
	@NonNull
	private final LinearLayout rootLayout;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The page switcher has no binding expression, so it is located by this id and placed in
		// slot 3.
		sViewsWithIds.put(R.id.content_frame, 3);
	}

	public ActStrategyRadarHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 4 slots are: 0 the root LinearLayout, 1 the title bar, 2 the tab indicator and 3 the
		// page switcher found by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

	}

	private ActStrategyRadarHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observable slot is reserved, and the theme holder takes slot 0 in executeBindings.
		super(bindingComponent, root, 1
				, (TabPageIndicator) bindings[2]
				, (PageSwitcher) bindings[3]
				, (TitleBar) bindings[1]
		);
		// -1 marks every bit dirty until invalidateAll narrows the flags to the full-rebind bit.
		this.dirtyFlags = -1;
		this.tabPageIndicator.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleBar.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit value 2 requests a full pass, and executeBindings handles it under the same mask
			// 3 as a theme change.
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0, the theme holder, is watched; other ids report no change.
		switch (localFieldId) {
			case 0:
				return this.onChangeTheme((ObservableField) object, fieldId);
			default:
				return false;
		}
	}

	private boolean onChangeTheme(ObservableField<ThemeColors> ThemeUtil_themeHolder, int fieldId) {
		// ObservableField.set notifies with BR._all, which sets bit 0 and returns true to schedule
		// a rebind; other property ids are ignored.
		if (fieldId == BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		} else {
			return false;
		}
	}

	protected void executeBindings() {
		long dirtyFlags = 0L;
		// The flags are taken and reset atomically, so a notification that arrives during this
		// pass sets a new bit for the following one.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// These colors stay 0 if the holder or its value is null, which gives transparent
		// backgrounds and zero text and line colors.
		int ThemeUtil_themeHolderT5Color = 0;
		int ThemeUtil_themeHolderTitleBgColor = 0;
		int ThemeUtil_themeHolderL2Color = 0;
		int ThemeUtil_themeHolderB3Color = 0;
		ThemeColors ThemeUtil_themeHolderGet = null;
		ObservableField<ThemeColors> ThemeUtil_themeHolder = ThemeUtil.themeHolder;

		// bit 0: theme changed, bit 1: full rebind
		if ((dirtyFlags & 3L) != 0L) {
			// Registering again on each pass moves the listener to the object
			// ThemeUtil.themeHolder refers to now.
			this.updateRegistration(0, ThemeUtil_themeHolder);
			if (ThemeUtil_themeHolder != null) {
				ThemeUtil_themeHolderGet = ThemeUtil_themeHolder.get();
			}
			if (ThemeUtil_themeHolderGet != null) {
				ThemeUtil_themeHolderT5Color = ThemeUtil_themeHolderGet.t5Color;
				ThemeUtil_themeHolderTitleBgColor = ThemeUtil_themeHolderGet.titleBgColor;
				ThemeUtil_themeHolderL2Color = ThemeUtil_themeHolderGet.l2Color;
				ThemeUtil_themeHolderB3Color = ThemeUtil_themeHolderGet.b3Color;
			}
		}

		if ((dirtyFlags & 3L) != 0L) {
			// Example: a theme change sets flags to 1, and 1 & 3 is nonzero, so b3Color goes to
			// the indicator and the other three colors go to the title bar.
			ViewBindingAdapter.setBackground(this.tabPageIndicator, Converters.convertColorToDrawable(ThemeUtil_themeHolderB3Color));
			ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeUtil_themeHolderTitleBgColor));
			this.titleBar.setTitle_bottom_color(ThemeUtil_themeHolderL2Color);
			this.titleBar.setTitle_txt_color(ThemeUtil_themeHolderT5Color);
		}

	}
}
