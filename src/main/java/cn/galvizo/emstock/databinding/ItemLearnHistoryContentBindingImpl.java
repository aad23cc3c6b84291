/*
 * Binds one learning-history row from a VideoHistoryModel and the colors in the shared
 * ThemeUtil.themeHolder. Setters and the theme observer only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits and redoes just the affected group: theme
 * colors under mask 0x5 or content text under mask 0x6. Bit 0x4 comes from invalidateAll and lies
 * in both masks, so a full refresh rewrites every bound view. Each theme pass re-registers the
 * holder in observable slot 0, which routes its later changes through onFieldChange.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ItemLearnHistoryContentBindingImpl extends ItemLearnHistoryContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id, rather than by binding tag, go to slots 6 and 7 of the array that
        // mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.thumb, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DashView lineView;
    @NonNull
    private final android.widget.TextView formatTimeText;

    /**
     * Eight slots: root, line, title, teacher, progress and time views at 0 to 5, then guideline
     * and thumb at 6 and 7.
     */
    public ItemLearnHistoryContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLearnHistoryContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineView = (cn.galvizo.acg.widget.DashView) bindings[1];
        this.lineView.setTag(null);
        this.formatTimeText = (android.widget.TextView) bindings[5];
        this.formatTimeText.setTag(null);
        this.teacherText.setTag(null);
        this.titleText.setTag(null);
        this.progressText.setTag(null);
        setRootTag(root);
        // The field initializer set every bit; invalidateAll narrows that to 0x4 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, since 0x4 alone already satisfies both masks in
                // executeBindings.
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
        // Id 155 is the id that setVideoHistory reports. A value of another type fails the cast,
        // and any other id returns false without touching the binding.
        if (155 == variableId) {
            setVideoHistory((VideoHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoHistory(@Nullable VideoHistoryModel videoHistory) {
        this.videoHistory = videoHistory;
        synchronized(this) {
            // 0x2 hits only the content mask (0x2 & 0x5 is 0), so a new model rewrites the texts
            // without reapplying colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered observable, the theme holder; a true result lets the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-value change marks theme bit 0x1; any other field id is ignored.
        switch (fieldId) {
            // 0: the observable as a whole changed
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
        // Flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore leaves fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel videoHistory = this.videoHistory;
        // The theme values stay 0 when the holder or its value is null, so the views then get
        // background resource 0 and text color 0.
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderSelectorListItem = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color = 0;
        java.lang.String stringUtilIsNotEmptyTeacher = null;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderT3Color = 0;
        java.lang.String videoHistoryFormatProgress = null;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color = 0;
        java.lang.String videoHistoryTeacher = null;
        java.lang.String videoHistoryTitle = null;
        java.lang.String videoHistoryFormatTime = null;
        java.lang.String progressTextResourcesGetStringVideoHistoryFormatProgress = null;
        ThemeColors themeHolderGet = null;

        // Example: a theme change sets 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is 0, so only
        // colors are recomputed.
        if ((dirtyFlags & 0x5L) != 0) {


                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);

                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }

                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color = themeHolderGet.t1Color;
                    // read ThemeUtil.themeHolder.get().t3Color
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderT3Color = themeHolderGet.t3Color;
                    // read ThemeUtil.themeHolder.get().l2Color
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color = themeHolderGet.l2Color;
                    // read ThemeUtil.themeHolder.get().selectorListItem
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderSelectorListItem = themeHolderGet.selectorListItem;
                }
        }
        // The progress text is the learn_view_progress string formatted with formatProgress, and
        // the teacher text is wrapped in parentheses. Teacher "abc" gives "(abc)", while a null
        // model or null teacher gives "(null)" by Java string concatenation.
        if ((dirtyFlags & 0x6L) != 0) {



                if (videoHistory != null) {
                    // read videoHistory.formatProgress
                    videoHistoryFormatProgress = videoHistory.getFormatProgress();
                    // read videoHistory.title
                    videoHistoryTitle = videoHistory.title;
                    // read videoHistory.teacher
                    videoHistoryTeacher = videoHistory.teacher;
                    // read videoHistory.formatTime
                    videoHistoryFormatTime = videoHistory.getFormatTime();
                }


                // read the progress text from its string resource
                progressTextResourcesGetStringVideoHistoryFormatProgress = progressText.getResources().getString(R.string.learn_view_progress, videoHistoryFormatProgress);
                // read "(" + videoHistory.teacher + ")"
                stringUtilIsNotEmptyTeacher = "(" + videoHistoryTeacher + ")";
        }
        // selectorListItem is used as a background resource id and l2Color as the dash line color.
        // t3Color colors the time and progress texts, and t1Color colors the title and teacher.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxThemeHolderSelectorListItem);
            this.lineView.setLineColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color);
            this.formatTimeText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderT3Color);
            this.teacherText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color);
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color);
            this.progressText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderT3Color);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formatTimeText, videoHistoryFormatTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherText, stringUtilIsNotEmptyTeacher);
            // Visibility is decided from the raw teacher value through Util.isNotEmpty, since the
            // wrapped text always has at least the two parentheses.
            BindingAdapters.bindGoneUnless(this.teacherText, Util.isNotEmpty(videoHistoryTeacher));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoHistoryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, progressTextResourcesGetStringVideoHistoryFormatProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): videoHistory
        flag 2 (0x4L): null
    flag mapping end*/
}
