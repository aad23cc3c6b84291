/*
 * Binds a column detail screen to a column detail view model and to the app's current theme
 * colours. Theme changes recolour the header, tab strip, title bar, page backgrounds and counter
 * texts. Changes to the detail data or its favourite flag refresh the three counters and the
 * included info panel. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads only the sources
 * whose bits are set, re-registers listeners on them, writes the views, and then runs the included
 * info binding. The included binding shares this binding's lifecycle owner, invalidation and
 * pending state.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.data.protocol.webapi.kankan.ColumnItemViewModel;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.google.android.material.appbar.AppBarLayout;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.PullableCoordinatorLayout;

import cn.galvizo.acg.act.kankan.column.detail.ColumnDetailData;
import cn.galvizo.acg.helper.theme.ThemeColors;

public class ActKankanColumnDetailBindingImpl extends ActKankanColumnDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 16 binding slots. The view in slot 3 holds one included
        // include_kankan_column_info layout, whose binding goes into slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, 
            new String[] {"include_kankan_column_info"},
            new int[] {12},
            new int[] {cn.galvizo.emstock.R.layout.include_kankan_column_info});
        // These views have ids but no binding expressions. mapBindings finds them by id and stores
        // them in slots 13 to 15, which the constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectImage, 13);
        sViewsWithIds.put(2131296383, 14);
        sViewsWithIds.put(2131298300, 15);
    }
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final View overlayView;
    @NonNull
    private final ConstraintLayout constraintContainer;

    public ActKankanColumnDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 16-entry array. The private
        // constructor then reads each view from that array by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActKankanColumnDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots used below: 0 theme, 1 detailData,
        // 2 favorite, 3 infoBinding.
        super(bindingComponent, root, 4
            , (PullableCoordinatorLayout) bindings[14]
            , (AppBarLayout) bindings[2]
            , (TabPageIndicator) bindings[11]
            , (PageSwitcher) bindings[15]
            , (PullToRefreshLayout) bindings[13]
            , (TitleBar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (IncludeKankanColumnInfoBinding) bindings[12]
            );
        // Clears the marker tags that mapBindings used to find each bound view, leaving the views'
        // tags free.
        this.appBarLayout.setTag(null);
        this.tabIndicator.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.overlayView = (View) bindings[10];
        this.overlayView.setTag(null);
        this.constraintContainer = (ConstraintLayout) bindings[3];
        this.constraintContainer.setTag(null);
        this.titleBar.setTag(null);
        this.favoriteCountView.setTag(null);
        this.favoriteLabelView.setTag(null);
        this.contentCountView.setTag(null);
        this.contentLabelView.setTag(null);
        this.praiseCountView.setTag(null);
        this.praiseLabelView.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange under
        // local id 3.
        setContainedBinding(this.infoBinding);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate bit and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing it is enough. Every mask tested in
                // executeBindings (0x21, 0x36, 0x32 and 0x20) contains 0x20, so every block runs.
                mDirtyFlags = 0x20L;
        }
        // The included panel is invalidated as well, so it redraws together with this layout.
        infoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this binding has dirty bits or the included panel still has work
        // to do.
        if (infoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 318 is the same id that setColumnDetail passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller that this layout does not use that variable.
        if (318 == variableId) {
            setColumnDetail((cn.galvizo.acg.act.kankan.column.detail.ColumnDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColumnDetail(@Nullable cn.galvizo.acg.act.kankan.column.detail.ColumnDetailViewModel ColumnDetail) {
        // Bit 0x10 is part of masks 0x36 and 0x32. A new view model therefore re-reads detailData,
        // the counters and the favourite flag, but does not re-read the theme.
        this.mColumnDetail = ColumnDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included panel observes lifecycle-aware data under the same owner as
        // this screen.
        infoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (or to setContainedBinding for slot
        // 3). Returning true makes the framework schedule a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 1 :
                return onDetailChanged((ObservableField<ColumnDetailData>) object, fieldId);
            case 2 :
                return onFavoriteChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onInfoChanged((IncludeKankanColumnInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, which means the whole field changed. Bit 0x1 matches mask 0x21, so
     * only the theme block reruns.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 matches masks 0x36 and 0x32, so the counters, the column item and the favourite flag
     * are all refreshed.
     */
    private boolean onDetailChanged(ObservableField<ColumnDetailData> Detail, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 matches only mask 0x36 (0x32 & 0x4 is 0), so a favourite toggle updates the panel's
     * favourite state without recomputing the counters.
     */
    private boolean onFavoriteChanged(ObservableBoolean Favorite, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is not in mask 0x21, 0x36, 0x32 or 0x20. The resulting pass only reaches
     * executeBindingsOn(infoBinding) at the end.
     */
    private boolean onInfoChanged(IncludeKankanColumnInfoBinding Info, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.kankan.column.detail.ColumnDetailViewModel columnDetail = mColumnDetail;
        String favoriteCountText = null;
        String contentCountText = null;
        String praiseCountText = null;
        ColumnItemViewModel columnItem = null;
        boolean detailIsFavorite = false;
        // These colours stay 0 when the theme or its field is null. In Android a colour of 0 is
        // fully transparent, so backgrounds and texts would then be transparent.
        int labelTextColor = 0;
        int countTextColor = 0;
        int pageBackground = 0;
        int headerBackground = 0;
        int tabBackground = 0;
        int titleTextColor = 0;
        int titleBarBackground = 0;

        // 0x21 is the theme bit plus the invalidate bit.
        if ((dirtyFlags & 0x21L) != 0) {
                ObservableField<ThemeColors> themeField = ThemeUtil.currentColors;
                // Points listener slot 0 at whatever field ThemeUtil.currentColors holds now, so
                // later theme changes arrive through onThemeChanged.
                updateRegistration(0, themeField);
                ThemeColors theme = null;
                if (themeField != null) {
                    theme = themeField.get();
                }
                if (theme != null) {
                    labelTextColor = theme.textColorSecondary;
                    countTextColor = theme.textColorPrimary;
                    pageBackground = theme.pageBackground;
                    headerBackground = theme.headerBackground;
                    tabBackground = theme.tabBackground;
                    titleTextColor = theme.titleTextColor;
                    titleBarBackground = theme.titleBarBackground;
                }
        }

        // 0x36 covers detailData, favorite, a new view model, and invalidate. With no view model,
        // detailField stays null and the values keep their defaults.
        if ((dirtyFlags & 0x36L) != 0) {
                ObservableField<ColumnDetailData> detailField = null;
                if (columnDetail != null) {
                    detailField = columnDetail.detailData;
                }
                updateRegistration(1, detailField);
                ColumnDetailData detail = null;
                if (detailField != null) {
                    detail = detailField.get();
                }
                // Counters are computed only under 0x32. In a favourite-only pass, columnItem
                // stays null, but it is also written only under 0x32, so the panel keeps its
                // current item.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (detail != null) {
                        columnItem = detail.columnItem;
                    }
                    // Without a column item all three counts are 0, so the favourite counter shows
                    // "0".
                    int favoriteCount = 0;
                    int praiseCount = 0;
                    int contentCount = 0;
                    if (columnItem != null) {
                        favoriteCount = columnItem.favoriteCount;
                        praiseCount = columnItem.praiseCount;
                        contentCount = columnItem.contentCount;
                    }
                    // The favourite count is a plain decimal, for example 12345 gives "12345". The
                    // praise and content counts go through DataUtils.formatValueMoreThan10000
                    // instead.
                    favoriteCountText = String.valueOf(favoriteCount);
                    praiseCountText = DataUtils.formatValueMoreThan10000(praiseCount);
                    contentCountText = DataUtils.formatValueMoreThan10000(contentCount);
                }
                ObservableBoolean favoriteField = null;
                if (detail != null) {
                    // The favourite flag is read from the same detail snapshot and registered in
                    // slot 2. A null detail or field leaves it false.
                    favoriteField = detail.favorite;
                }
                updateRegistration(2, favoriteField);
                if (favoriteField != null) {
                    detailIsFavorite = favoriteField.get();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // The page background colour is applied to both the outer container and the
                // overlay view, so they match.
                ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(headerBackground));
                ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(tabBackground));
                ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(pageBackground));
                ViewBindingAdapter.setBackground(this.overlayView, Converters.convertColorToDrawable(pageBackground));
                ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(titleBarBackground));
                this.titleBar.setTitle_txt_color(titleTextColor);
                this.favoriteCountView.setTextColor(countTextColor);
                this.favoriteLabelView.setTextColor(labelTextColor);
                this.contentCountView.setTextColor(countTextColor);
                this.contentLabelView.setTextColor(labelTextColor);
                this.praiseCountView.setTextColor(countTextColor);
                this.praiseLabelView.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // Runs for detailData, view model or invalidate changes, so the texts and the
                // panel's item always come from the same snapshot.
                TextViewBindingAdapter.setText(this.favoriteCountView, favoriteCountText);
                TextViewBindingAdapter.setText(this.contentCountView, contentCountText);
                TextViewBindingAdapter.setText(this.praiseCountView, praiseCountText);
                this.infoBinding.setColumnItem(columnItem);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Runs under the wider 0x36 mask so that a favourite-only change still reaches the
            // panel.
            this.infoBinding.setFavorited(detailIsFavorite);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The panel is set to expanded only on a full invalidation, so later partial rebinds
            // leave the panel's expanded state as it is.
            this.infoBinding.setExpanded(true);
        }
        // Runs the child's pending bindings straight after its variables are set, so both layouts
        // update in the same pass.
        executeBindingsOn(infoBinding);
    }
    /**
     * The all-ones start makes every mask test true until the constructor's invalidateAll narrows
     * it to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): columnDetail.detailData
        flag 2 (0x4L): detailData.favorite
        flag 3 (0x8L): infoBinding
        flag 4 (0x10L): columnDetail
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
