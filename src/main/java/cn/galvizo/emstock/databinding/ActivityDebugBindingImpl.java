/*
 * Connects the debug screen's views to a DebugViewModel and to the shared ThemeUtil.themeHolder,
 * and carries text both ways for the editable fields. Observable values are watched under local
 * ids 0 to 14. A change on one of them sets the same-numbered bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes a snapshot of the bits and reads and applies only the values
 * whose masks match. Text typed into the edits goes back through the InverseBindingListener fields
 * into the view model's ObservableFields. The nine included IncludeSpLayoutBinding children are
 * invalidated, polled, given the lifecycle owner and executed together with this binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.debug.DebugViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * Every view in the layout sits in one of 64 slots of the array filled by mapBindings. The views
 * handed to the superclass constructor become fields of ActivityDebugBinding, and the remaining
 * views become the private fields below. Bound values are cached only in mDirtyFlags and
 * mDebugInfo.
 */
public class ActivityDebugBindingImpl extends ActivityDebugBinding  {

    /**
     * Tells mapBindings that the view in slot 2 (spContainer) holds nine include_sp_layout
     * includes. Their child bindings go into slots 41 to 49 of the 64-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, each mapped to a fixed slot from 50
     * to 63. None of them is bound to an expression here; they are only cast and passed to the
     * superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 64 matches the slot count given to mapBindings, so every include index and every id
        // index below must stay under 64.
        sIncludes = new ViewDataBinding.IncludedLayouts(64);
        sIncludes.setIncludes(2, 
            new String[] {"include_sp_layout", "include_sp_layout", "include_sp_layout", "include_sp_layout", "include_sp_layout", "include_sp_layout", "include_sp_layout", "include_sp_layout", "include_sp_layout"},
            new int[] {41, 42, 43, 44, 45, 46, 47, 48, 49},
            new int[] {R.layout.include_sp_layout, R.layout.include_sp_layout, R.layout.include_sp_layout, R.layout.include_sp_layout, R.layout.include_sp_layout, R.layout.include_sp_layout, R.layout.include_sp_layout, R.layout.include_sp_layout, R.layout.include_sp_layout});
        // A new view id added here needs a free slot index and a matching cast in the private
        // constructor, or it will never reach a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 50);
        sViewsWithIds.put(R.id.btn_save, 51);
        sViewsWithIds.put(R.id.input_password, 52);
        sViewsWithIds.put(R.id.btnComp, 53);
        sViewsWithIds.put(R.id.btnWxAuth, 54);
        sViewsWithIds.put(R.id.btnQqAuth, 55);
        sViewsWithIds.put(R.id.btnWbAuth, 56);
        sViewsWithIds.put(R.id.switchNetAd, 57);
        sViewsWithIds.put(R.id.btnThemeChange, 58);
        sViewsWithIds.put(R.id.startButton, 59);
        sViewsWithIds.put(R.id.btnNativeComp, 60);
        sViewsWithIds.put(R.id.caches_clear, 61);
        sViewsWithIds.put(R.id.btnInst, 62);
        sViewsWithIds.put(R.id.switchPBS, 63);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etHostWebAnalysisandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads hostEdit's current text and stores it in hostWebAnalysis. This is the same
            // pairing executeBindings uses in the other direction. If mDebugInfo or the field is
            // null, the typed text is not stored anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(hostEdit);
            DebugViewModel debugInfo = mDebugInfo;
            if (debugInfo != null) {
                ObservableField<String> DebugInfoHostWebAnalysis = debugInfo.hostWebAnalysis;
                if (DebugInfoHostWebAnalysis != null) {
                    DebugInfoHostWebAnalysis.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etHostBsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes portEdit's text into hostBs, matching the setText(portEdit, hostBs) step in
            // executeBindings.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(portEdit);
            DebugViewModel debugInfo = mDebugInfo;
            if (debugInfo != null) {
                ObservableField<String> DebugInfoHostBs = debugInfo.hostBs;
                if (DebugInfoHostBs != null) {
                    DebugInfoHostBs.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etHostBsSecondaryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes userEdit's text into hostBsSecondary. Both null checks mean typing before a
            // view model is set has no effect on any model.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(userEdit);
            DebugViewModel debugInfo = mDebugInfo;
            if (debugInfo != null) {
                ObservableField<String> DebugInfoHostBsSecondary = debugInfo.hostBsSecondary;
                if (DebugInfoHostBsSecondary != null) {
                    DebugInfoHostBsSecondary.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etHostImandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes urlEdit's text into hostIm, the pair that executeBindings refreshes under
            // mask 0x18100.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(urlEdit);
            DebugViewModel debugInfo = mDebugInfo;
            if (debugInfo != null) {
                ObservableField<String> DebugInfoHostIm = debugInfo.hostIm;
                if (DebugInfoHostIm != null) {
                    DebugInfoHostIm.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etHostSecureBsandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes keyEdit's text into hostSecureBs, the reverse of the step under mask 0x18008.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(keyEdit);
            DebugViewModel debugInfo = mDebugInfo;
            if (debugInfo != null) {
                ObservableField<String> DebugInfoHostSecureBs = debugInfo.hostSecureBs;
                if (DebugInfoHostSecureBs != null) {
                    DebugInfoHostSecureBs.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etHostWebApiandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes timeoutEdit's text into hostWebApi, the reverse of the step under mask
            // 0x18200.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(timeoutEdit);
            DebugViewModel debugInfo = mDebugInfo;
            if (debugInfo != null) {
                ObservableField<String> DebugInfoHostWebApi = debugInfo.hostWebApi;
                if (DebugInfoHostWebApi != null) {
                    DebugInfoHostWebApi.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etHostWebStaticandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes sizeEdit's text into hostWebStatic, the reverse of the step under mask
            // 0x18010.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(sizeEdit);
            DebugViewModel debugInfo = mDebugInfo;
            if (debugInfo != null) {
                ObservableField<String> DebugInfoHostWebStatic = debugInfo.hostWebStatic;
                if (DebugInfoHostWebStatic != null) {
                    DebugInfoHostWebStatic.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etHaoguIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etHaoguId, etHaoguName, etHaoguType and etSearchText each feed the field they are
            // named after. Each write is followed by a set on that field, which flags the matching
            // bit so the next pass compares the text again.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etHaoguId);
            DebugViewModel debugInfo = mDebugInfo;
            if (debugInfo != null) {
                ObservableField<String> DebugInfoHaoguId = debugInfo.haoguId;
                if (DebugInfoHaoguId != null) {
                    DebugInfoHaoguId.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etHaoguNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etHaoguName);
            DebugViewModel debugInfo = mDebugInfo;
            if (debugInfo != null) {
                ObservableField<String> DebugInfoHaoguName = debugInfo.haoguName;
                if (DebugInfoHaoguName != null) {
                    DebugInfoHaoguName.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etHaoguTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etHaoguType);
            DebugViewModel debugInfo = mDebugInfo;
            if (debugInfo != null) {
                ObservableField<String> DebugInfoHaoguType = debugInfo.haoguType;
                if (DebugInfoHaoguType != null) {
                    DebugInfoHaoguType.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etSearchTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearchText);
            DebugViewModel debugInfo = mDebugInfo;
            if (debugInfo != null) {
                ObservableField<String> DebugInfoSearchText = debugInfo.searchText;
                if (DebugInfoSearchText != null) {
                    DebugInfoSearchText.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): debugInfo.hostBsSecondary
        flag 1 (0x2L): debugInfo.haoguName
        flag 2 (0x4L): debugInfo.envTitle
        flag 3 (0x8L): debugInfo.hostSecureBs
        flag 4 (0x10L): debugInfo.hostWebStatic
        flag 5 (0x20L): debugInfo.hostBs
        flag 6 (0x40L): debugInfo.haoguType
        flag 7 (0x80L): debugInfo.searchText
        flag 8 (0x100L): debugInfo.hostIm
        flag 9 (0x200L): debugInfo.hostWebApi
        flag 10 (0x400L): debugInfo.hostWebAnalysis
        flag 11 (0x800L): cn.galvizo.acg.util.ThemeUtil.themeHolder
        flag 12 (0x1000L): debugInfo.isPreEnv
        flag 13 (0x2000L): debugInfo.haoguId
        flag 14 (0x4000L): debugInfo.userDebug
        flag 15 (0x8000L): debugInfo
        flag 16 (0x10000L): all bindings
        flag 17 (0x20000L): debugInfo.userDebug.get() is false
        flag 18 (0x40000L): debugInfo.userDebug.get() is true
    flag mapping end*/
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Views referenced only from this class. Their state comes from executeBindings: text color
     * for every label, and also text for the edits.
     */
    @NonNull
    private final TextView hostBsLabel;
    @NonNull
    private final TextView hostBsSecondaryLabel;
    @NonNull
    private final TextView hostSecureBsLabel;
    @NonNull
    private final TextView hostWebApiLabel;
    @NonNull
    private final TextView hostWebStaticLabel;
    @NonNull
    private final LinearLayout spContainer;
    /**
     * The nine include bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings call each of them without a null check, so the layout has to supply all
     * nine.
     */
    @Nullable
    private final IncludeSpLayoutBinding spLayout1;
    @Nullable
    private final IncludeSpLayoutBinding spLayout4;
    @NonNull
    private final TextView hostWebAnalysisLabel;
    @Nullable
    private final IncludeSpLayoutBinding spLayout5;
    @Nullable
    private final IncludeSpLayoutBinding spLayout6;
    @Nullable
    private final IncludeSpLayoutBinding spLayout7;
    @Nullable
    private final IncludeSpLayoutBinding spLayout8;
    @Nullable
    private final IncludeSpLayoutBinding spLayout9;
    @Nullable
    private final IncludeSpLayoutBinding spLayout2;
    @NonNull
    private final TextView hostImLabel;
    @Nullable
    private final IncludeSpLayoutBinding spLayout3;
    @NonNull
    private final TextView haoguLabel;
    /**
     * The three haogu edits and etSearchText are two-way bound. Unlike the seven host edits, their
     * enabled state is never driven by isPreEnv.
     */
    @NonNull
    private final EditText etHaoguId;
    @NonNull
    private final EditText etHaoguName;
    @NonNull
    private final EditText etHaoguType;
    @NonNull
    private final TextView haoguHint;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView searchTextLabel;
    @NonNull
    private final EditText etSearchText;
    @NonNull
    private final TextView extraSectionLabel;
    @NonNull
    private final TextView extra1Label;
    @NonNull
    private final TextView extra2Label;
    @NonNull
    private final TextView extra3Label;
    /**
     * Painted with the theme background color. Its visibility follows userDebug: GONE when true,
     * VISIBLE when false or when no view model is set.
     */
    @NonNull
    private final FrameLayout developerOptions;
    /**
     * Receives only the theme text color. No bound value sets its text.
     */
    @NonNull
    private final TextView envHintText;

    /**
     * Walks root once through mapBindings, using sIncludes and sViewsWithIds to fill the 64-slot
     * array, then hands that array to the private constructor.
     */
    public ActivityDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 is the number of observable local fields this binding tracks. Those are ids 0 to 14,
     * matching the indices passed to updateRegistration and the cases in onFieldChange. The casts
     * must match the view types in the layout at those slot positions.
     */
    private ActivityDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.Button) bindings[53]
            , (android.widget.Button) bindings[55]
            , (android.widget.Button) bindings[61]
            , (android.widget.Button) bindings[62]
            , (android.widget.Button) bindings[54]
            , (android.widget.Button) bindings[56]
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[59]
            , (android.widget.Button) bindings[60]
            , (android.widget.Button) bindings[58]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[50]
            , (android.widget.RadioButton) bindings[7]
            , (cn.galvizo.acg.act.quote.ind.SwitchView) bindings[63]
            , (cn.galvizo.acg.act.quote.ind.SwitchView) bindings[57]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.EditText) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[34]
            );
        // Clearing the layout's binding tags after the views have been located leaves each view's
        // tag free.
        this.loadButton.setTag(null);
        this.statusText.setTag(null);
        this.hostEdit.setTag(null);
        this.portEdit.setTag(null);
        this.userEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.urlEdit.setTag(null);
        this.keyEdit.setTag(null);
        this.timeoutEdit.setTag(null);
        this.sizeEdit.setTag(null);
        // Slot 0 is the root RelativeLayout of the screen.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hostBsLabel = (TextView) bindings[11];
        this.hostBsLabel.setTag(null);
        this.hostBsSecondaryLabel = (TextView) bindings[13];
        this.hostBsSecondaryLabel.setTag(null);
        this.hostSecureBsLabel = (TextView) bindings[15];
        this.hostSecureBsLabel.setTag(null);
        this.hostWebApiLabel = (TextView) bindings[17];
        this.hostWebApiLabel.setTag(null);
        this.hostWebStaticLabel = (TextView) bindings[19];
        this.hostWebStaticLabel.setTag(null);
        // Slot 2 is the container that sIncludes names as the parent of the nine includes.
        this.spContainer = (LinearLayout) bindings[2];
        this.spContainer.setTag(null);
        // setContainedBinding links each child to this binding, so a rebind request from the child
        // is routed through the parent's pass. The assignments run in slot order 41, 44, 45 and so
        // on, which has no effect on behaviour.
        this.spLayout1 = (cn.galvizo.emstock.databinding.IncludeSpLayoutBinding) bindings[41];
        setContainedBinding(this.spLayout1);
        this.spLayout4 = (cn.galvizo.emstock.databinding.IncludeSpLayoutBinding) bindings[44];
        setContainedBinding(this.spLayout4);
        this.hostWebAnalysisLabel = (TextView) bindings[21];
        this.hostWebAnalysisLabel.setTag(null);
        this.spLayout5 = (cn.galvizo.emstock.databinding.IncludeSpLayoutBinding) bindings[45];
        setContainedBinding(this.spLayout5);
        this.spLayout6 = (cn.galvizo.emstock.databinding.IncludeSpLayoutBinding) bindings[46];
        setContainedBinding(this.spLayout6);
        this.spLayout7 = (cn.galvizo.emstock.databinding.IncludeSpLayoutBinding) bindings[47];
        setContainedBinding(this.spLayout7);
        this.spLayout8 = (cn.galvizo.emstock.databinding.IncludeSpLayoutBinding) bindings[48];
        setContainedBinding(this.spLayout8);
        this.spLayout9 = (cn.galvizo.emstock.databinding.IncludeSpLayoutBinding) bindings[49];
        setContainedBinding(this.spLayout9);
        this.spLayout2 = (cn.galvizo.emstock.databinding.IncludeSpLayoutBinding) bindings[42];
        setContainedBinding(this.spLayout2);
        this.hostImLabel = (TextView) bindings[23];
        this.hostImLabel.setTag(null);
        this.spLayout3 = (cn.galvizo.emstock.databinding.IncludeSpLayoutBinding) bindings[43];
        setContainedBinding(this.spLayout3);
        this.haoguLabel = (TextView) bindings[25];
        this.haoguLabel.setTag(null);
        this.etHaoguId = (EditText) bindings[26];
        this.etHaoguId.setTag(null);
        this.etHaoguName = (EditText) bindings[27];
        this.etHaoguName.setTag(null);
        this.etHaoguType = (EditText) bindings[28];
        this.etHaoguType.setTag(null);
        this.haoguHint = (TextView) bindings[29];
        this.haoguHint.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.searchTextLabel = (TextView) bindings[30];
        this.searchTextLabel.setTag(null);
        this.etSearchText = (EditText) bindings[31];
        this.etSearchText.setTag(null);
        this.extraSectionLabel = (TextView) bindings[32];
        this.extraSectionLabel.setTag(null);
        this.extra1Label = (TextView) bindings[33];
        this.extra1Label.setTag(null);
        this.extra2Label = (TextView) bindings[35];
        this.extra2Label.setTag(null);
        this.extra3Label = (TextView) bindings[37];
        this.extra3Label.setTag(null);
        this.developerOptions = (FrameLayout) bindings[38];
        this.developerOptions.setTag(null);
        this.envHintText = (TextView) bindings[5];
        this.envHintText.setTag(null);
        this.radioOne.setTag(null);
        this.radioTwo.setTag(null);
        this.radioThree.setTag(null);
        this.radioFour.setTag(null);
        this.debugTitleBar.setTag(null);
        this.noteEdit.setTag(null);
        this.infoText.setTag(null);
        this.tagEdit.setTag(null);
        // Attaches this binding to the root view so that it can later be found from the view.
        setRootTag(root);
        // Starts the first full bind. This replaces the all-ones starting value of mDirtyFlags
        // with only the 0x10000 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The all-bindings bit 0x10000 is part of every mask in executeBindings, so this single
        // bit is enough to re-read every value, refresh every view and attach the text watchers.
        // For example, 0x10000 & 0x18001 is nonzero, so userEdit gets its text.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Children are invalidated as well, because executeBindings runs them in the same pass and
        // they would otherwise skip their own refresh.
        spLayout1.invalidateAll();
        spLayout2.invalidateAll();
        spLayout3.invalidateAll();
        spLayout4.invalidateAll();
        spLayout5.invalidateAll();
        spLayout6.invalidateAll();
        spLayout7.invalidateAll();
        spLayout8.invalidateAll();
        spLayout9.invalidateAll();
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit counts, including the view-model bit 0x8000. After that the
            // includes are checked in order, and the method stops at the first one with pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (spLayout1.hasPendingBindings()) {
            return true;
        }
        if (spLayout2.hasPendingBindings()) {
            return true;
        }
        if (spLayout3.hasPendingBindings()) {
            return true;
        }
        if (spLayout4.hasPendingBindings()) {
            return true;
        }
        if (spLayout5.hasPendingBindings()) {
            return true;
        }
        if (spLayout6.hasPendingBindings()) {
            return true;
        }
        if (spLayout7.hasPendingBindings()) {
            return true;
        }
        if (spLayout8.hasPendingBindings()) {
            return true;
        }
        if (spLayout9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 284 is the only variable id this binding accepts, and it is the same id that
        // setDebugInfo notifies. Any other id leaves the state unchanged and returns false, so the
        // caller knows the variable does not belong to this layout.
        if (284 == variableId) {
            setDebugInfo((DebugViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDebugInfo(@Nullable DebugViewModel DebugInfo) {
        // Bit 0x8000 is in every view-model mask but not in the theme mask 0x10800. A new view
        // model therefore causes every field to be re-read and listeners to be registered on the
        // new objects, but theme colors are not reapplied. Null is accepted: the next pass binds
        // null strings and false booleans, which disables the seven host edits and shows
        // developerOptions.
        this.mDebugInfo = DebugInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding itself that the variable changed. The views are
        // refreshed by the rebind on the next line.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to every include so that their own observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        spLayout1.setLifecycleOwner(lifecycleOwner);
        spLayout2.setLifecycleOwner(lifecycleOwner);
        spLayout3.setLifecycleOwner(lifecycleOwner);
        spLayout4.setLifecycleOwner(lifecycleOwner);
        spLayout5.setLifecycleOwner(lifecycleOwner);
        spLayout6.setLifecycleOwner(lifecycleOwner);
        spLayout7.setLifecycleOwner(lifecycleOwner);
        spLayout8.setLifecycleOwner(lifecycleOwner);
        spLayout9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings. Each id maps
        // to bit 1L<<id in mDirtyFlags; for example, id 9 (hostWebApi) sets 0x200. Ids outside 0
        // to 14 return false, which means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onHostBsSecondaryChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onHaoguNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onEnvTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onHostSecureBsChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onHostWebStaticChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onHostBsChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onHaoguTypeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onSearchTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onHostImChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onHostWebApiChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onHostWebAnalysisChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onThemeHolderChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 12 :
                return onIsPreEnvChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onHaoguIdChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onUserDebugChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 makes the next pass set the text of userEdit again. The same pattern
     * repeats for each field below, with the bit given in the flag mapping.
     */
    private boolean onHostBsSecondaryChanged(androidx.databinding.ObservableField<java.lang.String> DebugInfoHostBsSecondary, int fieldId) {
        // Only a whole-object change (fieldId BR._all, which ObservableField and ObservableBoolean
        // send on set) marks the bit. Returning true tells the superclass to request a rebind, and
        // any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHaoguNameChanged(androidx.databinding.ObservableField<java.lang.String> DebugInfoHaoguName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnvTitleChanged(androidx.databinding.ObservableField<java.lang.String> DebugInfoEnvTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onHostSecureBsChanged(androidx.databinding.ObservableField<java.lang.String> DebugInfoHostSecureBs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHostWebStaticChanged(androidx.databinding.ObservableField<java.lang.String> DebugInfoHostWebStatic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onHostBsChanged(androidx.databinding.ObservableField<java.lang.String> DebugInfoHostBs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onHaoguTypeChanged(androidx.databinding.ObservableField<java.lang.String> DebugInfoHaoguType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchTextChanged(androidx.databinding.ObservableField<java.lang.String> DebugInfoSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onHostImChanged(androidx.databinding.ObservableField<java.lang.String> DebugInfoHostIm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onHostWebApiChanged(androidx.databinding.ObservableField<java.lang.String> DebugInfoHostWebApi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onHostWebAnalysisChanged(androidx.databinding.ObservableField<java.lang.String> DebugInfoHostWebAnalysis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onThemeHolderChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        // ThemeUtil.themeHolder is static, so a theme change made from any screen sets bit 0x800
        // here as long as this binding is registered on that holder.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsPreEnvChanged(androidx.databinding.ObservableBoolean DebugInfoIsPreEnv, int fieldId) {
        // Setting this bit triggers both the read of isPreEnv (mask 0x19000) and the enabled-state
        // step for the seven host edits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onHaoguIdChanged(androidx.databinding.ObservableField<java.lang.String> DebugInfoHaoguId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserDebugChanged(androidx.databinding.ObservableBoolean DebugInfoUserDebug, int fieldId) {
        // Setting this bit triggers the userDebug read and the developerOptions visibility step,
        // both under mask 0x1c000.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebugViewModel debugInfo = mDebugInfo;
        // These defaults are what gets bound when a source is missing: color 0, null text and
        // false for booleans. A theme holder with no value therefore sets every bound color to 0,
        // which is fully transparent.
        int titleBottomColor = 0;
        int secondaryTextColor = 0;
        int backgroundColor = 0;
        int textColor = 0;
        int titleTextColor = 0;
        String hostBsSecondary = null;
        String haoguName = null;
        String envTitle = null;
        String hostSecureBs = null;
        String hostWebStatic = null;
        String hostBs = null;
        String haoguType = null;
        String searchText = null;
        String hostIm = null;
        String hostWebApi = null;
        String hostWebAnalysis = null;
        boolean isPreEnv = false;
        String haoguId = null;
        int developerOptionsVisibility = 0;

        // Mask 0x10800 is the all-bindings bit plus the theme bit. A view-model change alone
        // (0x8000) skips this block and leaves the colors as they are.
        if ((dirtyFlags & 0x10800L) != 0) {
            ObservableField<ThemeColors> ThemeUtilThemeHolder = ThemeUtil.themeHolder;
            // Keeps the listener on whatever object ThemeUtil.themeHolder currently refers to. If
            // the static field has been replaced since the last pass, the old object stops being
            // observed.
            updateRegistration(11, ThemeUtilThemeHolder);
            ThemeColors ThemeUtilThemeHolderGetValue = null;
            if (ThemeUtilThemeHolder != null) {
                ThemeUtilThemeHolderGetValue = ThemeUtilThemeHolder.get();
            }
            if (ThemeUtilThemeHolderGetValue != null) {
                titleBottomColor = ThemeUtilThemeHolderGetValue.titleBottomColor;
                secondaryTextColor = ThemeUtilThemeHolderGetValue.secondaryTextColor;
                backgroundColor = ThemeUtilThemeHolderGetValue.backgroundColor;
                textColor = ThemeUtilThemeHolderGetValue.textColor;
                titleTextColor = ThemeUtilThemeHolderGetValue.titleTextColor;
            }
        }
        // Mask 0x1f7ff covers bits 0 to 16 except bit 11. A theme-only change (0x800 & 0x1f7ff ==
        // 0) therefore skips every view-model read below.
        if ((dirtyFlags & 0x1f7ffL) != 0) {
            // Each field is read when its own bit, the view-model bit 0x8000 or the all-bindings
            // bit 0x10000 is set; here that is 0x18001 for bit 0. With a null view model, null is
            // registered and the value stays null.
            if ((dirtyFlags & 0x18001L) != 0) {
                ObservableField<String> DebugInfoHostBsSecondary = null;
                if (debugInfo != null) {
                    DebugInfoHostBsSecondary = debugInfo.hostBsSecondary;
                }
                updateRegistration(0, DebugInfoHostBsSecondary);
                if (DebugInfoHostBsSecondary != null) {
                    hostBsSecondary = DebugInfoHostBsSecondary.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableField<String> DebugInfoHaoguName = null;
                if (debugInfo != null) {
                    DebugInfoHaoguName = debugInfo.haoguName;
                }
                updateRegistration(1, DebugInfoHaoguName);
                if (DebugInfoHaoguName != null) {
                    haoguName = DebugInfoHaoguName.get();
                }
            }
            // envTitle has no edit and no watcher. It only flows one way, into infoText.
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableField<String> DebugInfoEnvTitle = null;
                if (debugInfo != null) {
                    DebugInfoEnvTitle = debugInfo.envTitle;
                }
                updateRegistration(2, DebugInfoEnvTitle);
                if (DebugInfoEnvTitle != null) {
                    envTitle = DebugInfoEnvTitle.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField<String> DebugInfoHostSecureBs = null;
                if (debugInfo != null) {
                    DebugInfoHostSecureBs = debugInfo.hostSecureBs;
                }
                updateRegistration(3, DebugInfoHostSecureBs);
                if (DebugInfoHostSecureBs != null) {
                    hostSecureBs = DebugInfoHostSecureBs.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableField<String> DebugInfoHostWebStatic = null;
                if (debugInfo != null) {
                    DebugInfoHostWebStatic = debugInfo.hostWebStatic;
                }
                updateRegistration(4, DebugInfoHostWebStatic);
                if (DebugInfoHostWebStatic != null) {
                    hostWebStatic = DebugInfoHostWebStatic.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableField<String> DebugInfoHostBs = null;
                if (debugInfo != null) {
                    DebugInfoHostBs = debugInfo.hostBs;
                }
                updateRegistration(5, DebugInfoHostBs);
                if (DebugInfoHostBs != null) {
                    hostBs = DebugInfoHostBs.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableField<String> DebugInfoHaoguType = null;
                if (debugInfo != null) {
                    DebugInfoHaoguType = debugInfo.haoguType;
                }
                updateRegistration(6, DebugInfoHaoguType);
                if (DebugInfoHaoguType != null) {
                    haoguType = DebugInfoHaoguType.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableField<String> DebugInfoSearchText = null;
                if (debugInfo != null) {
                    DebugInfoSearchText = debugInfo.searchText;
                }
                updateRegistration(7, DebugInfoSearchText);
                if (DebugInfoSearchText != null) {
                    searchText = DebugInfoSearchText.get();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableField<String> DebugInfoHostIm = null;
                if (debugInfo != null) {
                    DebugInfoHostIm = debugInfo.hostIm;
                }
                updateRegistration(8, DebugInfoHostIm);
                if (DebugInfoHostIm != null) {
                    hostIm = DebugInfoHostIm.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableField<String> DebugInfoHostWebApi = null;
                if (debugInfo != null) {
                    DebugInfoHostWebApi = debugInfo.hostWebApi;
                }
                updateRegistration(9, DebugInfoHostWebApi);
                if (DebugInfoHostWebApi != null) {
                    hostWebApi = DebugInfoHostWebApi.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField<String> DebugInfoHostWebAnalysis = null;
                if (debugInfo != null) {
                    DebugInfoHostWebAnalysis = debugInfo.hostWebAnalysis;
                }
                updateRegistration(10, DebugInfoHostWebAnalysis);
                if (DebugInfoHostWebAnalysis != null) {
                    hostWebAnalysis = DebugInfoHostWebAnalysis.get();
                }
            }
            // Mask 0x19000 is the isPreEnv bit plus the view-model and all-bindings bits. A
            // missing view model or field leaves isPreEnv false.
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableBoolean DebugInfoIsPreEnv = null;
                if (debugInfo != null) {
                    DebugInfoIsPreEnv = debugInfo.isPreEnv;
                }
                updateRegistration(12, DebugInfoIsPreEnv);
                if (DebugInfoIsPreEnv != null) {
                    isPreEnv = DebugInfoIsPreEnv.get();
                }
            }
            // haoguId uses bit 13 (0x2000), so its mask is 0x1a000 rather than following the
            // 0x180xx pattern of the other fields.
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableField<String> DebugInfoHaoguId = null;
                if (debugInfo != null) {
                    DebugInfoHaoguId = debugInfo.haoguId;
                }
                updateRegistration(13, DebugInfoHaoguId);
                if (DebugInfoHaoguId != null) {
                    haoguId = DebugInfoHaoguId.get();
                }
            }
            // Mask 0x1c000 is the userDebug bit plus the view-model and all-bindings bits. The
            // same mask later gates the visibility update, so the computed visibility is only
            // applied when it was recomputed in this pass.
            long userDebugFlags = dirtyFlags & 0x1c000L;
            if (userDebugFlags != 0) {
                ObservableBoolean DebugInfoUserDebug = null;
                if (debugInfo != null) {
                    DebugInfoUserDebug = debugInfo.userDebug;
                }
                updateRegistration(14, DebugInfoUserDebug);
                boolean userDebug = false;
                if (DebugInfoUserDebug != null) {
                    userDebug = DebugInfoUserDebug.get();
                }
                if (userDebugFlags != 0) {
                    dirtyFlags |= userDebug ? 0x40000L : 0x20000L;
                }
                // the developer options frame is hidden while user debug is on
                developerOptionsVisibility = userDebug ? View.GONE : View.VISIBLE;
            }
        }
        // Colors are applied only when the theme or a full pass asked for them. subtitleText uses
        // the secondary text color, while every other label, edit and radio button uses textColor.
        if ((dirtyFlags & 0x10800L) != 0) {
            this.loadButton.setTextColor(textColor);
            this.statusText.setTextColor(textColor);
            this.hostEdit.setTextColor(textColor);
            this.portEdit.setTextColor(textColor);
            this.userEdit.setTextColor(textColor);
            this.passwordEdit.setTextColor(textColor);
            this.urlEdit.setTextColor(textColor);
            this.keyEdit.setTextColor(textColor);
            this.timeoutEdit.setTextColor(textColor);
            this.sizeEdit.setTextColor(textColor);
            this.hostBsLabel.setTextColor(textColor);
            this.hostBsSecondaryLabel.setTextColor(textColor);
            this.hostSecureBsLabel.setTextColor(textColor);
            this.hostWebApiLabel.setTextColor(textColor);
            this.hostWebStaticLabel.setTextColor(textColor);
            this.hostWebAnalysisLabel.setTextColor(textColor);
            this.hostImLabel.setTextColor(textColor);
            this.haoguLabel.setTextColor(textColor);
            this.etHaoguId.setTextColor(textColor);
            this.etHaoguName.setTextColor(textColor);
            this.etHaoguType.setTextColor(textColor);
            this.haoguHint.setTextColor(textColor);
            this.subtitleText.setTextColor(secondaryTextColor);
            this.searchTextLabel.setTextColor(textColor);
            this.etSearchText.setTextColor(textColor);
            this.extraSectionLabel.setTextColor(textColor);
            this.extra1Label.setTextColor(textColor);
            this.extra2Label.setTextColor(textColor);
            this.extra3Label.setTextColor(textColor);
            // The background color is wrapped in a ColorDrawable because setBackground needs a
            // Drawable.
            ViewBindingAdapter.setBackground(this.developerOptions, Converters.convertColorToDrawable(backgroundColor));
            this.envHintText.setTextColor(textColor);
            this.radioOne.setTextColor(textColor);
            this.radioTwo.setTextColor(textColor);
            this.radioThree.setTextColor(textColor);
            this.radioFour.setTextColor(textColor);
            // The title bar takes two separate theme colors, one for its bottom and one for its
            // title text, instead of textColor.
            this.debugTitleBar.setTitle_bottom_color(titleBottomColor);
            this.debugTitleBar.setTitle_txt_color(titleTextColor);
            this.noteEdit.setTextColor(textColor);
            this.infoText.setTextColor(textColor);
            this.tagEdit.setTextColor(textColor);
        }
        // Only these seven edits follow isPreEnv. passwordEdit, noteEdit, tagEdit, the haogu edits
        // and etSearchText keep whatever enabled state they already have.
        if ((dirtyFlags & 0x19000L) != 0) {
            this.hostEdit.setEnabled(isPreEnv);
            this.portEdit.setEnabled(isPreEnv);
            this.userEdit.setEnabled(isPreEnv);
            this.urlEdit.setEnabled(isPreEnv);
            this.keyEdit.setEnabled(isPreEnv);
            this.timeoutEdit.setEnabled(isPreEnv);
            this.sizeEdit.setEnabled(isPreEnv);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // contents. A value that just came from typing (watcher, field set, flag, pass)
            // therefore does not rewrite the edit or reset the cursor.
            TextViewBindingAdapter.setText(this.hostEdit, hostWebAnalysis);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Watchers are attached only on a full pass (bit 0x10000), not on each field change.
            // setTextWatcher replaces the watcher it installed before, so a later invalidateAll
            // does not stack duplicate listeners on the same edit.
            TextViewBindingAdapter.setTextWatcher(this.hostEdit, null, null, null, etHostWebAnalysisandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.portEdit, null, null, null, etHostBsandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.userEdit, null, null, null, etHostBsSecondaryandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.urlEdit, null, null, null, etHostImandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.keyEdit, null, null, null, etHostSecureBsandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.timeoutEdit, null, null, null, etHostWebApiandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.sizeEdit, null, null, null, etHostWebStaticandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etHaoguId, null, null, null, etHaoguIdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etHaoguName, null, null, null, etHaoguNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etHaoguType, null, null, null, etHaoguTypeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etSearchText, null, null, null, etSearchTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // Each setText below runs only when its own field, the view model or a full pass is
            // flagged. For example, typing into etHaoguName flags 0x2 and refreshes only
            // etHaoguName.
            TextViewBindingAdapter.setText(this.portEdit, hostBs);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            TextViewBindingAdapter.setText(this.userEdit, hostBsSecondary);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            TextViewBindingAdapter.setText(this.urlEdit, hostIm);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindingAdapter.setText(this.keyEdit, hostSecureBs);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            TextViewBindingAdapter.setText(this.timeoutEdit, hostWebApi);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.sizeEdit, hostWebStatic);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            TextViewBindingAdapter.setText(this.etHaoguId, haoguId);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindingAdapter.setText(this.etHaoguName, haoguName);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            TextViewBindingAdapter.setText(this.etHaoguType, haoguType);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            TextViewBindingAdapter.setText(this.etSearchText, searchText);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // Applies GONE or VISIBLE from the userDebug value computed above. With no view model
            // the value is false, so the frame is visible.
            this.developerOptions.setVisibility(developerOptionsVisibility);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // infoText shows envTitle. A null title from a missing view model is passed through
            // unchanged.
            TextViewBindingAdapter.setText(this.infoText, envTitle);
        }
        // The includes run after this binding's own views in the same pass, each doing only the
        // work its own flags call for.
        executeBindingsOn(spLayout1);
        executeBindingsOn(spLayout2);
        executeBindingsOn(spLayout3);
        executeBindingsOn(spLayout4);
        executeBindingsOn(spLayout5);
        executeBindingsOn(spLayout6);
        executeBindingsOn(spLayout7);
        executeBindingsOn(spLayout8);
        executeBindingsOn(spLayout9);
    }
}
