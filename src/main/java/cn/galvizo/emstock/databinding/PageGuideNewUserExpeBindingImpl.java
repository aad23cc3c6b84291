/*
 * Binds the new-user guide page to a GuideNewUserViewModel and to the shared theme in
 * ThemeUtil.themeHolder. Bits in mDirtyFlags record what changed: theme 0x1, the model's expeItems
 * list 0x2, the model itself 0x4, full refresh 0x8. executeBindings colors the title, step and
 * description texts from the theme and feeds the model's adapter and item list to the grid,
 * touching each only when its bits are set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.guide4newuser.GuideExpeAdapter;
import cn.galvizo.acg.act.guide4newuser.GuideNewUserViewModel;
import cn.galvizo.acg.data.protocol.guide.GuideExpeInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.GridViewEx;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class PageGuideNewUserExpeBindingImpl extends PageGuideNewUserExpeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The scroll view has an id but no expression, so it fills slot 5 of the 6-slot array and
        // its tag is left as is.
        sViewsWithIds.put(2131298435, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView stepText;
    private long mDirtyFlags = -1L;

    public PageGuideNewUserExpeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageGuideNewUserExpeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, 0 for the theme holder and 1 for expeItems, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (GridViewEx) bindings[3]
            , (NestedScrollView) bindings[5]
            , (TextView) bindings[2]
            );
        this.expeTitle.setTag(null);
        this.gridView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 receives the theme text color but has no field in the base class, so it is held
        // privately here.
        this.stepText = (TextView) bindings[1];
        this.stepText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x8, which every mask in executeBindings
                // includes.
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
        // 287 is the view model's variable id; any other id returns false to show it was not
        // consumed.
        if (287 == variableId) {
            setViewModel((GuideNewUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GuideNewUserViewModel ViewModel) {
        // Stores the model first, then flags 0x4, so the next pass re-reads expeAdapter and
        // expeItems from this model and moves the list listener to its expeItems.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onExpeListChanged((ObservableArrayList<GuideExpeInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpeListChanged(ObservableArrayList<GuideExpeInfo> ViewModelExpeItems, int fieldId) {
        // Marks 0x2 only when fieldId is BR._all; any other id returns false and leaves the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        GuideNewUserViewModel viewModel = this.viewModel;
        ObservableArrayList<GuideExpeInfo> viewModelExpeItems = null;
        GuideExpeAdapter viewModelExpeAdapter = null;
        int textColor = 0;
        // These three are assigned on every branch below, so each later read is definitely
        // assigned. textColor starts at 0 and changes only when a theme is present.
        int expeTitleFillColor;
        int expeTitleTextColor;
        int expeTitleLastColor;

        // 0x9 means the theme changed or a full refresh is due. A missing holder or theme leaves
        // all four colors at 0.
        if ((dirtyFlags & 0x9L) != 0) {
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                this.updateRegistration(0, themeHolder);
                ThemeColors themeColors = (themeHolder != null) ? themeHolder.get() : null;
                if (themeColors != null) {
                    expeTitleLastColor = themeColors.b5Color;
                    textColor = themeColors.t1Color;
                    expeTitleFillColor = themeColors.c1Color;
                    expeTitleTextColor = themeColors.t5Color;
                } else {
                    expeTitleLastColor = 0;
                    expeTitleTextColor = 0;
                    expeTitleFillColor = 0;
                }
        } else {
            expeTitleLastColor = 0;
            expeTitleTextColor = 0;
            expeTitleFillColor = 0;
        }
        // 0xe covers a list change, a model change or a full refresh. The adapter is read only
        // under 0xc (model or full refresh) and is otherwise null, but in that case the adapter is
        // not rebound below. expeItems is re-read and re-registered whenever any of the three bits
        // is set.
        if ((dirtyFlags & 0xeL) != 0) {
            viewModelExpeAdapter = ((dirtyFlags & 0xcL) != 0 && viewModel != null) ? viewModel.expeAdapter : null;
            if (viewModel != null) {
                viewModelExpeItems = viewModel.expeItems;
            }
            this.updateRegistration(1, viewModelExpeItems);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Text color comes from t5Color. The background is built from c1Color, a dimension
            // read from the title's own resources, and b5Color as the last argument, with every
            // other argument zero or null.
            this.expeTitle.setTextColor(expeTitleTextColor);
            Drawables.setViewBackground(this.expeTitle, 0, expeTitleFillColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.expeTitle.getResources().getDimension(2131166766), 0.0F,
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
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, expeTitleLastColor);
            // The step and description texts share t1Color.
            this.stepText.setTextColor(textColor);
            this.descText.setTextColor(textColor);
        }
        // For example, a change to expeItems alone (0x2) rebinds only the grid data and keeps the
        // adapter, while a new model (0x4) rebinds the adapter first and then the data.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindGridAdapter(this.gridView, viewModelExpeAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindGridData(this.gridView, viewModelExpeItems);
        }
    }
}
