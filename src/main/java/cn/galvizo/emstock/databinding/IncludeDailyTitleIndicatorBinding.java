/*
 * Base binding for the title indicator layout, exposing its TabPageIndicator and title TextView.
 * The subclass constructor passes both in after mapping the layout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class IncludeDailyTitleIndicatorBinding extends ViewDataBinding
{

    @NonNull
    public final TabPageIndicator tabIndicator;
    @NonNull
    public final TextView titleView;

    protected IncludeDailyTitleIndicatorBinding(Object obj, View view, int i, TabPageIndicator tabpageindicator, TextView textview)
    {
        super(obj, view, i);
        tabIndicator = tabpageindicator;
        titleView = textview;
    }
}
