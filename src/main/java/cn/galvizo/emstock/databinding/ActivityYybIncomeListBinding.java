/*
 * Abstract data-binding holder for one screen's layout. It keeps final references to that layout's
 * views, handed in once through the constructor, and two bindable variables: a view model and a
 * filter click listener. Subclasses implement the two setters that assign those variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeListAct;
import cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;

public abstract class ActivityYybIncomeListBinding extends ViewDataBinding {

    /**
     * Bindable view model; it stays null until setViewModel assigns one.
     */
    @Bindable
    protected YybIncomeViewModel viewModel;

    /**
     * Bindable listener for filter clicks, assigned through setPresenter and null before that.
     */
    @Bindable
    protected YybIncomeListAct.FilterClickListener presenter;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final ImageView imageFilter;

    @NonNull
    public final FixedHeaderListview listView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView emptyText;

    protected ActivityYybIncomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView imageLeft, ImageView imageRight, ImageView imageFilter,
                                           FixedHeaderListview listView, LinearLayout headerLayout,
                                           RelativeLayout contentLayout, TitleBar titleBar, TextView emptyText) {
        // The binding component, root view and local observable field count go to ViewDataBinding
        // first; the view references are then stored once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageFilter = imageFilter;
        this.listView = listView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
    }

    /**
     * The parameter is marked nullable, so callers may pass null.
     */
    public abstract void setPresenter(@Nullable YybIncomeListAct.FilterClickListener presenter);

    public abstract void setViewModel(@Nullable YybIncomeViewModel viewModel);
}
