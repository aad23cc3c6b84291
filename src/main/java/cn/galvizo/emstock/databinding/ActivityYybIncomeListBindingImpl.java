/*
 * Binds the views of this list layout to a YybIncomeViewModel, a FilterClickListener presenter and
 * the app-wide theme held in ThemeUtil.currentTheme. Each observable the layout reads is
 * registered under a local field id from 0 to 5, and a change to it sets one bit in mDirtyFlags.
 * The two setters set bits 0x40 and 0x80, and invalidateAll sets 0x100. executeBindings snapshots
 * those bits and recomputes only the values whose masks intersect them. It then writes colors,
 * drawables, visibilities, filter labels and click listeners to the views. The three
 * ClickForwarder classes are reusable wrappers that route button clicks to the presenter's sort,
 * date and type handlers.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.act.quote.handicap.yybincomelist.YybFilterPopup;
import cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeListAct;
import cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActivityYybIncomeListBindingImpl extends ActivityYybIncomeListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id rather than by tag;
        // spaceLine lands in slot 20 of the bindings array, and that slot is passed to the base
        // class constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceLine, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Shows the selected style label, or the default style text when no label is set.
     */
    @NonNull
    private final TextView summaryText;
    @NonNull
    private final View dividerTop;
    @NonNull
    private final ImageView arrowUp;
    @NonNull
    private final ImageView arrowDown;
    @NonNull
    private final View dividerBottom;
    @NonNull
    private final TextView emptyText2;
    @NonNull
    private final LinearLayout headerLayout2;
    /**
     * leftButton, centerButton and rightButton receive the three click forwarders; leftLabel and
     * rightLabel show the star and activeness labels.
     */
    @NonNull
    private final RelativeLayout leftButton;
    @NonNull
    private final TextView leftLabel;
    @NonNull
    private final RelativeLayout centerButton;
    @NonNull
    private final TextView rightLabel;
    @NonNull
    private final RelativeLayout rightButton;
    // listeners
    private ClickForwarderA mClickForwarderA;
    /**
     * The forwarders are created on the first bind that has a non-null presenter and are reused
     * afterwards, so a rebind only swaps the presenter they call.
     */
    private ClickForwarderB mClickForwarderB;
    private ClickForwarderC mClickForwarderC;

    /**
     * Pending-change bits are 0x1 isEmpty, 0x2 selectedStar, 0x4 selectedTab, 0x8 selectedStyle,
     * 0x10 theme, 0x20 selectedActiveness, 0x40 presenter, 0x80 viewModel and 0x100 full rebind.
     * The field starts as all ones, and the constructor's invalidateAll then replaces it with
     * 0x100. Every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;



    public ActivityYybIncomeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 21 is the number of view slots that mapBindings fills, indices 0 to 20, from the
        // layout's binding tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityYybIncomeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 6 is the local field count and matches the six observable slots that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (cn.galvizo.sky.libs.widget.FixedHeaderListview) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        // Each view's tag was used by mapBindings to locate it and is cleared once the view is
        // held in a field.
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.imageFilter.setTag(null);
        this.listView.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[11];
        this.summaryText.setTag(null);
        this.dividerTop = (android.view.View) bindings[12];
        this.dividerTop.setTag(null);
        this.arrowUp = (android.widget.ImageView) bindings[15];
        this.arrowUp.setTag(null);
        this.arrowDown = (android.widget.ImageView) bindings[16];
        this.arrowDown.setTag(null);
        this.dividerBottom = (android.view.View) bindings[17];
        this.dividerBottom.setTag(null);
        this.emptyText2 = (android.widget.TextView) bindings[19];
        this.emptyText2.setTag(null);
        this.headerLayout2 = (android.widget.LinearLayout) bindings[2];
        this.headerLayout2.setTag(null);
        this.leftButton = (android.widget.RelativeLayout) bindings[3];
        this.leftButton.setTag(null);
        this.leftLabel = (android.widget.TextView) bindings[5];
        this.leftLabel.setTag(null);
        this.centerButton = (android.widget.RelativeLayout) bindings[6];
        this.centerButton.setTag(null);
        this.rightLabel = (android.widget.TextView) bindings[8];
        this.rightLabel.setTag(null);
        this.rightButton = (android.widget.RelativeLayout) bindings[9];
        this.rightButton.setTag(null);
        this.titleBar.setTag(null);
        this.emptyText.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first complete bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x100 is part of every mask tested in
                // executeBindings, so this one bit makes every section recompute and re-register
                // its observables.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by observable changes that have
            // not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the two layout variables are accepted. Any other id returns false, so the caller
        // knows this layout does not declare that variable. The ids are the same ones the setters
        // pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (57 == variableId) {
            setPresenter((cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeListAct.FilterClickListener) variable);
        }
        else if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeListAct.FilterClickListener Presenter) {
        // The field is written before the bit is set, so a bind triggered by requestRebind reads
        // the new presenter. Bit 0x40 makes executeBindings rebuild the three click forwarders.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeViewModel ViewModel) {
        // Bit 0x80 is in every view-model mask. A new view model therefore makes the binding
        // re-read isEmpty, selectedTab and all three filter options, and moves each observable
        // registration onto the new object.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to the observables registered in executeBindings: 0 isEmpty, 1
        // selectedStar, 2 selectedTab, 3 selectedStyle, 4 the shared theme holder and 5
        // selectedActiveness. An unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onStateChanged((androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.yybincomelist.YybFilterPopup.FilterOption>) object, fieldId);
            case 2 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onLabelChanged((androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.yybincomelist.YybFilterPopup.FilterOption>) object, fieldId);
            case 4 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 5 :
                return onQuoteTextChanged((androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.yybincomelist.YybFilterPopup.FilterOption>) object, fieldId);
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        // Only a whole-value change (BR._all) of isEmpty marks bit 0x1. A notification for any
        // other property id is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.yybincomelist.YybFilterPopup.FilterOption> ViewModelSelectedStar, int fieldId) {
        // Marks bit 0x2 when the value of selectedStar is replaced.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt ViewModelSelectedTab, int fieldId) {
        // Marks bit 0x4 for selectedTab, which drives both arrow visibilities.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.yybincomelist.YybFilterPopup.FilterOption> ViewModelSelectedStyle, int fieldId) {
        // Marks bit 0x8 for selectedStyle, which feeds summaryText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder, int fieldId) {
        // Marks bit 0x10 for the theme holder, which reruns the whole color and drawable section.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuoteTextChanged(androidx.databinding.ObservableField<cn.galvizo.acg.act.quote.handicap.yybincomelist.YybFilterPopup.FilterOption> ViewModelSelectedActiveness, int fieldId) {
        // Marks bit 0x20 for selectedActiveness, which feeds rightLabel.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change that arrives while
            // views are being written then sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YybIncomeListAct.FilterClickListener presenter = this.presenter;
        YybIncomeViewModel viewModel = this.viewModel;
        int colorTitleText;
        int colorBackContent;
        int colorBackHeader;
        int colorTextOrigin;
        int colorDivider;
        int colorPage;
        int colorTextTag;
        Drawable drawableArrowRight;
        Drawable drawableSelector;
        Drawable drawableFilterIcon;
        Drawable drawableArrowLeft;
        int colorBackTitle;

        // Mask 0x110 means a theme change or a full rebind.
        if ((dirtyFlags & 0x110L) != 0) {
            ObservableField<ThemeColors> themeHolder = ThemeUtil.currentTheme;
            // The theme comes from the static ThemeUtil.currentTheme rather than from the view
            // model, so a theme switch anywhere in the app reaches this screen through
            // registration slot 4.
            updateRegistration(4, themeHolder);
            ThemeColors theme;
            if (themeHolder != null) {
                theme = themeHolder.get();
            } else {
                theme = null;
            }
            int iconArrowRightRes;
            int itemSelectorRes;
            int iconArrowLeftRes;
            int iconFilterRes;
            // With no current theme, every color and resource id falls back to 0. The colors
            // become fully transparent, and the drawables are looked up with resource id 0.
            if (theme != null) {
                colorPage = theme.bkGridQuote;
                iconArrowRightRes = theme.iconRightQuote;
                colorBackHeader = theme.bkHeader;
                colorDivider = theme.line;
                itemSelectorRes = theme.itemSelector;
                iconFilterRes = theme.iconFilterArrow;
                iconArrowLeftRes = theme.iconLeftQuote;
                colorTextOrigin = theme.text1Quote;
                colorBackContent = theme.bkItem;
                colorTextTag = theme.text3Quote;
                colorTitleText = theme.text5Quote;
                colorBackTitle = theme.bkPage;
            } else {
                colorBackContent = 0;
                colorTitleText = 0;
                colorTextTag = 0;
                iconFilterRes = 0;
                iconArrowLeftRes = 0;
                colorBackTitle = 0;
                colorPage = 0;
                colorDivider = 0;
                itemSelectorRes = 0;
                colorTextOrigin = 0;
                iconArrowRightRes = 0;
                colorBackHeader = 0;
            }
            // Resource ids are turned into drawables here, so the view-writing section below only
            // assigns objects.
            drawableArrowRight = ThemeUtil.getDrawble(iconArrowRightRes);
            drawableSelector = ThemeUtil.getDrawble(itemSelectorRes);
            drawableFilterIcon = ThemeUtil.getDrawble(iconFilterRes);
            drawableArrowLeft = ThemeUtil.getDrawble(iconArrowLeftRes);
        } else {
            // These placeholders are never written to the views, because the writing section tests
            // the same 0x110 mask.
            colorBackContent = 0;
            colorTitleText = 0;
            colorTextTag = 0;
            drawableFilterIcon = null;
            drawableArrowLeft = null;
            colorBackTitle = 0;
            colorPage = 0;
            colorDivider = 0;
            drawableSelector = null;
            colorTextOrigin = 0;
            drawableArrowRight = null;
            colorBackHeader = 0;
        }

        ClickForwarderA clickForwarderA;
        ClickForwarderC clickForwarderC;
        ClickForwarderB clickForwarderB;
        // Mask 0x140 means a presenter change or a full rebind. A null presenter leaves all three
        // forwarders null, which clears the buttons' click listeners further down.
        if ((dirtyFlags & 0x140L) != 0 && presenter != null) {
            // read presenter::onDateClick
            if (mClickForwarderC == null) {
                mClickForwarderC = new ClickForwarderC();
            }
            clickForwarderC = mClickForwarderC.setValue(presenter);
            // read presenter::onTypeClick
            if (mClickForwarderA == null) {
                mClickForwarderA = new ClickForwarderA();
            }
            clickForwarderA = mClickForwarderA.setValue(presenter);
            // read presenter::onSortClick
            if (mClickForwarderB == null) {
                mClickForwarderB = new ClickForwarderB();
            }
            clickForwarderB = mClickForwarderB.setValue(presenter);
        } else {
            clickForwarderB = null;
            clickForwarderC = null;
            clickForwarderA = null;
        }

        boolean starLabelMissing;
        boolean selectedTabIsTwo;
        boolean styleLabelMissing;
        boolean activenessLabelMissing;
        boolean selectedTabIsOne;
        int listVisibility;
        int selectedTab;
        int emptyVisibility;
        String styleLabel;
        String activenessLabel;
        String starLabel;
        // Mask 0x1af covers a full rebind, a new view model and each of the five view-model
        // observables. Each sub-block below re-reads only the observables that its own mask names.
        if ((dirtyFlags & 0x1afL) != 0) {
            long emptyDirty = dirtyFlags & 0x181L;
            if (emptyDirty != 0) {
                ObservableBoolean viewModelIsEmpty;
                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.isEmpty;
                } else {
                    viewModelIsEmpty = null;
                }
                // Re-registering slot 0 replaces any listener on a previous view model's isEmpty.
                // A null observable unregisters the slot.
                updateRegistration(0, viewModelIsEmpty);
                boolean isEmpty;
                if (viewModelIsEmpty != null) {
                    isEmpty = viewModelIsEmpty.get();
                } else {
                    // A missing view model or isEmpty reads as not empty, so the list stays
                    // visible.
                    isEmpty = false;
                }
                if (emptyDirty != 0) {
                    // For example, isEmpty true gives the list INVISIBLE, which keeps its space,
                    // and emptyText2 VISIBLE. False gives the list VISIBLE and emptyText2 GONE.
                    if (isEmpty) {
                        // The high bits set here and in the sub-blocks below only record which
                        // branch was taken, in the local copy of the flags. Of these bits, only
                        // 0x800 and 0x80000 are read again, by the tab-three test.
                        dirtyFlags |= 0x400L | 0x1000000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800000L;
                    }
                }
                // read (viewModel.isEmpty) ? (View.INVISIBLE) : (View.VISIBLE)
                listVisibility = isEmpty ? View.INVISIBLE : View.VISIBLE;
                // read (viewModel.isEmpty) ? (View.VISIBLE) : (View.GONE)
                emptyVisibility = isEmpty ? View.VISIBLE : View.GONE;
            } else {
                emptyVisibility = 0;
                listVisibility = 0;
            }
            long starDirty = dirtyFlags & 0x182L;
            if (starDirty != 0) {
                ObservableField<YybFilterPopup.FilterOption> viewModelSelectedStar;
                if (viewModel != null) {
                    // A null view model, a null option or a null label all leave starLabel null.
                    // starLabelMissing then selects the default star text.
                    viewModelSelectedStar = viewModel.selectedStar;
                } else {
                    viewModelSelectedStar = null;
                }
                updateRegistration(1, viewModelSelectedStar);
                YybFilterPopup.FilterOption selectedStar;
                if (viewModelSelectedStar != null) {
                    selectedStar = viewModelSelectedStar.get();
                } else {
                    selectedStar = null;
                }
                if (selectedStar != null) {
                    starLabel = selectedStar.label;
                } else {
                    starLabel = null;
                }
                starLabelMissing = starLabel == null;
                if (starDirty != 0) {
                    dirtyFlags |= starLabelMissing ? 0x4000000L : 0x2000000L;
                }
            } else {
                starLabel = null;
                starLabelMissing = false;
            }
            long tabDirty = dirtyFlags & 0x184L;
            if (tabDirty != 0) {
                ObservableInt viewModelSelectedTab;
                if (viewModel != null) {
                    viewModelSelectedTab = viewModel.selectedTab;
                } else {
                    viewModelSelectedTab = null;
                }
                updateRegistration(2, viewModelSelectedTab);
                if (viewModelSelectedTab != null) {
                    // A missing view model or observable reads as tab 0, which leaves both arrows
                    // visible.
                    selectedTab = viewModelSelectedTab.get();
                } else {
                    selectedTab = 0;
                }
                selectedTabIsOne = selectedTab == 1;
                selectedTabIsTwo = selectedTab == 2;
                if (tabDirty != 0) {
                    dirtyFlags |= selectedTabIsOne ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    dirtyFlags |= selectedTabIsTwo ? 0x100000L : 0x80000L;
                }
            } else {
                selectedTab = 0;
                selectedTabIsTwo = false;
                selectedTabIsOne = false;
            }
            long styleDirty = dirtyFlags & 0x188L;
            if (styleDirty != 0) {
                ObservableField<YybFilterPopup.FilterOption> viewModelSelectedStyle;
                if (viewModel != null) {
                    // The style option follows the same null chain as the star option, using slot
                    // 3.
                    viewModelSelectedStyle = viewModel.selectedStyle;
                } else {
                    viewModelSelectedStyle = null;
                }
                updateRegistration(3, viewModelSelectedStyle);
                YybFilterPopup.FilterOption selectedStyle;
                if (viewModelSelectedStyle != null) {
                    selectedStyle = viewModelSelectedStyle.get();
                } else {
                    selectedStyle = null;
                }
                if (selectedStyle != null) {
                    styleLabel = selectedStyle.label;
                } else {
                    styleLabel = null;
                }
                styleLabelMissing = styleLabel == null;
                if (styleDirty != 0) {
                    dirtyFlags |= styleLabelMissing ? 0x40000L : 0x20000L;
                }
            } else {
                styleLabel = null;
                styleLabelMissing = false;
            }
            long activenessDirty = dirtyFlags & 0x1a0L;
            if (activenessDirty != 0) {
                ObservableField<YybFilterPopup.FilterOption> viewModelSelectedActiveness;
                if (viewModel != null) {
                    // The activeness option follows the same null chain, using slot 5.
                    viewModelSelectedActiveness = viewModel.selectedActiveness;
                } else {
                    viewModelSelectedActiveness = null;
                }
                updateRegistration(5, viewModelSelectedActiveness);
                YybFilterPopup.FilterOption selectedActiveness;
                if (viewModelSelectedActiveness != null) {
                    selectedActiveness = viewModelSelectedActiveness.get();
                } else {
                    selectedActiveness = null;
                }
                if (selectedActiveness != null) {
                    activenessLabel = selectedActiveness.label;
                } else {
                    activenessLabel = null;
                }
                activenessLabelMissing = activenessLabel == null;
                if (activenessDirty != 0) {
                    dirtyFlags |= activenessLabelMissing ? 0x400000L : 0x200000L;
                }
            } else {
                activenessLabelMissing = false;
                activenessLabel = null;
            }
        } else {
            emptyVisibility = 0;
            listVisibility = 0;
            selectedTab = 0;
            activenessLabelMissing = false;
            styleLabelMissing = false;
            styleLabel = null;
            activenessLabel = null;
            selectedTabIsOne = false;
            starLabel = null;
            starLabelMissing = false;
            selectedTabIsTwo = false;
        }

        // a missing label falls back to the default text of that filter
        if ((dirtyFlags & 0x188L) != 0) {
            if (styleLabelMissing) {
                // The default style string is read through summaryText's resources, and the label
                // it replaces is shown in that view.
                styleLabel = summaryText.getResources().getString(R.string.yyb_invest_style);
            }
        } else {
            styleLabel = null;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            if (activenessLabelMissing) {
                // The default activeness string goes to rightLabel.
                activenessLabel = rightLabel.getResources().getString(R.string.yyb_zj_type);
            }
        } else {
            activenessLabel = null;
        }
        // Tab 3 is tested here instead of in the tab block. The mask is nonzero whenever the tab
        // block ran, because a tab cannot be both 1 and 2. When the block did not run, selectedTab
        // is 0 and the result is false.
        boolean selectedTabIsThree = (dirtyFlags & 0x80800L) != 0 && selectedTab == 3;
        if ((dirtyFlags & 0x182L) != 0) {
            if (starLabelMissing) {
                // The default star string goes to leftLabel.
                starLabel = leftLabel.getResources().getString(R.string.yyb_star);
            }
        } else {
            starLabel = null;
        }
        long tabDirty = dirtyFlags & 0x184L;
        int arrowDownVisibility;
        int arrowUpVisibility;
        if (tabDirty != 0) {
            // tab 1 or 3 hides the down arrow, tab 2 or 3 hides the up arrow
            boolean hideArrowDown = selectedTabIsOne || selectedTabIsThree;
            boolean hideArrowUp = selectedTabIsTwo || selectedTabIsThree;
            if (tabDirty != 0) {
                dirtyFlags |= hideArrowDown ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                dirtyFlags |= hideArrowUp ? 0x4000L : 0x2000L;
            }
            // For example, tab 1 gives the down arrow INVISIBLE and the up arrow VISIBLE. Tab 3
            // hides both arrows, and tab 0 shows both, while still keeping their space.
            arrowDownVisibility = hideArrowDown ? View.INVISIBLE : View.VISIBLE;
            arrowUpVisibility = hideArrowUp ? View.INVISIBLE : View.VISIBLE;
        } else {
            // These placeholders are never applied, because the arrow writes test the same 0x184
            // mask.
            arrowDownVisibility = 0;
            arrowUpVisibility = 0;
        }

        // All three filter images get the same filter-arrow drawable. The divider color is used
        // for the list divider, both divider views and the title bar's bottom line.
        if ((dirtyFlags & 0x110L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageLeft, drawableFilterIcon);
            ImageViewBindingAdapter.setImageDrawable(this.imageRight, drawableFilterIcon);
            ImageViewBindingAdapter.setImageDrawable(this.imageFilter, drawableFilterIcon);
            this.listView.setDivider(Converters.convertColorToDrawable(colorDivider));
            this.listView.setSelector(drawableSelector);
            this.listView.setLoadMoreLabelColor(colorTextTag);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(colorBackContent));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorPage));
            this.summaryText.setTextColor(colorTextOrigin);
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(colorDivider));
            // arrowUp takes the left-quote icon and arrowDown the right-quote icon, both set as
            // backgrounds rather than as image content.
            ViewBindingAdapter.setBackground(this.arrowUp, drawableArrowLeft);
            ViewBindingAdapter.setBackground(this.arrowDown, drawableArrowRight);
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(colorDivider));
            this.emptyText2.setTextColor(colorTextTag);
            ViewBindingAdapter.setBackground(this.headerLayout2, Converters.convertColorToDrawable(colorBackHeader));
            this.leftLabel.setTextColor(colorTextOrigin);
            this.rightLabel.setTextColor(colorTextOrigin);
            this.titleBar.setTitle_txt_color(colorTitleText);
            this.titleBar.setTitle_bottom_color(colorDivider);
            ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(colorBackTitle));
            this.emptyText.setTextColor(colorTextTag);
        }
        // Mask 0x181 means the visibilities change only with isEmpty, a new view model or a full
        // rebind.
        if ((dirtyFlags & 0x181L) != 0) {
            this.listView.setVisibility(listVisibility);
            this.emptyText2.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, styleLabel);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.arrowUp.setVisibility(arrowUpVisibility);
            this.arrowDown.setVisibility(arrowDownVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The left button calls onSortClick, the center button onDateClick and the right
            // button onTypeClick. Null forwarders remove the listeners.
            this.leftButton.setOnClickListener(clickForwarderB);
            this.centerButton.setOnClickListener(clickForwarderC);
            this.rightButton.setOnClickListener(clickForwarderA);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.leftLabel, starLabel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.rightLabel, activenessLabel);
        }
    }
    // Listener Stub Implementations
    public static class ClickForwarderA implements android.view.View.OnClickListener{
        private cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeListAct.FilterClickListener value;
        /**
         * Returns null for a null target, so the binding assigns no listener. Otherwise it returns
         * this same instance, so the view keeps one listener object across rebinds.
         */
        public ClickForwarderA setValue(cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeListAct.FilterClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter's onTypeClick. This forwarder is attached to
            // rightButton.
            this.value.onTypeClick(arg0);
        }
    }
    /**
     * Follows the same pattern as ClickForwarderA, but is attached to leftButton and calls
     * onSortClick.
     */
    public static class ClickForwarderB implements android.view.View.OnClickListener{
        private cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeListAct.FilterClickListener value;
        public ClickForwarderB setValue(cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeListAct.FilterClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSortClick(arg0);
        }
    }
    /**
     * Follows the same pattern, but is attached to centerButton and calls onDateClick.
     */
    public static class ClickForwarderC implements android.view.View.OnClickListener{
        private cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeListAct.FilterClickListener value;
        public ClickForwarderC setValue(cn.galvizo.acg.act.quote.handicap.yybincomelist.YybIncomeListAct.FilterClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDateClick(arg0);
        }
    }
}
