/*
 * Binds one index row to a Goods item. The name, price and change texts come from DataUtils
 * formatters, their colors from the current theme and ColorUtils.getColorByPoM, and a click on the
 * row reaches the GoodsClickListener through onItemClick. Setters and the theme callback only set
 * bits in dirtyFlags; executeBindings snapshots and clears them and redoes the groups they select.
 * Bit 0x1 marks a theme change, 0x2 new goods, 0x4 a new click handler and 0x8 a full refresh. The
 * handler bit drives no view update, because onItemClick reads clickHandler and goods at the
 * moment of the click.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.market.sort.GoodsClickListener;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

public class IncludeIndexItemBindingImpl extends IncludeIndexItemBinding implements cn.galvizo.emstock.listener.ClickListener.ViewClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		// No view is found by id; all four views come from the slots that mapBindings fills.
		sViewsWithIds = null;
	}

	// views
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	@NonNull
	private final android.widget.TextView nameText;
	@NonNull
	private final cn.galvizo.acg.widget.DigitalTextView priceText;
	@NonNull
	private final cn.galvizo.acg.widget.DigitalTextView changeText;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback1;

	private long dirtyFlags = -1;

	public IncludeIndexItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(
			bindingComponent,
			root,
			4,
			sIncludes,
			sViewsWithIds
									   ));
	}

	private IncludeIndexItemBindingImpl(DataBindingComponent bindingComponent, View root,
		Object[] bindings) {
		super(bindingComponent, root, 1
			);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.nameText = (android.widget.TextView) bindings[1];
		this.nameText.setTag(null);
		this.priceText = (cn.galvizo.acg.widget.DigitalTextView) bindings[2];
		this.priceText.setTag(null);
		this.changeText = (cn.galvizo.acg.widget.DigitalTextView) bindings[3];
		this.changeText.setTag(null);
		setRootTag(root);
		// listeners
		mCallback1 = new cn.galvizo.emstock.listener.ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 lies in every mask that executeBindings checks (0xb, 0x9, 0xa and 0x8), so a
			// full refresh redoes every group and re-attaches the click listener.
			dirtyFlags = 0x8L;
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
		// 71 is the goods id and 56 the click handler id, the same values each setter passes to
		// notifyPropertyChanged. Other ids return false.
		if (71 == variableId) {
			setGoods((Goods) variable);
		} else if (56 == variableId) {
			setClickHandler((GoodsClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setClickHandler(@Nullable GoodsClickListener ClickHandler) {
		this.clickHandler = ClickHandler;
		synchronized (this) {
			// Sets 0x4, which no mask in executeBindings includes. After this setter alone the
			// pass changes no view, and the new handler is used on the next click.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(56);
		super.requestRebind();
	}
	@Override
	public void setGoods(@Nullable Goods Goods) {
		this.goods = Goods;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(71);
		super.requestRebind();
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
		cn.galvizo.acg.share.model.Goods goods = this.goods;
		java.lang.String changeTextImplDataUtilsFormatZDAndZDFGoods = null;
		int rootLayoutImplEmojiThemeSelectorListItem = 0;
		java.lang.String priceTextImplDataUtilsFormatPriceGoodsGoodsGetIntegerTypeUNINT32UNIT32 = null;
		java.lang.String namePrice = null;
		boolean GoodsNotNull = false;
		int nameTextImplEmojiThemeT1Color = 0;
		int changeTextImplColorUtilsGetColorByPoMEmojiThemeGoodsColor = 0;

		// Runs for a theme change, new goods or a full refresh, since the change color below needs
		// both the theme and the goods. For example, flags 0x2 give 0x2 & 0xb = 2, so the theme is
		// reread, but the theme-only colors are skipped by the 0x9 test.
		if ((dirtyFlags & 0xbL) != 0) {
			androidx.databinding.ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
			updateRegistration(0, themeHolder);
			cn.galvizo.acg.helper.theme.ThemeColors emojiTheme = null;
			if (themeHolder != null) {
				emojiTheme = themeHolder.get();
			}
			if ((dirtyFlags & 0x9L) != 0 && emojiTheme != null) {
				rootLayoutImplEmojiThemeSelectorListItem = emojiTheme.selectorListItem;
				nameTextImplEmojiThemeT1Color = emojiTheme.t1Color;
			}
			// Computed on each pass that enters this block, even with a null theme or null goods,
			// which are passed on as they are.
			changeTextImplColorUtilsGetColorByPoMEmojiThemeGoodsColor = cn.galvizo.acg.util.ColorUtils.getColorByPoM(emojiTheme, goods, 84);
			if ((dirtyFlags & 0xaL) != 0) {
				GoodsNotNull = (goods) != (null);
				changeTextImplDataUtilsFormatZDAndZDFGoods = cn.galvizo.acg.util.DataUtils.formatZDAndZDF(goods);
				priceTextImplDataUtilsFormatPriceGoodsGoodsGetIntegerTypeUNINT32UNIT32 = cn.galvizo.acg.util.DataUtils.formatPrice(goods, 6);
				// The name comes from goods.getValue(0), or from null when there is no goods item.
				namePrice = cn.galvizo.acg.util.DataUtils.formatGoodsName(((goods) != (null)) ? (goods.getValue(0)) : (null));
			}
		}
		if ((dirtyFlags & 0x9L) != 0) {
			this.rootLayout.setBackgroundResource(rootLayoutImplEmojiThemeSelectorListItem);
			this.nameText.setTextColor(nameTextImplEmojiThemeT1Color);
		}
		// Only a full refresh attaches the listener; the listener object is final and stays the
		// same one.
		if ((dirtyFlags & 0x8L) != 0) {
			this.rootLayout.setOnClickListener(mCallback1);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			// Passes whether a goods item is present to bindInvisibleUnless.
			cn.galvizo.acg.share.binding.BindingAdapters.bindInvisibleUnless(this.rootLayout, GoodsNotNull);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, namePrice);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextImplDataUtilsFormatPriceGoodsGoodsGetIntegerTypeUNINT32UNIT32);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, changeTextImplDataUtilsFormatZDAndZDFGoods);
		}
		// The price and change texts share one color, reapplied when either the theme or the goods
		// changes.
		if ((dirtyFlags & 0xbL) != 0) {
			this.priceText.setTextColor(changeTextImplColorUtilsGetColorByPoMEmojiThemeGoodsColor);
			this.changeText.setTextColor(changeTextImplColorUtilsGetColorByPoMEmojiThemeGoodsColor);
		}
	}

	@Override
	public final void onItemClick(int position, android.view.View clickView) {
		// Reads both fields at click time, so the latest handler and goods are used without a
		// rebind. With no handler the click is dropped, while a null goods is still passed on.
		cn.galvizo.acg.share.model.Goods goods = this.goods;
		GoodsClickListener clickHandler = this.clickHandler;
		if (clickHandler != null) {
			clickHandler.onGoodsClick(clickView, goods);
		}
	}
}
