/*
 * Binds a course row with a cover image, title, teacher, time, category tag and dashed divider to
 * a DailyCourseInfo and the shared theme. Course changes (setCourseInfo, bit 0x2) refresh the
 * texts, the tag colors and the tag/time visibility. Theme changes (bit 0x1, from the holder
 * registered in slot 0) refresh the background, the text colors and the dash line color, and
 * invalidateAll's 0x4 hits both masks. executeBindings takes and clears the flags under the lock,
 * computes values for each mask that is hit, then writes only those views; coverImage is looked up
 * but never written here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class ItemDailyImgTxtBindingImpl extends ItemDailyImgTxtBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The img id is mapped to slot 6, so mapBindings finds that view by its id, and it becomes
        // coverImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.img, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemDailyImgTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDailyImgTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: slot 2 is the title, 4 the tag, 5 the time, 1 the dash and 6 the
        // cover, matching the superclass constructor's parameters, while slot 3 is the teacher
        // text kept as mboundView3.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (cn.galvizo.acg.widget.DashView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // coverImage is not cleared here, since this class never binds a value to it.
        this.tagView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.dashView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both masks used in executeBindings, 0x5 and 0x6, so every
                // bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 185 is the only accepted id, the same one setCourseInfo sends to
            // notifyPropertyChanged; other ids return false.
            if (185 == variableId) {
                setCourseInfo((cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseInfo(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo CourseInfo) {
        this.courseInfo = CourseInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeousTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeousTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> TouristsTheme, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme bit.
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
        DailyCourseInfo courseInfo = this.courseInfo;
        // Starts at 0 and stays 0 when the theme is null, so setBackgroundResource(0) then removes
        // the root background.
        int tourists1ThemeSelectorListItem = 0;
        String courseInfoTime;
        int courseInfoBtnTextColorOfCategory;
        String courseInfoTagNameOfCategory;
        int courseInfoBtnSolidColorOfCategory;
        boolean courseInfoIsLiveOrRecordOfCategory;
        String courseInfoTeacher;
        String courseInfoTitle;
        int courseInfoBtnStrokeColorOfCategory;
        boolean isLiveOrRecordCourseInfoIsLiveOrRecordOfCategory;
        // 0x6 means new course info or a full invalidation; a null info yields null texts, zero
        // colors and a false category flag.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (courseInfo != null) {
                        courseInfoBtnStrokeColorOfCategory = courseInfo.getBtnStrokeColorOfCategory();
                        courseInfoTime = courseInfo.getTime();
                        courseInfoBtnTextColorOfCategory = courseInfo.getBtnTextColorOfCategory();
                        courseInfoTagNameOfCategory = courseInfo.getTagNameOfCategory();
                        courseInfoBtnSolidColorOfCategory = courseInfo.getBtnSolidColorOfCategory();
                        courseInfoIsLiveOrRecordOfCategory = courseInfo.isLiveOrRecordOfCategory();
                        courseInfoTeacher = courseInfo.teacher;
                        courseInfoTitle = courseInfo.title;
                    } else {
                        courseInfoTitle = null;
                        courseInfoTeacher = null;
                        courseInfoBtnStrokeColorOfCategory = 0;
                        courseInfoTime = null;
                        courseInfoBtnTextColorOfCategory = 0;
                        courseInfoTagNameOfCategory = null;
                        courseInfoBtnSolidColorOfCategory = 0;
                        courseInfoIsLiveOrRecordOfCategory = false;
                    }
                    // The time view gets the negation of the category flag, so the tag and the
                    // time are driven in opposite ways: a true flag makes the tag visible and
                    // passes false for the time.
                    isLiveOrRecordCourseInfoIsLiveOrRecordOfCategory = !courseInfoIsLiveOrRecordOfCategory;
        } else {
            courseInfoTitle = null;
            courseInfoTeacher = null;
            isLiveOrRecordCourseInfoIsLiveOrRecordOfCategory = false;
            courseInfoTime = null;
            courseInfoBtnTextColorOfCategory = 0;
            courseInfoTagNameOfCategory = null;
            courseInfoBtnSolidColorOfCategory = 0;
            courseInfoIsLiveOrRecordOfCategory = false;
            courseInfoBtnStrokeColorOfCategory = 0;
        }
        int tourists1ThemeT3Color;
        int tourists1ThemeL2Color1;
        int tourists1ThemeT1Color;
        // 0x5 means theme or full invalidation; the holder is registered in slot 0 so later theme
        // sets come back through onFieldChange.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> touristsTheme = ThemeUtil.themeHolder;
            updateRegistration(0, touristsTheme);
            ThemeColors tourists1Theme;
            if (touristsTheme != null) {
                tourists1Theme = touristsTheme.get();
            } else {
                tourists1Theme = null;
            }
            if (tourists1Theme != null) {
                tourists1ThemeT1Color = tourists1Theme.t1Color;
                tourists1ThemeT3Color = tourists1Theme.t3Color;
                tourists1ThemeL2Color1 = tourists1Theme.l2Color;
                tourists1ThemeSelectorListItem = tourists1Theme.selectorListItem;
            } else {
                tourists1ThemeT3Color = 0;
                tourists1ThemeT1Color = 0;
                tourists1ThemeL2Color1 = 0;
            }
        } else {
            tourists1ThemeT3Color = 0;
            tourists1ThemeT1Color = 0;
            tourists1ThemeL2Color1 = 0;
        }

        // The selector resource is the root background, t3 colors the teacher and time, t1 the
        // title, and l2 the dash line.
        if ((dirtyFlags & 0x5L) != 0) {
                this.rootLayout.setBackgroundResource(tourists1ThemeSelectorListItem);
                this.mboundView3.setTextColor(tourists1ThemeT3Color);
                this.titleView.setTextColor(tourists1ThemeT1Color);
                this.timeView.setTextColor(tourists1ThemeT3Color);
                this.dashView.setLineColor(tourists1ThemeL2Color1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, courseInfoTeacher);
                TextViewBindingAdapter.setText(this.titleView, courseInfoTitle);
                TextViewBindingAdapter.setText(this.tagView, courseInfoTagNameOfCategory);
                this.tagView.setTextColor(courseInfoBtnTextColorOfCategory);
                VisibilityUtils.setVisible(this.tagView, courseInfoIsLiveOrRecordOfCategory);
                // Only the solid and stroke colors vary from course to course; every other
                // argument is a constant, so tags differ only in those two colors.
                Drawables.setViewBackground(this.tagView, 0, courseInfoBtnSolidColorOfCategory, courseInfoBtnStrokeColorOfCategory, 0.0F, 1, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
                // The time text is set whatever the visibility, so it is already correct if a
                // later bind makes it visible.
                TextViewBindingAdapter.setText(this.timeView, courseInfoTime);
                VisibilityUtils.setVisible(this.timeView, isLiveOrRecordCourseInfoIsLiveOrRecordOfCategory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): courseInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
