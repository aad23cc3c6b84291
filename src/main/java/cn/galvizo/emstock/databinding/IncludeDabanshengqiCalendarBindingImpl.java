/*
 * Binds a calendar card from three inputs: the shared theme in ThemeUtil.themeHolder (icon and
 * colors), a date in milliseconds (split into month and day text), and a caption string. Setters
 * and the theme listener each OR a bit into mDirtyFlags (1 theme, 2 dateText, 4 date, 8 full
 * refresh) and then request a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose inputs changed. The constructor maps every view before
 * invalidateAll schedules the first full pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;

import java.text.SimpleDateFormat;

public class IncludeDabanshengqiCalendarBindingImpl extends IncludeDabanshengqiCalendarBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final DigitalTextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Bit set of pending inputs, read and written only inside synchronized(this). Zero means the
     * views already match the current theme, date and caption.
     */
    private long mDirtyFlags;

    public IncludeDabanshengqiCalendarBindingImpl(@Nullable DataBindingComponent dataBindingcomponent,
            @NonNull View view)
    {
        // mapBindings collects the layout's 6 bound views into an array, and the private
        // constructor below reads slots 0 to 5 from it.
        this(dataBindingcomponent, view,
                mapBindings(dataBindingcomponent, view, 6, sIncludes, sViewsWithIds));
    }

    private IncludeDabanshengqiCalendarBindingImpl(DataBindingComponent dataBindingcomponent,
            View view, Object bindings[])
    {
        // Slot 5 becomes mIcon and slot 1 becomes mRootLayout in the base class. The 1 is the
        // number of observable field slots, which matches the single theme listener in slot 0.
        super(dataBindingcomponent, view, 1, (ImageView) bindings[5], (LinearLayout) bindings[1]);
        // The -1 does not survive: invalidateAll at the end of the constructor overwrites it with
        // 8.
        mDirtyFlags = -1L;
        mIcon.setTag(null);
        mRootLayout.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (DigitalTextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        setRootTag(view);
        // Sets bit 8 and requests a rebind, so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the theme field in slot 0 reports a change. Only id 0
     * sets bit 1 and returns true so that a rebind follows; any other id is ignored and returns
     * false.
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
            // The flags are read and cleared in one locked step. A setter that runs during this
            // pass therefore sets fresh bits and gets another rebind, so its change is not lost.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each bindable field is read once, so the whole pass uses one consistent value.
        String dateText = mDateText;
        Long date = mDate;
        String month = null;
        String day = null;
        int iconRes = 0;
        int titleColor = 0;
        int layoutColor = 0;
        int dateColor = 0;
        int monthColor = 0;
        // Mask 9 means theme (1) or full refresh (8). Example: after setDate alone l is 4. Then 4
        // & 9 is 0, so this block is skipped; 4 & 12 is 4, so only month and day are redone; and 4
        // & 10 is 0, so the caption stays as it is.
        if ((l & 9L) != 0L)
        {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            // Re-registers listener slot 0 on whatever object themeHolder holds now, so if the
            // holder is replaced the listener moves to the new one.
            updateRegistration(0, themeField);
            ThemeColors theme;
            if (themeField != null)
            {
                theme = themeField.get();
            } else
            {
                theme = null;
            }
            // With no theme, the icon resource and all four colors stay 0.
            if (theme != null)
            {
                iconRes = theme.imgDabanshenqiCalendar;
                titleColor = theme.t1Color;
                layoutColor = theme.c1Color;
                dateColor = theme.t5Color;
            }
            // monthColor is derived from dateColor even when no theme is set, in which case the
            // input is 0.
            monthColor = ColorUtils.formatColor(60, dateColor);
        }
        if ((l & 12L) != 0L)
        {
            SimpleDateFormat simpledateformat = DateUtils.mFormatDD;
            // safeUnbox turns a null date into 0, so a missing date is formatted as 0 milliseconds
            // instead of throwing.
            long l1 = ViewDataBinding.safeUnbox(date);
            month = DateUtils.getMonthOfDate(l1);
            day = DateUtils.formatInfoDate(l1, simpledateformat);
        }
        if ((l & 9L) != 0L)
        {
            BindingAdapters.bindImageSrc(mIcon, iconRes);
            // Rebuilds the root layout background from layoutColor and 2.4F; every other argument
            // is zero or null.
            Drawables.setViewBackground(mRootLayout, 0, layoutColor, 0, 0.0F, 0, 0.0F, 0.0F, 2.4F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
            // The month text uses the derived monthColor, the day digits use the plain dateColor,
            // and the caption uses titleColor.
            mboundView2.setTextColor(monthColor);
            mboundView3.setTextColor(dateColor);
            mboundView4.setTextColor(titleColor);
        }
        if ((l & 12L) != 0L)
        {
            TextViewBindingAdapter.setText(mboundView2, month);
            TextViewBindingAdapter.setText(mboundView3, day);
        }
        // Mask 10 means dateText (2) or full refresh (8), so the caption changes only after
        // setDateText or invalidateAll.
        if ((l & 10L) != 0L)
        {
            TextViewBindingAdapter.setText(mboundView4, dateText);
        }
    }

    /**
     * Returns true while any bit is set, that is, after a setter, a theme change or invalidateAll,
     * and until the next executeBindings clears the flags.
     */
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
            // Assigns instead of ORing, because bit 8 alone passes every mask in executeBindings,
            // so no earlier bit is needed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the only observed field, registered in executeBindings; any other slot returns
     * false and causes no rebind.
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
    public void setDate(@Nullable Long long1)
    {
        mDate = long1;
        synchronized (this)
        {
            mDirtyFlags |= 4L;
        }
        // Notifies property 38, the id that setVariable routes to setDate, then schedules a pass
        // that will hit the 12 mask.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setDateText(@Nullable String s)
    {
        mDateText = s;
        synchronized (this)
        {
            mDirtyFlags |= 2L;
        }
        // Notifies property 272, the id that setVariable routes here; the pass that follows hits
        // the 10 mask.
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    /**
     * Routes a value by id: 272 goes to setDateText and 38 to setDate. A value of the wrong type
     * throws ClassCastException, and an unknown id returns false with nothing stored.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        if (272 == i)
        {
            setDateText((String)obj);
        } else
        if (38 == i)
        {
            setDate((Long)obj);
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
