/*
 * Binds a course search result: the title and teacher are shown with the search keywords
 * highlighted in the theme's c5 color, the start time is formatted as a date, and the row
 * background and text colors follow the shared theme. setCourse, setKeywords and the theme
 * listener OR bits 0x2, 0x4 and 0x1 into mDirtyFlags, with 0x8 meaning invalidate all, and request
 * a rebind. executeBindings takes and clears the bits and updates only the views those bits reach.
 */
package cn.galvizo.emstock.databinding;

import android.text.SpannableString;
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

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.InfoUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ItemGlobalSearchCourseBindingImpl extends ItemGlobalSearchCourseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 4);
    // Views found by id fill slots 4 and 5 of the six-slot array and go to the base class; slots 0
    // to 3 are the views bound here.
    sViewsWithIds.put(R.id.tag_wrapper, 5);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout container2;

  @NonNull
  private final TextView titleView;

  @NonNull
  private final DigitalTextView teacherView;

  @NonNull
  private final DigitalTextView timeView;

  public ItemGlobalSearchCourseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemGlobalSearchCourseBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observable slot, 0, for the shared theme field.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[4]
        , (SimpleDraweeView) bindings[5]
        );
    this.container2 = (LinearLayout) bindings[0];
    this.container2.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.teacherView = (DigitalTextView) bindings[2];
    this.teacherView.setTag(null);
    this.timeView = (DigitalTextView) bindings[3];
    this.timeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 matches every mask in executeBindings, so the next pass refreshes all four bound
      // views.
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
    // Course and keywords are the only variables; an unknown id returns false.
    if (185 == variableId) {
      setCourse((cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo) variable);
    }
    else if (88 == variableId) {
      setKeywords((java.util.List<java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCourse(@Nullable DailyCourseInfo Course) {
    this.course = Course;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }
  public void setKeywords(@Nullable List<String> Keywords) {
    this.keywords = Keywords;
    synchronized(this) {
      // Keywords only feed the highlighting, so this bit reaches just the title and teacher spans.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DailyCourseInfo course = this.course;
    List<String> keywords = this.keywords;
    int theThemeGetSelectorListItem = 0;
    int theThemeGetT1Color = 0;
    int theThemeGetT3Color = 0;
    SpannableString teacherText = null;
    SpannableString titleText = null;
    String courseGetStartTime = null;

    // Any change rebuilds both highlighted spans, since they depend on the course text, the
    // keywords and the theme highlight color. Example: flags 0x4 from setKeywords pass here but
    // fail 0x9 and 0xa, so the colors and the date stay while the spans are redone.
    if ((dirtyFlags & 0xfL) != 0) {
      ObservableField<ThemeColors> theme1 = ThemeUtil.theme;
      updateRegistration(0, theme1);
      String longTeacher = null;
      String longTitle = null;
      if (course != null) {
        longTeacher = course.teacher;
        longTitle = course.title;
      }
      ThemeColors theme = null;
      if (theme1 != null) {
        theme = theme1.get();
      }
      // The base colors and the selector are read only on theme or full changes; otherwise they
      // stay 0 and are not applied below.
      if ((dirtyFlags & 0x9L) != 0 && theme != null) {
        theThemeGetSelectorListItem = theme.selectorListItem;
        theThemeGetT1Color = theme.t1Color;
        theThemeGetT3Color = theme.t3Color;
      }
      int highlightColor = 0;
      if (theme != null) {
        // A null theme leaves the highlight color at 0, and a null course sends null texts into
        // highlightKeyword.
        highlightColor = theme.c5Color;
      }
      teacherText = FontUtils.highlightKeyword(highlightColor, longTeacher, keywords);
      titleText = FontUtils.highlightKeyword(highlightColor, longTitle, keywords);
      if ((dirtyFlags & 0xaL) != 0) {
        // A null course formats a start time of 0L instead of clearing the view.
        courseGetStartTime = InfoUtils.formatDate(course != null ? course.startTime : 0L);
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The theme's selector value is used directly as a background resource id.
      this.container2.setBackgroundResource(theThemeGetSelectorListItem);
      this.titleView.setTextColor(theThemeGetT1Color);
      this.teacherView.setTextColor(theThemeGetT3Color);
      this.timeView.setTextColor(theThemeGetT3Color);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      TextViewBindingAdapter.setText(this.titleView, titleText);
      TextViewBindingAdapter.setText(this.teacherView, teacherText);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.timeView, courseGetStartTime);
    }
  }
}
