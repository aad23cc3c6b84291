/*
 * Keeps a followed-stock row in sync with its view model and the app-wide theme. Setters and
 * listeners only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, reads only the data they call for, and writes only the affected views. Bit
 * 0x1 marks a theme change, 0x2 a change of the stock name field, 0x4 a new view model and 0x8 a
 * full refresh, while bits 0x10 to 0x80 are set during a pass to choose between tag data and
 * fallbacks.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.l2.FollowStockViewModel;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.StockTagEntity;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;

import java.util.List;

public class IncludeL2StockselAttentionItemBindingImpl extends IncludeL2StockselAttentionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set. The constructor then narrows it to the full-refresh bit 0x8 through
   * invalidateAll.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public IncludeL2StockselAttentionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        IncludeL2StockselAttentionItemBindingImpl.mapBindings(bindingComponent, root, 6, sIncludes,
            sViewsWithIds));
  }

  private IncludeL2StockselAttentionItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot count 2 covers the theme holder (slot 0) and the stock name field (slot 1). The
    // bindings array follows the layout, so index 5 is the left background view and index 1 the
    // right one.
    super(bindingComponent, root, 2,
        (View) bindings[5],
        (View) bindings[1],
        (AutoShrinkTextView) bindings[4],
        (TextView) bindings[2],
        (DigitalTextView) bindings[3]
    );
    this.leftBgView.setTag(null);
    this.rightBgView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tagText.setTag(null);
    this.nameText.setTag(null);
    this.changeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags with 0x8 rather than OR-ing it in. Every guard in executeBindings
      // includes 0x8, so the next pass rewrites every view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The id must equal the one passed to notifyPropertyChanged in setViewModel. Any other id
    // returns false, so the caller knows this layout has no such variable.
    if (284 == variableId) {
      setViewModel((FollowStockViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FollowStockViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Marks the view-model bit, so the rebind refreshes the tag, change and name text and the
      // colors that depend on the stock.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is the theme
        // holder, 1 is the stock name field.
        return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
      case 1:
        return onChangeName((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTheme(ObservableField<ThemeColors> ThemeHolderThemeColors, int fieldId) {
    // Only a whole-object change marks the flag and returns true. Any other field id leaves the
    // flags untouched and reports no change.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeName(ObservableField<String> Name, int fieldId) {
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
    synchronized (this) {
      // Taking and zeroing the flags under the lock means a change arriving mid-pass sets fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FollowStockViewModel viewModel = this.viewModel;
    // Mask 0xd combines theme, view model and full refresh. For example, a change of only the name
    // field (0x2) gives 0 here, so the theme is not read.
    long themeOrViewModelDirty = dirtyFlags & 0xdL;
    ThemeColors ThemeHolderThemeColors;
    int ThemeHolderThemeColorsT1Color;
    int ThemeHolderThemeColorsTagBGColor;
    if (themeOrViewModelDirty != 0) {
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      // Registering on every such pass keeps slot 0 listening to the current holder, so a later
      // theme change reaches onChangeTheme.
      updateRegistration(0, themeHolder);
      if (themeHolder != null) {
        ThemeHolderThemeColors = themeHolder.get();
      } else {
        ThemeHolderThemeColors = null;
      }
      // The background and name colors are taken only on a theme change or full refresh (mask
      // 0x9). A new view model alone leaves them 0, and the same mask also guards where they are
      // written below.
      if ((dirtyFlags & 0x9L) != 0 && ThemeHolderThemeColors != null) {
        ThemeHolderThemeColorsT1Color = ThemeHolderThemeColors.t1Color;
        ThemeHolderThemeColorsTagBGColor = ThemeHolderThemeColors.tagBGColor;
      } else {
        ThemeHolderThemeColorsTagBGColor = 0;
        ThemeHolderThemeColorsT1Color = 0;
      }
    } else {
      ThemeHolderThemeColorsTagBGColor = 0;
      ThemeHolderThemeColors = null;
      ThemeHolderThemeColorsT1Color = 0;
    }
    int changeTextColor;
    String viewModelStockLocalGoodsGoodsName;
    List<StockTagEntity> viewModelTags;
    boolean viewModelTagsNotEmpty;
    String changeTextZDF;
    if ((dirtyFlags & 0xfL) != 0) {
      StockInfo viewModelStock;
      if (viewModel != null) {
        viewModelStock = viewModel.stock;
      } else {
        viewModelStock = null;
      }
      Goods viewModelStockLocalGoods;
      if (viewModelStock != null) {
        viewModelStockLocalGoods = viewModelStock.localGoods;
      } else {
        viewModelStockLocalGoods = null;
      }
      long viewModelDirty = dirtyFlags & 0xcL;
      if (viewModelDirty != 0) {
        // Uses the same 85 argument as the color call below. The goods passed in may be null when
        // the view model or its stock is null.
        changeTextZDF = DataUtils.formatZDF(viewModelStockLocalGoods, 85);
      } else {
        changeTextZDF = null;
      }
      // Computed whenever the theme or the view model changed, because the color depends on both
      // the theme and the goods.
      changeTextColor = themeOrViewModelDirty != 0
          ? ColorUtils.getColorByPoM(ThemeHolderThemeColors, viewModelStockLocalGoods, 85) : 0;
      if ((dirtyFlags & 0xeL) != 0) {
        ObservableField<String> viewModelStockLocalGoodsGoodsNameField;
        if (viewModelStockLocalGoods != null) {
          viewModelStockLocalGoodsGoodsNameField = viewModelStockLocalGoods.goodsName;
        } else {
          viewModelStockLocalGoodsGoodsNameField = null;
        }
        // Re-registering slot 1 on each pass moves the listener to the current goods' name field,
        // so a rename of goods no longer bound here does not mark this row.
        updateRegistration(1, viewModelStockLocalGoodsGoodsNameField);
        if (viewModelStockLocalGoodsGoodsNameField != null) {
          viewModelStockLocalGoodsGoodsName = viewModelStockLocalGoodsGoodsNameField.get();
        } else {
          viewModelStockLocalGoodsGoodsName = null;
        }
      } else {
        viewModelStockLocalGoodsGoodsName = null;
      }
      if (themeOrViewModelDirty != 0) {
        if (viewModel != null) {
          viewModelTags = viewModel.tags;
        } else {
          viewModelTags = null;
        }
        viewModelTagsNotEmpty = Util.isNotEmpty(viewModelTags);
        // mark whether the first tag's name or the fallback text is needed
        if (viewModelDirty != 0) {
          if (viewModelTagsNotEmpty) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }
        // mark whether the first tag's color or the theme color is needed
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModelTagsNotEmpty) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
      } else {
        viewModelTags = null;
        viewModelTagsNotEmpty = false;
      }
    } else {
      viewModelTags = null;
      viewModelTagsNotEmpty = false;
      changeTextZDF = null;
      viewModelStockLocalGoodsGoodsName = null;
      changeTextColor = 0;
    }
    // Without tags (bit 0x40), the tag color starts as the theme's t3Color. With tags it starts at
    // 0 and is replaced below by the first tag's color.
    int tagTextColor = (dirtyFlags & 0x40L) != 0 && ThemeHolderThemeColors != null
        ? ThemeHolderThemeColors.t3Color : 0;
    String viewModelTagsFirstName;
    int viewModelTagsFirstColor;
    // Bits 0x20 and 0x80 are set only after the tag list tested non-empty, so get(0) here has an
    // element to return.
    if ((dirtyFlags & 0xa0L) != 0) {
      StockTagEntity viewModelTagsFirst;
      if (viewModelTags != null) {
        viewModelTagsFirst = viewModelTags.get(0);
      } else {
        viewModelTagsFirst = null;
      }
      viewModelTagsFirstName = (dirtyFlags & 0x20L) != 0 && viewModelTagsFirst != null
          ? viewModelTagsFirst.name : null;
      viewModelTagsFirstColor = (dirtyFlags & 0x80L) != 0 && viewModelTagsFirst != null
          ? viewModelTagsFirst.getTagsColor() : 0;
    } else {
      viewModelTagsFirstColor = 0;
      viewModelTagsFirstName = null;
    }
    long textDirty = dirtyFlags & 0xcL;
    // without tags the tag text shows a string resource instead
    String tagTextText = textDirty != 0
        ? viewModelTagsNotEmpty ? viewModelTagsFirstName : this.tagText.getResources().getString(R.string.em_space)
        : null;
    long colorDirty = 0xdL & dirtyFlags;
    if (colorDirty != 0) {
      if (viewModelTagsNotEmpty) {
        tagTextColor = viewModelTagsFirstColor;
      }
    } else {
      tagTextColor = 0;
    }
    // Both background views take the same tagBGColor, converted to a color drawable.
    if ((dirtyFlags & 0x9L) != 0) {
      ViewBindingAdapter.setBackground(this.leftBgView,
          Converters.convertColorToDrawable(ThemeHolderThemeColorsTagBGColor));
      ViewBindingAdapter.setBackground(this.rightBgView,
          Converters.convertColorToDrawable(ThemeHolderThemeColorsTagBGColor));
      this.nameText.setTextColor(ThemeHolderThemeColorsT1Color);
    }
    // Tag and change text depend only on the view model, so a theme change alone leaves them as
    // they are.
    if (textDirty != 0) {
      TextViewBindingAdapter.setText(this.tagText, tagTextText);
      TextViewBindingAdapter.setText(this.changeText, changeTextZDF);
    }
    if (colorDirty != 0) {
      this.tagText.setTextColor(tagTextColor);
      this.changeText.setTextColor(changeTextColor);
    }
    // The name text follows its own observable field as well as the view model, so renaming the
    // goods updates it without a new view model.
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.nameText, viewModelStockLocalGoodsGoodsName);
    }
  }
}
