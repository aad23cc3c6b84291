/*
 * Applies the shared theme to a title bar: the root FrameLayout gets titleBgColor as a background
 * drawable, and the title text takes t5Color. The binding has no variables of its own. Its only
 * inputs are the theme field, watched through listener slot 0 and marked as bit 1, and a full
 * refresh, marked as bit 2. executeBindings restyles both views whenever either bit is set.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class IncludeDailyTitleIndicatorBindingImpl extends IncludeDailyTitleIndicatorBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    public IncludeDailyTitleIndicatorBindingImpl(@Nullable DataBindingComponent dataBindingcomponent,
            @NonNull View view)
    {
        // Three slots are mapped: 0 is the root, 1 is titleView and 2 is tabIndicator.
        this(dataBindingcomponent, view,
                mapBindings(dataBindingcomponent, view, 3, sIncludes, sViewsWithIds));
    }

    private IncludeDailyTitleIndicatorBindingImpl(DataBindingComponent dataBindingcomponent,
            View view, Object bindings[])
    {
        super(dataBindingcomponent, view, 1, (TabPageIndicator) bindings[2],
                (TextView) bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        titleView.setTag(null);
        setRootTag(view);
        // Sets bit 2 and requests a rebind, so the first pass styles both views.
        invalidateAll();
    }

    /**
     * Only id 0 from the theme field sets bit 1 and requests a rebind; any other id returns false.
     */
    private boolean onThemeFieldChanged(ObservableField<ThemeColors> themeField, int i)
    {
        if (i != 0)
        {
            return false;
        } else
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeColors theme = null;
        int bgColor = 0;
        int titleColor = 0;
        // Mask 3 covers both bits, so a theme change and a full refresh do the same work. With no
        // theme, both colors fall back to 0.
        if ((l & 3L) != 0L)
        {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            // Keeps listener slot 0 on the current themeHolder, so later theme changes reach
            // onThemeFieldChanged.
            updateRegistration(0, themeField);
            if (themeField != null)
            {
                theme = themeField.get();
            }
            if (theme != null)
            {
                bgColor = theme.titleBgColor;
                titleColor = theme.t5Color;
            }
        }
        if ((l & 3L) != 0L)
        {
            // The color is wrapped in a drawable for setBackground. A 0 color from a missing theme
            // is still applied.
            ViewBindingAdapter.setBackground(mboundView0, Converters.convertColorToDrawable(bgColor));
            titleView.setTextColor(titleColor);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        default:
            return false;

        case 0: // '\0'
            return onThemeFieldChanged((ObservableField)obj, j);
        }
    }

    /**
     * With no variables declared, every id returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        return true;
    }

    static 
    {
        sIncludes = null;
        // Maps one view id to slot 2, so mapBindings places that view in bindings[2], which
        // becomes the tabIndicator passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(0x7f0908f0, 2);
    }
}
