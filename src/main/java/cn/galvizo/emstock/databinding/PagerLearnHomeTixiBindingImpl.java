/*
 * Binds a course model, a video-info click callback, a page position and the shared theme holder
 * onto a RelativeLayout with a teacher line, a category line and three included video item
 * layouts. Each setter stores its value, sets a dirty bit and requests a rebind. The theme holder
 * is registered as observed local field 0, so a whole-value change also marks the theme bit.
 * executeBindings decodes the bits and reads only the inputs that changed. It derives the teacher
 * text and a background chosen by page parity, then hands video entries 0 to 2 and the callback to
 * the three children.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.data.protocol.webapi.learn.LearnHomeTixiCourseModel;
import cn.galvizo.acg.data.protocol.webapi.learn.TixiVideoInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;

import java.util.List;

public class PagerLearnHomeTixiBindingImpl extends PagerLearnHomeTixiBinding {

    /**
     * Three item layouts are included under the view at binding index 3 and fill slots 4 to 6 of
     * the ten-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, 
            new String[] {"item_leam_home_tixi", "item_leam_home_tixi", "item_leam_home_tixi"},
            new int[] {4, 5, 6},
            new int[] {cn.galvizo.emstock.R.layout.item_leam_home_tixi, cn.galvizo.emstock.R.layout.item_leam_home_tixi, cn.galvizo.emstock.R.layout.item_leam_home_tixi});
        // Three views are found by id and placed in slots 7, 8 and 9, which the constructor passes
        // to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.galvizo.emstock.R.id.frameLayout, 7);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.blackView, 8);
        sViewsWithIds.put(cn.galvizo.emstock.R.id.titleView, 9);
    }
    /**
     * Root view; its background is chosen from the theme according to page parity.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Teacher line, taken from slot 2. It receives the composed teacher text, the theme text color
     * and the visibility flag.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * The three item bindings receive course video entries 0, 1 and 2, in field order.
     */
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemLeamHomeTixiBinding mboundView5;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemLeamHomeTixiBinding mboundView6;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemLeamHomeTixiBinding mboundView7;

    public PagerLearnHomeTixiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PagerLearnHomeTixiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for the theme holder, which is
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (cn.galvizo.emstock.databinding.ItemLeamHomeTixiBinding) bindings[4];
        // Contained registration ties each item to this binding's rebind cycle.
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (cn.galvizo.emstock.databinding.ItemLeamHomeTixiBinding) bindings[5];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (cn.galvizo.emstock.databinding.ItemLeamHomeTixiBinding) bindings[6];
        setContainedBinding(this.mboundView7);
        this.categoryView.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of the 0x11, 0x12, 0x14 and 0x19 masks; after the parity step it
                // also opens the 0x60 block, so one invalidation re-runs everything.
                mDirtyFlags = 0x10L;
        }
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True as soon as this binding, or one of its three items checked in order, has work
        // queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 155, 157 and 101 route to the course, callback and position setters; any other id
        // returns false and changes nothing. The value for 101 is cast to Integer and unboxed, so
        // it must be a non-null Integer.
        boolean variableSet = true;
        if (155 == variableId) {
            setCourseModel((cn.galvizo.acg.data.protocol.webapi.learn.LearnHomeTixiCourseModel) variable);
        }
        else if (157 == variableId) {
            setVideoInfoSource((cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.learn.TixiVideoInfo>) variable);
        }
        else if (101 == variableId) {
            setPagePosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoInfoSource(@Nullable cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.learn.TixiVideoInfo> VideoInfoSource) {
        // Marks bit 0x4, which only the click-listener block reads.
        this.mVideoInfoSource = VideoInfoSource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setPagePosition(int PagePosition) {
        // Marks bit 0x8, which reaches only the parity test through the 0x19 mask and so picks the
        // background.
        this.mPagePosition = PagePosition;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setCourseModel(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.LearnHomeTixiCourseModel CourseModel) {
        // Marks bit 0x2, which drives the teacher, category and video-entry block.
        this.mCourseModel = CourseModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the three items as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme holder registered by updateRegistration; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        // Only a whole-value change (BR._all) sets theme bit 0x1 and asks for a rebind; any other
        // field id returns false.
        if (fieldId == cn.galvizo.emstock.BR._all) {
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
        // Snapshot and clear under the lock, so setter calls made during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bindable fields are copied into locals once. Each derived value starts at null, false or
        // 0 and keeps that default when its block is skipped.
        LearnHomeTixiCourseModel courseModel = mCourseModel;
        ValueCallback2<TixiVideoInfo> videoInfoSource = mVideoInfoSource;
        int pagePosition = mPagePosition;
        int mboundView0BackgroundResource = 0;
        ObservableField<ThemeColors> theme = null;
        ThemeColors themeColors = null;
        int themeColorsT1Color = 0;
        boolean pagePositionIsEven = false;
        String courseModelCategoryName = null;
        boolean courseModelTeacherIsNotEmpty = false;
        String teacherText = null;
        TixiVideoInfo courseModelVideoItemsGetIndex0 = null;
        TixiVideoInfo courseModelVideoItemsGetIndex1 = null;
        TixiVideoInfo courseModelVideoItemsGetIndex2 = null;
        int themeColorsImgBgLearnHomeTixi1 = 0;
        int themeColorsImgBgLearnHomeTixi2 = 0;

        // Theme changed or full invalidation. The code re-reads the global holder and registers it
        // in slot 0 again, so later changes of its value reach onChangeTheme. A null holder or
        // null colors leave the text color at 0.
        if ((dirtyFlags & 0x11L) != 0) {
            // read ThemeUtil.themeHolder
            theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            if (theme != null) {
                // read ThemeUtil.themeHolder.get()
                themeColors = theme.get();
            }
            if (themeColors != null) {
                // read themeColors.t1Color
                themeColorsT1Color = themeColors.t1Color;
            }
        }
        // Course changed or full invalidation. With a null courseModel, the teacher, category and
        // video entries all stay null.
        if ((dirtyFlags & 0x12L) != 0) {
            String courseModelTeacher = null;
            List<TixiVideoInfo> courseModelVideoItems = null;

            if (courseModel != null) {
                // read courseModel.teacher
                courseModelTeacher = courseModel.teacher;
                // read courseModel.categoryName
                courseModelCategoryName = courseModel.categoryName;
                // read courseModel.videoItems
                courseModelVideoItems = courseModel.videoItems;
            }
            // read ("(主讲老师 ") + (courseModel.teacher)
            String courseModelTeacherJavaLangString = ("(主讲老师 ") + (courseModelTeacher);
            // read Util.isNotEmpty(courseModel.teacher)
            courseModelTeacherIsNotEmpty = Util.isNotEmpty(courseModelTeacher);
            // getFromList gives null for an index past the end. Example: a course with two videos
            // leaves the third item with null, and a null videoItems list leaves all three null.
            if (courseModelVideoItems != null) {
                // read courseModel.videoItems.get(1)
                courseModelVideoItemsGetIndex1 = getFromList(courseModelVideoItems, 1);
                // read courseModel.videoItems.get(0)
                courseModelVideoItemsGetIndex0 = getFromList(courseModelVideoItems, 0);
                // read courseModel.videoItems.get(2)
                courseModelVideoItemsGetIndex2 = getFromList(courseModelVideoItems, 2);
            }
            // The teacher name is wrapped in the literal prefix and a closing parenthesis. Under
            // Java string rules a null teacher is concatenated as the text null. Visibility is
            // decided separately, by the isNotEmpty result.
            teacherText = courseModelTeacherJavaLangString + ")";
        }
        // Theme, position or invalidation: compute the parity. Java's remainder keeps the sign, so
        // 4 gives 0 (even), while 3 gives 1 and -3 gives -1 (both odd).
        if ((dirtyFlags & 0x19L) != 0) {

                // read ((pagePosition) % (2)) == (0)
                pagePositionIsEven = (pagePosition % 2) == 0;
                // Parity adds a local-only bit: 0x40 for even, 0x20 for odd. These bits never
                // reach mDirtyFlags; they only choose which theme background the next block reads.
                // Example: setPagePosition(2) on its own gives dirty 0x8, which passes the 0x19
                // test and adds 0x40, so imgBgLearnHomeTixi1 is read.
                if((dirtyFlags & 0x19L) != 0) {
                    if(pagePositionIsEven) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // The holder is read again here because the 0x11 block may have been skipped, for example
        // when only the position changed.
        if ((dirtyFlags & 0x60L) != 0) {
            // read ThemeUtil.themeHolder
            theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
            // Only the background for the chosen parity is read; the other one stays 0.
            if ((dirtyFlags & 0x40L) != 0 && themeColors != null) {
                // read themeColors.imgBgLearnHomeTixi1
                themeColorsImgBgLearnHomeTixi1 = themeColors.imgBgLearnHomeTixi1;
            }
            if ((dirtyFlags & 0x20L) != 0 && themeColors != null) {
                // read themeColors.imgBgLearnHomeTixi2
                themeColorsImgBgLearnHomeTixi2 = themeColors.imgBgLearnHomeTixi2;
            }
        }
        // Even positions take imgBgLearnHomeTixi1 and odd positions take imgBgLearnHomeTixi2;
        // without theme colors the result is 0.
        if ((dirtyFlags & 0x19L) != 0) {

                // read ((pagePosition) % (2)) == (0) ? themeColors.imgBgLearnHomeTixi1 : themeColors.imgBgLearnHomeTixi2
                mboundView0BackgroundResource = ((pagePositionIsEven) ? (themeColorsImgBgLearnHomeTixi1) : (themeColorsImgBgLearnHomeTixi2));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passing resource id 0 to setBackgroundResource removes the background.
            this.mboundView0.setBackgroundResource(mboundView0BackgroundResource);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The same t1Color is applied to both the teacher text and the category text.
            this.mboundView1.setTextColor(themeColorsT1Color);
            this.categoryView.setTextColor(themeColorsT1Color);
        }
        // The course-derived text, visibility, video entries and category are all applied in one
        // block.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, teacherText);
            BindingAdapters.setVisible(this.mboundView1, courseModelTeacherIsNotEmpty);
            this.mboundView5.setVideoInfo(courseModelVideoItemsGetIndex0);
            this.mboundView6.setVideoInfo(courseModelVideoItemsGetIndex1);
            this.mboundView7.setVideoInfo(courseModelVideoItemsGetIndex2);
            TextViewBindingAdapter.setText(this.categoryView, courseModelCategoryName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The same callback instance is given to all three items.
            this.mboundView5.setClickListener(videoInfoSource);
            this.mboundView6.setClickListener(videoInfoSource);
            this.mboundView7.setClickListener(videoInfoSource);
        }
        // Each item applies its own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): courseModel
        flag 2 (0x4L): videoInfoSource
        flag 3 (0x8L): pagePosition
        flag 4 (0x10L): null
        flag 5 (0x20L): themeColors.imgBgLearnHomeTixi2
        flag 6 (0x40L): themeColors.imgBgLearnHomeTixi1
    flag mapping end*/
}
