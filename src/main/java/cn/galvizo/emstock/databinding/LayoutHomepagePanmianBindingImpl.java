/*
 * Binds a home-page panel layout to a PanmianViewModel and to a shared theme holder, and keeps
 * five included hot-block bindings in step with them. Setters and observable callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later snapshots those bits and
 * pushes three things into the views: theme colors, the first three entries of the model's
 * netCapitalFlows list, and the model itself. Observables use four registration slots: slot 0 for
 * the theme holder and slots 1 to 3 for the flow fields. Each pass ends by flushing the five child
 * bindings, and a tap on the constraint layout reaches the model through onItemClick.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * The class is its own click callback and is handed to the ClickListener built in the constructor.
 * onItemClick reads the model only when it is invoked, so a model set after construction is still
 * the one used.
 */
public class LayoutHomepagePanmianBindingImpl extends LayoutHomepagePanmianBinding implements cn.galvizo.emstock.listener.ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 21 slots. Slots 0 to 11 hold views bound in this layout, 12 to 16
        // hold the included bindings, and 17 to 20 hold views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Three copies of the same hot-block layout sit inside view 2 and take slots 12 to 14. The
        // next entry puts two more inside view 3 at slots 15 and 16, which gives hotbk1 to hotbk5
        // in that order.
        sIncludes.setIncludes(2, 
            new String[] {"include_homepage_panmian_hotbk", "include_homepage_panmian_hotbk", "include_homepage_panmian_hotbk"},
            new int[] {12, 13, 14},
            new int[] {R.layout.include_homepage_panmian_hotbk, R.layout.include_homepage_panmian_hotbk, R.layout.include_homepage_panmian_hotbk});
        sIncludes.setIncludes(3, 
            new String[] {"include_homepage_panmian_hotbk", "include_homepage_panmian_hotbk"},
            new int[] {15, 16},
            new int[] {R.layout.include_homepage_panmian_hotbk, R.layout.include_homepage_panmian_hotbk});
        // Views that carry an id but no binding expression are looked up by id and placed in slots
        // 17 to 20, which go to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_indicator, 17);
        sViewsWithIds.put(R.id.fl_header, 18);
        sViewsWithIds.put(R.id.ll_right, 19);
        sViewsWithIds.put(R.id.ll_left_title, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.view.View backgroundView1;
    @NonNull
    private final android.view.View backgroundView2;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView digitalText4;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeHomepagePanmianHotbkBinding hotbk1;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeHomepagePanmianHotbkBinding hotbk2;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeHomepagePanmianHotbkBinding hotbk3;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeHomepagePanmianHotbkBinding hotbk4;
    @Nullable
    private final cn.galvizo.emstock.databinding.IncludeHomepagePanmianHotbkBinding hotbk5;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public LayoutHomepagePanmianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 21-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutHomepagePanmianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 gives one listener slot for each of slots 0 to 3 used by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 4
            , (cn.galvizo.acg.act.home.layout.panmian.LableCircle) bindings[9]
            , (cn.galvizo.acg.act.home.layout.panmian.LableCircle) bindings[10]
            , (cn.galvizo.acg.act.home.layout.panmian.LableCircle) bindings[11]
            , (cn.galvizo.acg.widget.CircleIndicator) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        // Clears the tag on each view that was located for binding; the id-only views in slots 17
        // to 20 keep theirs.
        this.lableCircle1.setTag(null);
        this.lableCircle2.setTag(null);
        this.lableCircle3.setTag(null);
        this.circleIndicator.setTag(null);
        this.leftLayout.setTag(null);
        this.centerLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each included binding is stored and then registered as a contained binding, so its
        // rebind requests go through this binding.
        this.hotbk1 = (cn.galvizo.emstock.databinding.IncludeHomepagePanmianHotbkBinding) bindings[12];
        setContainedBinding(this.hotbk1);
        this.hotbk2 = (cn.galvizo.emstock.databinding.IncludeHomepagePanmianHotbkBinding) bindings[13];
        setContainedBinding(this.hotbk2);
        this.hotbk3 = (cn.galvizo.emstock.databinding.IncludeHomepagePanmianHotbkBinding) bindings[14];
        setContainedBinding(this.hotbk3);
        this.hotbk4 = (cn.galvizo.emstock.databinding.IncludeHomepagePanmianHotbkBinding) bindings[15];
        setContainedBinding(this.hotbk4);
        this.hotbk5 = (cn.galvizo.emstock.databinding.IncludeHomepagePanmianHotbkBinding) bindings[16];
        setContainedBinding(this.hotbk5);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.constraintLayout.setTag(null);
        this.backgroundView1 = (android.view.View) bindings[5];
        this.backgroundView1.setTag(null);
        this.backgroundView2 = (android.view.View) bindings[6];
        this.backgroundView2.setTag(null);
        this.digitalText4 = (cn.galvizo.acg.widget.DigitalTextView) bindings[8];
        this.digitalText4.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new cn.galvizo.emstock.listener.ClickListener(this, 1);
        // Runs after every view and child field above is assigned, and it schedules the first full
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 instead of ORing it in. Every mask in executeBindings includes
                // 0x20, so one full pass rebinds everything; for example, 0x20 & 0x32 is nonzero,
                // so the first flow is re-read.
                mDirtyFlags = 0x20L;
        }
        hotbk1.invalidateAll();
        hotbk2.invalidateAll();
        hotbk3.invalidateAll();
        hotbk4.invalidateAll();
        hotbk5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit of its own is enough. Otherwise each child is asked in turn, and the
            // first one with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hotbk1.hasPendingBindings()) {
            return true;
        }
        if (hotbk2.hasPendingBindings()) {
            return true;
        }
        if (hotbk3.hasPendingBindings()) {
            return true;
        }
        if (hotbk4.hasPendingBindings()) {
            return true;
        }
        if (hotbk5.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 286 is the same id that setPanmianModel announces. Any other id leaves the binding
        // unchanged and returns false.
        if (286 == variableId) {
            setPanmianModel((cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPanmianModel(@Nullable cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel PanmianModel) {
        this.panmianModel = PanmianModel;
        synchronized(this) {
            // Bit 0x10 falls inside masks 0x32, 0x34, 0x38 and 0x30. A new model therefore
            // re-reads all three flows and is handed to all five hot blocks, while the theme mask
            // 0x21 is untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(286);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to every child as well as to this binding.
        hotbk1.setLifecycleOwner(lifecycleOwner);
        hotbk2.setLifecycleOwner(lifecycleOwner);
        hotbk3.setLifecycleOwner(lifecycleOwner);
        hotbk4.setLifecycleOwner(lifecycleOwner);
        hotbk5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings, whatever the handler
        // names say. Slot 0 holds the theme holder, slot 1 the list entry at index 0, slot 2 the
        // entry at index 2 and slot 3 the entry at index 1. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onFlowOneChanged((androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow>) object, fieldId);
            case 2 :
                return onFlowTwoChanged((androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow>) object, fieldId);
            case 3 :
                return onFlowThreeChanged((androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all), which an ObservableField sends when its value is
        // set, marks the theme dirty; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only masks 0x3e and 0x32 test, so only lableCircle1 is refreshed.
     */
    private boolean onFlowOneChanged(androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow> FlowOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through slot 2, which holds the list entry at index 2. Its bit 0x4 is tested by mask
     * 0x34 and refreshes lableCircle3.
     */
    private boolean onFlowTwoChanged(androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow> FlowTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through slot 3, which holds the entry at index 1. Its bit 0x8 is tested by mask 0x38
     * and refreshes lableCircle2.
     */
    private boolean onFlowThreeChanged(androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow> FlowThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes the field in one locked step. A change that arrives during
        // this pass then sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow>> mPanmianModelNetCapitalFlows = null;
        int ThemeHolderIndicatorSelectedRadiusKstory = 0;
        int ThemeHolderT1Color = 0;
        int ThemeHolderB4Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder = null;
        cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel panmianModel = this.panmianModel;
        nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow FlowOneGet = null;
        androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow> FlowOne = null;
        int ThemeHolderT3Color = 0;
        nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow FlowThreeGet = null;
        androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow> FlowTwo = null;
        nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow FlowTwoGet = null;
        androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow> FlowThree = null;
        int ThemeHolderIndicatorUnselectedRadiusKstory = 0;

        // 0x3e is the union of the model bit, the three flow bits and the full-pass bit. For a
        // flow change of 0x2 this test passes and the 0x32 branch re-reads index 0. The 0x34 and
        // 0x38 branches are skipped because they share no bit with 0x2.
        if ((dirtyFlags & 0x3eL) != 0) {



                // A null model leaves the list null. Every flow slot below is then unregistered
                // and every circle gets null data.
                if (panmianModel != null) {
                    // read panmianModel.netCapitalFlows
                    mPanmianModelNetCapitalFlows = panmianModel.netCapitalFlows;
                }


                if ((dirtyFlags & 0x32L) != 0) {
                    if (mPanmianModelNetCapitalFlows != null) {
                        // read panmianModel.netCapitalFlows.get(0)
                        FlowOne = androidx.databinding.ViewDataBinding.<androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow>>getFromList(mPanmianModelNetCapitalFlows, 0);
                    }
                    // Runs even when FlowOne is null, which moves slot 1 off whatever entry it
                    // observed before. An index past the end of the list also yields null from
                    // getFromList.
                    updateRegistration(1, FlowOne);


                    if (FlowOne != null) {
                        // read panmianModel.netCapitalFlows.get(0).get()
                        FlowOneGet = FlowOne.get();
                    }
                }


                // Index 2 feeds slot 2 and lableCircle3, so the blocks run in list order 0, 2, 1
                // to follow slots 1, 2, 3.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (mPanmianModelNetCapitalFlows != null) {
                        // read panmianModel.netCapitalFlows.get(2)
                        FlowThree = androidx.databinding.ViewDataBinding.<androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow>>getFromList(mPanmianModelNetCapitalFlows, 2);
                    }
                    updateRegistration(2, FlowThree);


                    if (FlowThree != null) {
                        // read panmianModel.netCapitalFlows.get(2).get()
                        FlowThreeGet = FlowThree.get();
                    }
                }


                // Index 1 feeds slot 3 and lableCircle2.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (mPanmianModelNetCapitalFlows != null) {
                        // read panmianModel.netCapitalFlows.get(1)
                        FlowTwo = androidx.databinding.ViewDataBinding.<androidx.databinding.ObservableField<nano.MixHomeExResponse.MixHomeEx_Response.NetCapitalFlow>>getFromList(mPanmianModelNetCapitalFlows, 1);
                    }
                    updateRegistration(3, FlowTwo);


                    if (FlowTwo != null) {
                        // read panmianModel.netCapitalFlows.get(1).get()
                        FlowTwoGet = FlowTwo.get();
                    }
                }
        }

        // The theme holder is a static field, read afresh on each full or theme pass. It is
        // registered in slot 0, so setting its value sets bit 0x1 and brings this block back.
        if ((dirtyFlags & 0x21L) != 0) {



                // read ThemeUtil.themeHolder
                ThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, ThemeHolder);


                // If the holder or its value is null, all five values stay 0 and are still applied
                // below; as a color, 0 is fully transparent.
                if (ThemeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    ThemeColors themeHolderGet = ThemeHolder.get();


                    if (themeHolderGet != null) {
                        // read ThemeUtil.themeHolder.get().indicatorSelectedRadiusKstory
                        ThemeHolderIndicatorSelectedRadiusKstory = themeHolderGet.indicatorSelectedRadiusKstory;
                        // read ThemeUtil.themeHolder.get().t1Color
                        ThemeHolderT1Color = themeHolderGet.t1Color;
                        // read ThemeUtil.themeHolder.get().b4Color
                        ThemeHolderB4Color = themeHolderGet.b4Color;
                        // read ThemeUtil.themeHolder.get().t3Color
                        ThemeHolderT3Color = themeHolderGet.t3Color;
                        // read ThemeUtil.themeHolder.get().indicatorUnselectedRadiusKstory
                        ThemeHolderIndicatorUnselectedRadiusKstory = themeHolderGet.indicatorUnselectedRadiusKstory;
                    }
                }
        }

        if ((dirtyFlags & 0x21L) != 0) {

            // B4 is the ripple color on the three circles and the constraint layout. T3 colors
            // both background views and the digital text, and T1 colors the title.
            cn.galvizo.acg.share.binding.BindingAdapters.bindForegroundRippleColor(this.lableCircle1, ThemeHolderB4Color);
            cn.galvizo.acg.share.binding.BindingAdapters.bindForegroundRippleColor(this.lableCircle2, ThemeHolderB4Color);
            cn.galvizo.acg.share.binding.BindingAdapters.bindForegroundRippleColor(this.lableCircle3, ThemeHolderB4Color);
            this.circleIndicator.setCi_drawable(ThemeHolderIndicatorSelectedRadiusKstory);
            this.circleIndicator.setCi_drawable_unselected(ThemeHolderIndicatorUnselectedRadiusKstory);
            cn.galvizo.acg.share.binding.BindingAdapters.bindForegroundRippleColor(this.constraintLayout, ThemeHolderB4Color);
            // convertColorToDrawable wraps the color int in a ColorDrawable, so the background
            // setter receives a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeHolderT3Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeHolderT3Color));
            this.digitalText4.setTextColor(ThemeHolderT3Color);
            this.titleText.setTextColor(ThemeHolderT1Color);
        }
        // Each circle gets the value read under the same mask above: the current value of its own
        // list entry, or null.
        if ((dirtyFlags & 0x32L) != 0) {

            this.lableCircle1.setData(FlowOneGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.lableCircle2.setData(FlowTwoGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.lableCircle3.setData(FlowThreeGet);
        }
        // Only a full pass sets the fixed positions 0 to 4 and the click listener; a new model or
        // flow never repeats them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.hotbk1.setPosition(0);
            this.hotbk2.setPosition(1);
            this.hotbk3.setPosition(2);
            this.hotbk4.setPosition(3);
            this.hotbk5.setPosition(4);
            this.constraintLayout.setOnClickListener(mCallback30);
        }
        // Whenever the model changes, and on a full pass, every hot block gets the same model,
        // null included.
        if ((dirtyFlags & 0x30L) != 0) {

            this.hotbk1.setModel(panmianModel);
            this.hotbk2.setModel(panmianModel);
            this.hotbk3.setModel(panmianModel);
            this.hotbk4.setModel(panmianModel);
            this.hotbk5.setModel(panmianModel);
        }
        // Flushes the children after their positions and model were set, so they bind in this same
        // pass.
        executeBindingsOn(hotbk1);
        executeBindingsOn(hotbk2);
        executeBindingsOn(hotbk3);
        executeBindingsOn(hotbk4);
        executeBindingsOn(hotbk5);
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time and ignores the tap when there is none. The source id is
        // not used; the clicked view is passed straight to onMoreBkClicked.
        cn.galvizo.acg.act.home.layout.panmian.PanmianViewModel panmianModel = this.panmianModel;
        // panmianModel != null
        boolean panmianModelJavaLangObjectNull = false;



        panmianModelJavaLangObjectNull = (panmianModel) != (null);
        if (panmianModelJavaLangObjectNull) {



            panmianModel.onMoreBkClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeHolder
        flag 1 (0x2L): FlowOne
        flag 2 (0x4L): FlowThree
        flag 3 (0x8L): FlowTwo
        flag 4 (0x10L): panmianModel
        flag 5 (0x20L): null
    flag mapping end*/
}
