package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.motif.MotifGroupOverviewViewModel;
import androidx.databinding.Bindable;

/**
 * Base of HeaderGroupdetailBindingImpl: the views it maps and the variables it binds.
 */
public abstract class HeaderGroupdetailBinding extends ViewDataBinding {

    /**
     * The fields from chartTabBar to tvFourthColumn are second names for views already held here.
     * They are not extra views.
     */
    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @NonNull
    public final cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar tabBar;

    @NonNull
    public final android.widget.LinearLayout layoutMotiflistHeaderviewTitle;

    @NonNull
    public final android.widget.ImageView layoutMotiflistHeaderviewDesc;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView digitalText;

    @NonNull
    public final android.widget.LinearLayout valueLayout;

    @NonNull
    public final android.widget.TextView zdfText1;

    @NonNull
    public final android.widget.TextView zdfText2;

    @NonNull
    public final android.widget.TextView zdfText3;

    @NonNull
    public final android.widget.TextView zdfText4;

    @NonNull
    public final cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar tabBar2;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageView;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    @NonNull
    public final android.widget.TextView nameView;

    @NonNull
    public final android.widget.TextView descView;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView countView;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView footerView;

    @NonNull
    public final cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar chartTabBar;

    @NonNull
    public final cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar stockTabBar;

    @NonNull
    public final android.widget.TextView followButton;

    @NonNull
    public final android.widget.RelativeLayout teacherLayout;

    @NonNull
    public final android.widget.FrameLayout chartContainer;

    @NonNull
    public final android.widget.TextView tvFirstColumn;

    @NonNull
    public final android.widget.TextView tvSecondColumn;

    @NonNull
    public final android.widget.TextView tvThirdColumn;

    @NonNull
    public final android.widget.TextView tvFourthColumn;

    @Bindable
    protected cn.galvizo.acg.act.motif.MotifGroupOverviewViewModel mViewModel;

    /**
     * Views arrive in the order of the layout's binding slots, and each field keeps the instance
     * it is given.
     */
    protected HeaderGroupdetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.FrameLayout frameLayout
        , cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar tabBar
        , android.widget.LinearLayout layoutMotiflistHeaderviewTitle
        , android.widget.ImageView layoutMotiflistHeaderviewDesc
        , cn.galvizo.acg.widget.DigitalTextView digitalText
        , android.widget.LinearLayout valueLayout
        , android.widget.TextView zdfText1
        , android.widget.TextView zdfText2
        , android.widget.TextView zdfText3
        , android.widget.TextView zdfText4
        , cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar tabBar2
        , com.facebook.drawee.view.SimpleDraweeView imageView
        , android.widget.RelativeLayout relativeLayout
        , android.widget.TextView nameView
        , android.widget.TextView descView
        , cn.galvizo.acg.widget.DigitalTextView countView
        , cn.galvizo.acg.widget.DigitalTextView footerView) {
        // _localFieldCount is the number of observable slots the subclass registers. It is passed
        // through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.frameLayout = frameLayout;
        this.tabBar = tabBar;
        this.layoutMotiflistHeaderviewTitle = layoutMotiflistHeaderviewTitle;
        this.layoutMotiflistHeaderviewDesc = layoutMotiflistHeaderviewDesc;
        this.digitalText = digitalText;
        this.valueLayout = valueLayout;
        this.zdfText1 = zdfText1;
        this.zdfText2 = zdfText2;
        this.zdfText3 = zdfText3;
        this.zdfText4 = zdfText4;
        this.tabBar2 = tabBar2;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.nameView = nameView;
        this.descView = descView;
        this.countView = countView;
        this.footerView = footerView;
        // chartTabBar and tabBar are one instance, as are stockTabBar and tabBar2. A listener or
        // state set through either name affects the same bar.
        this.chartTabBar = tabBar;
        this.stockTabBar = tabBar2;
        // followButton is titleView, teacherLayout is relativeLayout and chartContainer is
        // frameLayout. Changing visibility through one name changes it for the other.
        this.followButton = titleView;
        this.teacherLayout = relativeLayout;
        this.chartContainer = frameLayout;
        // tvFirstColumn to tvFourthColumn are zdfText1 to zdfText4 in that order. Keep the two
        // orders matched when adding or moving columns.
        this.tvFirstColumn = zdfText1;
        this.tvSecondColumn = zdfText2;
        this.tvThirdColumn = zdfText3;
        this.tvFourthColumn = zdfText4;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.motif.MotifGroupOverviewViewModel viewModel);

    /**
     * Returns the current mViewModel and may be null, so callers must check before reading from
     * it.
     */
    @Nullable
    public cn.galvizo.acg.act.motif.MotifGroupOverviewViewModel getViewModel() {
        return mViewModel;
    }
}
