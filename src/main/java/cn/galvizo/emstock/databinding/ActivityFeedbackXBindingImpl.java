/*
 * Binds a feedback screen's views to a view model and to a shared theme, repainting only what
 * changed. Four observed values each own one low bit in mDirtyFlags: the view model's uploading
 * flag, its count, its maxImages and the static ThemeUtil.theme. The view model variable owns 0x10
 * and invalidateAll owns 0x20. Change callbacks and setters set bits under the lock and ask for a
 * rebind. executeBindings then takes and clears the bits, reads only the sources those bits cover,
 * and applies colors, visibility and enabled state to the matching views.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.feedback.n.FeedbackViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.sky.libs.bar.TitleBar;

public class ActivityFeedbackXBindingImpl
  extends ActivityFeedbackXBinding
{
  /**
   * There are no included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Pending-change bits: 0x1 uploading, 0x2 count, 0x4 theme, 0x8 maxImages, 0x10 view model, 0x20
   * full refresh. The field starts at -1, but the constructor resets it to 0x20 through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final View viewDivider1;
  @NonNull
  private final View viewDivider2;
  
  static
  {
    sViewsWithIds.put(2131297784, 15);
    sViewsWithIds.put(2131298233, 16);
    sViewsWithIds.put(2131297785, 17);
    sViewsWithIds.put(2131297014, 18);
    sViewsWithIds.put(2131297015, 19);
    sViewsWithIds.put(2131297016, 20);
    sViewsWithIds.put(2131297017, 21);
    sViewsWithIds.put(2131297018, 22);
    sViewsWithIds.put(2131299346, 23);
  }
  
  public ActivityFeedbackXBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings walks the view tree into a 24-slot array. Slots 0 to 14 hold the views these
    // bindings write to, and slots 15 to 23 hold the ids mapped above.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 24, sIncludes, sViewsWithIds));
  }
  
  private ActivityFeedbackXBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 4 tells the superclass how many observable sources this binding can register, matching
    // registration ids 0 to 3 used in executeBindings.
    super(paramDataBindingComponent, paramView, 4, (EditText)paramArrayOfObject[12], (EditText)paramArrayOfObject[6], (FrameLayout)paramArrayOfObject[9], (ImageView)paramArrayOfObject[18], (ImageView)paramArrayOfObject[19], (ImageView)paramArrayOfObject[20], (ImageView)paramArrayOfObject[21], (ImageView)paramArrayOfObject[22], (LinearLayout)paramArrayOfObject[13], (LinearLayout)paramArrayOfObject[15], (LinearLayout)paramArrayOfObject[17], (RadioGroup)paramArrayOfObject[16], (HorizontalScrollView)paramArrayOfObject[8], (TitleBar)paramArrayOfObject[1], (RadioButton)paramArrayOfObject[5], (RadioButton)paramArrayOfObject[4], (RadioButton)paramArrayOfObject[3], (TextView)paramArrayOfObject[14], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[7], (View)paramArrayOfObject[23]);
    // Clears each bound view's tag, since mapBindings has already placed that view in the array.
    this.contentEdit.setTag(null);
    this.contactEdit.setTag(null);
    this.sendLayout.setTag(null);
    this.optionsLayout.setTag(null);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.viewDivider1 = ((View)paramArrayOfObject[10]);
    this.viewDivider1.setTag(null);
    this.viewDivider2 = ((View)paramArrayOfObject[11]);
    this.viewDivider2.setTag(null);
    this.typeScroll.setTag(null);
    this.titleBar.setTag(null);
    this.firstCategoryRadio.setTag(null);
    this.secondCategoryRadio.setTag(null);
    this.thirdCategoryRadio.setTag(null);
    this.titleText.setTag(null);
    this.contentCountText.setTag(null);
    this.submitText.setTag(null);
    // Records this binding on the root view. invalidateAll then schedules a first pass with bit
    // 0x20, which every source mask in executeBindings includes.
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Handles registration id 0, which executeBindings points at viewModel.uploading. Only property
   * id 0, a whole-value change, sets bit 0x1 and returns true, so the superclass asks for a
   * rebind.
   */
  private boolean onCheckedChanged(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles registration id 1, which is tied to viewModel.count, and sets bit 0x2.
   */
  private boolean onCountChanged(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles registration id 2, which is tied to the static ThemeUtil.theme. It sets bit 0x4, which
   * reruns every theme-driven block.
   */
  private boolean onThemeChanged(ObservableField<ThemeColors> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles registration id 3, which executeBindings ties to viewModel.maxImages. It sets bit 0x8,
   * which drives the category radio text colors.
   */
  private boolean onTypeChanged(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    // Copies and clears the bits under the lock. Changes that arrive while views are being updated
    // set fresh bits and get their own later pass instead of being lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    FeedbackViewModel viewModel = this.mViewModel;
    int dividerColor;
    int itemBgColor;
    int barBottomColor;
    int textColor;
    int pageBgColor;
    int barTitleColor;
    int barBgColor;
    int checkedOptionBgColor;
    ThemeColors themeColors;
    int hintTextColor;
    int accentColor;
    int optionBgColor;
    // 0x24 means theme or full refresh. On any other trigger these colors stay 0, and the apply
    // block that uses them checks the same mask, so they are never written.
    if ((dirtyFlags & 0x24L) != 0L)
    {
      ObservableField<ThemeColors> theme = ThemeUtil.theme;
      // Registering again on each pass keeps slot 2 listening to the current theme object.
      updateRegistration(2, theme);
      if (theme != null) {
        themeColors = theme.get();
      } else {
        themeColors = null;
      }
      // A null theme field or a null value yields 0 for every color, which is fully transparent
      // when applied.
      if (themeColors != null)
      {
        dividerColor = themeColors.dividerColor;
        itemBgColor = themeColors.itemBgColor;
        barBottomColor = themeColors.barBottomColor;
        optionBgColor = themeColors.optionBgColor;
        textColor = themeColors.textColor;
        pageBgColor = themeColors.pageBgColor;
        hintTextColor = themeColors.hintTextColor;
        barTitleColor = themeColors.barTitleColor;
        accentColor = themeColors.accentColor;
        barBgColor = themeColors.barBgColor;
      }
      else
      {
        barBgColor = 0;
        pageBgColor = 0;
        hintTextColor = 0;
        dividerColor = 0;
        barTitleColor = 0;
        textColor = 0;
        accentColor = 0;
        itemBgColor = 0;
        barBottomColor = 0;
        optionBgColor = 0;
      }
      // The checked-state background is derived from the accent by ColorUtils.formatColor with 15;
      // with a null theme it is computed from 0.
      checkedOptionBgColor = ColorUtils.formatColor(15, accentColor);
    }
    else
    {
      barBgColor = 0;
      checkedOptionBgColor = 0;
      pageBgColor = 0;
      hintTextColor = 0;
      themeColors = null;
      dividerColor = 0;
      barTitleColor = 0;
      textColor = 0;
      accentColor = 0;
      itemBgColor = 0;
      barBottomColor = 0;
      optionBgColor = 0;
    }
    boolean thirdTypeSelected;
    boolean firstTypeSelected;
    boolean secondTypeSelected;
    boolean checked;
    boolean titleEnabled;
    int sendLayoutVisibility;
    // 0x3f covers all six source bits, so this block runs for any change. Each sub-block then
    // checks its own narrower mask.
    if ((dirtyFlags & 0x3fL) != 0L)
    {
      // 0x35 means uploading, theme, view model or full refresh. Theme is included because the
      // title color chosen from this flag comes from the theme.
      long checkedFlags = dirtyFlags & 0x35L;
      if (checkedFlags != 0L)
      {
        ObservableBoolean checkedField;
        if (viewModel != null) {
          checkedField = viewModel.uploading;
        } else {
          checkedField = null;
        }
        updateRegistration(0, checkedField);
        if (checkedField != null) {
          checked = checkedField.get();
        } else {
          checked = false;
        }
        if (checkedFlags != 0L) {
          // Branch bits go only into the local copy: 0x8000 means uploading and 0x4000 means not.
          // They decide below which theme color is read for the title.
          dirtyFlags |= checked ? 0x8000L : 0x4000L;
        }
        // 0x31 leaves out the theme bit, because the enabled state does not depend on colors.
        if ((dirtyFlags & 0x31L) != 0L) {
          titleEnabled = !checked;
        } else {
          titleEnabled = false;
        }
      }
      else
      {
        checked = false;
        titleEnabled = false;
      }
      // 0x32 means count, view model or full refresh.
      long countFlags = dirtyFlags & 0x32L;
      if (countFlags != 0L)
      {
        ObservableInt count;
        if (viewModel != null) {
          count = viewModel.count;
        } else {
          count = null;
        }
        updateRegistration(1, count);
        // A missing view model or count reads as 0. Example: a count of 5 gives GONE, while 4 or a
        // null count gives VISIBLE.
        boolean countLimitReached = (count != null ? count.get() : 0) >= 5;
        if (countFlags != 0L) {
          dirtyFlags |= countLimitReached ? 512L : 256L;
        }
        if (countLimitReached) {
          sendLayoutVisibility = View.GONE;
        } else {
          sendLayoutVisibility = View.VISIBLE;
        }
      }
      else
      {
        sendLayoutVisibility = 0;
      }
      // 0x3c means theme, maxImages, view model or full refresh. Theme matters because the radio
      // text colors come from it.
      long typeChangeFlags = dirtyFlags & 0x3cL;
      if (typeChangeFlags != 0L)
      {
        ObservableInt typeField;
        if (viewModel != null) {
          typeField = viewModel.maxImages;
        } else {
          typeField = null;
        }
        updateRegistration(3, typeField);
        int type;
        if (typeField != null) {
          type = typeField.get();
        } else {
          type = 0;
        }
        // A value of 1 selects the first radio, 7 the second and 6 the third. Any other value,
        // including 0 from a null view model, highlights none.
        thirdTypeSelected = type == 6;
        firstTypeSelected = type == 1;
        secondTypeSelected = type == 7;
        if (typeChangeFlags != 0L) {
          // Per-radio branch bits: 0x800/0x400 for third selected or not, 0x80/0x40 for first, and
          // 0x2000/0x1000 for second.
          dirtyFlags |= thirdTypeSelected ? 2048L : 1024L;
        }
        if ((dirtyFlags & 0x3cL) != 0L) {
          dirtyFlags |= firstTypeSelected ? 128L : 64L;
        }
        if ((dirtyFlags & 0x3cL) != 0L) {
          dirtyFlags |= secondTypeSelected ? 8192L : 4096L;
        }
      }
      else
      {
        secondTypeSelected = false;
        firstTypeSelected = false;
        thirdTypeSelected = false;
      }
    }
    else
    {
      sendLayoutVisibility = 0;
      checked = false;
      secondTypeSelected = false;
      titleEnabled = false;
      firstTypeSelected = false;
      thirdTypeSelected = false;
    }
    int disabledTextColor;
    // 0xfcc0 is the union of the uploading and radio branch bits. This second theme read lets a
    // change to uploading or maxImages alone, which skips the 0x24 block, still obtain the colors
    // it needs.
    if ((dirtyFlags & 0xfcc0L) != 0L)
    {
      ObservableField<ThemeColors> theme = ThemeUtil.theme;
      updateRegistration(2, theme);
      if (theme != null) {
        themeColors = theme.get();
      }
      // The disabled color is read only while uploading is true (branch 0x8000).
      if ((dirtyFlags & 0x8000L) != 0L && themeColors != null) {
        disabledTextColor = themeColors.disabledTextColor;
      } else {
        disabledTextColor = 0;
      }
      // 0x1440 means some radio is not selected, which needs the hint color.
      if ((dirtyFlags & 0x1440L) != 0L && themeColors != null) {
        hintTextColor = themeColors.hintTextColor;
      }
      // 0x6880 means uploading is false or some radio is selected, the cases that show the accent.
      // Example: only uploading turns false, so dirty is 0x1, branch 0x4000 is set, and the accent
      // is read here although the 0x24 block never ran.
      if ((dirtyFlags & 0x6880L) != 0L && themeColors != null) {
        accentColor = themeColors.accentColor;
      }
    }
    else
    {
      disabledTextColor = 0;
    }
    long typeFlags = dirtyFlags & 0x3cL;
    int secondRadioTextColor;
    int thirdRadioTextColor;
    int firstRadioTextColor;
    if (typeFlags != 0L)
    {
      // A selected radio's text uses the accent; the others use the hint color.
      secondRadioTextColor = secondTypeSelected ? accentColor : hintTextColor;
      thirdRadioTextColor = thirdTypeSelected ? accentColor : hintTextColor;
      firstRadioTextColor = firstTypeSelected ? accentColor : hintTextColor;
    }
    else
    {
      thirdRadioTextColor = 0;
      secondRadioTextColor = 0;
      firstRadioTextColor = 0;
    }
    long checkedFlags = dirtyFlags & 0x35L;
    // While uploading, the title shows the disabled color, otherwise the accent. The value is 0
    // when no relevant bit is set, and then it is never applied.
    int titleTextColor = checkedFlags != 0L ? checked ? disabledTextColor : accentColor : 0;
    if ((dirtyFlags & 0x24L) != 0L)
    {
      // Everything in this block depends only on theme colors, so it runs only when the theme
      // changed or a full refresh is pending.
      this.contentEdit.setHintTextColor(hintTextColor);
      this.contentEdit.setBackgroundColor(itemBgColor);
      this.contentEdit.setTextColor(textColor);
      this.contactEdit.setHintTextColor(hintTextColor);
      this.contactEdit.setBackgroundColor(itemBgColor);
      this.contactEdit.setTextColor(textColor);
      this.optionsLayout.setBackgroundColor(itemBgColor);
      this.rootLayout.setBackgroundColor(pageBgColor);
      this.viewDivider1.setBackgroundColor(dividerColor);
      this.viewDivider2.setBackgroundColor(dividerColor);
      this.typeScroll.setBackgroundColor(itemBgColor);
      this.titleBar.setTitle_bottom_color(barBottomColor);
      this.titleBar.setTitle_txt_color(barTitleColor);
      this.titleBar.setBackgroundColor(barBgColor);
      // The three radio backgrounds are drawn by identical calls that differ only in the target
      // view. optionBgColor and checkedOptionBgColor are their only theme-dependent arguments, and
      // the dimension is looked up through each view's own resources.
      Drawables.setViewBackground(this.firstCategoryRadio, 0, null, optionBgColor, 0.0F, 1, 0.0F, 0.0F, 0.0F,
          this.firstCategoryRadio.getResources().getDimension(2131166766), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
          null, null, 0, checkedOptionBgColor, 0, 0.0F, 1, 0.0F, 0.0F, 0.0F,
          this.firstCategoryRadio.getResources().getDimension(2131166766), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
      Drawables.setViewBackground(this.secondCategoryRadio, 0, null, optionBgColor, 0.0F, 1, 0.0F, 0.0F, 0.0F,
          this.secondCategoryRadio.getResources().getDimension(2131166766), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
          null, null, 0, checkedOptionBgColor, 0, 0.0F, 1, 0.0F, 0.0F, 0.0F,
          this.secondCategoryRadio.getResources().getDimension(2131166766), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
      Drawables.setViewBackground(this.thirdCategoryRadio, 0, null, optionBgColor, 0.0F, 1, 0.0F, 0.0F, 0.0F,
          this.thirdCategoryRadio.getResources().getDimension(2131166766), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
          0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
          null, null, 0, checkedOptionBgColor, 0, 0.0F, 1, 0.0F, 0.0F, 0.0F,
          this.thirdCategoryRadio.getResources().getDimension(2131166766), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
      this.contentCountText.setTextColor(textColor);
      this.submitText.setTextColor(textColor);
    }
    // Applies the count-driven visibility under the same 0x32 mask used to compute it.
    if ((dirtyFlags & 0x32L) != 0L) {
      this.sendLayout.setVisibility(sendLayoutVisibility);
    }
    if (typeFlags != 0L)
    {
      this.firstCategoryRadio.setTextColor(firstRadioTextColor);
      this.secondCategoryRadio.setTextColor(secondRadioTextColor);
      this.thirdCategoryRadio.setTextColor(thirdRadioTextColor);
    }
    // Example: when uploading becomes true, the title is disabled here and then colored with
    // disabledTextColor below.
    if ((dirtyFlags & 0x31L) != 0L) {
      this.titleText.setEnabled(titleEnabled);
    }
    if (checkedFlags != 0L) {
      this.titleText.setTextColor(titleTextColor);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Only the six source bits ever reach mDirtyFlags; branch bits stay in the local copy inside
      // executeBindings.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces rather than ORs the bits, because 0x20 alone is enough: every source mask in
      // executeBindings includes it.
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // paramInt1 is the registration id passed to updateRegistration, and paramInt2 is the property
    // id. This id-to-handler mapping must match the ids used in executeBindings.
    switch (paramInt1)
    {
    case 0: 
      return onCheckedChanged((ObservableBoolean)paramObject, paramInt2);
    case 1: 
      return onCountChanged((ObservableInt)paramObject, paramInt2);
    case 2: 
      return onThemeChanged((ObservableField)paramObject, paramInt2);
    case 3: 
      return onTypeChanged((ObservableInt)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Accepts only variable id 284; any other id is reported as unhandled by returning false.
    if (284 == paramInt)
    {
      setViewModel((FeedbackViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable FeedbackViewModel paramFeedbackViewModel)
  {
    // The model is stored before bit 0x10 is set, so the next pass reads the new model. A null
    // model makes every view-model value fall back to false or 0.
    this.mViewModel = paramFeedbackViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10;
    }
    // Notifies listeners of id 284, the same id setVariable accepts, then schedules the rebind.
    notifyPropertyChanged(284);
    super.requestRebind();
  }
}
