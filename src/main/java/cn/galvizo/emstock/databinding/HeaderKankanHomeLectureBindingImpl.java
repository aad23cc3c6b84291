/*
 * Binds a lecturer header to a LecturerListViewModel and the theme. The pager shows only when
 * there are lectures, and the indicator only when there are more than four. A message frame shows
 * when newMessageCount is above 0, and a divider view shows when the indicator is visible and
 * there are no new messages. Three observables sit in local slots 0 to 2 (themeHolder,
 * newMessageCount and lectures), and each sets one dirty bit when it changes; setLectureViewModel
 * sets 0x8 and invalidateAll sets 0x10. executeBindings also ORs in derived bits for the empty or
 * non-empty branch and for the indicator hidden or shown branch, so later steps compute only the
 * values their branch needs.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.kankan.LecturerListViewModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class HeaderKankanHomeLectureBindingImpl extends HeaderKankanHomeLectureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no id map, the bindings array holds the tagged views: 0 root, 1 pager, 2 indicator,
        // 3 divider view, 4 message frame and 5 title, matching the constructor's casts.
        sViewsWithIds = null;
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.view.View mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView4;

    public HeaderKankanHomeLectureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 is the bindings array size for those six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HeaderKankanHomeLectureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local field slots cover themeHolder, newMessageCount and lectures.
        super(bindingComponent, root, 3
                , (cn.galvizo.acg.widget.CircleIndicator) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        this.indicator.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask executeBindings tests (0x11, 0x1e, 0x1a and 0x1c), so a full
            // invalidate recomputes every group.
            mDirtyFlags = 0x10L;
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
        // 287 matches the id that setLectureViewModel passes to notifyPropertyChanged. Any other
        // id returns false.
        if (287 == variableId) {
            setLectureViewModel((cn.galvizo.acg.act.kankan.LecturerListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLectureViewModel(@Nullable cn.galvizo.acg.act.kankan.LecturerListViewModel LectureViewModel) {
        // A new model sets 0x8, which is in 0x1e, 0x1a and 0x1c but not in 0x11. So the next pass
        // re-reads newMessageCount and lectures from the new model and re-registers them, but
        // skips the theme.
        this.lectureViewModel = LectureViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateRegistration calls in executeBindings: 0 is the
        // theme, 1 is newMessageCount and 2 is lectures.
        switch (localFieldId) {
            case 0:
                return markFieldDirty((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return markIntDirty((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return markListDirty((androidx.databinding.ObservableList<cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel>) object, fieldId);
        }
        return false;
    }

    private boolean markFieldDirty(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> object, int fieldId) {
        // field id 0 stands for any property of the observed object
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean markListDirty(androidx.databinding.ObservableList<cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel> object, int fieldId) {
        // Only the whole-object id marks the lectures bit 0x4, which feeds the 0x1e and 0x1c
        // masks.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean markIntDirty(androidx.databinding.ObservableInt object, int fieldId) {
        // The count bit 0x2 is in 0x1e and 0x1a but not in 0x1c, so a count change never rewrites
        // the visibility of the pager or the indicator.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass works from the same instance.
        LecturerListViewModel lectureViewModel = this.lectureViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderIndicatorCiDrawable = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderIndicatorCiDrawableUnselected = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderBackgroundBgColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderBackgroundBgColor1 = 0;
        ThemeColors themeHolderGet = null;
        ObservableInt lectureViewModelNewMessageCount = null;
        int newMessageCount = 0;
        boolean hasNewMessages = false;
        ObservableList<LecturerModel> lectureViewModelLectures = null;
        boolean lectureViewModelLecturesIsNotEmpty = false;
        boolean showIndicator = false;
        boolean noNewMessages = false;
        boolean showDivider = false;

        // 0x11 is the theme bit 0x1 or the construction bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(0, themeHolder);

            if (themeHolder != null) {
                // read themeHolder.get()
                themeHolderGet = themeHolder.get();
            }

            // When the theme value is missing, all four resource and color values stay 0.
            if (themeHolderGet != null) {
                androidxDatabindingViewDataBindingSafeUnboxThemeHolderIndicatorCiDrawable = themeHolderGet.indicatorDrawable;
                androidxDatabindingViewDataBindingSafeUnboxThemeHolderBackgroundBgColor = themeHolderGet.titleBackgroundColor;
                androidxDatabindingViewDataBindingSafeUnboxThemeHolderBackgroundBgColor1 = themeHolderGet.backgroundColor;
                androidxDatabindingViewDataBindingSafeUnboxThemeHolderIndicatorCiDrawableUnselected = themeHolderGet.indicatorDrawableUnselected;
            }
        }

        // 0x1e covers every model-related bit and construction. The inner 0x1a check leaves out
        // the lectures bit 0x4, so a change to lectures alone does not read the count here.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if (lectureViewModel != null) {
                    // read lectureViewModel.newMessageCount
                    lectureViewModelNewMessageCount = lectureViewModel.newMessageCount;
                }
                updateRegistration(1, lectureViewModelNewMessageCount);

                if (lectureViewModelNewMessageCount != null) {
                    // read lectureViewModel.newMessageCount.get()
                    newMessageCount = lectureViewModelNewMessageCount.get();
                }
                // For example, a count of 3 gives true, while a count of 0 or a missing model
                // gives false.
                hasNewMessages = newMessageCount > 0;
            }

            if (lectureViewModel != null) {
                // read lectureViewModel.lectures
                lectureViewModelLectures = lectureViewModel.lectures;
            }
            updateRegistration(2, lectureViewModelLectures);

            // read lectureViewModel.lectures.isNotEmpty()
            lectureViewModelLecturesIsNotEmpty = Util.isNotEmpty(lectureViewModelLectures);
            // The result picks a derived bit: 0x40 for a non-empty list and 0x20 for an empty one.
            // Only 0x40 allows the size check below.
            if (lectureViewModelLecturesIsNotEmpty) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        // the indicator is only needed for more than four lecturers
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: 5 lectures gives 5 > 4, which is true; exactly 4 gives false. A null list
            // counts as size 0.
            showIndicator = (lectureViewModelLectures != null ? lectureViewModelLectures.size() : 0) > 4;
        }
        // An empty list forces the indicator off, and then 0x100 or 0x80 records the result.
        // Outside this mask showIndicator stays false, and since 0x1c is also clear it is never
        // written.
        if ((dirtyFlags & 0x1eL) != 0) {
            if (!lectureViewModelLecturesIsNotEmpty) {
                showIndicator = false;
            }
            if (showIndicator) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        } else {
            showIndicator = false;
        }

        // noNewMessages is computed only when the indicator is shown. Otherwise it stays false,
        // which showDivider ignores in that case.
        if ((dirtyFlags & 0x100L) != 0) {
            if (lectureViewModel != null) {
                // read lectureViewModel.newMessageCount
                lectureViewModelNewMessageCount = lectureViewModel.newMessageCount;
            }
            updateRegistration(1, lectureViewModelNewMessageCount);

            // The count is read again here because on a lectures-only change the 0x1a block was
            // skipped. When the observable is missing it falls back to newMessageCount, which is
            // 0, so noNewMessages becomes true.
            noNewMessages = (lectureViewModelNewMessageCount != null ? lectureViewModelNewMessageCount.get() : newMessageCount) <= 0;
        }

        // Example: 6 lectures with a count of 0 shows the divider; with a count of 2 the divider
        // is hidden.
        if ((dirtyFlags & 0x1eL) != 0) {
            // the divider is shown with the indicator while there are no new messages
            showDivider = showIndicator ? noNewMessages : false;
        }

        // The root background comes from the theme's backgroundColor, and the indicator drawables
        // come from the theme.
        if ((dirtyFlags & 0x11L) != 0) {
            this.indicator.setCi_drawable(androidxDatabindingViewDataBindingSafeUnboxThemeHolderIndicatorCiDrawable);
            this.indicator.setCi_drawable_unselected(androidxDatabindingViewDataBindingSafeUnboxThemeHolderIndicatorCiDrawableUnselected);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxThemeHolderBackgroundBgColor1));
            // The title's fill comes from a color resource passed through ColorUtils.formatColor.
            Integer titleSolidColor = ColorUtils.formatColor(10, ViewDataBinding.getColorFromResource(this.titleText, 2131100480));
            // Only a few arguments carry values: the fill, a dimension read from the title's
            // resources, and the theme's titleBackgroundColor as the last argument. Every other
            // argument is zero or null.
            Drawables.setViewBackground(this.titleText, 0, titleSolidColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.titleText.getResources().getDimension(2131166710),
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderBackgroundBgColor);
        }
        // Pager and indicator visibility are written only for model, lectures or construction
        // bits.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindGoneUnless(this.indicator, showIndicator);
            BindingAdapters.bindGoneUnless(this.viewPager, lectureViewModelLecturesIsNotEmpty);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // The divider follows showDivider on any model-related change, including a count
            // change.
            BindingAdapters.bindGoneUnless(this.mboundView3, showDivider);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The message frame is written only for the count, model or construction bits, which
            // are exactly the bits under which hasNewMessages is computed.
            BindingAdapters.bindGoneUnless(this.mboundView4, hasNewMessages);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): lectureViewModel.newMessageCount
        flag 2 (0x4L): lectureViewModel.lectures
        flag 3 (0x8L): lectureViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): lectureViewModel.lectures is empty
        flag 6 (0x40L): lectureViewModel.lectures is not empty
        flag 7 (0x80L): indicator hidden
        flag 8 (0x100L): indicator shown
    flag mapping end*/
}
