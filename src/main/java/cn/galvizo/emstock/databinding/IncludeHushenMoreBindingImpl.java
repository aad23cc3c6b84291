/*
 * Binds a list section's header row. The current theme from ThemeUtil.currentTheme colors its
 * icons, backgrounds and texts. The title string fills the hint text, and through
 * DataUtils.getHushenListTitleRight it also fills the right-hand title text. Setters and the theme
 * callback only set bits in dirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and reapplies only the groups they select. Bit 0x1 marks a theme change, 0x2 a
 * new title and 0x4 a full refresh, so the theme group runs on mask 0x5 and the title group on
 * mask 0x6.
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

public class IncludeHushenMoreBindingImpl extends IncludeHushenMoreBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Only rl_container is located by id, into slot 11 of the 12-slot array that mapBindings
		// fills; mapBindings fills the other slots itself.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.rl_container, 11);
	}

	// views
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	@NonNull
	private final android.widget.RelativeLayout rlContainer;
	@NonNull
	private final android.view.View divider;
	@NonNull
	private final android.widget.TextView valueText;
	@NonNull
	private final android.widget.TextView rateText;
	@NonNull
	private final android.widget.TextView titleRightText;

	/**
	 * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4 before
	 * any binding pass. Every read and write of it is done under synchronized(this).
	 */
	private long dirtyFlags = -1;

	public IncludeHushenMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Sizes the bindings array at 12, so indexes 0 through 11 used by the private constructor
		// are valid.
		this(bindingComponent, root, ViewDataBinding.mapBindings(
			bindingComponent,
			root,
			12,
			sIncludes,
			sViewsWithIds
									   ));
	}

	private IncludeHushenMoreBindingImpl(DataBindingComponent bindingComponent, View root,
		Object[] bindings) {
		// The 1 is the count of observable fields this binding tracks: the theme holder, which
		// executeBindings registers as local field 0.
		super(bindingComponent, root, 1
			, (android.widget.ImageView) bindings[4]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.RelativeLayout) bindings[1]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[2]
		);
		// Each captured view has its tag cleared once it has been taken from the bindings array.
		this.leftIcon.setTag(null);
		this.rightIcon.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.rlContainer = (android.widget.RelativeLayout) bindings[10];
		this.rlContainer.setTag(null);
		this.divider = (android.view.View) bindings[6];
		this.divider.setTag(null);
		this.valueText = (android.widget.TextView) bindings[7];
		this.valueText.setTag(null);
		this.rateText = (android.widget.TextView) bindings[8];
		this.rateText.setTag(null);
		this.titleRightText = (android.widget.TextView) bindings[9];
		this.titleRightText.setTag(null);
		this.moreLayout.setTag(null);
		this.moreText.setTag(null);
		this.hintText.setTag(null);
		setRootTag(root);
		// Schedules the first full bind, and that pass also registers the theme holder.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. 0x4 lies inside both masks 0x5 and 0x6, so the next pass
			// redoes every group whatever bits were set before.
			dirtyFlags = 0x4L;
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
		// 222 is the id that setTitle passes to notifyPropertyChanged. Any other id returns false
		// and stores nothing.
		if (222 == variableId) {
			setTitle((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setTitle(@Nullable String Title) {
		// The field is written before the flag is raised, so the pass that the flag triggers reads
		// the new title.
		this.title = Title;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(222);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Local field 0 is ThemeUtil.currentTheme, registered by updateRegistration(0,
				// ...) in executeBindings.
				return onThemeChanged((androidx.databinding.ObservableField<ThemeColors>) object, fieldId);
		}
		return false;
	}

	private boolean onThemeChanged(androidx.databinding.ObservableField<ThemeColors> themeHolder, int fieldId) {
		switch (fieldId) {
			// Only a whole-object change counts; any other field id returns false and leaves the
			// flags alone.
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
		// Copies and clears the flags in one locked step. A change arriving during this pass then
		// sets fresh bits and gets its own later pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String titleRightJavaLangStringNullItem = null;
		int themeImgL2RtEnterBtnBg = 0;
		int rootLayoutImplEmojiThemeImgIconMore = 0;
		android.graphics.drawable.Drawable leftIconImplEmojiThemeImgIconMoreImplGetDrawbleThemeImgIconMore = null;
		int themeImgIconExpand = 0;
		int rootLayoutImplEmojiThemeB2Color = 0;
		int divider = 0;
		java.lang.String title = this.title;
		int rootLayoutImplEmojiThemeT4Color = 0;
		int rootLayoutImplEmojiThemeC1Color = 0;

		if ((dirtyFlags & 0x5L) != 0) {
			// Re-registers on each theme pass, so the binding listens to whatever holder the
			// static field refers to at that moment.
			androidx.databinding.ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
			updateRegistration(0, themeHolder);
			cn.galvizo.acg.helper.theme.ThemeColors emojiTheme = null;
			if (themeHolder != null) {
				emojiTheme = themeHolder.get();
			}
			// With no holder, or an empty one, every color and image id stays 0, and getDrawble is
			// still called with 0.
			if (emojiTheme != null) {
				themeImgL2RtEnterBtnBg = emojiTheme.imgL2RtEnterBtnBg;
				themeImgIconExpand = emojiTheme.imgIconExpand;
				rootLayoutImplEmojiThemeB2Color = emojiTheme.b2Color;
				rootLayoutImplEmojiThemeC1Color = emojiTheme.c1Color;
				rootLayoutImplEmojiThemeT4Color = emojiTheme.t4Color;
				// This local named divider holds l2Color and shadows the divider view field, which
				// is reached below as this.divider.
				divider = emojiTheme.l2Color;
				rootLayoutImplEmojiThemeImgIconMore = emojiTheme.imgIconMore;
			}
			leftIconImplEmojiThemeImgIconMoreImplGetDrawbleThemeImgIconMore = cn.galvizo.acg.util.ThemeUtil.getDrawble(rootLayoutImplEmojiThemeImgIconMore);
		}
		// Runs for a new title (0x2) or a full refresh (0x4). For example, after setTitle alone
		// the flags are 0x2, so 0x2 & 0x5 is 0 and only the two title steps run.
		if ((dirtyFlags & 0x6L) != 0) {
			titleRightJavaLangStringNullItem = cn.galvizo.acg.util.DataUtils.getHushenListTitleRight(title);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, leftIconImplEmojiThemeImgIconMoreImplGetDrawbleThemeImgIconMore);
			cn.galvizo.acg.share.binding.BindingAdapters.bindImageSrc(this.rightIcon, themeImgIconExpand);
			// rlContainer and the divider view both take the l2Color background.
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(divider));
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(divider));
			this.valueText.setTextColor(rootLayoutImplEmojiThemeT4Color);
			this.rateText.setTextColor(rootLayoutImplEmojiThemeT4Color);
			this.titleRightText.setTextColor(rootLayoutImplEmojiThemeT4Color);
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.moreLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootLayoutImplEmojiThemeB2Color));
			this.moreText.setBackgroundResource(themeImgL2RtEnterBtnBg);
			this.moreText.setTextColor(rootLayoutImplEmojiThemeC1Color);
			this.hintText.setTextColor(rootLayoutImplEmojiThemeC1Color);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleRightText, titleRightJavaLangStringNullItem);
			// The raw title goes to hintText, while titleRightText shows the value derived from it
			// above.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, title);
		}
	}
}
