/*
 * Fills a fund course card from a FundCourseChapter and the app theme: cover image, title, lesson
 * count, teacher and date, plus the card background and text colors. setCourseChapter and the
 * slot-0 theme listener only set bits in mDirtyFlags and request a rebind. executeBindings takes
 * the bits, reads the chapter and theme as needed, and updates the theme-colored views and the
 * chapter views as two separate groups. The theme field is registered inside executeBindings, so
 * theme changes are observed only after the first binding pass.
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

import cn.galvizo.acg.data.protocol.webapi.fund.FundCourseChapter;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemFundCourseBindingImpl extends ItemFundCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 is a theme change, 0x2 a new chapter and 0x4 a full invalidation; the starting -1 is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * The seven views are kept in private fields because the abstract base exposes none of them;
     * the constructor takes them from the mapBindings array by index 0 to 6.
     */
    @NonNull
    private final FrameLayout container;

    @NonNull
    private final LinearLayout infoLayout;

    @NonNull
    private final SimpleDraweeView coverImage;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView lessonCountText;

    @NonNull
    private final TextView teacherText;

    @NonNull
    private final DigitalTextView dateText;
    public ItemFundCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFundCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and slot 0 is the theme field registered in
        // executeBindings.
        super(bindingComponent, root, 1
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.infoLayout = (LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.coverImage = (SimpleDraweeView) bindings[2];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.lessonCountText = (TextView) bindings[4];
        this.lessonCountText.setTag(null);
        this.teacherText = (TextView) bindings[5];
        this.teacherText.setTag(null);
        this.dateText = (DigitalTextView) bindings[6];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the theme mask 0x5 and the chapter mask 0x6, so this one bit
                // refreshes every view.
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
        // Only id 155 is accepted; a value that is not a FundCourseChapter fails the cast, and any
        // other id returns false.
        if (155 == variableId) {
            setCourseChapter((FundCourseChapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseChapter(@Nullable FundCourseChapter CourseChapter) {
        // The chapter itself is not observed, so changing its fields in place does not rebind;
        // only another call to this setter sets bit 0x2.
        this.mCourseChapter = CourseChapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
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
    /**
     * Only a whole-object notification on the theme marks bit 0x1 and returns true, which asks the
     * base class to rebind; other field ids are ignored.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter running mid-binding leave
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundCourseChapter courseChapter = mCourseChapter;
        long themeDirty = 0x5L & dirtyFlags;
        int courseChapterLessonAmount = 0;
        String courseChapterCoverImg = null;
        int themeTextColorPrimary;
        int themeCardBackgroundColor;
        int themeTextColorSecondary;

        // A null theme field or null theme leaves all three colors at 0, a fully transparent color
        // int, which the views then receive.
        if (themeDirty != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(0, themeField);
            ThemeColors theme;
            if (themeField != null) {
                theme = themeField.get();
            } else {
                theme = null;
            }
            if (theme != null) {
                themeTextColorPrimary = theme.textColorPrimary;
                themeCardBackgroundColor = theme.cardBackgroundColor;
                themeTextColorSecondary = theme.textColorSecondary;
            } else {
                themeTextColorSecondary = 0;
                themeTextColorPrimary = 0;
                themeCardBackgroundColor = 0;
            }
        } else {
            themeTextColorSecondary = 0;
            themeTextColorPrimary = 0;
            themeCardBackgroundColor = 0;
        }
        long chapterDirty = dirtyFlags & 0x6L;
        String courseChapterTeacher;
        String courseChapterTitle;
        String courseChapterDateOfHome;
        String stringFormatJavaLangStringValueOfCourseChapterLessonAmountJavaLangObject;
        if (chapterDirty != 0) {
            // With a null chapter the title, teacher and date become null while lessonAmount keeps
            // 0 and coverImg keeps null, so the count label still shows 0 and loadImage is given
            // null.
            if (courseChapter != null) {
                courseChapterDateOfHome = courseChapter.getDateOfHome();
                courseChapterTitle = courseChapter.title;
                courseChapterTeacher = courseChapter.teacher;
                courseChapterLessonAmount = courseChapter.lessonAmount;
                courseChapterCoverImg = courseChapter.coverImg;
            } else {
                courseChapterTitle = null;
                courseChapterTeacher = null;
                courseChapterDateOfHome = null;
            }

            // lesson count label, e.g. "共12节"
            stringFormatJavaLangStringValueOfCourseChapterLessonAmountJavaLangObject = "共"
                + courseChapterLessonAmount;
            stringFormatJavaLangStringValueOfCourseChapterLessonAmountJavaLangObject = stringFormatJavaLangStringValueOfCourseChapterLessonAmountJavaLangObject
                + "节";
        } else {
            courseChapterTitle = null;
            stringFormatJavaLangStringValueOfCourseChapterLessonAmountJavaLangObject = null;
            courseChapterTeacher = null;
            courseChapterDateOfHome = null;
        }

        // The theme group and the chapter group are applied separately: a theme-only pass (0x1)
        // misses mask 0x6 and never reloads the cover, and a chapter-only pass (0x2) misses mask
        // 0x5 and never repaints colors.
        if(themeDirty != 0) {
            // The card background takes the theme's card color and a dimension read from the
            // view's resources; all other arguments are 0, 0.0F or null.
            Drawables.setViewBackground(this.infoLayout, 0, themeCardBackgroundColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.infoLayout.getResources().getDimension(2131166599), 0.0F, 0.0F,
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
            // The title uses the primary text color, while the lesson count, teacher and date use
            // the secondary one.
            this.titleText.setTextColor(themeTextColorPrimary);
            this.lessonCountText.setTextColor(themeTextColorSecondary);
            this.teacherText.setTextColor(themeTextColorSecondary);
            this.dateText.setTextColor(themeTextColorSecondary);
        }
        if(chapterDirty != 0) {
            // The cover image goes through the shared loadImage adapter with the chapter's
            // coverImg.
            cn.galvizo.acg.share.binding.BindingAdapters.loadImage(this.coverImage, courseChapterCoverImg);
            TextViewBindingAdapter.setText(this.titleText, courseChapterTitle);
            TextViewBindingAdapter.setText(this.lessonCountText, stringFormatJavaLangStringValueOfCourseChapterLessonAmountJavaLangObject);
            TextViewBindingAdapter.setText(this.teacherText, courseChapterTeacher);
            TextViewBindingAdapter.setText(this.dateText, courseChapterDateOfHome);
        }
    }
}
