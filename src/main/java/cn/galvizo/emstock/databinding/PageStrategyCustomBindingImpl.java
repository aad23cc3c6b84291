/*
 * Applies the current theme to a strategy filter page. The page has four option rows (condition,
 * zhanfa, diejia, quick), each with a layout, an icon and a label, plus an options bar and a list
 * held by a pull-to-refresh layout. The constructor takes the views out of the array that
 * mapBindings fills, then calls invalidateAll to mark the page dirty and schedule a bind.
 * executeBindings reads ThemeUtil.themeHolder, registers it as observed field 0 and pushes its
 * colours and resources to the views. When that holder changes, onThemeFieldChange sets a dirty
 * bit so the next pass repeats the work.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.value.custom.StrategyCustomViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

public class PageStrategyCustomBindingImpl extends PageStrategyCustomBinding {

    /**
     * No included layouts, so mapBindings only walks this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; the refresh
     * layout id lands in slot 15, which the constructor passes on as the
     * PullableCoordinatorLayout.
     */
    @Nullable
    private static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.refreshlayout, 15);
    }
    /**
     * Views the base class does not expose, held here so executeBindings can theme them.
     */
    @NonNull
    private final LinearLayout optionsLayout;
    @NonNull
    private final TextView conditionText;
    @NonNull
    private final TextView zhanfaText;
    @NonNull
    private final TextView diejiaText;
    @NonNull
    private final TextView quickText;

    /**
     * Dirty bits: 0x1 means the theme holder changed and 0x4 means a full rebind was requested. It
     * starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    /**
     * Sixteen slots: indices 0 to 14 come from tagged views and 15 comes from idIndexMap; the
     * filled array goes to the private constructor.
     */
    public PageStrategyCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, idIndexMap));
    }

    private PageStrategyCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the PullToRefreshLayout root. Each index must match the view type in the
        // layout, or the cast here fails with a ClassCastException.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[8], (RelativeLayout) bindings[2], (RelativeLayout) bindings[5], (RelativeLayout) bindings[11], (ImageView) bindings[9], (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[12], (PullableCoordinatorLayout) bindings[15], (PullToRefreshLayout) bindings[0], (RecyclerView) bindings[14]);
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free for other code.
        this.conditionLayout.setTag(null);
        this.diejiaLayout.setTag(null);
        this.quickLayout.setTag(null);
        this.zhanfaLayout.setTag(null);
        this.conditionBtn.setTag(null);
        this.diejiaBtn.setTag(null);
        this.quickBtn.setTag(null);
        this.zhanfaBtn.setTag(null);
        this.optionsLayout = (LinearLayout) bindings[1];
        this.optionsLayout.setTag(null);
        this.conditionText = (TextView) bindings[10];
        this.conditionText.setTag(null);
        this.zhanfaText = (TextView) bindings[13];
        this.zhanfaText.setTag(null);
        this.diejiaText = (TextView) bindings[4];
        this.diejiaText.setTag(null);
        this.quickText = (TextView) bindings[7];
        this.quickText.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: executeBindings tests against 0x5, so a full invalidate and
                // a theme change take the same path.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 287 is accepted; any other id returns false so the caller can tell the
        // variable was not taken.
        if (287 == variableId) {
            setViewModel((StrategyCustomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StrategyCustomViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered in executeBindings; no other local field is
        // observed here.
        switch (localFieldId) {
            case 0 :
                return onThemeFieldChange((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeFieldChange(ObservableField<ThemeColors> field, int fieldId) {
        switch (fieldId) {
            // ObservableField reports a new value under BR._all. Setting 0x1 and returning true
            // makes the base class schedule a rebind; other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags | 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values default to 0 so binding still works when the holder or its ThemeColors is
        // null. A background resource of 0 removes the background, and colour 0 becomes a
        // transparent drawable.
        ThemeColors dsGetThemeColors = null;
        int themeSelectorListItem = 0;
        int themeImgBtnStrategySelDiejia = 0;
        int themeImgBtnStrategySelQuick = 0;
        int themeT1Color = 0;
        int themeImgBtnStrategySelZhanfa = 0;
        int themeImgBtnStrategySelCondition = 0;
        int themeB2Color = 0;

        // Example: after invalidateAll the flags are 0x4, and after a theme change they are 0x1.
        // Both give a non-zero result with 0x5, so either one reloads the theme.
        if ((dirtyFlags & 0x5L) != 0) {
                    ObservableField<ThemeColors> ds = ThemeUtil.themeHolder;
                    // observe theme changes as local field 0
                    updateRegistration(0, ds);
                    if (ds != null) {
                        dsGetThemeColors = ds.get();
                    }
                    if (dsGetThemeColors != null) {
                        themeSelectorListItem = dsGetThemeColors.selectorListItem;
                        themeImgBtnStrategySelDiejia = dsGetThemeColors.imgBtnStrategySelDiejia;
                        themeImgBtnStrategySelQuick = dsGetThemeColors.imgBtnStrategySelQuick;
                        themeT1Color = dsGetThemeColors.t1Color;
                        themeImgBtnStrategySelZhanfa = dsGetThemeColors.imgBtnStrategySelZhanfa;
                        themeImgBtnStrategySelCondition = dsGetThemeColors.imgBtnStrategySelCondition;
                        themeB2Color = dsGetThemeColors.b2Color;
                    }
        }

        // Same mask as above, so views are touched only when the theme values were just read. The
        // four rows share one background selector and one text colour, while each icon has its own
        // resource.
        if ((dirtyFlags & 0x5L) != 0) {
                this.conditionLayout.setBackgroundResource(themeSelectorListItem);
                this.diejiaLayout.setBackgroundResource(themeSelectorListItem);
                this.quickLayout.setBackgroundResource(themeSelectorListItem);
                this.zhanfaLayout.setBackgroundResource(themeSelectorListItem);
                BindingAdapters.bindImageSrc(this.conditionBtn, themeImgBtnStrategySelCondition);
                BindingAdapters.bindImageSrc(this.diejiaBtn, themeImgBtnStrategySelDiejia);
                BindingAdapters.bindImageSrc(this.quickBtn, themeImgBtnStrategySelQuick);
                BindingAdapters.bindImageSrc(this.zhanfaBtn, themeImgBtnStrategySelZhanfa);
                ViewBindingAdapter.setBackground(this.optionsLayout, Converters.convertColorToDrawable(themeB2Color));
                this.conditionText.setTextColor(themeT1Color);
                this.zhanfaText.setTextColor(themeT1Color);
                this.diejiaText.setTextColor(themeT1Color);
                this.quickText.setTextColor(themeT1Color);
                ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(themeB2Color));
        }
    }
}
