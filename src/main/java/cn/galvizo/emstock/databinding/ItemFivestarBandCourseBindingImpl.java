/*
 * Binds a course row: course data fills the tag text, button text, time and cover image, and theme
 * colors paint the row's ripple, a plain view's background and two text colors. setCourse and
 * theme notifications only set bits in mDirtyFlags and request a rebind, and executeBindings
 * consumes them: 0x1 for theme, 0x2 for course, 0x4 for a full refresh. Course values and theme
 * values are read and applied in separate blocks, so a change to one does not rewrite view
 * attributes owned by the other.
 */
package cn.galvizo.emstock.databinding;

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

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * @Description View Data ItemFivestarBandCourseBinding Binding Impl
 */
public class ItemFivestarBandCourseBindingImpl extends ItemFivestarBandCourseBinding {

  /**
   * With no included layouts and no id-only views, all six slots mapBindings fills are views bound
   * by expressions.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final View mboundView5;
  // Dirty Flag
  private long mDirtyFlags = -1L;

  public ItemFivestarBandCourseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the root, 1 the cover image, 2 the tag text, 3 the button text, 4 the time,
    // and 5 the plain view given the theme background.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemFivestarBandCourseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        ,(TextView) bindings[2]
            , (TextView) bindings[3]
            , (DigitalTextView) bindings[4]
            , (SimpleDraweeView) bindings[1]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Each mapped view's layout tag is cleared before setRootTag attaches this binding to the
    // root.
    this.mboundView0.setTag(null);
    this.mboundView5 = (View) bindings[5];
    this.mboundView5.setTag(null);
    this.textBtnTag.setTag(null);
    this.textBtn.setTag(null);
    this.textTime.setTag(null);
    this.imageCover.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the theme holder registered in executeBindings, is observed.
    switch (localFieldId) {
      case 0:
        return onThemeChanged((ObservableField<ThemeColors>) object,
            fieldId);
      default:
    }
    return false;
  }

  private boolean onThemeChanged(
      ObservableField<ThemeColors> ThemeChanged,
      int fieldId) {
    // Only a whole-value change counts. Returning true makes the base class schedule a rebind that
    // finds bit 0x1.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // A nonzero value means some setter, theme change or invalidateAll is still waiting for
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 falls inside both the 0x5 theme check and the 0x6 course check, so this one bit
      // refreshes every view.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 155 is the course variable's id. Other ids return false, and a value of another type fails
    // the cast.
    if (155 == variableId) {
      setCourse((DailyCourseInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCourse(@Nullable DailyCourseInfo Course) {
    this.mCourse = Course;
    synchronized (this) {
      // Bit 0x2 triggers only the course block of executeBindings; theme colors are not reread.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags under one lock keeps changes made during this pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int coursePhotoBtnTextColor = 0;
    String coursePhotoTime = null;
    int coursePhotoBtnStrokeColor = 0;
    String coursePhotoTagName = null;
    int coursePhotoBtnSolidColor = 0;
    String coursePhotoCoverImg = null;
    String coursePhotoTitleAndTeacherStr = null;
    DailyCourseInfo course = mCourse;
    int themeHolderGetT1Color = 0;
    int themeHolderGetRippleForegroundClick = 0;
    int themeHolderGetT3Color = 0;
    boolean coursePhotoTagNameIsNotEmpty = false;
    int themeHolderGetL2Color = 0;

    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x6L) != 0) {

        // With a null course every value keeps its default (0 for colors, null for strings), and
        // those defaults are still passed on to the views.
        if (course != null) {
          // read course.getBtnTextColorOfFiveStarBand()
          coursePhotoBtnTextColor = course.getBtnTextColorOfFiveStarBand();
          // read course.getTime()
          coursePhotoTime = course.getTime();
          // read course.getBtnSolidColorOfFiveStarBand()
          coursePhotoBtnSolidColor = course.getBtnSolidColorOfFiveStarBand();
          // read course.getTitleAndTeacherStr()
          coursePhotoTitleAndTeacherStr = course.getTitleAndTeacherStr();
          // read course.getBtnStrokeColorOfFiveStarBand()
          coursePhotoBtnStrokeColor = course.getBtnStrokeColorOfFiveStarBand();
          // read course.getTagNameOfFiveStarBand()
          coursePhotoTagName = course.getTagNameOfFiveStarBand();
          // read course.coverImg
          coursePhotoCoverImg = course.coverImg;
        }

        // read Util.isNotEmpty(course.getTagNameOfFiveStarBand())
        coursePhotoTagNameIsNotEmpty = Util.isNotEmpty(coursePhotoTagName);
      }

    }

    // Example: after setCourse alone dirtyFlags is 0x2, so 0x5 is zero and the holder is neither
    // read nor re-registered.
    if ((dirtyFlags & 0x5L) != 0) {

      // read ThemeUtil.themeHolder
      ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
      // Keeps local field 0 observing the current ThemeUtil.themeHolder so its later changes reach
      // onThemeChanged.
      this.updateRegistration(0, themeHolder);
      // read ThemeUtil.themeHolder.get()
      ThemeColors themeHolderGet = null;

      if (themeHolder != null) {
        themeHolderGet = themeHolder.get();
      }

      // A null holder or null theme value leaves all four theme colors at 0.
      if (themeHolderGet != null) {
        // read ThemeUtil.themeHolder.get().t1Color
        themeHolderGetT1Color = themeHolderGet.t1Color;
        // read ThemeUtil.themeHolder.get().rippleForegroundClick
        themeHolderGetRippleForegroundClick = themeHolderGet.rippleForegroundClick;
        // read ThemeUtil.themeHolder.get().t3Color
        themeHolderGetT3Color = themeHolderGet.t3Color;
        // read ThemeUtil.themeHolder.get().l2Color
        themeHolderGetL2Color = themeHolderGet.l2Color;
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // The root gets the ripple foreground, the plain view the l2 color as its background, the
      // tag text t1 and the time text t3.
      BindingAdapters.bindForeground(this.mboundView0,
          themeHolderGetRippleForegroundClick);
      ViewBindingAdapter
          .setBackground(this.mboundView5, Converters
              .convertColorToDrawable(themeHolderGetL2Color));
      this.textBtnTag.setTextColor(themeHolderGetT1Color);
      this.textTime.setTextColor(themeHolderGetT3Color);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // textBtnTag shows the title-and-teacher string while textBtn shows the tag name. The tag
      // text's color comes from the theme but its text comes from the course.
      TextViewBindingAdapter
          .setText(this.textBtnTag, coursePhotoTitleAndTeacherStr);
      TextViewBindingAdapter
          .setText(this.textBtn, coursePhotoTagName);
      this.textBtn.setTextColor(coursePhotoBtnTextColor);
      // textBtn's visibility is decided from whether the tag name is non-empty.
      BindingAdapters
          .bindInvisibleUnless(this.textBtn, coursePhotoTagNameIsNotEmpty);
      // Only the course's solid and stroke colors vary here; every other argument is a fixed
      // literal.
      Drawables
          .setShapeBackground(this.textBtn, 0, coursePhotoBtnSolidColor, coursePhotoBtnStrokeColor, 0.0F, 1, 0.0F, 0.0F, 2.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, 0);
      TextViewBindingAdapter.setText(this.textTime, coursePhotoTime);
      // The cover image URI is course.coverImg, null when there is no course.
      BindingAdapters
          .bindImageUriExt(this.imageCover, coursePhotoCoverImg);
    }
  }
}
