/*
 * Binds a layout with a title bar, a content row of three text views and a pull-to-refresh list,
 * and colours them from the shared ThemeUtil.theme field. The constructor maps eight views and
 * calls invalidateAll. executeBindings then registers a listener on the theme in slot 0 and
 * applies the title-bar, content-background and text colours. A theme change comes back through
 * onFieldChange and sets dirty bit 0x1, after which the next pass applies every colour again.
 * Dirty bits are read and written only under the instance lock.
 */
package cn.galvizo.emstock.databinding;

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

import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableRecyclerView;
import cn.galvizo.emstock.R;

import cn.galvizo.acg.helper.theme.ThemeColors;

public class ActFundPackHoldListBindingImpl extends ActFundPackHoldListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the view with id recycler_view to slot 7, so the constructor can fetch it at
        // bindings[7].
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;
    @NonNull
    private final TextView thirdText;
    /**
     * Dirty bits: 0x1 is a theme value change and 0x2 is a full rebind. The initial -1 is narrowed
     * to 2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActFundPackHoldListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests an eight-slot array: root 0, title bar 1, content row 2, three texts 3 to 5,
        // refresh layout 6 and recycler view 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActFundPackHoldListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and the theme uses it.
        super(bindingComponent, root, 1
                , (PullToRefreshLayout) bindings[6]
                , (PullableRecyclerView) bindings[7]
                , (TitleBar) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags used to locate each mapped view during mapping; the recycler view's tag
        // is not touched here.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.firstText = (TextView) bindings[3];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[4];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[5];
        this.thirdText.setTag(null);
        this.pullToRefreshLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable, the theme field.
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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
        synchronized (this) {
            // Sets the full-rebind bit 0x2 by assignment, since a full rebind already covers every
            // binding.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
        // Only BR._all, which reports that the field's value was replaced, marks the theme bit;
        // any other id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so changes arriving
        // mid-pass schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<ThemeColors> vMTheme = ThemeUtil.theme;
        int vMThemeGetTxtMainContent = 0;
        int vMThemeGetBgMainContent = 0;
        int vMThemeGetBgTitleBar = 0;
        ThemeColors vMThemeGet = null;

        // 0x3 covers both the theme bit and the full-rebind bit, and both lead to the same work:
        // flags of 0x1 or 0x2 alike apply every colour again.
        if ((dirtyFlags & 0x3L) != 0) {

            // Registers on ThemeUtil.theme in slot 0 on every qualifying pass, so later theme
            // replacements call onFieldChange.
            updateRegistration(0, vMTheme);

            if (vMTheme != null) {
                // read ThemeUtil.theme.get()
                vMThemeGet = vMTheme.get();
            }


            // When the theme field or its value is null, the text, content and title-bar colours
            // all remain 0.
            if (vMThemeGet != null) {
                // read ThemeUtil.theme.get().txtMainContent
                vMThemeGetTxtMainContent = vMThemeGet.t1Color;
                // read ThemeUtil.theme.get().bgMainContent
                vMThemeGetBgMainContent = vMThemeGet.b1Color;
                // read ThemeUtil.theme.get().bgTitleBar
                vMThemeGetBgTitleBar = vMThemeGet.titleBarColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Gives the content row a background built from the main content colour and a
            // dimension read from a fixed resource id; every other argument is 0 or null. The
            // resource lookup runs on each qualifying pass.
            Drawables.setViewBackground(this.contentLayout, 0, vMThemeGetBgMainContent, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    this.contentLayout.getResources().getDimension(2131166544), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            // All three text views share the main content text colour.
            this.firstText.setTextColor(vMThemeGetTxtMainContent);
            this.secondText.setTextColor(vMThemeGetTxtMainContent);
            this.thirdText.setTextColor(vMThemeGetTxtMainContent);
            // The refresh layout gets the same colour as the content row, but as a plain colour
            // drawable.
            ViewBindingAdapter.setBackground(this.pullToRefreshLayout, Converters.convertColorToDrawable(vMThemeGetBgMainContent));
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(vMThemeGetBgTitleBar));
        }
    }
}
