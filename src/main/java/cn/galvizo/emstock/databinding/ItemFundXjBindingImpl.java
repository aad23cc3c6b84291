/*
 * Binds a FundListItem, a subtitle, a text color, a highlight flag, a background resource and the
 * app-wide theme to an eight-view fund row. Each setter ORs one bit into mDirtyFlags and requests
 * a rebind. executeBindings snapshots the flags and uses bit masks to redo only the affected
 * texts, colors and visibility. The item's yieldYear3 drives both the ratio text and its color,
 * and a null item shows placeholder text.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

public class ItemFundXjBindingImpl extends ItemFundXjBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final DigitalTextView mboundView3;
  @NonNull
  private final DigitalTextView mboundView4;
  @NonNull
  private final View mboundView7;

  // bits 0x1-0x40: theme holder, fundItem, subtitle, textColor, highlight, backgroundRes, full rebind;
  // bits 0x80-0x400 pick the fundItem null / non-null branches
  private long mDirtyFlags = -1L;

  public ItemFundXjBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemFundXjBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the base constructor's order (root, value, change, label, abbreviation),
    // so valueView is slot 5 and changeView is slot 3.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
        , (cn.galvizo.acg.widget.DigitalTextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The private views' names do not follow their slots: mboundView3 is slot 4, mboundView4 is
    // slot 6 and mboundView7 is slot 7.
    this.mboundView3 = (DigitalTextView) bindings[4];
    this.mboundView3.setTag(null);
    this.mboundView4 = (DigitalTextView) bindings[6];
    this.mboundView4.setTag(null);
    this.mboundView7 = (View) bindings[7];
    this.mboundView7.setTag(null);
    this.rootLayout.setTag(null);
    this.valueView.setTag(null);
    this.changeView.setTag(null);
    this.labelView.setTag(null);
    this.abbrView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 64 (0x40) is the full-rebind bit. Every mask in executeBindings either contains it or is
        // set inside a block that does, so all views refresh.
        mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids route to setters: 155 item, 192 subtitle, 193 text color, 126 highlight, 6 background;
    // any other id returns false. For the three primitive setters, a null value throws
    // NullPointerException on unboxing.
    if (155 == variableId) {
      setFundItem((cn.galvizo.acg.data.protocol.webapi.fund.FundListItem) variable);
    }
    else if (192 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (193 == variableId) {
      setTextColor((java.lang.Integer) variable);
    }
    else if (126 == variableId) {
      setHighlight((java.lang.Boolean) variable);
    }
    else if (6 == variableId) {
      setBackgroundRes((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackgroundRes(int BackgroundRes) {
    this.backgroundRes = BackgroundRes;
    synchronized(this) {
      // Bit 0x20; only the label background (mask 0x60) is redone.
      mDirtyFlags |= 32L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setHighlight(boolean Highlight) {
    this.highlight = Highlight;
    synchronized(this) {
      mDirtyFlags |= 16L;
    }
    notifyPropertyChanged(126);
    super.requestRebind();
  }

  @Override
  public void setFundItem(@Nullable FundListItem FundItem) {
    this.fundItem = FundItem;
    synchronized(this) {
      // Bit 0x2 enters the 0x43 block, so a new item redoes the ratio color, the texts and the
      // abbreviation, but not the theme colors gated by 0x41.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(192);
    super.requestRebind();
  }

  @Override
  public void setTextColor(int TextColor) {
    this.textColor = TextColor;
    synchronized(this) {
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(193);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
    // Only a whole-object notification (BR._all), such as ObservableField.set sends, marks bit 0,
    // which reapplies every theme color and the ratio color.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock; any bits a setter sets during this pass survive for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.galvizo.acg.data.protocol.webapi.fund.FundListItem fundItem = this.fundItem;
    java.lang.String subtitle = this.subtitle;
    int textColor = this.textColor;
    boolean higtlight = this.highlight;
    int backgroundRes = this.backgroundRes;
    int colorBlack = 0;
    ObservableField<ThemeColors> themeHolder = null;
    ThemeColors themeHolderGet = null;
    int colorSkyblue = 0;
    int colorBabyblue = 0;
    int numberColor = 0;
    java.lang.String fundAbbr = null;
    boolean higtlightNot = false;
    java.lang.Double yieldYear3 = null;
    int colorBlackTwo = 0;
    boolean fundItemIsNull = false;
    java.lang.String formatCapital = null;
    java.lang.String formatRatio100Keep2 = null;
    java.lang.String shareText = null;
    java.lang.String ratioText = null;

    // Mask 0x43 covers theme, item or full rebind. Re-registering on each such pass keeps the
    // listener on the current ThemeUtil.themeHolder object.
    if ((dirtyFlags & 0x43L) != 0) {
        // read ThemeUtil.themeHolder
        themeHolder = ThemeUtil.themeHolder;
        updateRegistration(0, themeHolder);

        if (themeHolder != null) {
            themeHolderGet = themeHolder.get();
        }

        if (fundItem != null) {
            // read fundItem.yieldYear3
            yieldYear3 = fundItem.yieldYear3;
        }

        // Copied only on a theme change or full rebind: colorSkyblue gets titleColor, colorBlack
        // gets textColor and colorBabyblue gets dividerColor. Without ThemeColors, all four stay
        // 0.
        if ((dirtyFlags & 0x41L) != 0 && themeHolderGet != null) {
            colorSkyblue = themeHolderGet.titleColor;
            colorBlack = themeHolderGet.textColor;
            colorBabyblue = themeHolderGet.dividerColor;
            numberColor = themeHolderGet.numberColor;
        }

        // read ColorUtils.getColorByZD(ThemeUtil.themeHolder.get(), fundItem.yieldYear3)
        colorBlackTwo = ColorUtils.getColorByZD(themeHolderGet, yieldYear3);

        if ((dirtyFlags & 0x42L) != 0) {
            if (fundItem != null) {
                // read fundItem.fundAbbr
                fundAbbr = fundItem.fundAbbr;
            }

            // read fundItem == null
            fundItemIsNull = (fundItem) == (null);
            if((dirtyFlags & 0x42L) != 0) {
                // Widens the local dirty set. A non-null item adds 0x80 and 0x200, which gate the
                // two formatting calls below; a null item adds 0x100 and 0x400 instead, so neither
                // formatter runs.
                if(fundItemIsNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
        }
    }

    if ((dirtyFlags & 0x50L) != 0) {
        // read !higtlight
        higtlightNot = !higtlight;
    }
    if ((dirtyFlags & 0x80L) != 0) {
        // Runs only for a non-null item, though yieldYear3 may itself be null and is passed on as
        // is.
        formatRatio100Keep2 = DataUtils.formatRatio100Keep2(yieldYear3);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        formatCapital = DataUtils.formatCapital(fundItem != null ? fundItem.fundShare : null);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        // Worked case: setFundItem(null) sets 0x2 and fundItemIsNull is true, so mboundView3 shows
        // "--%" and mboundView4 shows "--", with no formatting done.
        shareText = fundItemIsNull ? "--" : formatCapital;
        ratioText = fundItemIsNull ? "--%" : formatRatio100Keep2;
    }

    if ((dirtyFlags & 0x43L) != 0) {
        // colorBlackTwo comes from ColorUtils.getColorByZD on the theme colors and yieldYear3, so
        // this color is redone on a theme change, an item change or a full rebind. yieldYear3 is
        // null when there is no item.
        this.mboundView3.setTextColor(colorBlackTwo);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, ratioText);
        TextViewBindingAdapter.setText(this.mboundView4, shareText);
        TextViewBindingAdapter.setText(this.abbrView, fundAbbr);
    }
    if ((dirtyFlags & 0x41L) != 0) {
        // numberColor goes on the share text, dividerColor becomes mboundView7's background,
        // textColor goes on value and change, and titleColor goes on the abbreviation.
        this.mboundView4.setTextColor(numberColor);
        ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(colorBabyblue));
        this.valueView.setTextColor(colorBlack);
        this.changeView.setTextColor(colorBlack);
        this.abbrView.setTextColor(colorSkyblue);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        VisibilityUtils.bindGoneUnless(this.mboundView7, higtlightNot);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        // The label's color, text and background come only from caller setters, never from the
        // theme, so a theme change leaves them as they were.
        this.labelView.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        TextViewBindingAdapter.setText(this.labelView, subtitle);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // backgroundRes is 0 until set, and setBackgroundResource(0) removes any background.
        this.labelView.setBackgroundResource(backgroundRes);
    }
  }
}
