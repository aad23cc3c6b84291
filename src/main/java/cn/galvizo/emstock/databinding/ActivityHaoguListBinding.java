/*
 * Declares the view references and the bindable HaoguListPage model for a list screen. The screen
 * has an app bar, a title bar, a grid, a RecyclerView, empty and loading containers, three panels,
 * an icon, and text fields for title, subtitle, count, time, price, change, volume and amount. The
 * constructor only stores the views a subclass passes in, and that subclass must implement
 * setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.haogu.HaoguListPage;
import cn.galvizo.acg.widget.GridViewEx;
import cn.galvizo.sky.libs.bar.TitleBar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityHaoguListBinding extends ViewDataBinding{

   @Bindable
   protected HaoguListPage viewModel;

    @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final FrameLayout emptyContainer;

   @NonNull
   public final FrameLayout loadingContainer;

   @NonNull
   public final GridViewEx gridView;

   @NonNull
   public final LinearLayout topLeftPanel;

   @NonNull
   public final LinearLayout bottomPanel;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final LinearLayout actionPanel;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TitleBar titleBar;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView countText;

   @NonNull
   public final TextView timeText;

    @NonNull
   public final TextView priceText;

   @NonNull
   public final TextView changeText;

    @NonNull
   public final TextView volumeText;

   @NonNull
   public final TextView amountText;

    public final TextView changeHeader;
    public final TextView priceHeader;
    public final TextView volumeHeader;
    /**
     * Many parameters share a type (three LinearLayouts, eight TextViews, two FrameLayouts), so a
     * swapped argument still compiles. The panel argument becomes topLeftPanel and panel2 becomes
     * bottomPanel.
     */
    protected ActivityHaoguListBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBar,
                                      FrameLayout emptyContainer, FrameLayout loadingContainer, GridViewEx gridView, LinearLayout panel,
                                       LinearLayout panel2, ImageView icon, LinearLayout actionPanel, RecyclerView recyclerView,TitleBar titleBar
    ,TextView titleText,TextView subtitleText,TextView countText,TextView timeText,TextView priceText,TextView changeText, TextView volumeText,TextView amountText ) {
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBar;
        this.emptyContainer = emptyContainer;
        this.loadingContainer = loadingContainer;
        this.gridView = gridView;
        this.topLeftPanel = panel;
        this.bottomPanel = panel2;
        this.icon = icon;
        this.actionPanel = actionPanel;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.volumeText = volumeText;
        this.amountText = amountText;

        // The aliases are assigned after the text fields so they read the values just stored.
        this.changeHeader = this.changeText;
        this.priceHeader = this.priceText;
        this.volumeHeader = this.volumeText;
    }

    public abstract void setViewModel(@Nullable HaoguListPage viewModel);
}
