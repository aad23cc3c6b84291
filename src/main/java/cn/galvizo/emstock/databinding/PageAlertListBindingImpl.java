/*
 * Binds the alert list page: header, divider and footer colours come from the shared theme, and
 * the two footer buttons follow the view model's selection flags. Three local slots are watched: 0
 * for the theme holder, 1 for viewModel.hasSelected, 2 for viewModel.allSelected. They set dirty
 * bits 0x1, 0x2 and 0x4, while setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings
 * also adds branch bits while it runs: 0x100 or 0x80 for hasSelected true or false, and 0x40 or
 * 0x20 for allSelected. The 0x100 and 0x80 bits decide which theme colour the first button gets.
 * The handler comments say flagFirst and flagSecond, but the code reads allSelected and
 * hasSelected.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.alert.AlertViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import cn.galvizo.emstock.R;

public class PageAlertListBindingImpl extends PageAlertListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The refresh layout and list have no binding tags, so they are found by id into slots 10
        // and 11. Slots 0 to 9 come from tags.
        sViewsWithIds.put(cn.galvizo.emstock.R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final TextView title1;
    @NonNull
    private final TextView title2;
    @NonNull
    private final TextView title3;
    @NonNull
    private final TextView title4;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout bottomLayout;

    // ThemeUtil.themeHolder
    private boolean onChangeThemeUtilThemeHolder1(ObservableField<ThemeColors> utilThemeHolder, int fieldId) {
        // Only a whole-object notice (BR._all) marks the theme bit. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // flagSecond
    private boolean onChangeViewModelFlagSecond2(ObservableBoolean flagSecond, int fieldId) {
        // Slot 1 holds viewModel.hasSelected, and its bit 0x2 drives the first button's colour.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // flagFirst
    private boolean onChangeViewModelFlagFirst3(ObservableBoolean flagFirst, int fieldId) {
        // Slot 2 holds viewModel.allSelected, and its bit 0x4 drives the second button's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private long mDirtyFlags = -1L;

    public PageAlertListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 to 11, match the views named in the constructor plus the two looked up
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PageAlertListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (PullToRefreshLayout) bindings[10]
            , (PullableRecyclerView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.title1 = (TextView) bindings[2];
        this.title1.setTag(null);
        this.title2 = (TextView) bindings[3];
        this.title2.setTag(null);
        this.title3 = (TextView) bindings[4];
        this.title3.setTag(null);
        this.title4 = (TextView) bindings[5];
        this.title4.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[7];
        this.bottomLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough, because every mask in executeBindings includes that
                // bit.
                mDirtyFlags = 0x10L;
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
        // The number 287 is the id accepted for the view model. Other ids report false.
        if (287 == variableId) {
            setViewModel((AlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlertViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 forces both selection flags to be read again from the new model and
            // re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeUtilThemeHolder1((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeViewModelFlagSecond2((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelFlagFirst3((ObservableBoolean) object, fieldId);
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
        AlertViewModel viewModel = this.viewModel;
        String viewModelFlagFirstViewModelGetString = null;
        boolean viewModelFlagSecondGet = false;
        int textFirstColor = 0;

        ThemeColors themeUtilThemeHolder1 = null;
        int c1Color = 0;
        int t3Color = 0;
        int t1Color = 0;
        int b3Color = 0;
        int nav4Color = 0;
        int l2Color = 0;

        // The mask 0x11 covers the theme bit and the full refresh, so these fixed colours are read
        // only then.
        if ((dirtyFlags & 0x11L) != 0) {
                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    themeUtilThemeHolder1 = themeHolder.get();
                }
                if (themeUtilThemeHolder1 != null) {
                    t1Color = themeUtilThemeHolder1.t1Color;
                    b3Color = themeUtilThemeHolder1.b3Color;
                    t3Color = themeUtilThemeHolder1.t3Color;
                    nav4Color = themeUtilThemeHolder1.nav4Color;
                    l2Color = themeUtilThemeHolder1.l2Color;
                }
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // The mask 0x1b includes the theme bit 0x1 as well as hasSelected, a new model and a
            // full refresh. The first button's colour is a theme colour, so a theme change alone
            // also re-runs this branch.
            if ((dirtyFlags & 0x1bL) != 0) {
                    // read viewModel.flagSecond.get()
                    ObservableBoolean viewModelFlagSecond = null;
                    if (viewModel != null) {
                        viewModelFlagSecond = viewModel.hasSelected;
                    }
                    updateRegistration(1, viewModelFlagSecond);
                    if (viewModelFlagSecond != null) {
                        viewModelFlagSecondGet = viewModelFlagSecond.get();
                    }
                    // The bit added here picks which colour to read later: 0x100 for c1Color, 0x80
                    // for t3Color.
                    if(viewModelFlagSecondGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
            // The mask 0x1c covers allSelected, a new model and a full refresh. It leaves out the
            // theme bit, because only text depends on it here.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.flagFirst.get()
                ObservableBoolean viewModelFlagFirst = null;
                if (viewModel != null) {
                    viewModelFlagFirst = viewModel.allSelected;
                }
                updateRegistration(2, viewModelFlagFirst);
                boolean viewModelFlagFirstGet = false;
                if (viewModelFlagFirst != null) {
                    viewModelFlagFirstGet = viewModelFlagFirst.get();
                }

                if(viewModelFlagFirstGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // The strings are looked up through textSecond's resources. For example,
                // allSelected true shows unselect_all, and a missing model or flag counts as false
                // and shows select_all.
                viewModelFlagFirstViewModelGetString = ((viewModelFlagFirstGet) ? (textSecond.getResources().getString(R.string.unselect_all)) : (textSecond.getResources().getString(R.string.select_all)));
            }
        }

        // The mask 0x180 is nonzero whenever the hasSelected branch above ran, since it always
        // adds one of the two bits. The theme is then read again and re-registered in slot 0, even
        // if the 0x11 branch skipped it.
        if ((dirtyFlags & 0x180L) != 0) {

                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);
                if (themeHolder != null) {
                    themeUtilThemeHolder1 = themeHolder.get();
                }

                // Only the colour for the chosen branch is read. The other colour stays 0, or
                // keeps the value from the 0x11 branch.
                if((dirtyFlags & 0x100L) != 0) {

                        if (themeUtilThemeHolder1 != null) {
                            // read ThemeUtil.themeHolder.c1Color
                            c1Color = themeUtilThemeHolder1.c1Color;
                        }
                }
                if((dirtyFlags & 0x80L) != 0) {

                        if (themeUtilThemeHolder1 != null) {
                            // read ThemeUtil.themeHolder.t3Color
                            t3Color = themeUtilThemeHolder1.t3Color;
                        }
                }
        }
        // Example: with the theme changed (0x1) and hasSelected true, bit 0x100 was added, c1Color
        // was read, and textFirst gets c1Color. With hasSelected false it gets t3Color.
        if ((dirtyFlags & 0x1bL) != 0) {
                if(viewModelFlagSecondGet) {
                    textFirstColor = c1Color;
                }
                else {
                    textFirstColor = t3Color;
                }
        }
        // All four column titles share t3Color. textSecond's colour is set here, but its text is
        // set only under 0x1c.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(b3Color));
            this.title1.setTextColor(t3Color);
            this.title2.setTextColor(t3Color);
            this.title3.setTextColor(t3Color);
            this.title4.setTextColor(t3Color);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(l2Color));
            ViewBindingAdapter.setBackground(this.bottomLayout, Converters.convertColorToDrawable(nav4Color));
            this.textSecond.setTextColor(t1Color);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.textFirst.setTextColor(textFirstColor);
        }
        // An allSelected-only change (0x4) reaches just this setText. It leaves textFirst's colour
        // and the theme colours untouched.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.textSecond, viewModelFlagFirstViewModelGetString);
        }
    }
}
