package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;
import androidx.databinding.Bindable;

/**
 * Base of ActKankanColumnDetailBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActKankanColumnDetailBinding extends ViewDataBinding {

    /**
     * coordinatorLayout, appBarLayout and the other views are all set once in the constructor;
     * they are final and marked non-null.
     */
    @NonNull
    public final PullableCoordinatorLayout coordinatorLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TabPageIndicator tabIndicator;

    @NonNull
    public final PageSwitcher pageSwitcher;

    @NonNull
    public final PullToRefreshLayout ptrLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView favoriteCountView;

    @NonNull
    public final TextView favoriteLabelView;

    @NonNull
    public final TextView contentCountView;

    @NonNull
    public final TextView contentLabelView;

    @NonNull
    public final TextView praiseCountView;

    @NonNull
    public final TextView praiseLabelView;

    @NonNull
    public final IncludeKankanColumnInfoBinding infoBinding;

    /**
     * columnHeader holds no view of its own; the constructor sets it to appBarLayout, so both
     * names refer to one AppBarLayout.
     */
    @NonNull
    public final AppBarLayout columnHeader;

    /**
     * Read back by getColumnDetail; it stays null until setColumnDetail stores a view model.
     */
    @Bindable
    protected cn.galvizo.acg.act.kankan.column.detail.ColumnDetailViewModel mColumnDetail;

    /**
     * Each parameter goes to the field of the same name; no parameter exists for columnHeader,
     * which reuses appBarLayout.
     */
    protected ActKankanColumnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PullableCoordinatorLayout coordinatorLayout
        , AppBarLayout appBarLayout
        , TabPageIndicator tabIndicator
        , PageSwitcher pageSwitcher
        , PullToRefreshLayout ptrLayout
        , TitleBar titleBar
        , TextView favoriteCountView
        , TextView favoriteLabelView
        , TextView contentCountView
        , TextView contentLabelView
        , TextView praiseCountView
        , TextView praiseLabelView
        , IncludeKankanColumnInfoBinding infoBinding) {
        // _localFieldCount sizes the observable slots this binding can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.tabIndicator = tabIndicator;
        this.pageSwitcher = pageSwitcher;
        this.ptrLayout = ptrLayout;
        this.titleBar = titleBar;
        this.favoriteCountView = favoriteCountView;
        this.favoriteLabelView = favoriteLabelView;
        this.contentCountView = contentCountView;
        this.contentLabelView = contentLabelView;
        this.praiseCountView = praiseCountView;
        this.praiseLabelView = praiseLabelView;
        this.infoBinding = infoBinding;
        // Alias, not a second view: a listener or offset change through columnHeader affects
        // appBarLayout.
        this.columnHeader = appBarLayout;
    }

    /**
     * Null is accepted and clears the bound view model.
     */
    public abstract void setColumnDetail(@Nullable cn.galvizo.acg.act.kankan.column.detail.ColumnDetailViewModel ColumnDetail);

    @Nullable
    public cn.galvizo.acg.act.kankan.column.detail.ColumnDetailViewModel getColumnDetail() {
        return mColumnDetail;
    }
}
