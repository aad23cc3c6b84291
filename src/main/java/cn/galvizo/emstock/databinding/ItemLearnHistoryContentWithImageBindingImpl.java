/*
 * Binds a learning-history row that also shows a cover image, from a VideoHistoryModel and the
 * colors in the shared ThemeUtil.themeHolder. Changes are recorded as bits in mDirtyFlags: theme
 * 0x1, model 0x2 and full refresh 0x4. Each setter or theme notification requests a rebind.
 * executeBindings clears the bits under the lock and reruns, as needed, the content group (mask
 * 0x6, including the cover image) and the color group (mask 0x5). The theme holder is registered
 * in observable slot 0 whenever colors are read.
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

public class ItemLearnHistoryContentWithImageBindingImpl extends ItemLearnHistoryContentWithImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 and 8 receive the views matched by id; slots 0 to 6 hold the tagged views,
        // including the SimpleDraweeView at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.thumb, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DashView lineView;
    @NonNull
    private final android.widget.TextView formatTimeText;

    public ItemLearnHistoryContentWithImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots from the root for the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLearnHistoryContentWithImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are taken by slot, not in slot order: guideline 7, drawee 6, image view 8,
        // then teacher 3, title 2 and progress 4.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // thumb is the view that executeBindings passes to bindImageUriExt; its tag is cleared
        // like those of the other bound views.
        this.thumb.setTag(null);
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
        // Replaces the all-ones initial flags with 0x4 and schedules the first pass, which fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 lies in both masks 0x5 and 0x6, so OR-ing in other bits
                // would change nothing.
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
        // Only id 155 is accepted. It must carry a VideoHistoryModel or null, otherwise the cast
        // throws ClassCastException.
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
        // Sets bit 0x2, which lies in mask 0x6 but not in 0x5, so a new model updates the texts
        // and cover image and leaves colors alone.
        this.videoHistory = videoHistory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered in executeBindings; true asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Marks only theme bit 0x1, and only for a whole-value change; other field ids return
        // false.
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
        // Taking and zeroing the flags inside one synchronized block means a setter that runs
        // mid-pass leaves new bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so all texts and the cover come from the same object even if
        // setVideoHistory runs meanwhile.
        cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel videoHistory = this.videoHistory;
        // Theme values default to 0 and keep that value when the holder or its value is null.
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderSelectorListItem = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color = 0;
        java.lang.String stringUtilIsNotEmptyTeacher = null;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderT3Color = 0;
        java.lang.String videoHistoryCoverImg = null;
        java.lang.String videoHistoryFormatProgress = null;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color = 0;
        java.lang.String videoHistoryFormatTime = null;
        java.lang.String videoHistoryTitle = null;
        java.lang.String videoHistoryTeacher = null;
        java.lang.String progressTextResourcesGetStringVideoHistoryFormatProgress = null;
        ThemeColors themeHolderGet = null;

        // Example: invalidateAll's 0x4 gives 0x4 & 0x5 = 0x4, so colors are read;
        // setVideoHistory's 0x2 gives 0x2 & 0x5 = 0, so they are not.
        if ((dirtyFlags & 0x5L) != 0) {


                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                // Re-registering each time keeps slot 0 bound to the object that
                // ThemeUtil.themeHolder holds now.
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
        // Builds the progress line from the learn_view_progress resource with formatProgress as
        // its argument, and wraps the teacher in parentheses. With a null model every read stays
        // null, so the teacher text becomes "(null)".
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
                    // read videoHistory.coverImg
                    videoHistoryCoverImg = videoHistory.coverImg;
                }


                // read the progress text from its string resource
                progressTextResourcesGetStringVideoHistoryFormatProgress = progressText.getResources().getString(R.string.learn_view_progress, videoHistoryFormatProgress);
                // read "(" + videoHistory.teacher + ")"
                stringUtilIsNotEmptyTeacher = "(" + videoHistoryTeacher + ")";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // coverImg goes to the thumb through bindImageUriExt; it is null when the model is
            // null.
            BindingAdapters.bindImageUriExt(this.thumb, videoHistoryCoverImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formatTimeText, videoHistoryFormatTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherText, stringUtilIsNotEmptyTeacher);
            // Visibility uses the unwrapped teacher string checked by Util.isNotEmpty, because the
            // parenthesised text is never empty.
            BindingAdapters.bindGoneUnless(this.teacherText, Util.isNotEmpty(videoHistoryTeacher));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoHistoryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, progressTextResourcesGetStringVideoHistoryFormatProgress);
        }
        // t1Color colors the title and teacher, and t3Color the time and progress. l2Color is the
        // dash line color and selectorListItem the background resource.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxThemeHolderSelectorListItem);
            this.lineView.setLineColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderL2Color);
            this.formatTimeText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderT3Color);
            this.teacherText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color);
            this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color);
            this.progressText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderT3Color);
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
