package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.acg.act.kankan.lecturer.LecturerDetailViewModel;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ActKankanLecturerDetailBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActKankanLecturerDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.jingchen.pulltorefresh.PullableCoordinatorLayout refreshLayout;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexboxLayout;

    @NonNull
    public final android.view.View lineView;

    @NonNull
    public final cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator;

    @NonNull
    public final android.widget.ImageView expandIcon;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;

    @NonNull
    public final android.widget.ImageView imgShareLecturerDetail;

    /**
     * viewBack is the binding of an included layout, not a View; its inner views are reached
     * through it.
     */
    @NonNull
    public final cn.galvizo.emstock.databinding.ViewBackBinding viewBack;

    @NonNull
    public final android.widget.FrameLayout vpLecturerDetail;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout hiddenLayout;

    @NonNull
    public final android.view.View divider;

    /**
     * viewBackLayout is a PageSwitcher despite its name, and is exposed again as pager.
     */
    @NonNull
    public final cn.galvizo.sky.libs.widget.PageSwitcher viewBackLayout;

    /**
     * rightTabIndicator is a PullToRefreshLayout despite its name, and is exposed again as
     * ptrLayout.
     */
    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout rightTabIndicator;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView followView;

    @NonNull
    public final android.widget.TextView commentCountView;

    @NonNull
    public final android.widget.TextView commentLabelView;

    @NonNull
    public final android.widget.TextView contentCountView;

    @NonNull
    public final android.widget.TextView contentLabelView;

    @NonNull
    public final android.widget.TextView fansCountView;

    @NonNull
    public final android.widget.TextView fansLabelView;

    @NonNull
    public final android.widget.TextView hiddenHintView;

    @NonNull
    public final cn.galvizo.acg.widget.EllipsizeEndTextView introView;

    @NonNull
    public final android.widget.TextView hiddenMessageView;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.TextView hiddenTitleView;

    @NonNull
    public final android.widget.TextView praiseCountView;

    @NonNull
    public final android.widget.TextView praiseLabelView;

    @NonNull
    public final android.widget.TextView toolbarTitleView;

    @NonNull
    public final com.jingchen.pulltorefresh.PullToRefreshLayout ptrLayout;

    @NonNull
    public final cn.galvizo.sky.libs.widget.PageSwitcher pager;

    @NonNull
    public final androidx.appcompat.widget.Toolbar titleBarLayout;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final cn.galvizo.acg.widget.EllipsizeEndTextView tvIntroduction;

    @NonNull
    public final com.google.android.flexbox.FlexboxLayout tagContainer;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final android.widget.ImageView btnExpand;

    @NonNull
    public final android.widget.TextView btnFollow;

    @NonNull
    public final android.widget.TextView btnPublish;

    @NonNull
    public final android.widget.TextView btnMorePrimary;

    @NonNull
    public final android.widget.TextView btnMoreSecondary;

    @NonNull
    public final cn.galvizo.emstock.databinding.ViewBackBinding layoutBack;

    /**
     * Read back by getViewModel; null until setViewModel stores one.
     */
    @Bindable
    protected cn.galvizo.acg.act.kankan.lecturer.LecturerDetailViewModel mViewModel;

    /**
     * Takes 30 views; the 13 fields assigned last get no parameter and reuse views already passed
     * in.
     */
    protected ActKankanLecturerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jingchen.pulltorefresh.PullableCoordinatorLayout refreshLayout
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.flexbox.FlexboxLayout flexboxLayout
        , android.view.View lineView
        , cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator
        , android.widget.ImageView expandIcon
        , com.facebook.drawee.view.SimpleDraweeView avatarImage
        , android.widget.ImageView imgShareLecturerDetail
        , cn.galvizo.emstock.databinding.ViewBackBinding viewBack
        , android.widget.FrameLayout vpLecturerDetail
        , androidx.constraintlayout.widget.ConstraintLayout hiddenLayout
        , android.view.View divider
        , cn.galvizo.sky.libs.widget.PageSwitcher viewBackLayout
        , com.jingchen.pulltorefresh.PullToRefreshLayout rightTabIndicator
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView followView
        , android.widget.TextView commentCountView
        , android.widget.TextView commentLabelView
        , android.widget.TextView contentCountView
        , android.widget.TextView contentLabelView
        , android.widget.TextView fansCountView
        , android.widget.TextView fansLabelView
        , android.widget.TextView hiddenHintView
        , cn.galvizo.acg.widget.EllipsizeEndTextView introView
        , android.widget.TextView hiddenMessageView
        , android.widget.TextView nameView
        , android.widget.TextView hiddenTitleView
        , android.widget.TextView praiseCountView
        , android.widget.TextView praiseLabelView
        , android.widget.TextView toolbarTitleView) {
        // _localFieldCount sizes the observable slots this binding can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.appBarLayout = appBarLayout;
        this.flexboxLayout = flexboxLayout;
        this.lineView = lineView;
        this.tabIndicator = tabIndicator;
        this.expandIcon = expandIcon;
        this.avatarImage = avatarImage;
        this.imgShareLecturerDetail = imgShareLecturerDetail;
        this.viewBack = viewBack;
        this.vpLecturerDetail = vpLecturerDetail;
        this.hiddenLayout = hiddenLayout;
        this.divider = divider;
        this.viewBackLayout = viewBackLayout;
        this.rightTabIndicator = rightTabIndicator;
        this.toolbar = toolbar;
        this.followView = followView;
        this.commentCountView = commentCountView;
        this.commentLabelView = commentLabelView;
        this.contentCountView = contentCountView;
        this.contentLabelView = contentLabelView;
        this.fansCountView = fansCountView;
        this.fansLabelView = fansLabelView;
        this.hiddenHintView = hiddenHintView;
        this.introView = introView;
        this.hiddenMessageView = hiddenMessageView;
        this.nameView = nameView;
        this.hiddenTitleView = hiddenTitleView;
        this.praiseCountView = praiseCountView;
        this.praiseLabelView = praiseLabelView;
        this.toolbarTitleView = toolbarTitleView;
        // From here each field is a second name for a view assigned above: ptrLayout is
        // rightTabIndicator and pager is viewBackLayout.
        this.ptrLayout = rightTabIndicator;
        this.pager = viewBackLayout;
        // titleBarLayout is toolbar, tvTitle is toolbarTitleView, tvIntroduction is introView.
        this.titleBarLayout = toolbar;
        this.tvTitle = toolbarTitleView;
        this.tvIntroduction = introView;
        // tagContainer is flexboxLayout, appBar is appBarLayout, btnExpand is expandIcon,
        // btnFollow is followView.
        this.tagContainer = flexboxLayout;
        this.appBar = appBarLayout;
        this.btnExpand = expandIcon;
        this.btnFollow = followView;
        // btnPublish is contentLabelView, and btnMorePrimary and btnMoreSecondary are
        // fansCountView and fansLabelView; a listener or text set under either name lands on the
        // same view.
        this.btnPublish = contentLabelView;
        this.btnMorePrimary = fansCountView;
        this.btnMoreSecondary = fansLabelView;
        // layoutBack and viewBack are one included binding, not two.
        this.layoutBack = viewBack;
    }

    /**
     * Null is accepted and clears the bound view model.
     */
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.kankan.lecturer.LecturerDetailViewModel ViewModel);

    /**
     * Returns null before any view model is set or after null is passed.
     */
    @Nullable
    public cn.galvizo.acg.act.kankan.lecturer.LecturerDetailViewModel getViewModel() {
        return mViewModel;
    }
}
