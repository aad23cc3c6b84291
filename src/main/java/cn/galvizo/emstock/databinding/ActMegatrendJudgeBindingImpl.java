/*
 * Keeps this screen's colors in step with the global theme. The constructor maps the inflated
 * views and calls invalidateAll. executeBindings then reads ThemeUtil.themeHolder, registers on it
 * as local field 0, and paints backgrounds and text colors. When the holder reports a whole-object
 * change, onChangeDataThemeThemeHolder sets dirty bit 1, and the next pass repaints only the
 * theme-driven views. secondText's color is set only on a full rebind. Every read and write of the
 * dirty flags happens under the instance lock.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.home.megatrends.DaShiJudgeViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.PanelboardPercentView;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.google.android.material.appbar.AppBarLayout;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

public class ActMegatrendJudgeBindingImpl extends ActMegatrendJudgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Places view ids that have no binding tag into slots 6 to 9 of the array that mapBindings
        // fills. The constructor casts those slots to the refresh layout, app bar, percent view
        // and recycler view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298104, 6);
        sViewsWithIds.put(2131296372, 7);
        sViewsWithIds.put(2131298057, 8);
        sViewsWithIds.put(2131298182, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout panelLayout;
    // bit 0: theme changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public ActMegatrendJudgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array: slots 0 to 5 hold tagged views and slots 6 to
        // 9 hold the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActMegatrendJudgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because executeBindings registers only one observable,
        // the theme holder, in slot 0.
        super(bindingComponent, root, 1, (PullableCoordinatorLayout) bindings[2], (AppBarLayout) bindings[7],
                (PanelboardPercentView) bindings[8], (PullToRefreshLayout) bindings[6],
                (RecyclerView) bindings[9], (TitleBar) bindings[1], (TextView) bindings[5],
                (TextView) bindings[4]);
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.panelLayout = (LinearLayout) bindings[3];
        this.panelLayout.setTag(null);
        this.titleBar.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Must come after every view field is assigned, because the pass it schedules runs
        // executeBindings, which uses all of them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 284 is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (284 == variableId) {
            setViewModel((DaShiJudgeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DaShiJudgeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is due. executeBindings zeroes the flags, so this returns
            // false right after a pass until a new change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone matches both the theme block (mask 5)
            // and the secondText block (mask 4), so any earlier bits add nothing.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered in executeBindings, so the cast holds for
        // that slot.
        switch (localFieldId) {
            case 0:
                return onChangeDataThemeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataThemeThemeHolder(ObservableField<ThemeColors> DataTheme, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands while views are being
        // updated sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataThemeB1Color = 0;
        int cardTheme = 0;
        int dataThemeT5Color = 0;
        ThemeColors dataTheme = null;

        // Mask 5 covers bits 1 and 4. For example, a theme change alone gives 1 & 5 = 1, and a
        // full rebind gives 4 & 5 = 4; both reload the colors.
        if ((dirtyFlags & 5) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
            // Registering on every pass keeps the listener attached to whatever holder object is
            // current. If the holder is null, all three colors stay 0.
            updateRegistration(0, themeHolder);
            if (themeHolder != null) {
                dataTheme = themeHolder.get();
            }
            // With no theme value the ints stay 0, which convertColorToDrawable turns into a fully
            // transparent color drawable.
            if (dataTheme != null) {
                dataThemeB1Color = dataTheme.b1Color;
                cardTheme = dataTheme.c1Color;
                dataThemeT5Color = dataTheme.t5Color;
            }
        }
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapter.setBackground(this.coordinatorLayout, Converters.convertColorToDrawable(dataThemeB1Color));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(cardTheme));
            ViewBindingAdapter.setBackground(this.panelLayout, Converters.convertColorToDrawable(cardTheme));
            this.titleBar.setTitle_txt_color(dataThemeT5Color);
            this.firstText.setTextColor(dataThemeT5Color);
        }
        // Only invalidateAll sets bit 4. A theme change (1 & 4 = 0) therefore leaves secondText
        // alone; its color comes once from a resource color passed through ColorUtils.formatColor
        // with 70.
        if ((dirtyFlags & 4) != 0) {
            TextView secondText = this.secondText;
            secondText.setTextColor(ColorUtils.formatColor(70, getColorFromResource(secondText, 2131100512)));
        }
    }
}
