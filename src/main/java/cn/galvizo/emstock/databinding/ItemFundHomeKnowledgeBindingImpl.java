/*
 * Fills a course chapter card from a FundCourseChapter: cover image, title, lesson count, teacher
 * and date, with text colors from ThemeUtil.currentTheme. setChapter raises bit 0x2, a theme
 * notification raises 0x1, and 0x4 forces a full refresh. executeBindings takes and clears the
 * bits under the instance lock. Mask 0x6 rebuilds the chapter texts and cover, and mask 0x5
 * recolors the texts, so a chapter change never rereads the theme.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemFundHomeKnowledgeBindingImpl extends ItemFundHomeKnowledgeBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mRoot;

  @NonNull
  private final SimpleDraweeView mCoverImage;

  @NonNull
  private final TextView mTitleText;

  @NonNull
  private final TextView mLessonCountText;

  @NonNull
  private final TextView mTeacherText;

  @NonNull
  private final DigitalTextView mDateText;

  public ItemFundHomeKnowledgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 6 fills bindings[0..5]: root LinearLayout, cover, title, lesson count, teacher
    // and date, in the cast order below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemFundHomeKnowledgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is reserved for the theme field registered in executeBindings.
    super(bindingComponent, root, 1);
    this.mRoot = (android.widget.LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mCoverImage = (SimpleDraweeView) bindings[1];
    this.mCoverImage.setTag(null);
    this.mTitleText = (TextView) bindings[2];
    this.mTitleText.setTag(null);
    this.mLessonCountText = (TextView) bindings[3];
    this.mLessonCountText.setTag(null);
    this.mTeacherText = (TextView) bindings[4];
    this.mTeacherText.setTag(null);
    this.mDateText = (DigitalTextView) bindings[5];
    this.mDateText.setTag(null);
    setRootTag(root);
    // invalidateAll runs after all fields are assigned, so the first pass sees every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is inside both masks 0x5 and 0x6, so this one bit refreshes texts, cover and colors.
      mDirtyFlags = 0x4L;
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
    // Only id 155 is handled; other ids return false.
    if (155 == variableId) {
      setChapter((cn.galvizo.acg.data.protocol.webapi.fund.FundCourseChapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChapter(@Nullable cn.galvizo.acg.data.protocol.webapi.fund.FundCourseChapter Chapter) {
    this.mChapter = Chapter;
    synchronized (this) {
      // Bit 0x2 matches only mask 0x6, so the next pass updates content but not colors.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
      return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
    }
    return false;
  }

  private boolean onThemeChange(
      androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> theme,
      int fieldId) {
    switch (fieldId) {
      // ObservableField.set notifies with BR._all; that marks bit 0x1 and returns true so a rebind
      // is scheduled.
      case BR._all: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags together under the lock keeps bits raised during this pass for
    // the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String teacherBText = null;
    java.lang.String titleBText = null;
    int theme1tColor = 0;
    cn.galvizo.acg.data.protocol.webapi.fund.FundCourseChapter chapter = mChapter;
    cn.galvizo.acg.helper.theme.ThemeColors theme = null;
    int chapterLessonAmount = 0;
    java.lang.String chapterDateOfHome = null;
    int theme1t3Color = 0;
    java.lang.String chapterCoverImg = null;
    java.lang.String lessonCountText = null;

    // On a theme or full-refresh change only, the theme field is read and re-registered on slot 0.
    if ((dirtyFlags & 0x5L) != 0) {


      // read ThemeUtil.currentTheme
      androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeField = ThemeUtil.currentTheme;
      updateRegistration(0, themeField);
      if (themeField != null) {
        theme = themeField.get();
      }


      // Both colors stay 0 when the field holds no theme.
      if (theme != null) {
        // read ThemeUtil.currentTheme.t3Color
        theme1t3Color = theme.t3Color;
      }


      if (theme != null) {
        // read ThemeUtil.currentTheme.t1Color
        theme1tColor = theme.t1Color;
      }
    }
    // Chapter or full refresh. Example: lessonAmount 12 builds "共12节"; with no chapter it becomes
    // "共0节", never null.
    if((dirtyFlags & 0x6L) != 0) {
        // With a null chapter all strings stay null and lessonAmount stays 0.
        if (chapter != null) {
            // read chapter.dateOfHome
            chapterDateOfHome = chapter.getDateOfHome();
            // read chapter.title
            titleBText = chapter.title;
            // read chapter.teacher
            teacherBText = chapter.teacher;
            // read chapter.lessonAmount
            chapterLessonAmount = chapter.lessonAmount;
            // read chapter.coverImg
            chapterCoverImg = chapter.coverImg;
        }


        // read ("共") + (java.lang.String.valueOf(chapter.lessonAmount))
        lessonCountText = ("共")  + (java.lang.String.valueOf(chapterLessonAmount));
        // read ("共") + (java.lang.String.valueOf(chapter.lessonAmount)) + ("节")
        lessonCountText = lessonCountText + ("节");
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The cover URL may be null here and is passed on to bindImageUrl unchanged.
        BindingAdapters.bindImageUrl(this.mCoverImage, chapterCoverImg);
        // The date text comes from getDateOfHome(), a method call rather than a field read.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDateText, chapterDateOfHome);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLessonCountText, lessonCountText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTeacherText, teacherBText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, titleBText);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The date, lesson count and teacher share t3Color; only the title uses t1Color.
        this.mDateText.setTextColor(theme1t3Color);
        this.mLessonCountText.setTextColor(theme1t3Color);
        this.mTeacherText.setTextColor(theme1t3Color);
        this.mTitleText.setTextColor(theme1tColor);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): theme
      flag 1 (0x2L): chapter
      flag 2 (0x4L): invalidate all
  flag mapping end*/
}
