package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreHeaderInfoLayout;
import cn.galvizo.acg.act.market.business.sector.more.SectorMoreViewModel;
import cn.galvizo.sky.libs.widget.FixedHeaderListview;
import androidx.databinding.Bindable;

/**
 * Base of PageSectorMoreBindingImpl: the views it maps and the variables it binds.
 */
public abstract class PageSectorMoreBinding extends ViewDataBinding {

    @NonNull
    public final SectorMoreHeaderInfoLayout headerLayout;

    @NonNull
    public final FixedHeaderListview listView;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final RelativeLayout landscapeButton;

    @NonNull
    public final ImageView landscapeIcon;

    /**
     * Not a separate view: the constructor makes it the same object as firstTitle.
     */
    @NonNull
    public final TextView firstHeader;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final View divider;

    /**
     * The same object as secondTitle.
     */
    @NonNull
    public final TextView secondHeader;

    /**
     * The same object as headerLayout.
     */
    @NonNull
    public final SectorMoreHeaderInfoLayout goodsHeader;

    @Bindable
    protected SectorMoreViewModel viewModel;

    /**
     * Takes 8 views. The three header fields are aliases of three of them, so a change made
     * through one name shows through the other; for example, firstHeader.setText changes
     * firstTitle.
     */
    protected PageSectorMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SectorMoreHeaderInfoLayout headerLayout
        , FixedHeaderListview listView
        , LinearLayout headerContainer
        , RelativeLayout landscapeButton
        , ImageView landscapeIcon
        , TextView firstTitle
        , TextView secondTitle
        , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.headerContainer = headerContainer;
        this.landscapeButton = landscapeButton;
        this.landscapeIcon = landscapeIcon;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.divider = divider;
        // The first two column headers.
        this.firstHeader = firstTitle;
        this.secondHeader = secondTitle;
        this.goodsHeader = headerLayout;
    }

    public abstract void setViewModel(@Nullable SectorMoreViewModel ViewModel);
}
