/*
 * Colors a banner's title text from the current theme and colors it again whenever the theme
 * holder reports a change. The banner is the layout root itself, slot 0 of a one-slot array, and
 * no view is found by id. Bit 0x1 marks a theme change and 0x2 a full refresh; either one, under
 * mask 0x3, triggers the single binding step.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeInfoBannerBindingImpl extends IncludeInfoBannerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = null;
	}

	private long dirtyFlags = -1;

	public IncludeInfoBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(
			bindingComponent,
			root,
			1,
			sIncludes,
			sViewsWithIds
									   ));
	}

	private IncludeInfoBannerBindingImpl(DataBindingComponent bindingComponent, View root,
		Object[] bindings) {
		// One local field: the theme holder, which executeBindings registers as field 0.
		super(bindingComponent, root, 1
			, (cn.galvizo.acg.widget.BannerEx) bindings[0]
		);
		this.banner.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// No variables exist here, yet every id is reported as accepted and nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onThemeChanged((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
		}
		return false;
	}

	private boolean onThemeChanged(androidx.databinding.ObservableField<ThemeColors> themeHolder, int fieldId) {
		switch (fieldId) {
			// Only a whole-object change of the holder raises the theme bit; other field ids are
			// ignored.
			case BR._all: {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock means a theme change during this pass schedules
		// another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int title_textcolor = 0;

		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
			updateRegistration(0, themeHolder);
			cn.galvizo.acg.helper.theme.ThemeColors emojiTheme = null;
			if (themeHolder != null) {
				emojiTheme = themeHolder.get();
			}
			// Falls back to 0 when there is no holder or no theme, so the banner then gets color
			// 0.
			title_textcolor = ((emojiTheme) != (null)) ? (emojiTheme.t5Color) : (0);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.banner.setTitle_textcolor(title_textcolor);
		}
	}
}
