/*
 * Themes a pull-to-refresh header. The current theme supplies one refresh logo image for both the
 * icon and the arrow view, the ring color of the progress view and the status text color. The
 * shader view and the loading and refresh layouts are found by id and left unbound. Bit 0x1 marks
 * a theme change and 0x2 a full refresh; either bit, under mask 0x3, rereads the theme and
 * reapplies all four views.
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
import cn.galvizo.emstock.R;

public class IncludeInfoPtrHeaderBindingImpl extends IncludeInfoPtrHeaderBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 5, 6 and 7 are filled by id, after the five bound views in slots 0 to 4, making up
		// the 8-slot array passed to mapBindings.
		sViewsWithIds.put(R.id.refreshLayout, 5);
		sViewsWithIds.put(R.id.loadingLayout, 6);
		sViewsWithIds.put(R.id.shaderView, 7);
	}

	private long dirtyFlags = -1;

	public IncludeInfoPtrHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(
			bindingComponent,
			root,
			8,
			sIncludes,
			sViewsWithIds
									   ));
	}

	private IncludeInfoPtrHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
		Object[] bindings) {
		// Slot 0 is the root and becomes headerLayout; the id-mapped slots 5, 6 and 7 go to
		// refreshLayout, loadingLayout and shaderView.
		super(bindingComponent, root, 1
			, (android.widget.ImageView) bindings[1]
			, (cn.galvizo.acg.widget.RingShaderView) bindings[7]
			, (android.widget.ImageView) bindings[3]
			, (cn.galvizo.acg.widget.RingProgressView) bindings[2]
			, (android.widget.RelativeLayout) bindings[6]
			, (android.widget.RelativeLayout) bindings[5]
			, (android.widget.RelativeLayout) bindings[0]
			, (android.widget.TextView) bindings[4]
		);
		// Only the root and the views bound below have their tags cleared.
		this.iconView.setTag(null);
		this.arrowView.setTag(null);
		this.progressView.setTag(null);
		this.headerLayout.setTag(null);
		this.statusText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A full refresh sets 0x2, which lies inside mask 0x3.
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
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int iconViewImplEmojiThemeImgQuoteRefreshLogo = 0;
		int progressViewImplEmojiThemeRefreshRingColor = 0;
		int statusTextImplEmojiThemeT3Color = 0;

		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
			// Registers ThemeUtil.currentTheme as local field 0; its whole-object changes reach
			// onThemeChanged and set bit 0x1.
			updateRegistration(0, themeHolder);
			cn.galvizo.acg.helper.theme.ThemeColors emojiTheme = null;
			if (themeHolder != null) {
				emojiTheme = themeHolder.get();
			}
			// Without a theme every value stays 0, so both image views get resource 0 and the ring
			// and the text get color 0.
			if (emojiTheme != null) {
				iconViewImplEmojiThemeImgQuoteRefreshLogo = emojiTheme.imgQuoteRefreshLogo;
				progressViewImplEmojiThemeRefreshRingColor = emojiTheme.refreshRingColor;
				statusTextImplEmojiThemeT3Color = emojiTheme.t3Color;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.iconView, iconViewImplEmojiThemeImgQuoteRefreshLogo);
			// The arrow view shows the same logo resource as the icon.
			cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.arrowView, iconViewImplEmojiThemeImgQuoteRefreshLogo);
			this.progressView.setRingProgressColor(progressViewImplEmojiThemeRefreshRingColor);
			this.statusText.setTextColor(statusTextImplEmojiThemeT3Color);
		}
	}
}
