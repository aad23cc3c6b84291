/*
 * Fills a report card. The stock code, formatted total score, report title and stock name go into
 * four text views, while theme colors set their text colors and the inner LinearLayout's card
 * background. Theme changes and setReport mark bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and splits its work into a theme part
 * (0x5) and a report part (0x6). tagsLayout is mapped but never written here.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;

import com.google.android.flexbox.FlexboxLayout;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;

public class ItemFivestarYbTodayBindingImpl extends ItemFivestarYbTodayBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296965, 6);
  }

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final DigitalTextView mboundView3;

  @NonNull
  private final DigitalTextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  /**
   * Bits are 0x1 theme, 0x2 report and 0x4 full rebind; the constructor's invalidateAll replaces
   * the starting -1.
   */
  private long mDirtyFlags = -1L;

  public ItemFivestarYbTodayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are seven slots: 0 is the root FrameLayout, 1 the card LinearLayout, 2 titleView, 3 to
    // 5 the other text views and 6 tagsLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemFivestarYbTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FlexboxLayout) bindings[6]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (DigitalTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (DigitalTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    // tagsLayout gets no setTag(null), unlike the views that are bound to expressions.
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Only id 176 is accepted, and it sets the report; any other id returns false.
    if (176 == variableId) {
      setReport((ReportIndexModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReport(@Nullable ReportIndexModel report) {
    this.mReport = report;
    synchronized(this) {
      // The bit is set under the same lock that executeBindings uses to read and clear the flags.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onThemeChanged(ObservableField<ThemeColors> ThemeObj, int fieldId) {
    switch (fieldId) {
      // Only BR._all, a change of the whole theme field, marks 0x1; other property ids return
      // false.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared first, so a setter called during binding sets fresh bits
    // and requests another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // report.totalScore
    float reportTotalScore = 0f;
    // themeColors.cardBackgroundColor
    int cardBackgroundColor = 0;
    // themeColors.highlightTextColor
    int highlightTextColor = 0;
    // report.title
    java.lang.String reportTitle = null;
    // report.stock
    StockInfo reportStock = null;
    // report
    ReportIndexModel report = mReport;
    // themeColors.secondaryTextColor
    int secondaryTextColor = 0;
    // themeColors
    ThemeColors themeColors = null;
    // themeColors.primaryTextColor
    int primaryTextColor = 0;
    // themeColors.tertiaryTextColor
    int tertiaryTextColor = 0;
    // ThemeUtil.currentTheme
    ObservableField<ThemeColors> currentTheme = null;
    // reportStock.code
    java.lang.String reportStockCode = null;
    // reportStock.name
    java.lang.String reportStockName = null;
    // DataUtils.mDecimalFormat1_max.format(reportTotalScore)
    java.lang.String cnEmoneyAcgUtilDataUtilsMDecimalFormat1_maxFormatReportTot = null;

    // 0x5 means a theme change or a full rebind. updateRegistration keeps slot 0 watching the
    // current theme field; if the field or its colors are null, all five colors stay 0.
    if ((dirtyFlags & 0x5L) != 0) {

        // read ThemeUtil.currentTheme
        currentTheme = ThemeUtil.currentTheme;
        updateRegistration(0, currentTheme);
        if (currentTheme != null) {
          // read ThemeUtil.currentTheme.get()
          themeColors = currentTheme.get();
        }


        if((themeColors) != (null)) {
          // read themeColors.cardBackgroundColor
          cardBackgroundColor = themeColors.cardBackgroundColor;
          // read themeColors.highlightTextColor
          highlightTextColor = themeColors.highlightTextColor;
          // read themeColors.secondaryTextColor
          secondaryTextColor = themeColors.secondaryTextColor;
          // read themeColors.primaryTextColor
          primaryTextColor = themeColors.primaryTextColor;
          // read themeColors.tertiaryTextColor
          tertiaryTextColor = themeColors.tertiaryTextColor;
        }
    }
    // 0x6 means a report change or a full rebind. A null report keeps the score at 0f, but the
    // score is still formatted, so mboundView4 shows the formatted zero while the other texts get
    // null.
    if ((dirtyFlags & 0x6L) != 0) {

        if(report != null) {
          // read report.totalScore
          reportTotalScore = report.totalScore;
          // read report.title
          reportTitle = report.title;
          // read report.stock
          reportStock = report.stock;
        }

        // read DataUtils.mDecimalFormat1_max.format(reportTotalScore)
        cnEmoneyAcgUtilDataUtilsMDecimalFormat1_maxFormatReportTot = DataUtils.mDecimalFormat1_max.format(reportTotalScore);


        // The stock is checked on its own, so a report without a stock leaves both the code and
        // the name null.
        if((reportStock) != (null)) {
          // read report.stock.code
          reportStockCode = reportStock.code;
          // read report.stock.name
          reportStockName = reportStock.name;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // This sets the card color as the LinearLayout's background, with a dimension read from its
      // resources; the remaining arguments are zero or null. Example: setReport alone gives flags
      // 0x2, and 0x2 & 0x5 is 0, so this block and the text colors are skipped.
      Drawables.applyBackground(this.mboundView1, 0, cardBackgroundColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.mboundView1.getResources().getDimension(2131167435), 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
          null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
          null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
          null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
          null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
          null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
          null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
      this.mboundView3.setTextColor(tertiaryTextColor);
      this.mboundView4.setTextColor(highlightTextColor);
      this.mboundView5.setTextColor(secondaryTextColor);
      // titleView gets the primary color here and, below, the stock name; the report title goes to
      // mboundView5.
      this.titleView.setTextColor(primaryTextColor);
    }
    // This runs for the report bit or a full rebind, the same condition as the block that built
    // these strings.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView3, reportStockCode);
      TextViewBindingAdapter.setText(this.mboundView4, cnEmoneyAcgUtilDataUtilsMDecimalFormat1_maxFormatReportTot);
      TextViewBindingAdapter.setText(this.mboundView5, reportTitle);
      TextViewBindingAdapter.setText(this.titleView, reportStockName);
    }
  }
}
