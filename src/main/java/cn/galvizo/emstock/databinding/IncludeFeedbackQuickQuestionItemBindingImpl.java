/*
 * Renders one quick question row: the icon becomes the ImageView background, the title and
 * subtitle get theme colors, the root gets a themed background resource, and the row position is
 * kept as the root's tag. Each setter ORs its own bit into mDirtyFlags (2 subtitle, 4 title, 8
 * icon, 0x10 position); the theme listener sets 1 and invalidateAll sets 0x20. executeBindings
 * clears all of them together and pairs each bit with 0x20 to decide which views to update.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;

public class IncludeFeedbackQuickQuestionItemBindingImpl extends IncludeFeedbackQuickQuestionItemBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    private long mDirtyFlags;

    public IncludeFeedbackQuickQuestionItemBindingImpl(@Nullable DataBindingComponent dataBindingcomponent, @NonNull View view)
    {
        // Four views are mapped: the root at slot 0 and the image, title and subtitle at slots 1
        // to 3.
        this(dataBindingcomponent, view, mapBindings(dataBindingcomponent, view, 4, sIncludes, sViewsWithIds));
    }

    private IncludeFeedbackQuickQuestionItemBindingImpl(DataBindingComponent dataBindingcomponent, View view, Object bindings[])
    {
        // One observable field slot, used only for the theme.
        super(dataBindingcomponent, view, 1);
        mDirtyFlags = -1L;
        // Slot 0, the root LinearLayout, is held in mboundView4; it receives the background
        // resource and the position tag.
        mboundView4 = (LinearLayout)bindings[0];
        mboundView4.setTag(null);
        mboundView1 = (ImageView)bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView)bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView)bindings[3];
        mboundView3.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only id 0 from the theme field sets bit 1 and returns true; any other id is ignored.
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
        String s = subtitle;
        String s1 = title;
        Drawable drawable = icon;
        int pos = position;
        ThemeColors theme = null;
        int bgRes = 0;
        int titleColor = 0;
        int subtitleColor = 0;
        // 0x21 means theme or full refresh. With no theme, bgRes and both text colors stay 0.
        if ((l & 0x21L) != 0L)
        {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            // Re-registers listener slot 0 on the current themeHolder each pass.
            updateRegistration(0, themeField);
            if (themeField != null)
            {
                theme = themeField.get();
            }
            if (theme != null)
            {
                bgRes = theme.selectorListItemBgBorderl2B1;
                titleColor = theme.t1Color;
                subtitleColor = theme.t3Color;
            }
        }
        if ((l & 0x21L) != 0L)
        {
            mboundView4.setBackgroundResource(bgRes);
            mboundView2.setTextColor(titleColor);
            mboundView3.setTextColor(subtitleColor);
        }
        // 0x30 means position or full refresh. Example: calling setTitle and then setIcon before a
        // pass gives l = 4 | 8 = 12. Only the 0x28 and 0x24 checks are non-zero, so the icon and
        // title update while the colors, tag and subtitle are left alone.
        if ((l & 0x30L) != 0L)
        {
            // The position is boxed and stored as the root's tag, replacing the null set in the
            // constructor.
            mboundView4.setTag(Integer.valueOf(pos));
        }
        if ((l & 0x28L) != 0L)
        {
            // The icon is set as the ImageView's background, not as its image source.
            ViewBindingAdapter.setBackground(mboundView1, drawable);
        }
        if ((l & 0x24L) != 0L)
        {
            TextViewBindingAdapter.setText(mboundView2, s1);
        }
        if ((l & 0x22L) != 0L)
        {
            TextViewBindingAdapter.setText(mboundView3, s);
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
            // 0x20 alone passes every mask in executeBindings, so the first pass fills all views.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the theme field; any other slot returns false and causes no rebind.
     */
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

    @Override
    public void setIcon(@Nullable Drawable drawable)
    {
        icon = drawable;
        synchronized (this)
        {
            mDirtyFlags |= 8L;
        }
        // Notifies 90, the id that setVariable routes to setIcon; the following pass hits the 0x28
        // mask.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setPosition(int i)
    {
        position = i;
        synchronized (this)
        {
            mDirtyFlags |= 0x10L;
        }
        // Notifies 285, the id that setVariable routes here; the following pass hits the 0x30
        // mask.
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String s)
    {
        subtitle = s;
        synchronized (this)
        {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String s)
    {
        title = s;
        synchronized (this)
        {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    /**
     * Dispatches by id: 254 goes to subtitle, 272 to title, 90 to icon and 285 to position. For
     * 285, a null value throws NullPointerException when unboxed. A wrong type throws
     * ClassCastException, and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        if (254 == i)
        {
            setSubtitle((String)obj);
        } else
        if (272 == i)
        {
            setTitle((String)obj);
        } else
        if (90 == i)
        {
            setIcon((Drawable)obj);
        } else
        if (285 == i)
        {
            setPosition(((Integer)obj).intValue());
        } else
        {
            return false;
        }
        return true;
    }

    static 
    {
        // Both are null: this layout has no included bindings and no views looked up by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
