/*
 * Applies the app-wide theme colours from ThemeUtil.themeHolder to a popup layout with five text
 * views, a coloured strip view and a rounded linearLayout. The constructor maps the inflated tree
 * into a 13-slot array, passes five views to the parent binding, keeps eight itself, then calls
 * invalidateAll so a first pass is scheduled. Two dirty bits drive executeBindings: 0x1 is set
 * when the theme field changes and 0x2 by invalidateAll. Either bit re-reads the theme and
 * recolours the views, but only 0x2 rebuilds the linearLayout background.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.emstock.R;

public class LayoutMultiPeriodPopBindingImpl extends LayoutMultiPeriodPopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expressions sit at fixed slots 8 to 12; slots 0 to 7 are
        // filled from the layout's tagged views during mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 8);
        sViewsWithIds.put(R.id.bottomLayout, 9);
        sViewsWithIds.put(R.id.switchView, 10);
        sViewsWithIds.put(R.id.rvRight, 11);
        sViewsWithIds.put(R.id.rvLeft, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.TextView primaryText;
    @NonNull
    private final android.widget.TextView secondaryText;
    @NonNull
    private final android.widget.TextView accentText;
    @NonNull
    private final android.widget.TextView tertiaryText;
    @NonNull
    private final android.widget.TextView quaternaryText;
    @NonNull
    private final android.view.View backgroundView;

    public LayoutMultiPeriodPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 13-element array indexed by view number, which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutMultiPeriodPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: slot 0 is themeHolder, the same slot used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (com.cpiz.android.bubbleview.BubbleFrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (cn.galvizo.acg.act.quote.ind.SwitchView) bindings[10]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker used to find the view during mapping, leaving the
        // tag free for other code.
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[2];
        this.primaryText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[3];
        this.secondaryText.setTag(null);
        this.accentText = (android.widget.TextView) bindings[4];
        this.accentText.setTag(null);
        this.tertiaryText = (android.widget.TextView) bindings[5];
        this.tertiaryText.setTag(null);
        this.quaternaryText = (android.widget.TextView) bindings[6];
        this.quaternaryText.setTag(null);
        this.backgroundView = (android.view.View) bindings[7];
        this.backgroundView.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x2 alone is enough for a full pass: both theme
                // blocks test 0x3, so the theme is still read and the background is also built.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a pending theme change (0x1) also reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; any other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // 0 is BR._all
        if (fieldId == BR._all) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int themeHolderGetDividerColor = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolderGet = null;
        int themeHolderGetSecondaryTextColor = 0;
        int themeHolderGetTextColor = 0;

        // 0x3 covers both the theme bit and the invalidate bit, so either cause re-reads the
        // theme.
        if ((dirtyFlags & 0x3L) != 0) {



                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registration is refreshed on every such pass, so the listener follows whatever
                // object ThemeUtil.themeHolder refers to now.
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }


                // When the holder or its value is null, all three colours stay 0 and are still
                // applied below, so the views get colour 0 rather than keeping their old colours.
                if (themeHolderGet != null) {
                    // read themeHolder.get().textColor
                    themeHolderGetTextColor = themeHolderGet.textColor;
                    // read themeHolder.get().secondaryTextColor
                    themeHolderGetSecondaryTextColor = themeHolderGet.secondaryTextColor;
                    // read themeHolder.get().dividerColor
                    themeHolderGetDividerColor = themeHolderGet.dividerColor;
                }
        }
        // Runs only on the invalidate bit: a theme change alone gives 0x1 & 0x2 = 0, so the
        // linearLayout background is not rebuilt then.
        if ((dirtyFlags & 0x2L) != 0) {

            // The dimension resource is resolved to pixels and passed as the only non-default
            // value; every other argument after the view is 0, 0.0F or null.
            float dimension = this.linearLayout.getResources().getDimension(2131167098);
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.linearLayout, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, dimension, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Three texts take textColor and two take secondaryTextColor; backgroundView is filled
            // with dividerColor as a colour drawable.
            this.primaryText.setTextColor(themeHolderGetTextColor);
            this.secondaryText.setTextColor(themeHolderGetTextColor);
            this.accentText.setTextColor(themeHolderGetSecondaryTextColor);
            this.tertiaryText.setTextColor(themeHolderGetTextColor);
            this.quaternaryText.setTextColor(themeHolderGetSecondaryTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderGetDividerColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
