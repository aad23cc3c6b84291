/*
 * Binds a fund ranking page to a FundRankModel and the shared theme, and hosts an
 * include_fund_class layout inside frameContainer as a child binding. Changes to the model, its
 * selectedCourse field, its courseSelected flag or ThemeUtil.themeHolder set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, rereads the dirty inputs,
 * hands the selected course to the child and applies the title bar colors. It then runs the
 * child's pending bindings. Invalidation, pending checks and the lifecycle owner are all forwarded
 * to the child.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.fund.rank.FundRankModel;
import cn.galvizo.acg.data.protocol.webapi.fund.FundCourse;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageFundRankBindingImpl extends PageFundRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized for the six binding slots; slot 2, the frameContainer, holds
        // one include_fund_class layout whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2,
            new String[] {"include_fund_class"},
            new int[] {3},
            new int[] {R.layout.include_fund_class});
        sViewsWithIds = new android.util.SparseIntArray();
        // The page indicator and page switcher are mapped into slots 4 and 5; executeBindings sets
        // no values on them.
        sViewsWithIds.put(R.id.page_indicator, 4);
        sViewsWithIds.put(R.id.page_switcher, 5);
    }
    // bit 0x1 current course, 0x2 theme, 0x4 course selected, 0x8 view model, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeFundClassBinding mboundView01;

    public PageFundRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the six-slot array, including the child binding object for the
        // include in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageFundRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots: 0 is selectedCourse, 1 is the theme holder and 2 is
        // courseSelected.
        super(bindingComponent, root, 3
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[5]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        this.frameContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (cn.galvizo.emstock.databinding.IncludeFundClassBinding) bindings[3];
        // Registering the child as a contained binding ties its rebinds to this binding.
        setContainedBinding(this.mboundView01);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The child is invalidated as well, because this binding's invalidate-all bit covers
            // only its own views.
            mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 287 is accepted, which is the same id that setViewModel reports through
        // notifyPropertyChanged.
        if (287 == variableId) {
            setViewModel((cn.galvizo.acg.act.fund.rank.FundRankModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.fund.rank.FundRankModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is part of the course and selection masks (0x19 and 0x1c) but not of the
            // theme mask 0x12.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included layout observes under the same lifecycle owner as
        // this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings; only a BR._all
        // notification sets a bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentCourse((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundCourse>) object, fieldId);
            case 1 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeViewModelCourseSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCourse(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundCourse> ViewModelCurrentCourse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCourseSelected(androidx.databinding.ObservableBoolean ViewModelCourseSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
        FundRankModel viewModel = mViewModel;
        // Theme work runs for bit 0x2 or the invalidate-all bit 0x10; the model bit is absent
        // because the colors come from ThemeUtil.
        long themeDirty = dirtyFlags & 0x12L;
        boolean viewModelCourseSelectedGet = false;
        ObservableBoolean viewModelCourseSelected = null;
        FundCourse viewModelCurrentCourseGet = null;
        int titleBarBackgroundColor = 0;
        int textColorPrimary = 0;

        if (themeDirty != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            updateRegistration(1, themeHolder);
            ThemeColors themeHolderGet = themeHolder != null ? themeHolder.get() : null;
            if (themeHolderGet != null) {
                titleBarBackgroundColor = themeHolderGet.titleBarBackgroundColor;
                textColorPrimary = themeHolderGet.textColorPrimary;
            }
        }
        // 0x1d covers the course, selection, model and invalidate-all bits; each inner mask leaves
        // out the bit of the other observable.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // A null model clears the slot 0 registration and leaves the course null, and that
                // null course is still handed to the child below.
                ObservableField<FundCourse> viewModelCurrentCourse = viewModel != null ? viewModel.selectedCourse : null;
                updateRegistration(0, viewModelCurrentCourse);
                if (viewModelCurrentCourse != null) {
                    viewModelCurrentCourseGet = viewModelCurrentCourse.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelCourseSelected = viewModel.courseSelected;
                }
                // Registration runs even when the model is null, so a courseSelected field left
                // over from an older model stops triggering rebinds.
                updateRegistration(2, viewModelCourseSelected);
                if (viewModelCourseSelected != null) {
                    viewModelCourseSelectedGet = viewModelCourseSelected.get();
                }
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            // The selection flag drives the frameContainer, which holds the included course
            // layout; with no model the flag is false.
            BindingAdapters.bindGoneUnless(this.frameContainer, viewModelCourseSelectedGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The child receives the course before its bindings run at the end of this method, so
            // it shows the new value in the same pass.
            this.mboundView01.setCourse(viewModelCurrentCourseGet);
        }
        if (themeDirty != 0) {
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarBackgroundColor));
            this.titleBar.setTitle_txt_color(textColorPrimary);
        }
        // Runs the child's pending bindings now, as part of this pass and after this layout's own
        // view updates.
        executeBindingsOn(mboundView01);
    }
}
