/*
 * Binds a FiveStarBandHomeModel and the shared theme colors to a scrolling page with a top bar, a
 * question button with a live room icon, three ydts notice items, two daily course cards, four
 * hdjp comment items and a RecyclerView. The constructor maps the inflated views into fields and
 * calls invalidateAll. After that, setters and observable callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, reads only the model parts whose
 * bits are set, re-registers their observers and writes the results to the views. It then runs the
 * seven included item bindings, so each source's flag bit is what links the setters, onFieldChange
 * and executeBindings.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fivestarband.home.FiveStarBandHomeModel;
import cn.galvizo.acg.act.fivestarband.home.FreshCommentItem;
import cn.galvizo.acg.act.fivestarband.home.PoolStockItem;
import cn.galvizo.acg.act.fivestarband.home.ZDGZAdapter;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.HomeDataPackInfo;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.JiePanFacade;
import cn.galvizo.acg.data.protocol.webapi.fivestarband.TopBarInfo;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.RadiusTextView;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class PageFivestarbandMainBindingImpl extends PageFivestarbandMainBinding {

    /**
     * Tells mapBindings which slots hold included layouts: container slot 10 holds three ydts item
     * layouts in slots 33 to 35, and container slot 15 holds four hdjp item layouts in slots 36 to
     * 39. mapBindings creates a child binding for each of these slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views found by their id rather than by a layout tag, mapped to slots 40 to 43. They reach
     * the base class through the constructor and receive no values in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        // 44 must match the slot count passed to mapBindings in the public constructor and must
        // exceed the highest slot used, 43.
        includedLayouts = new ViewDataBinding.IncludedLayouts(44);
        includedLayouts.setIncludes(10,
                new String[]{"include_fivestar_band_ydts_item", "include_fivestar_band_ydts_item", "include_fivestar_band_ydts_item"},
                new int[]{33, 34, 35},
                new int[]{R.layout.include_fivestar_band_ydts_item, R.layout.include_fivestar_band_ydts_item, R.layout.include_fivestar_band_ydts_item});
        includedLayouts.setIncludes(15,
                new String[]{"include_fivestar_band_hdjp_item", "include_fivestar_band_hdjp_item", "include_fivestar_band_hdjp_item", "include_fivestar_band_hdjp_item"},
                new int[]{36, 37, 38, 39},
                new int[]{R.layout.include_fivestar_band_hdjp_item, R.layout.include_fivestar_band_hdjp_item, R.layout.include_fivestar_band_hdjp_item, R.layout.include_fivestar_band_hdjp_item});
        // The keys are resource ids and the values are slots in the bindings array, so each id
        // view lands at a fixed index that the private constructor then casts.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.heading_highlight, 40);
        sparseViewIds.put(R.id.containerLayout_tipList, 41);
        sparseViewIds.put(R.id.text_hdjp_title, 42);
        sparseViewIds.put(R.id.guideline, 43);
    }

    /**
     * Pending-change bit set. Each observed source owns one bit: 0x1 facade, 0x8 notices, 0x40
     * home data, 0x100 courses, 0x200 theme and 0x400 comments. The child bindings own 0x2, 0x4,
     * 0x10, 0x20, 0x80, 0x800 and 0x1000, a new view model owns 0x2000 and full invalidation owns
     * 0x4000. The field starts at all ones, but the constructor's invalidateAll replaces that with
     * 0x4000 before any pass runs. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * These views have no base class field and are kept here so executeBindings can style them.
     * Each name carries its slot in the bindings array; for example, mboundView23 is slot 23 and
     * holds the first course title.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final SimpleDraweeView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final View mboundView16;
    @NonNull
    private final View mboundView18;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final DigitalTextView mboundView27;
    @NonNull
    private final DigitalTextView mboundView28;
    @NonNull
    private final View mboundView29;
    @NonNull
    private final SimpleDraweeView mboundView3;
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final SimpleDraweeView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView9;

    /**
     * mapBindings walks the root view and fills a 44-slot Object array, using includedLayouts for
     * the child bindings and sparseViewIds for the views found by id. The private constructor then
     * casts each slot to its view type.
     */
    public PageFivestarbandMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, includedLayouts, sparseViewIds));
    }
    private PageFivestarbandMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable ids and matches cases 0 to 12 in onFieldChange. The
        // remaining arguments fill the base class fields in their declared order, so swapping two
        // slots here would attach views to the wrong fields without any compile error.
        super(bindingComponent, root, 13
            , (FrameLayout) bindings[2]
            , (SimpleDraweeView) bindings[21]
            , (SimpleDraweeView) bindings[22]
            , (IncludeFivestarBandHdjpItemBinding) bindings[36]
            , (IncludeFivestarBandHdjpItemBinding) bindings[37]
            , (IncludeFivestarBandHdjpItemBinding) bindings[38]
            , (IncludeFivestarBandHdjpItemBinding) bindings[39]
            , (IncludeFivestarBandYdtsItemBinding) bindings[33]
            , (IncludeFivestarBandYdtsItemBinding) bindings[34]
            , (IncludeFivestarBandYdtsItemBinding) bindings[35]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[30]
            , (RecyclerView) bindings[32]
            , (TextView) bindings[41]
            , (TextView) bindings[17]
            , (RadiusTextView) bindings[7]
            , (TextView) bindings[42]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[40]
            , (TextView) bindings[43]
            );
        // Clears the layout tag that mapBindings used to locate this view, so the tag no longer
        // carries that marker once the view is held in a field.
        this.rootFrameLayout.setTag(null);
        this.courseFirstCover.setTag(null);
        this.courseSecondCover.setTag(null);
        // Attaches each included item binding to this one, so the child takes part in this
        // binding's rebinding and lifecycle handling.
        setContainedBinding(this.hdjpFirstItem);
        setContainedBinding(this.hdjpSecondItem);
        setContainedBinding(this.hdjpThirdItem);
        setContainedBinding(this.hdjpFourthItem);
        setContainedBinding(this.ydtsFirstItem);
        setContainedBinding(this.ydtsSecondItem);
        setContainedBinding(this.ydtsThirdItem);
        this.highlightFirstLayout.setTag(null);
        this.highlightSecondLayout.setTag(null);
        this.tipFirstLayout.setTag(null);
        this.tipSecondLayout.setTag(null);
        // Each cast must match the view type in the layout at that slot; a mismatch throws
        // ClassCastException here, during construction.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (SimpleDraweeView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView27 = (DigitalTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (DigitalTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.questionButtonText.setTag(null);
        this.topBarButton.setTag(null);
        this.courseFirstTag.setTag(null);
        this.courseSecondTag.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets only the 0x4000 bit. Every update section in executeBindings tests that bit, so the
        // first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4000 is part of every section mask, so any bits
                // pending before the call are covered by the full pass that follows.
                mDirtyFlags = 0x4000L;
        }
        // Each included binding keeps its own flags, so each one is invalidated separately before
        // the single rebind request below.
        ydtsFirstItem.invalidateAll();
        ydtsSecondItem.invalidateAll();
        ydtsThirdItem.invalidateAll();
        hdjpFirstItem.invalidateAll();
        hdjpSecondItem.invalidateAll();
        hdjpThirdItem.invalidateAll();
        hdjpFourthItem.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each of the seven child bindings in turn,
            // returning true at the first one with pending work. It returns false only when all
            // eight are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ydtsFirstItem.hasPendingBindings()) {
            return true;
        }
        if (ydtsSecondItem.hasPendingBindings()) {
            return true;
        }
        if (ydtsThirdItem.hasPendingBindings()) {
            return true;
        }
        if (hdjpFirstItem.hasPendingBindings()) {
            return true;
        }
        if (hdjpSecondItem.hasPendingBindings()) {
            return true;
        }
        if (hdjpThirdItem.hasPendingBindings()) {
            return true;
        }
        if (hdjpFourthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 286 is the only variable id this layout accepts. Any other id returns false so the
        // caller can tell the variable was ignored, and a value of the wrong type under 286 fails
        // in the cast.
        if (286 == variableId) {
            setViewModel((FiveStarBandHomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FiveStarBandHomeModel ViewModel) {
        // The field is written before the flag is set. executeBindings reads mViewModel after
        // taking the flags, so it sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is part of every model section mask (0x6001, 0x6000, 0x6008, 0x6040, 0x6100,
            // 0x6400), so a new model rereads every model-derived value. The theme mask 0x4200 and
            // the 0x4000 section leave it out, because theme colors do not come from the model.
            mDirtyFlags |= 0x2000L;
        }
        // Tells property observers of this binding that variable 286 changed, then schedules the
        // rebind that applies it.
        notifyPropertyChanged(286);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to all seven item bindings so any LiveData bound inside them follows the same
        // lifecycle owner as this page.
        super.setLifecycleOwner(lifecycleOwner);
        ydtsFirstItem.setLifecycleOwner(lifecycleOwner);
        ydtsSecondItem.setLifecycleOwner(lifecycleOwner);
        ydtsThirdItem.setLifecycleOwner(lifecycleOwner);
        hdjpFirstItem.setLifecycleOwner(lifecycleOwner);
        hdjpSecondItem.setLifecycleOwner(lifecycleOwner);
        hdjpThirdItem.setLifecycleOwner(lifecycleOwner);
        hdjpFourthItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids come from the updateRegistration calls in executeBindings: 0 facade, 3
        // exception notices, 6 home data, 8 courses, 9 theme and 10 fresh comments. Ids 1, 2, 4,
        // 5, 7, 11 and 12 belong to the included item bindings. An unknown id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onFacadeChanged((ObservableField<JiePanFacade>) object, fieldId);
            case 1 :
                return onYdtsFirstChanged((IncludeFivestarBandYdtsItemBinding) object, fieldId);
            case 2 :
                return onHdjpFirstChanged((IncludeFivestarBandHdjpItemBinding) object, fieldId);
            case 3 :
                return onTipListChanged((ObservableArrayList<PoolStockItem>) object, fieldId);
            case 4 :
                return onHdjpSecondChanged((IncludeFivestarBandHdjpItemBinding) object, fieldId);
            case 5 :
                return onHdjpThirdChanged((IncludeFivestarBandHdjpItemBinding) object, fieldId);
            case 6 :
                return onHomeDataChanged((ObservableField<HomeDataPackInfo>) object, fieldId);
            case 7 :
                return onHdjpFourthChanged((IncludeFivestarBandHdjpItemBinding) object, fieldId);
            case 8 :
                return onDailyCourseListChanged((ObservableArrayList<DailyCourseInfo>) object, fieldId);
            case 9 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
            case 10 :
                return onHighlightListChanged((ObservableArrayList<FreshCommentItem>) object, fieldId);
            case 11 :
                return onYdtsSecondChanged((IncludeFivestarBandYdtsItemBinding) object, fieldId);
            case 12 :
                return onYdtsThirdChanged((IncludeFivestarBandYdtsItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows the same pattern. Only a whole-object change (BR._all) sets its
     * bit and returns true, which makes the framework schedule a rebind. A change reported for any
     * single property returns false and leaves the flags untouched.
     */
    private boolean onFacadeChanged(ObservableField<JiePanFacade> Facade, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The child binding bits 0x2, 0x4, 0x10, 0x20, 0x80, 0x800 and 0x1000 appear in none of the
     * section masks in executeBindings. Setting one makes hasPendingBindings report true until the
     * next pass clears it, and the children then update in the executeBindingsOn calls at the end
     * of that pass.
     */
    private boolean onYdtsFirstChanged(IncludeFivestarBandYdtsItemBinding YdtsFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHdjpFirstChanged(IncludeFivestarBandHdjpItemBinding HdjpFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is tested only through the 0x6008 mask, so adding or replacing notices refreshes the
     * three ydts items and nothing else.
     */
    private boolean onTipListChanged(ObservableArrayList<PoolStockItem> TipList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHdjpSecondChanged(IncludeFivestarBandHdjpItemBinding HdjpSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onHdjpThirdChanged(IncludeFivestarBandHdjpItemBinding HdjpThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 reaches only the top bar section through mask 0x6040, which covers background, icon,
     * title and summary together.
     */
    private boolean onHomeDataChanged(ObservableField<HomeDataPackInfo> HomeData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onHdjpFourthChanged(IncludeFivestarBandHdjpItemBinding HdjpFourth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 drives both course cards through mask 0x6100, so a change to either course rewrites
     * both cards.
     */
    private boolean onDailyCourseListChanged(ObservableArrayList<DailyCourseInfo> DailyCourseList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 joins 0x4000 in the theme mask 0x4200 and is tested nowhere else, so a theme switch
     * restyles views without rereading model data.
     */
    private boolean onThemeChanged(ObservableField<ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x400 refreshes the four hdjp comment items through mask 0x6400.
     */
    private boolean onHighlightListChanged(ObservableArrayList<FreshCommentItem> HighlightList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onYdtsSecondChanged(IncludeFivestarBandYdtsItemBinding YdtsSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onYdtsThirdChanged(IncludeFivestarBandYdtsItemBinding YdtsThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written sets a fresh bit and triggers another pass, instead of being wiped by a
        // clear at the end.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once, so every section in this pass works from the same model even if
        // setViewModel runs in the middle.
        FiveStarBandHomeModel viewModel = mViewModel;
        ObservableField<JiePanFacade> facadeField = null;
        int secondCourseStrokeColor;
        int secondCourseSolidColor;
        int firstCourseSolidColor;
        String topBarIcon;
        String topBarSummary;
        String topBarBackground;
        String liveRoomIcon;
        PoolStockItem secondNotice;
        int firstCourseStrokeColor;
        String firstCourseTime;
        FreshCommentItem fourthComment;
        String topBarTitle;
        String secondCourseTitle;
        FreshCommentItem thirdComment;
        FreshCommentItem secondComment;
        PoolStockItem thirdNotice;
        String questionText;
        String secondCourseCover;
        String firstCourseTitle;
        PoolStockItem firstNotice;
        String firstCourseCover;
        ZDGZAdapter adapter;
        String secondCourseTime;
        boolean firstCourseHasTag;
        FreshCommentItem firstComment;
        int secondCourseTextColor;
        String secondCourseTagName;
        boolean secondCourseHasTag;
        int firstCourseTextColor;
        String firstCourseTagName;
        FiveStarBandHomeModel.CommentExpandListener clickListener;
        // 0x6549 is the union of the six model section masks. When only theme or child bits are
        // set, every model value takes the null or zero defaults in the else branch instead.
        if ((0x6549L & dirtyFlags) != 0L) {
            // Example: if only the notice list changed, dirtyFlags is 0x8, so 0x6549 matches but
            // facadeDirty is 0x8 & 0x6001 = 0. questionText stays null, and the write guarded by
            // 0x6001 below is skipped, so the button keeps its current label.
            long facadeDirty = dirtyFlags & 0x6001L;
            if (facadeDirty != 0L) {
                if (viewModel != null) {
                    facadeField = viewModel.observableJiePan;
                }
                // Moves the observer for local id 0 to the current field and drops any observer on
                // a field from an earlier model. With a null field it only unregisters.
                updateRegistration(0, facadeField);
                JiePanFacade facade;
                if (facadeField != null) {
                    facade = facadeField.get();
                } else {
                    facade = null;
                }
                // A missing model, missing field or missing facade all end the same way here:
                // notice and liveRoomIcon are null.
                String notice;
                if (facade != null) {
                    liveRoomIcon = facade.liveRoomIcon;
                    notice = facade.notice;
                } else {
                    notice = null;
                    liveRoomIcon = null;
                }
                // The question button gets one of two fixed labels, chosen by whether Util.isEmpty
                // reports the notice as empty. A null notice from a missing facade is passed in
                // like any other value.
                boolean empty = Util.isEmpty(notice);
                if (facadeDirty != 0L) {
                    dirtyFlags |= empty ? 65536L : 32768L;
                }
                if (empty) {
                    questionText = "\u6211\u8981\u63d0\u95ee >";
                } else {
                    questionText = "\u4f60\u6709\u4e2a\u95ee\u7b54\u56de\u590d >";
                }
            } else {
                questionText = null;
                liveRoomIcon = null;
            }
            // The listener and the adapter are plain model fields with no observer. They refresh
            // only on a new model or a full invalidation, which is mask 0x6000.
            if ((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
                clickListener = viewModel.commentExpandListener;
                adapter = viewModel.adapter;
            } else {
                clickListener = null;
                adapter = null;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableArrayList<PoolStockItem> exceptionNotices;
                if (viewModel != null) {
                    exceptionNotices = viewModel.exceptionNotices;
                } else {
                    exceptionNotices = null;
                }
                // Registration also runs with a null list, so a list left behind by an earlier
                // model stops notifying this binding.
                updateRegistration(3, exceptionNotices);
                if (exceptionNotices != null) {
                    // getFromList returns null for an index beyond the list's size. With two
                    // notices, for example, thirdNotice is null and the third ydts item receives
                    // null.
                    thirdNotice = ViewDataBinding.getFromList(exceptionNotices, 2);
                    secondNotice = ViewDataBinding.getFromList(exceptionNotices, 1);
                    firstNotice = ViewDataBinding.getFromList(exceptionNotices, 0);
                } else {
                    firstNotice = null;
                    thirdNotice = null;
                    secondNotice = null;
                }
            } else {
                firstNotice = null;
                thirdNotice = null;
                secondNotice = null;
            }
            // Breaking out of the labeled block skips the null fallbacks once a top bar is found.
            // Every other path, including a clear 0x6040 mask, a null model, null info or a null
            // top bar, falls through and sets all four strings to null.
            readTopBar: {
                if ((dirtyFlags & 0x6040L) != 0L) {
                    ObservableField<HomeDataPackInfo> homeDataBean;
                    if (viewModel != null) {
                        homeDataBean = viewModel.observableHomeData;
                    } else {
                        homeDataBean = null;
                    }
                    updateRegistration(6, homeDataBean);
                    HomeDataPackInfo info;
                    if (homeDataBean != null) {
                        info = homeDataBean.get();
                    } else {
                        info = null;
                    }
                    TopBarInfo topBar;
                    if (info != null) {
                        topBar = info.topBar;
                    } else {
                        topBar = null;
                    }
                    if (topBar != null) {
                        topBarIcon = topBar.icon;
                        topBarBackground = topBar.backgroundPic;
                        topBarSummary = topBar.summary;
                        topBarTitle = topBar.title;
                        break readTopBar;
                    }
                }
                topBarTitle = null;
                topBarIcon = null;
                topBarSummary = null;
                topBarBackground = null;
            }
            // Only the first two course entries are read. A missing entry leaves its strings null
            // and its three button colors 0, and those values are still written to the card.
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableArrayList<DailyCourseInfo> courses;
                if (viewModel != null) {
                    courses = viewModel.courses;
                } else {
                    courses = null;
                }
                updateRegistration(8, courses);
                DailyCourseInfo secondCourse;
                DailyCourseInfo firstCourse;
                if (courses != null) {
                    firstCourse = ViewDataBinding.getFromList(courses, 0);
                    secondCourse = ViewDataBinding.getFromList(courses, 1);
                } else {
                    secondCourse = null;
                    firstCourse = null;
                }
                // The time and tag name come from getter methods, while cover and title are read
                // directly from fields, so a change inside a course object shows only after a
                // whole-list change or a new model.
                if (firstCourse != null) {
                    firstCourseTime = firstCourse.getTime();
                    firstCourseCover = firstCourse.coverImg;
                    firstCourseStrokeColor = firstCourse.getBtnStrokeColorOfFiveStarBand();
                    firstCourseTitle = firstCourse.title;
                    firstCourseTagName = firstCourse.getTagNameOfFiveStarBand();
                    firstCourseTextColor = firstCourse.getBtnTextColorOfFiveStarBand();
                    firstCourseSolidColor = firstCourse.getBtnSolidColorOfFiveStarBand();
                } else {
                    firstCourseCover = null;
                    firstCourseTitle = null;
                    firstCourseTime = null;
                    firstCourseTagName = null;
                    firstCourseSolidColor = 0;
                    firstCourseStrokeColor = 0;
                    firstCourseTextColor = 0;
                }
                if (secondCourse != null) {
                    secondCourseCover = secondCourse.coverImg;
                    secondCourseStrokeColor = secondCourse.getBtnStrokeColorOfFiveStarBand();
                    secondCourseTitle = secondCourse.title;
                    secondCourseSolidColor = secondCourse.getBtnSolidColorOfFiveStarBand();
                    secondCourseTime = secondCourse.getTime();
                    secondCourseTagName = secondCourse.getTagNameOfFiveStarBand();
                    secondCourseTextColor = secondCourse.getBtnTextColorOfFiveStarBand();
                } else {
                    secondCourseCover = null;
                    secondCourseTitle = null;
                    secondCourseTime = null;
                    secondCourseTagName = null;
                    secondCourseStrokeColor = 0;
                    secondCourseTextColor = 0;
                    secondCourseSolidColor = 0;
                }
                // Each course's tag visibility flag comes from its tag name and goes to
                // bindInvisibleUnless below. A course with an empty tag name still has its tag
                // colors applied.
                firstCourseHasTag = Util.isNotEmpty(firstCourseTagName);
                secondCourseHasTag = Util.isNotEmpty(secondCourseTagName);
            } else {
                firstCourseCover = null;
                secondCourseCover = null;
                secondCourseTitle = null;
                firstCourseTitle = null;
                firstCourseTime = null;
                firstCourseTagName = null;
                secondCourseTime = null;
                secondCourseTagName = null;
                firstCourseStrokeColor = 0;
                firstCourseSolidColor = 0;
                firstCourseTextColor = 0;
                secondCourseStrokeColor = 0;
                secondCourseTextColor = 0;
                secondCourseSolidColor = 0;
                firstCourseHasTag = false;
                secondCourseHasTag = false;
            }
            // Same labeled-block pattern as readTopBar, for four comments at indices 0 to 3. A
            // three-item list, for example, leaves fourthComment null and the fourth hdjp item
            // receives null.
            readComments: {
                if ((dirtyFlags & 0x6400L) != 0L) {
                    ObservableArrayList<FreshCommentItem> freshComments;
                    if (viewModel != null) {
                        freshComments = viewModel.freshComments;
                    } else {
                        freshComments = null;
                    }
                    updateRegistration(10, freshComments);
                    if (freshComments != null) {
                        secondComment = ViewDataBinding.getFromList(freshComments, 1);
                        thirdComment = ViewDataBinding.getFromList(freshComments, 2);
                        firstComment = ViewDataBinding.getFromList(freshComments, 0);
                        fourthComment = ViewDataBinding.getFromList(freshComments, 3);
                        break readComments;
                    }
                }
                firstComment = null;
                fourthComment = null;
                thirdComment = null;
                secondComment = null;
            }
        } else {
            // No model section is dirty here. These defaults only satisfy definite assignment;
            // each write below that uses a model value is guarded by a mask inside 0x6549, so none
            // of them reaches a view.
            firstCourseTagName = null;
            secondCourseTime = null;
            secondCourseTagName = null;
            firstCourseCover = null;
            firstComment = null;
            firstCourseTitle = null;
            firstCourseTime = null;
            secondCourseCover = null;
            secondCourseTitle = null;
            topBarTitle = null;
            topBarIcon = null;
            questionText = null;
            thirdNotice = null;
            firstNotice = null;
            adapter = null;
            clickListener = null;
            fourthComment = null;
            thirdComment = null;
            secondComment = null;
            topBarSummary = null;
            topBarBackground = null;
            liveRoomIcon = null;
            secondNotice = null;
            secondCourseTextColor = 0;
            firstCourseHasTag = false;
            secondCourseHasTag = false;
            firstCourseTextColor = 0;
            firstCourseSolidColor = 0;
            secondCourseStrokeColor = 0;
            secondCourseSolidColor = 0;
            firstCourseStrokeColor = 0;
        }
        // Theme colors come from the static ThemeUtil.themeHolder, not from the model. The mask
        // therefore holds the theme bit 0x200 and the full invalidation bit 0x4000, but not the
        // view model bit 0x2000.
        long themeDirty = dirtyFlags & 0x4200L;
        int b1Color;
        int l2Color;
        int b2Color;
        int courseTitleBgColor;
        int t5Color;
        int b4Color;
        int summaryTextColor;
        int t1Color;
        if (themeDirty != 0L) {
            ObservableField<ThemeColors> themeField = ThemeUtil.themeHolder;
            // Registering under local id 9 ties changes to the shared theme holder to this
            // binding, through onThemeChanged.
            updateRegistration(9, themeField);
            ThemeColors themeColors;
            if (themeField != null) {
                themeColors = themeField.get();
            } else {
                themeColors = null;
            }
            // Without theme colors, every base color is 0, and the two derived colors below are
            // then computed from a t5Color of 0.
            if (themeColors != null) {
                l2Color = themeColors.l2Color;
                b4Color = themeColors.b4Color;
                b1Color = themeColors.b1Color;
                t1Color = themeColors.t1Color;
                b2Color = themeColors.b2Color;
                t5Color = themeColors.t5Color;
            } else {
                t5Color = 0;
                b2Color = 0;
                b4Color = 0;
                b1Color = 0;
                t1Color = 0;
                l2Color = 0;
            }
            // Both derived colors start from t5Color and differ only in the first
            // ColorUtils.formatColor argument: 80 for the two course title backgrounds and 60 for
            // the top bar summary text.
            courseTitleBgColor = ColorUtils.formatColor(80, t5Color);
            summaryTextColor = ColorUtils.formatColor(60, t5Color);
        } else {
            t5Color = 0;
            b4Color = 0;
            t1Color = 0;
            summaryTextColor = 0;
            b2Color = 0;
            b1Color = 0;
            l2Color = 0;
            courseTitleBgColor = 0;
        }
        // Theme section. Ripple foregrounds use b4Color, plain backgrounds use b1Color or b2Color,
        // text uses t1Color or t5Color, and the shaped backgrounds take l2Color or
        // courseTitleBgColor.
        if (themeDirty != 0L) {
            BindingAdapters.bindForegroundRippleColor(this.rootFrameLayout, b4Color);
            BindingAdapters.bindForegroundRippleColor(this.courseFirstCover, b4Color);
            BindingAdapters.bindForegroundRippleColor(this.courseSecondCover, b4Color);
            BindingAdapters.bindForegroundRippleColor(this.highlightFirstLayout, b4Color);
            BindingAdapters.bindForegroundRippleColor(this.highlightSecondLayout, b4Color);
            BindingAdapters.bindForegroundRippleColor(this.tipFirstLayout, b4Color);
            BindingAdapters.bindForegroundRippleColor(this.tipSecondLayout, b4Color);
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(b1Color));
            // Shaped background of the ydts container (slot 10). l2Color is its only variable
            // argument, so it is rebuilt only when the theme changes or all bindings are
            // invalidated.
            Drawables.setViewBackground(this.mboundView10, 0, null, l2Color, 0.0F, 1, 0.0F, 0.0F, 0.0F, 10.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(b2Color));
            this.mboundView14.setTextColor(t1Color);
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(l2Color));
            ViewBindingAdapter.setBackground(this.mboundView18, Converters.convertColorToDrawable(b2Color));
            this.mboundView20.setTextColor(t1Color);
            // The two course title backgrounds take courseTitleBgColor and identical fixed
            // arguments. Changing one call without the other makes the two cards look different.
            Drawables.setViewBackground(this.mboundView23, 0, courseTitleBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 5.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
            Drawables.setViewBackground(this.mboundView24, 0, courseTitleBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 5.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, 0);
            ViewBindingAdapter.setBackground(this.mboundView29, Converters.convertColorToDrawable(b2Color));
            this.mboundView31.setTextColor(t1Color);
            // The top bar title uses t5Color directly, while the summary uses summaryTextColor,
            // which is derived from it.
            this.mboundView5.setTextColor(t5Color);
            this.mboundView6.setTextColor(summaryTextColor);
            this.mboundView9.setTextColor(t1Color);
            BindingAdapters.bindForegroundRippleColor(this.questionButtonText, b4Color);
            BindingAdapters.bindForegroundRippleColor(this.topBarButton, b4Color);
            this.topBarButton.setTextColor(t5Color);
        }
        // Both course cards are written together from the values read in the courses section,
        // covering covers, titles, times, tag visibility, tag text and tag colors.
        if ((0x6100L & dirtyFlags) != 0L) {
            BindingAdapters.bindImageUriExt(this.courseFirstCover, firstCourseCover);
            BindingAdapters.bindImageUriExt(this.courseSecondCover, secondCourseCover);
            TextViewBindingAdapter.setText(this.mboundView23, firstCourseTitle);
            TextViewBindingAdapter.setText(this.mboundView24, secondCourseTitle);
            TextViewBindingAdapter.setText(this.mboundView27, firstCourseTime);
            TextViewBindingAdapter.setText(this.mboundView28, secondCourseTime);
            BindingAdapters.bindInvisibleUnless(this.courseFirstTag, firstCourseHasTag);
            TextViewBindingAdapter.setText(this.courseFirstTag, firstCourseTagName);
            this.courseFirstTag.setTextColor(firstCourseTextColor);
            // The tag background combines the course's solid and stroke colors with fixed shape
            // arguments. When there is no course, both colors are 0.
            Drawables.setViewBackground(this.courseFirstTag, 0, firstCourseSolidColor, firstCourseStrokeColor, 0.0F, 1, 0.0F, 0.0F,
                    2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, 0);
            BindingAdapters.bindInvisibleUnless(this.courseSecondTag, secondCourseHasTag);
            TextViewBindingAdapter.setText(this.courseSecondTag, secondCourseTagName);
            this.courseSecondTag.setTextColor(secondCourseTextColor);
            Drawables.setViewBackground(this.courseSecondTag, 0, secondCourseSolidColor, secondCourseStrokeColor, 0.0F, 1, 0.0F, 0.0F, 2.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, 0);
        }
        // This only sets the item variable on each hdjp binding. Their views change when
        // executeBindingsOn runs for them at the end of this method.
        if ((0x6400L & dirtyFlags) != 0L) {
            this.hdjpFirstItem.setItem(firstComment);
            this.hdjpSecondItem.setItem(secondComment);
            this.hdjpThirdItem.setItem(thirdComment);
            this.hdjpFourthItem.setItem(fourthComment);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            // The same commentExpandListener instance goes to all three ydts items, and the
            // model's adapter is attached to the RecyclerView under the same 0x6000 mask.
            this.ydtsFirstItem.setSummary(clickListener);
            this.ydtsSecondItem.setSummary(clickListener);
            this.ydtsThirdItem.setSummary(clickListener);
            BindingAdapters.bindAdapter(this.recyclerView, adapter);
        }
        if ((0x4000L & dirtyFlags) != 0L) {
            // Runs only on full invalidation. It marks the first ydts item as highlighted and
            // builds the question button background from a color resource passed through
            // ColorUtils.formatColor with 10, plus a dimension resource. None of these values
            // depends on the model or the theme.
            this.ydtsFirstItem.setHighlighted(true);
            Integer questionBackgroundColor = ColorUtils.formatColor(10, ViewDataBinding.getColorFromResource(this.questionButtonText, 2131100480));
            Drawables.setViewBackground(this.questionButtonText, 0, questionBackgroundColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.questionButtonText.getResources().getDimension(2131166710),
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
        }
        // Notices go to the three ydts items in list order. A slot beyond the list's end gives
        // that item a null item.
        if ((0x6008L & dirtyFlags) != 0L) {
            this.ydtsFirstItem.setItem(firstNotice);
            this.ydtsSecondItem.setItem(secondNotice);
            this.ydtsThirdItem.setItem(thirdNotice);
        }
        // Facade outputs: the live room icon goes into the image at slot 13 and the chosen label
        // into the question button. With a missing facade both are written as null.
        if ((dirtyFlags & 0x6001L) != 0L) {
            BindingAdapters.bindImageUriExt(this.mboundView13, liveRoomIcon);
            TextViewBindingAdapter.setText(this.questionButtonText, questionText);
        }
        // Top bar outputs: background and icon images plus title and summary text. A missing top
        // bar writes null to all four.
        if ((dirtyFlags & 0x6040L) != 0L) {
            BindingAdapters.bindImageUriExt(this.mboundView3, topBarBackground);
            BindingAdapters.bindImageUriExt(this.mboundView4, topBarIcon);
            TextViewBindingAdapter.setText(this.mboundView5, topBarTitle);
            TextViewBindingAdapter.setText(this.mboundView6, topBarSummary);
        }
        // The child bindings run last so they see the items, listener and highlight flag set
        // earlier in this same pass. Each call executes that child's pending bindings.
        executeBindingsOn(this.ydtsFirstItem);
        executeBindingsOn(this.ydtsSecondItem);
        executeBindingsOn(this.ydtsThirdItem);
        executeBindingsOn(this.hdjpFirstItem);
        executeBindingsOn(this.hdjpSecondItem);
        executeBindingsOn(this.hdjpThirdItem);
        executeBindingsOn(this.hdjpFourthItem);
    }
}
