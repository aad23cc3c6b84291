/*
 * Fills a market header from the app theme and a FundamentalMarketViewModel. Changes arrive three
 * ways: setMegaTrendData, a replaced theme object in ThemeUtil.themeHolder (listener slot 0), and
 * a replaced goods object in the view model's goods field (slot 1). Each sets one bit in
 * mDirtyFlags and a rebind is requested. executeBindings then takes and clears the bits, reads
 * theme and goods again, and updates only the view groups whose mask overlaps those bits, so
 * labels and dividers follow the theme while the three value views follow goods and theme.
 */
package cn.galvizo.emstock.databinding;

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

import cn.galvizo.acg.act.home.megatrends.FundamentalMarketViewModel;
import cn.galvizo.acg.act.home.megatrends.MegaTrendFundamentalChart;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class HeaderMegatrendfundamentalsChartBindingImpl extends HeaderMegatrendfundamentalsChartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the chart is found by view id, at slot 13; slots 0 to 12 are filled by mapBindings
    // without an id and have their tags cleared in the constructor.
    sViewsWithIds.put(2131296602, 13);
  }

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final TextView labelOne;

  @NonNull
  private final TextView labelTwo;

  @NonNull
  private final View dividerOne;

  @NonNull
  private final View dividerTwo;

  @NonNull
  private final View dividerThree;

  @NonNull
  private final TextView valueOne;

  @NonNull
  private final View dividerFour;

  @NonNull
  private final TextView labelThree;

  @NonNull
  private final TextView labelFour;

  /**
   * Bits: 0x1 theme replaced, 0x2 goods replaced, 0x4 view model set, 0x8 full refresh, so 0xf
   * covers any change.
   */
  private long mDirtyFlags = -1L;

  public HeaderMegatrendfundamentalsChartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private HeaderMegatrendfundamentalsChartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two listener slots are needed, one for the theme holder and one for the goods field.
    super(bindingComponent, root, 2
        , (MegaTrendFundamentalChart) bindings[13]
        , (DigitalTextView) bindings[1]
        , (DigitalTextView) bindings[2]
        , (DigitalTextView) bindings[3]
        );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.labelOne = (TextView) bindings[10];
    this.labelOne.setTag(null);
    this.labelTwo = (TextView) bindings[11];
    this.labelTwo.setTag(null);
    this.dividerOne = (View) bindings[12];
    this.dividerOne.setTag(null);
    this.dividerTwo = (View) bindings[4];
    this.dividerTwo.setTag(null);
    this.dividerThree = (View) bindings[5];
    this.dividerThree.setTag(null);
    this.valueOne = (TextView) bindings[6];
    this.valueOne.setTag(null);
    this.dividerFour = (View) bindings[7];
    this.dividerFour.setTag(null);
    this.labelThree = (TextView) bindings[8];
    this.labelThree.setTag(null);
    this.labelFour = (TextView) bindings[9];
    this.labelFour.setTag(null);
    this.firstValue.setTag(null);
    this.secondValue.setTag(null);
    this.thirdValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-refresh bit is set, yet every mask tested in executeBindings (0x9, 0xe,
        // 0xf) includes 0x8, so every bound view is rewritten.
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 284, the same id setMegaTrendData passes to notifyPropertyChanged;
    // any other id returns false so the caller learns this layout has no such variable.
    if (284 == variableId) {
      setMegaTrendData((FundamentalMarketViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMegaTrendData(@Nullable FundamentalMarketViewModel MegaTrendData) {
    // The field is written before the dirty bit is set, so a pass started by that bit reads the
    // new model.
    this.mMegaTrendData = MegaTrendData;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
      case 1 :
        return onGoodsChanged((ObservableField<Goods>) object, fieldId);
    }
    return false;
  }
  private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Runs when the registered goods field is replaced; like the theme handler it reacts only to
   * BR._all and sets bit 0x2.
   */
  private boolean onGoodsChanged(ObservableField<Goods> Goods, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock, so changes arriving during this pass set fresh
    // bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorByZD = 0;
    String dataUtilsFormatPrice = null;
    // Reading the model once keeps the whole pass on a single instance.
    FundamentalMarketViewModel megaTrendData = mMegaTrendData;
    String dataUtilsFormatZDF = null;
    int textSet1Color = 0;
    String dataUtilsFormatPrice1 = null;
    int dividerColorBold = 0;
    int dividerColorNormal = 0;
    int lineColor = 0;
    int theme = 0;

    // Both sources are read whenever any bit is set, because the value color below needs theme and
    // goods together.
    if ((dirtyFlags & 0xfL) != 0) {

      ObservableField<ThemeColors> themeHolder = null;
      ThemeColors themeThemeColors = null;

            // read theme
            themeHolder = ThemeUtil.themeHolder;


      // Registering on every pass moves the slot-0 listener onto whichever holder object is
      // current.
      updateRegistration(0, themeHolder);


      if (themeHolder != null) {
        // read theme.get()
        themeThemeColors = themeHolder.get();
      }


      // read megaTrendData != null
      boolean megaTrendDataJavaLangObjectNull = false;
      // read megaTrendData.goods
      ObservableField<Goods> megaTrendDataGoods = null;
      // read megaTrendData.goods.get()
      Goods megaTrendDataGoodsGet = null;


      megaTrendDataJavaLangObjectNull = (megaTrendData) != (null);
      if (megaTrendDataJavaLangObjectNull) {


        megaTrendDataGoods = megaTrendData.goods;
      }

      // With no view model this registers null, which drops any listener left on an earlier
      // model's goods field.
      updateRegistration(1, megaTrendDataGoods);


      if (megaTrendDataGoods != null) {
        // read megaTrendData.goods.get()
        megaTrendDataGoodsGet = megaTrendDataGoods.get();
      }


      // read megaTrendData != null ? megaTrendData.goods.get() : null
      Goods megaTrendDataGoodsGetMegaTrendDataJavaLangObjectNullMegaTrendDataGoodsGetNull = megaTrendDataJavaLangObjectNull ? megaTrendDataGoodsGet : null;

      // Theme colors are read only for a theme change or full refresh; if themeThemeColors is null
      // they stay 0 and are still written to the views.
      if ((dirtyFlags & 0x9L) != 0) {

      if (themeThemeColors != null) {
        // read theme.zhjcColorLight
        theme = themeThemeColors.zhjcColorLight;
        // read theme.dividerColorNormalLight
        dividerColorNormal = themeThemeColors.dividerColorNormalLight;
        // read theme.textSet1Color
        textSet1Color = themeThemeColors.textSet1Color;
        // read theme.dividerColorBoldLight
        dividerColorBold = themeThemeColors.dividerColorBoldLight;
        // read theme.lineColorLight
        lineColor = themeThemeColors.lineColorLight;
      }
      }

      // Text depends only on goods, so the theme bit is left out: 0xe is goods, model or full
      // refresh. Example: a theme change sets 0x1, and 0x1 & 0xe is 0, so the strings are neither
      // recomputed nor written.
      if ((dirtyFlags & 0xeL) != 0) {

            // read DataUtils.formatPrice(goods, 6)
            dataUtilsFormatPrice = DataUtils.formatPrice(megaTrendDataGoodsGetMegaTrendDataJavaLangObjectNullMegaTrendDataGoodsGetNull, 6);
            // read DataUtils.formatZDF(goods, 85)
            dataUtilsFormatZDF = DataUtils.formatZDF(megaTrendDataGoodsGetMegaTrendDataJavaLangObjectNullMegaTrendDataGoodsGetNull, 85);
            // read DataUtils.formatPrice(goods, 84)
            dataUtilsFormatPrice1 = DataUtils.formatPrice(megaTrendDataGoodsGetMegaTrendDataJavaLangObjectNullMegaTrendDataGoodsGetNull, 84);
      }

      // The value color uses both theme and goods, so any bit triggers it; a goods change alone
      // gives 0x2 & 0xf = 2, and the color is looked up again with the current theme.
      if ((dirtyFlags & 0xfL) != 0) {

            // read ColorUtils.getColorByZD(themeThemeColors, goods, 84)
            colorByZD = ColorUtils.getColorByZD(themeThemeColors, megaTrendDataGoodsGetMegaTrendDataJavaLangObjectNullMegaTrendDataGoodsGetNull, 84);
      }
    }
    // batch finished
    if ((dirtyFlags & 0xfL) != 0) {

      this.firstValue.setTextColor(colorByZD);
      this.secondValue.setTextColor(colorByZD);
      this.thirdValue.setTextColor(colorByZD);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      TextViewBindingAdapter.setText(this.firstValue, dataUtilsFormatPrice);
      TextViewBindingAdapter.setText(this.secondValue, dataUtilsFormatPrice1);
      TextViewBindingAdapter.setText(this.thirdValue, dataUtilsFormatZDF);
    }
    // Example: a goods change gives 0x2 & 0x9 = 0, so labels and dividers keep their colors and
    // the zeroed locals are not applied.
    if ((dirtyFlags & 0x9L) != 0) {

      this.labelOne.setTextColor(textSet1Color);
      this.labelTwo.setTextColor(textSet1Color);
      ViewBindingAdapter.setBackground(this.dividerOne, Converters.convertColorToDrawable(dividerColorBold));
      ViewBindingAdapter.setBackground(this.dividerTwo, Converters.convertColorToDrawable(dividerColorNormal));
      // Only lineColor can differ between calls; every other argument is a literal.
      Drawables.applyBackground(this.dividerThree, 0, lineColor, 0, 0.0F, 0, 0.0F, 0.0F, 1.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, 0);
      // valueOne takes the zhjcColorLight theme color, while the three DigitalTextViews get a
      // color that also depends on goods.
      this.valueOne.setTextColor(theme);
      ViewBindingAdapter.setBackground(this.dividerFour, Converters.convertColorToDrawable(dividerColorBold));
      this.labelThree.setTextColor(textSet1Color);
      this.labelFour.setTextColor(textSet1Color);
    }
  }
}
