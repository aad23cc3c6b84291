/*
 * Binds a 107-slot user page layout to a MyCenterViewModel, to two global observables (the user
 * manager's lecturer flag and the current theme), and to eleven included child bindings. When an
 * observable changes, onFieldChange sets one bit per source in dirtyFlags while holding the object
 * lock. setViewModel sets bit 0x4000 and invalidateAll resets the flags to 0x8000. On the next
 * rebind, executeBindings takes and clears the flags, recomputes only the values whose masks hit,
 * writes those values to the views, and then runs every included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to all eleven children, so the whole tree
 * is invalidated, checked and observed together.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.my.MyCenterViewModel;
import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.personalcenter.PersonalCenterResponse;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;

/**
 * Holds the views that the base class exposes plus a private set of views that only receive theme
 * colours, visibility or text here. Every slot is resolved once, in the private constructor, from
 * the array that mapBindings fills.
 */
public class PageUserBindingImpl extends PageUserBinding {

    /**
     * Tells mapBindings which included layouts sit inside which container slot, so that each
     * include becomes a child binding at its given index instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 107 to match the slot count passed to mapBindings. Every index used in this class
        // (0 to 106) must fit inside it, so a new slot means raising both numbers together.
        sIncludes = new ViewDataBinding.IncludedLayouts(107);
        // Slot 2 (constraintContainer) holds two include_sp_layout children placed at slots 69 and
        // 70. The super constructor receives them as bindings[70] and bindings[69], in that order.
        sIncludes.setIncludes(2, new String[]{"include_sp_layout", "include_sp_layout"},
                new int[]{69, 70},
                new int[]{R.layout.include_sp_layout, R.layout.include_sp_layout});
        // Slot 22 (sectionLayout) holds five include_sp_layout children. Their slots 71, 74, 75,
        // 78 and 79 are read back later as includeSpTop, includeSpSecond, includeSpAd,
        // includeSpThird and includeSpBottom. The three arrays must keep the same length and
        // order.
        sIncludes.setIncludes(22, new String[]{"include_sp_layout", "include_sp_layout", "include_sp_layout", "include_sp_layout", "include_sp_layout"},
                new int[]{71, 74, 75, 78, 79},
                new int[]{R.layout.include_sp_layout, R.layout.include_sp_layout, R.layout.include_sp_layout, R.layout.include_sp_layout, R.layout.include_sp_layout});
        // Slots 34, 36, 62 and 64 each wrap one include_setting_item. The children land at slots
        // 72, 73, 76 and 77, which the constructor reads back as includeSettingItemOne, Two, Three
        // and Four.
        sIncludes.setIncludes(34, new String[]{"include_setting_item"},
                new int[]{72}, new int[]{R.layout.include_setting_item});
        sIncludes.setIncludes(36, new String[]{"include_setting_item"},
                new int[]{73}, new int[]{R.layout.include_setting_item});
        sIncludes.setIncludes(62, new String[]{"include_setting_item"},
                new int[]{76}, new int[]{R.layout.include_setting_item});
        sIncludes.setIncludes(64, new String[]{"include_setting_item"},
                new int[]{77}, new int[]{R.layout.include_setting_item});
        // Maps view ids to slots 80 to 106, so mapBindings can find these views by id. If an id in
        // the layout changes, its key here stops matching and that slot is left empty.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297146, 80);
        sViewsWithIds.put(2131297225, 81);
        sViewsWithIds.put(2131297350, 82);
        sViewsWithIds.put(2131299440, 83);
        sViewsWithIds.put(2131299444, 84);
        sViewsWithIds.put(2131297931, 85);
        sViewsWithIds.put(2131296941, 86);
        sViewsWithIds.put(2131297424, 87);
        sViewsWithIds.put(2131297267, 88);
        sViewsWithIds.put(2131298438, 89);
        sViewsWithIds.put(2131297263, 90);
        sViewsWithIds.put(2131297343, 91);
        sViewsWithIds.put(2131297332, 92);
        sViewsWithIds.put(2131297291, 93);
        sViewsWithIds.put(2131297367, 94);
        sViewsWithIds.put(2131297292, 95);
        sViewsWithIds.put(2131297287, 96);
        sViewsWithIds.put(2131297147, 97);
        sViewsWithIds.put(2131297285, 98);
        sViewsWithIds.put(2131297329, 99);
        sViewsWithIds.put(2131297290, 100);
        sViewsWithIds.put(2131297295, 101);
        sViewsWithIds.put(2131297288, 102);
        sViewsWithIds.put(2131297151, 103);
        sViewsWithIds.put(2131297168, 104);
        sViewsWithIds.put(2131297286, 105);
        // 106 is the highest index the 107-slot array allows. Together with the include slots 69
        // to 79, these entries fill the array from 69 up to its end.
        sViewsWithIds.put(2131297189, 106);
    }

    /**
     * Slot 0, the layout root. Its background follows the theme's contentBgColor.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The four TextViews at slots 11, 13, 15 and 17 get no text from this binding. They only take
     * the theme's textColor.
     */
    @NonNull
    private final TextView firstTextView;
    @NonNull
    private final TextView secondTextView;
    @NonNull
    private final TextView thirdTextView;
    @NonNull
    private final TextView fourthTextView;
    /**
     * Gets a tagBgColor background through Drawables.setViewBackground and is shown only while the
     * model's hasAuth flag is true.
     */
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final ConstraintLayout constraintContainer;
    /**
     * Shows the bottom notify title from the detail object, not a title of its own. Its gravity
     * depends on whether that bottom notify has button text.
     */
    @NonNull
    private final TextView rightTitleText;
    /**
     * Parent of the five include_sp_layout children listed in sIncludes. Apart from the tag
     * cleared in the constructor, nothing here binds it.
     */
    @NonNull
    private final LinearLayout sectionLayout;
    /**
     * Each included child binding is used without a null check in invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings, so every include must be present
     * in the layout.
     */
    @Nullable
    private final IncludeSpLayoutBinding includeSpTop;
    @Nullable
    private final IncludeSpLayoutBinding includeSpSecond;
    /**
     * The root of this include is shown or removed together with the share ad, using
     * shareAdVisibility.
     */
    @Nullable
    private final IncludeSpLayoutBinding includeSpAd;
    @Nullable
    private final IncludeSpLayoutBinding includeSpThird;
    /**
     * The root of this include follows the model's authVisible flag, together with the authorised
     * rows.
     */
    @Nullable
    private final IncludeSpLayoutBinding includeSpBottom;
    @NonNull
    private final RelativeLayout relativeItemOne;
    @NonNull
    private final TextView textItemOne;
    @NonNull
    private final RelativeLayout relativeItemTwo;
    @NonNull
    private final TextView textItemTwo;
    /**
     * Shown only while the global lecturer flag from UserManager is true.
     */
    @NonNull
    private final RelativeLayout relativeItemThree;
    @NonNull
    private final TextView textItemThree;
    @NonNull
    private final TextView textItemFour;
    /**
     * dividerOne to dividerEight and cacheDivider take the theme's dividerColor, while dividerNine
     * takes spaceColor. dividerOne and dividerFour are also shown or removed with authVisible.
     */
    @NonNull
    private final View dividerOne;
    /**
     * The four included setting items get fixed titles and icons, and only on a full invalidation
     * (bit 0x8000).
     */
    @Nullable
    private final IncludeSettingItemBinding includeSettingItemOne;
    @NonNull
    private final View dividerTwo;
    @Nullable
    private final IncludeSettingItemBinding includeSettingItemTwo;
    @NonNull
    private final View dividerThree;
    /**
     * versionLabel, vipLabel, modeLabel and cacheLabel take textColor, while their value views
     * take secondaryTextColor. Only the value views receive text from the model.
     */
    @NonNull
    private final TextView versionLabel;
    @NonNull
    private final TextView versionValue;
    /**
     * Shows the share ad's title and takes textColor from the theme.
     */
    @NonNull
    private final TextView adTitleText;
    @NonNull
    private final TextView authRowTwoText;
    @NonNull
    private final View dividerFour;
    @NonNull
    private final TextView vipLabel;
    @NonNull
    private final TextView vipValue;
    @NonNull
    private final View dividerFive;
    @NonNull
    private final TextView modeLabel;
    @NonNull
    private final TextView modeValue;
    @NonNull
    private final View dividerSix;
    /**
     * cacheValue receives the model's cacheSize string, shown as is with no formatting here.
     */
    @NonNull
    private final TextView cacheLabel;
    @NonNull
    private final TextView cacheValue;
    @NonNull
    private final View cacheDivider;
    @NonNull
    private final TextView authRowThreeText;
    @NonNull
    private final View dividerSeven;
    @Nullable
    private final IncludeSettingItemBinding includeSettingItemThree;
    @NonNull
    private final View dividerEight;
    @Nullable
    private final IncludeSettingItemBinding includeSettingItemFour;
    @NonNull
    private final TextView authRowFourText;
    @NonNull
    private final View dividerNine;

    /**
     * One bit per change source. Bits 0x1 to 0x2000 match local field ids 0 to 13 in onFieldChange
     * order, 0x4000 marks a new view model, and 0x8000 a full invalidation. The field starts at -1
     * (all bits set) until the constructor's invalidateAll replaces it with 0x8000. Read and write
     * it only while holding the lock on this object.
     */
    private long dirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks root and fills a 107-slot array using sIncludes and
     * sViewsWithIds, and the private constructor then pulls every view and child binding out of
     * that array.
     */
    public PageUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 107, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled slot array. setRootTag and invalidateAll come last because they need
     * every field, including the child bindings, already assigned.
     */
    private PageUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable local fields this binding can watch, one for each case 0
        // to 13 in onFieldChange. The slot casts that follow must match the parameter order of the
        // base class constructor exactly, or a view lands in the wrong field or the cast throws.
        super(bindingComponent, root, 14
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (IncludeSpLayoutBinding) bindings[70]
                , (IncludeSpLayoutBinding) bindings[69]
                , (cn.galvizo.acg.widget.GridViewEx) bindings[86]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[67]
                , (android.widget.ImageView) bindings[80]
                , (android.widget.ImageView) bindings[97]
                , (android.widget.ImageView) bindings[103]
                , (android.widget.ImageView) bindings[104]
                , (android.widget.ImageView) bindings[106]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[81]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[42]
                , (android.widget.ImageView) bindings[90]
                , (android.widget.ImageView) bindings[88]
                , (android.widget.ImageView) bindings[98]
                , (android.widget.ImageView) bindings[105]
                , (android.widget.ImageView) bindings[96]
                , (android.widget.ImageView) bindings[102]
                , (android.widget.ImageView) bindings[100]
                , (android.widget.ImageView) bindings[93]
                , (android.widget.ImageView) bindings[95]
                , (android.widget.ImageView) bindings[101]
                , (android.widget.ImageView) bindings[99]
                , (android.widget.ImageView) bindings[92]
                , (android.widget.ImageView) bindings[91]
                , (android.widget.ImageView) bindings[82]
                , (android.widget.ImageView) bindings[94]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[87]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[64]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[62]
                , (android.widget.LinearLayout) bindings[85]
                , (android.widget.RelativeLayout) bindings[44]
                , (android.widget.RelativeLayout) bindings[55]
                , (android.widget.RelativeLayout) bindings[59]
                , (android.widget.RelativeLayout) bindings[65]
                , (android.widget.RelativeLayout) bindings[41]
                , (android.widget.RelativeLayout) bindings[51]
                , (android.widget.RelativeLayout) bindings[47]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.RelativeLayout) bindings[38]
                , (cn.galvizo.acg.act.quote.ind.SwitchView) bindings[89]
                , (cn.galvizo.acg.act.quote.ind.SwitchView) bindings[27]
                , (cn.galvizo.acg.act.quote.ind.SwitchView) bindings[30]
                , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[83]
                , (android.view.View) bindings[84]
        );
        // Each bound view's tag is reset to null once its slot has been found, which leaves
        // View.setTag free for other code.
        this.authRowTwo.setTag(null);
        this.cacheRow.setTag(null);
        this.authRowThree.setTag(null);
        this.authRowFour.setTag(null);
        this.shareAdRow.setTag(null);
        this.modeRow.setTag(null);
        this.vipRow.setTag(null);
        this.authRowOne.setTag(null);
        this.versionRow.setTag(null);
        this.settingSwitch.setTag(null);
        this.lecturerSwitch.setTag(null);
        this.titleBar.setTag(null);
        this.bottomNotifyButtonView.setTag(null);
        this.headerActionText.setTag(null);
        this.entryLayoutFour.setTag(null);
        this.entryLayoutThree.setTag(null);
        this.headerTagText.setTag(null);
        this.settingItemLayoutFour.setTag(null);
        this.entryLayoutTwo.setTag(null);
        this.topNotifyButtonView.setTag(null);
        this.entryLayoutOne.setTag(null);
        this.topNotifyTitleView.setTag(null);
        this.userNameText.setTag(null);
        // Links each header include to this binding so that its rebinds go through this parent.
        setContainedBinding(this.headerSpLayoutOne);
        setContainedBinding(this.headerSpLayoutTwo);
        this.statusBarView.setTag(null);
        this.headerBackgroundView.setTag(null);
        this.adImageView.setTag(null);
        this.shareAdImageView.setTag(null);
        this.bannerLayout.setTag(null);
        this.settingItemLayoutOne.setTag(null);
        this.settingItemLayoutTwo.setTag(null);
        this.settingItemLayoutThree.setTag(null);
        // Private views are cast from their slots one by one. A slot whose view type no longer
        // matches throws ClassCastException here, at construction.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[11];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[13];
        this.secondTextView.setTag(null);
        this.thirdTextView = (android.widget.TextView) bindings[15];
        this.thirdTextView.setTag(null);
        this.fourthTextView = (android.widget.TextView) bindings[17];
        this.fourthTextView.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[19];
        this.frameContainer.setTag(null);
        this.constraintContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.constraintContainer.setTag(null);
        this.rightTitleText = (android.widget.TextView) bindings[21];
        this.rightTitleText.setTag(null);
        this.sectionLayout = (android.widget.LinearLayout) bindings[22];
        this.sectionLayout.setTag(null);
        this.relativeItemOne = (android.widget.RelativeLayout) bindings[23];
        this.relativeItemOne.setTag(null);
        this.textItemOne = (android.widget.TextView) bindings[24];
        this.textItemOne.setTag(null);
        this.relativeItemTwo = (android.widget.RelativeLayout) bindings[25];
        this.relativeItemTwo.setTag(null);
        this.textItemTwo = (android.widget.TextView) bindings[26];
        this.textItemTwo.setTag(null);
        this.relativeItemThree = (android.widget.RelativeLayout) bindings[28];
        this.relativeItemThree.setTag(null);
        this.textItemThree = (android.widget.TextView) bindings[29];
        this.textItemThree.setTag(null);
        this.textItemFour = (android.widget.TextView) bindings[32];
        this.textItemFour.setTag(null);
        this.dividerOne = (android.view.View) bindings[33];
        this.dividerOne.setTag(null);
        this.dividerTwo = (android.view.View) bindings[35];
        this.dividerTwo.setTag(null);
        this.dividerThree = (android.view.View) bindings[37];
        this.dividerThree.setTag(null);
        this.versionLabel = (android.widget.TextView) bindings[39];
        this.versionLabel.setTag(null);
        this.versionValue = (android.widget.TextView) bindings[40];
        this.versionValue.setTag(null);
        this.adTitleText = (android.widget.TextView) bindings[43];
        this.adTitleText.setTag(null);
        this.authRowTwoText = (android.widget.TextView) bindings[45];
        this.authRowTwoText.setTag(null);
        this.dividerFour = (android.view.View) bindings[46];
        this.dividerFour.setTag(null);
        this.vipLabel = (android.widget.TextView) bindings[48];
        this.vipLabel.setTag(null);
        this.vipValue = (android.widget.TextView) bindings[49];
        this.vipValue.setTag(null);
        this.dividerFive = (android.view.View) bindings[50];
        this.dividerFive.setTag(null);
        this.modeLabel = (android.widget.TextView) bindings[52];
        this.modeLabel.setTag(null);
        this.modeValue = (android.widget.TextView) bindings[53];
        this.modeValue.setTag(null);
        this.dividerSix = (android.view.View) bindings[54];
        this.dividerSix.setTag(null);
        this.cacheLabel = (android.widget.TextView) bindings[56];
        this.cacheLabel.setTag(null);
        this.cacheValue = (android.widget.TextView) bindings[57];
        this.cacheValue.setTag(null);
        this.cacheDivider = (android.view.View) bindings[58];
        this.cacheDivider.setTag(null);
        this.authRowThreeText = (android.widget.TextView) bindings[60];
        this.authRowThreeText.setTag(null);
        this.dividerSeven = (android.view.View) bindings[61];
        this.dividerSeven.setTag(null);
        this.dividerEight = (android.view.View) bindings[63];
        this.dividerEight.setTag(null);
        this.authRowFourText = (android.widget.TextView) bindings[66];
        this.authRowFourText.setTag(null);
        this.dividerNine = (android.view.View) bindings[68];
        this.dividerNine.setTag(null);
        // Slots 71 to 79 hold child bindings that mapBindings built from sIncludes, not views.
        // Their types must match the include_sp_layout or include_setting_item entry declared for
        // that slot.
        this.includeSpTop = (IncludeSpLayoutBinding) bindings[71];
        this.includeSettingItemOne = (IncludeSettingItemBinding) bindings[72];
        this.includeSettingItemTwo = (IncludeSettingItemBinding) bindings[73];
        this.includeSpSecond = (IncludeSpLayoutBinding) bindings[74];
        this.includeSpAd = (IncludeSpLayoutBinding) bindings[75];
        this.includeSettingItemThree = (IncludeSettingItemBinding) bindings[76];
        this.includeSettingItemFour = (IncludeSettingItemBinding) bindings[77];
        this.includeSpThird = (IncludeSpLayoutBinding) bindings[78];
        this.includeSpBottom = (IncludeSpLayoutBinding) bindings[79];
        // Links all nine section and setting-item children to this binding, in the same way as the
        // two header includes above.
        setContainedBinding(this.includeSpTop);
        setContainedBinding(this.includeSettingItemOne);
        setContainedBinding(this.includeSettingItemTwo);
        setContainedBinding(this.includeSpSecond);
        setContainedBinding(this.includeSpAd);
        setContainedBinding(this.includeSettingItemThree);
        setContainedBinding(this.includeSettingItemFour);
        setContainedBinding(this.includeSpThird);
        setContainedBinding(this.includeSpBottom);
        // Tags the root with this binding, so the binding can later be found from the view.
        setRootTag(root);
        // Sets bit 0x8000 and schedules a rebind, so the first executeBindings fills every view
        // and child. This must run after all fields are assigned, because invalidateAll
        // dereferences every child binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits are replaced by 0x8000, and every mask
                // tested in executeBindings includes 0x8000, so the full pass covers whatever
                // those bits would have redone.
                dirtyFlags = 0x8000L;
        }
        // Children are invalidated as well, so the executeBindingsOn calls at the end of the next
        // pass redo their views too.
        headerSpLayoutOne.invalidateAll();
        headerSpLayoutTwo.invalidateAll();
        includeSpTop.invalidateAll();
        includeSettingItemOne.invalidateAll();
        includeSettingItemTwo.invalidateAll();
        includeSpSecond.invalidateAll();
        includeSpAd.invalidateAll();
        includeSettingItemThree.invalidateAll();
        includeSettingItemFour.invalidateAll();
        includeSpThird.invalidateAll();
        includeSpBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerSpLayoutOne.hasPendingBindings()) {
            return true;
        }
        if (headerSpLayoutTwo.hasPendingBindings()) {
            return true;
        }
        if (includeSpTop.hasPendingBindings()) {
            return true;
        }
        if (includeSettingItemOne.hasPendingBindings()) {
            return true;
        }
        if (includeSettingItemTwo.hasPendingBindings()) {
            return true;
        }
        if (includeSpSecond.hasPendingBindings()) {
            return true;
        }
        if (includeSpAd.hasPendingBindings()) {
            return true;
        }
        if (includeSettingItemThree.hasPendingBindings()) {
            return true;
        }
        if (includeSettingItemFour.hasPendingBindings()) {
            return true;
        }
        if (includeSpThird.hasPendingBindings()) {
            return true;
        }
        if (includeSpBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (287 == variableId) {
            setViewModel((MyCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyCenterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        // Uses the same id 287 that setVariable matches, so observers of this binding hear about
        // the new model.
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerSpLayoutOne.setLifecycleOwner(lifecycleOwner);
        headerSpLayoutTwo.setLifecycleOwner(lifecycleOwner);
        includeSpTop.setLifecycleOwner(lifecycleOwner);
        includeSettingItemOne.setLifecycleOwner(lifecycleOwner);
        includeSettingItemTwo.setLifecycleOwner(lifecycleOwner);
        includeSpSecond.setLifecycleOwner(lifecycleOwner);
        includeSpAd.setLifecycleOwner(lifecycleOwner);
        includeSettingItemThree.setLifecycleOwner(lifecycleOwner);
        includeSettingItemFour.setLifecycleOwner(lifecycleOwner);
        includeSpThird.setLifecycleOwner(lifecycleOwner);
        includeSpBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVMAdInfo((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo>) object, fieldId);
            case 1 :
                return onChangeVMIsNormal((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIncludeSpTop((IncludeSpLayoutBinding) object, fieldId);
            case 3 :
                return onChangeVMUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVMHasAuth((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVMVipTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVMAuthVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVMDetail((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.personalcenter.PersonalCenterResponse.Detail>) object, fieldId);
            case 8 :
                return onChangeVMVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeIsKankanLecturer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVMShareAd((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo>) object, fieldId);
            case 11 :
                return onChangeVMTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 12 :
                return onChangeVMCacheSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeIncludeSpSecond((IncludeSpLayoutBinding) object, fieldId);
        }
        // An id outside 0 to 13 is not watched by this binding, so it reports no change.
        return false;
    }
    /**
     * Every handler below follows one pattern. Only a whole-object change (BR._all, which
     * ObservableField and ObservableBoolean send when set) marks the bit. A change to a named
     * property returns false and sets nothing. The bit is ORed, so changes that pile up before the
     * next pass are all kept.
     */
    private boolean onChangeVMAdInfo(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo> VMAdInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives modeValue's on or off text.
     */
    private boolean onChangeVMIsNormal(androidx.databinding.ObservableBoolean VMIsNormal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is not part of any mask tested in executeBindings. Setting it still makes
     * hasPendingBindings true, and the pass it leads to ends with executeBindingsOn for each
     * child.
     */
    private boolean onChangeIncludeSpTop(IncludeSpLayoutBinding IncludeSpTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives userNameText.
     */
    private boolean onChangeVMUserName(androidx.databinding.ObservableField<java.lang.String> VMUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of frameContainer.
     */
    private boolean onChangeVMHasAuth(androidx.databinding.ObservableBoolean VMHasAuth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives vipValue's text.
     */
    private boolean onChangeVMVipTitle(androidx.databinding.ObservableField<java.lang.String> VMVipTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the visibility of four authorised rows, dividerOne, dividerFour and the root
     * of includeSpBottom.
     */
    private boolean onChangeVMAuthVisible(androidx.databinding.ObservableBoolean VMAuthVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads both notify blocks of the detail object. Only the field that holds the
     * detail is registered, so changes inside the detail object reach the views only when that
     * field is set again.
     */
    private boolean onChangeVMDetail(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.personalcenter.PersonalCenterResponse.Detail> VMDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives versionValue's text.
     */
    private boolean onChangeVMVersionName(androidx.databinding.ObservableField<java.lang.String> VMVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 comes from the lecturer flag on UserManager's singleton. Any binding registered on
     * that flag is notified when it changes. Here it drives relativeItemThree.
     */
    private boolean onChangeIsKankanLecturer(androidx.databinding.ObservableBoolean IsKankanLecturer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the share ad's image, title, row visibility and the root of includeSpAd.
     */
    private boolean onChangeVMShareAd(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo> VMShareAd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 comes from ThemeUtil.currentTheme, shared across bindings, so a single theme
     * change recolours this page on its next pass.
     */
    private boolean onChangeVMTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> VMTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives cacheValue's text.
     */
    private boolean onChangeVMCacheSize(androidx.databinding.ObservableField<java.lang.String> VMCacheSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like bit 0x4, bit 0x2000 is tested by no update block in executeBindings.
     */
    private boolean onChangeIncludeSpSecond(IncludeSpLayoutBinding IncludeSpSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags while holding the lock means a change that arrives during
        // this pass sets a fresh bit and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local, so every block in this pass uses the same model.
        MyCenterViewModel viewModel = this.viewModel;
        // itemBgColor is declared here but filled later by the theme block.
        int itemBgColor = 0;
        String shareAdImageUrl = null;
        int topNotifyTitleGravity = 0;
        Spanned topNotifyTitleHtml = null;
        String userName = null;
        String cacheSize = null;
        String versionName = null;
        String modeText = null;
        int adVisibility = 0;
        String adImageUrl = null;
        String vipTitle = null;
        Spanned topNotifyButtonHtml = null;
        boolean hasTopNotifyButton = false;
        boolean hasBottomNotifyButton = false;
        String shareAdTitle = null;
        Spanned bottomNotifyTitleHtml = null;
        boolean hasShareAd = false;
        boolean hasAuth = false;
        int bottomNotifyTitleGravity = 0;
        Spanned bottomNotifyButtonHtml = null;
        int shareAdVisibility = 0;
        int authVisibility = 0;

        // 0xd5fb is the union of all model masks. It holds bits 0x4000 and 0x8000 plus the field
        // bits 0x1, 0x2, 0x8 to 0x100, 0x400 and 0x1000. It leaves out 0x4, 0x200, 0x800 and
        // 0x2000, which the lecturer and theme blocks or no block at all handle.
        if ((dirtyFlags & 0xd5fbL) != 0) {
            // For example, when only the ad field changes, the flags are 0x1. Both 0x1 & 0xd5fb
            // and 0x1 & 0xc001 are non-zero, so only this block runs. Every other local keeps its
            // default and is also not written below.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableField<AdvertisementsInfo> adInfoField = null;
                if (viewModel != null) {
                    adInfoField = viewModel.adInfo;
                }
                // Re-registers slot 0 on the current field each time. With a null model the field
                // is null, which drops the listener from an earlier model, so that model's changes
                // no longer mark this page dirty.
                updateRegistration(0, adInfoField);
                AdvertisementsInfo adInfo = null;
                if (adInfoField != null) {
                    adInfo = adInfoField.get();
                }
                // The ad's visibility uses Util.isNotEmpty, while the share ad below uses a plain
                // null check, so the two ads are shown under different rules.
                boolean hasAdInfo = Util.isNotEmpty(adInfo);
                if ((dirtyFlags & 0xc001L) != 0) {
                    if (hasAdInfo) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
                if (adInfo != null) {
                    adImageUrl = adInfo.imageUrl;
                }
                // With no ad, the image view is set to GONE and takes no space in the layout.
                adVisibility = hasAdInfo ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableBoolean isNormalField = null;
                if (viewModel != null) {
                    isNormalField = viewModel.isNormal;
                }
                updateRegistration(1, isNormalField);
                boolean isNormal = false;
                if (isNormalField != null) {
                    isNormal = isNormalField.get();
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (isNormal) {
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 67108864L;
                    }
                }
                // The text comes from modeValue's resources. true picks my_switch_on, while false,
                // a null field or a null model all pick my_switch_off.
                modeText = isNormal ? modeValue.getResources().getString(R.string.my_switch_on) : modeValue.getResources().getString(R.string.my_switch_off);
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<String> userNameField = null;
                if (viewModel != null) {
                    userNameField = viewModel.userName;
                }
                // A null name leaves userName null, and TextViewBindingAdapter.setText then shows
                // empty text.
                updateRegistration(3, userNameField);
                if (userNameField != null) {
                    userName = userNameField.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableBoolean hasAuthField = null;
                if (viewModel != null) {
                    hasAuthField = viewModel.hasAuth;
                }
                // hasAuth stays false when the model or its field is null, which hides
                // frameContainer.
                updateRegistration(4, hasAuthField);
                if (hasAuthField != null) {
                    hasAuth = hasAuthField.get();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<String> vipTitleField = null;
                if (viewModel != null) {
                    vipTitleField = viewModel.vipTitle;
                }
                updateRegistration(5, vipTitleField);
                if (vipTitleField != null) {
                    vipTitle = vipTitleField.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableBoolean authVisibleField = null;
                if (viewModel != null) {
                    authVisibleField = viewModel.authVisible;
                }
                updateRegistration(6, authVisibleField);
                boolean authVisible = false;
                if (authVisibleField != null) {
                    authVisible = authVisibleField.get();
                }
                if ((dirtyFlags & 0xc040L) != 0) {
                    if (authVisible) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
                // authVisibility is computed once here and applied to seven views in the write
                // phase.
                authVisibility = authVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableField<PersonalCenterResponse.Detail> detailField = null;
                if (viewModel != null) {
                    detailField = viewModel.detail;
                }
                updateRegistration(7, detailField);
                PersonalCenterResponse.Detail detail = null;
                if (detailField != null) {
                    detail = detailField.get();
                }
                // A missing detail or a missing notify leaves the matching titles null. They are
                // passed to Util.fromHtml and Util.isNotEmpty as they are.
                PersonalCenterResponse.Notify topNotify = null;
                PersonalCenterResponse.Notify bottomNotify = null;
                if (detail != null) {
                    topNotify = detail.topNotify;
                    bottomNotify = detail.bottomNotify;
                }
                String topButtonTitle = null;
                String topTitle = null;
                if (topNotify != null) {
                    topButtonTitle = topNotify.buttonTitle;
                    topTitle = topNotify.title;
                }
                String bottomTitle = null;
                String bottomButtonTitle = null;
                if (bottomNotify != null) {
                    bottomTitle = bottomNotify.title;
                    bottomButtonTitle = bottomNotify.buttonTitle;
                }
                // The top and bottom notify each yield a title, a button text and a flag for
                // whether the button text passes Util.isNotEmpty. That flag sets both the button's
                // visibility and the title's gravity.
                topNotifyButtonHtml = Util.fromHtml(topButtonTitle);
                hasTopNotifyButton = Util.isNotEmpty(topButtonTitle);
                topNotifyTitleHtml = Util.fromHtml(topTitle);
                bottomNotifyTitleHtml = Util.fromHtml(bottomTitle);
                bottomNotifyButtonHtml = Util.fromHtml(bottomButtonTitle);
                hasBottomNotifyButton = Util.isNotEmpty(bottomButtonTitle);
                if ((dirtyFlags & 0xc080L) != 0) {
                    if (hasTopNotifyButton) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }
                if ((dirtyFlags & 0xc080L) != 0) {
                    if (hasBottomNotifyButton) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
                // 3 = left-aligned when a button is shown, 17 = centered otherwise
                topNotifyTitleGravity = hasTopNotifyButton ? 3 : 17;
                // For example, a bottom notify whose button text passes the check makes
                // hasBottomNotifyButton true, so rightTitleText gets gravity 3 and
                // bottomNotifyButtonView is shown. A button text that fails the check gives 17 and
                // hides the button.
                bottomNotifyTitleGravity = hasBottomNotifyButton ? 3 : 17;
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<String> versionNameField = null;
                if (viewModel != null) {
                    versionNameField = viewModel.versionName;
                }
                updateRegistration(8, versionNameField);
                if (versionNameField != null) {
                    versionName = versionNameField.get();
                }
            }
            // The share ad's title and image url stay null when the ad is null.
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableField<AdvertisementsInfo> shareAdField = null;
                if (viewModel != null) {
                    shareAdField = viewModel.shareAd;
                }
                updateRegistration(10, shareAdField);
                AdvertisementsInfo shareAd = null;
                if (shareAdField != null) {
                    shareAd = shareAdField.get();
                }
                if (shareAd != null) {
                    shareAdTitle = shareAd.title;
                    shareAdImageUrl = shareAd.imageUrl;
                }
                // The share ad is shown whenever the object is present, even if its title or image
                // url is null.
                hasShareAd = shareAd != null;
                if ((dirtyFlags & 0xc400L) != 0) {
                    if (hasShareAd) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }
                shareAdVisibility = hasShareAd ? View.VISIBLE : View.GONE;
            }
            // 0xd000 is 0x8000, 0x4000 and the cache size bit 0x1000, following the same pattern
            // as the other model masks.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<String> cacheSizeField = null;
                if (viewModel != null) {
                    cacheSizeField = viewModel.cacheSize;
                }
                updateRegistration(12, cacheSizeField);
                if (cacheSizeField != null) {
                    cacheSize = cacheSizeField.get();
                }
            }
        }

        // The lecturer flag comes from UserManager's singleton, not from the model, so its mask
        // 0x8200 leaves out 0x4000 and a new model does not re-read it.
        boolean isLecturer = false;
        if ((dirtyFlags & 0x8200L) != 0) {
            // Registered at slot 9 on every pass whose mask hits, which keeps this binding
            // listening to the shared flag.
            ObservableBoolean lecturerField = UserManager.SINGLETON_INSTANCE.isKankanLecturer;
            updateRegistration(9, lecturerField);
            if (lecturerField != null) {
                isLecturer = lecturerField.get();
            }
        }

        // All theme values default to 0. With no theme, every colour becomes 0, which is fully
        // transparent, and every resource id is 0.
        int spaceColor = 0;
        int titleBarColor = 0;
        int itemBackgroundRes = 0;
        int headerBackgroundRes = 0;
        int secondaryTextColor = 0;
        int accentColor = 0;
        int textColor = 0;
        int headerTextColor = 0;
        int defaultImageRes = 0;
        int tagBgColor = 0;
        int dividerColor = 0;
        int bannerBgColor = 0;
        int contentBgColor = 0;
        // The theme is read from ThemeUtil.currentTheme, not from the model, so mask 0x8800 also
        // leaves out 0x4000.
        if ((dirtyFlags & 0x8800L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.currentTheme;
            updateRegistration(11, themeField);
            ThemeColors theme = null;
            if (themeField != null) {
                theme = themeField.get();
            }
            if (theme != null) {
                dividerColor = theme.dividerColor;
                bannerBgColor = theme.bannerBgColor;
                itemBackgroundRes = theme.itemBackgroundRes;
                headerBackgroundRes = theme.headerBackgroundRes;
                secondaryTextColor = theme.secondaryTextColor;
                accentColor = theme.accentColor;
                contentBgColor = theme.contentBgColor;
                itemBgColor = theme.itemBgColor;
                textColor = theme.textColor;
                spaceColor = theme.spaceColor;
                headerTextColor = theme.headerTextColor;
                defaultImageRes = theme.defaultImageRes;
                tagBgColor = theme.tagBgColor;
                titleBarColor = theme.titleBarColor;
            }
        }

        // Write phase for the theme. It runs on the first pass and on each theme change, and
        // recolours every themed view at once.
        if ((dirtyFlags & 0x8800L) != 0) {
            // View.setBackground exists only from API 16, hence the check. On lower levels only
            // the Drawables calls below run for these four layouts.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                entryLayoutFour.setBackground(Converters.convertColorToDrawable(itemBgColor));
                entryLayoutThree.setBackground(Converters.convertColorToDrawable(itemBgColor));
                entryLayoutTwo.setBackground(Converters.convertColorToDrawable(itemBgColor));
                entryLayoutOne.setBackground(Converters.convertColorToDrawable(itemBgColor));
            }
            // Called after the plain colour backgrounds above for the same layout, so any
            // background it sets is the one that stays. Apart from the view, only the third
            // argument (itemBgColor) and the tenth (a dimension read from the view's resources)
            // differ from zero or null. The long positional list must keep its exact length and
            // order.
            Drawables.setViewBackground(entryLayoutFour, 0, itemBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, entryLayoutFour.getResources().getDimension(2131167098), 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            // Same arguments as the call above, applied to entryLayoutThree with its own
            // resources.
            Drawables.setViewBackground(entryLayoutThree, 0, itemBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, entryLayoutThree.getResources().getDimension(2131167098), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            // Same arguments again, applied to entryLayoutTwo.
            Drawables.setViewBackground(entryLayoutTwo, 0, itemBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, entryLayoutTwo.getResources().getDimension(2131167098), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            // Same arguments again, applied to entryLayoutOne.
            Drawables.setViewBackground(entryLayoutOne, 0, itemBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, entryLayoutOne.getResources().getDimension(2131167098),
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
            // The placeholder and failure image both use the theme's defaultImageRes, so they
            // change with the theme.
            VisibilityUtils.setPlaceholderImage(adImageView, defaultImageRes);
            VisibilityUtils.setFailureImage(adImageView, defaultImageRes);
            // For the banner, the third argument is bannerBgColor and the ninth is 4.0F. All other
            // settings are zero or null.
            Drawables.setViewBackground(bannerLayout, 0, bannerBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            // rootLayout, the three relative items and both switches all use contentBgColor, so
            // one theme field sets the page background everywhere.
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(contentBgColor));
            firstTextView.setTextColor(textColor);
            secondTextView.setTextColor(textColor);
            thirdTextView.setTextColor(textColor);
            fourthTextView.setTextColor(textColor);
            // frameContainer takes tagBgColor third, with the same 4.0F ninth argument as the
            // banner.
            Drawables.setViewBackground(frameContainer, 0, tagBgColor, 0, 0.0F, 0, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            rightTitleText.setTextColor(accentColor);
            ViewBindingAdapter.setBackground(relativeItemOne, Converters.convertColorToDrawable(contentBgColor));
            textItemOne.setTextColor(textColor);
            ViewBindingAdapter.setBackground(relativeItemTwo, Converters.convertColorToDrawable(contentBgColor));
            textItemTwo.setTextColor(textColor);
            ViewBindingAdapter.setBackground(relativeItemThree, Converters.convertColorToDrawable(contentBgColor));
            textItemThree.setTextColor(textColor);
            textItemFour.setTextColor(textColor);
            ViewBindingAdapter.setBackground(dividerOne, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(dividerTwo, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(dividerThree, Converters.convertColorToDrawable(dividerColor));
            versionLabel.setTextColor(textColor);
            versionValue.setTextColor(secondaryTextColor);
            adTitleText.setTextColor(textColor);
            authRowTwoText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(dividerFour, Converters.convertColorToDrawable(dividerColor));
            vipLabel.setTextColor(textColor);
            vipValue.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(dividerFive, Converters.convertColorToDrawable(dividerColor));
            modeLabel.setTextColor(textColor);
            modeValue.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(dividerSix, Converters.convertColorToDrawable(dividerColor));
            cacheLabel.setTextColor(textColor);
            cacheValue.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(cacheDivider, Converters.convertColorToDrawable(dividerColor));
            authRowThreeText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(dividerSeven, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(dividerEight, Converters.convertColorToDrawable(dividerColor));
            authRowFourText.setTextColor(textColor);
            // dividerNine alone takes spaceColor instead of dividerColor.
            ViewBindingAdapter.setBackground(dividerNine, Converters.convertColorToDrawable(spaceColor));
            // setBackgroundResource(0) clears a background, so while no theme is set these nine
            // rows lose theirs.
            authRowTwo.setBackgroundResource(itemBackgroundRes);
            cacheRow.setBackgroundResource(itemBackgroundRes);
            authRowThree.setBackgroundResource(itemBackgroundRes);
            authRowFour.setBackgroundResource(itemBackgroundRes);
            shareAdRow.setBackgroundResource(itemBackgroundRes);
            modeRow.setBackgroundResource(itemBackgroundRes);
            vipRow.setBackgroundResource(itemBackgroundRes);
            authRowOne.setBackgroundResource(itemBackgroundRes);
            versionRow.setBackgroundResource(itemBackgroundRes);
            // Both SwitchViews get contentBgColor through their own setBgColor.
            settingSwitch.setBgColor(contentBgColor);
            lecturerSwitch.setBgColor(contentBgColor);
            ViewBindingAdapter.setBackground(titleBar, Converters.convertColorToDrawable(titleBarColor));
            bottomNotifyButtonView.setTextColor(accentColor);
            headerActionText.setTextColor(headerTextColor);
            // The local strokeWidth is read from the view's resources on each theme pass and
            // passed as the tenth argument.
            float strokeWidth = headerActionText.getResources().getDimension(2131166765);
            // Unlike the fill calls, this passes null third, dividerColor fourth and 1 sixth.
            // headerTagText below uses the same shape with a colour that does not follow the
            // theme.
            Drawables.setViewBackground(headerActionText, 0, null, dividerColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, strokeWidth, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 0);
            // topNotifyButtonView takes accentColor third and 12.0F ninth.
            Drawables.setViewBackground(topNotifyButtonView, 0, accentColor, 0, 0.0F, 0, 0.0F, 0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
            // userNameText and headerActionText share headerTextColor, so the header text stays
            // one colour.
            userNameText.setTextColor(headerTextColor);
            ViewBindingAdapter.setBackground(statusBarView, Converters.convertColorToDrawable(titleBarColor));
            // A headerBackgroundRes of 0 clears the header background.
            headerBackgroundView.setBackgroundResource(headerBackgroundRes);
        }
        // Uses the same 0xc001 mask as the compute block, so adImageUrl and adVisibility were both
        // filled in this pass.
        if ((dirtyFlags & 0xc001L) != 0) {
            VisibilityUtils.loadImage(adImageView, adImageUrl);
            adImageView.setVisibility(adVisibility);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            VisibilityUtils.loadImage(shareAdImageView, shareAdImageUrl);
            // The root of includeSpAd is set through View visibility, while shareAdRow goes
            // through VisibilityUtils with the boolean. Both follow the same hasShareAd result.
            includeSpAd.getRoot().setVisibility(shareAdVisibility);
            TextViewBindingAdapter.setText(adTitleText, shareAdTitle);
            VisibilityUtils.setVisible(shareAdRow, hasShareAd);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // hasAuth is false when the model or its field is null.
            VisibilityUtils.setVisible(frameContainer, hasAuth);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // rightTitleText shows the bottom notify title, and topNotifyTitleView shows the top
            // one. Each title's gravity is set in the same block as its text.
            TextViewBindingAdapter.setText(rightTitleText, bottomNotifyTitleHtml);
            rightTitleText.setGravity(bottomNotifyTitleGravity);
            TextViewBindingAdapter.setText(bottomNotifyButtonView, bottomNotifyButtonHtml);
            VisibilityUtils.setVisible(bottomNotifyButtonView, hasBottomNotifyButton);
            VisibilityUtils.setVisible(topNotifyButtonView, hasTopNotifyButton);
            TextViewBindingAdapter.setText(topNotifyButtonView, topNotifyButtonHtml);
            TextViewBindingAdapter.setText(topNotifyTitleView, topNotifyTitleHtml);
            topNotifyTitleView.setGravity(topNotifyTitleGravity);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // Seven views share one authVisibility value, so adding an authorised row means adding
            // it here as well.
            includeSpBottom.getRoot().setVisibility(authVisibility);
            dividerOne.setVisibility(authVisibility);
            dividerFour.setVisibility(authVisibility);
            authRowTwo.setVisibility(authVisibility);
            authRowThree.setVisibility(authVisibility);
            authRowFour.setVisibility(authVisibility);
            authRowOne.setVisibility(authVisibility);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            // Runs only on a full invalidation or a change of the global lecturer flag.
            VisibilityUtils.setVisible(relativeItemThree, isLecturer);
        }
        // Only a full invalidation (0x8000) reaches this block. The titles, icons and
        // headerTagText outline come from resources, not observables, so they are set once per
        // invalidateAll.
        if ((dirtyFlags & 0x8000L) != 0) {
            // Titles and icons are handed to the included setting-item bindings before
            // executeBindingsOn runs them at the end of this method, so they appear in the same
            // pass.
            includeSettingItemOne.setTitle(getRoot().getResources().getString(R.string.my_feedback));
            includeSettingItemOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232008));
            includeSettingItemTwo.setTitle(getRoot().getResources().getString(R.string.my_service_online));
            includeSettingItemTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232243));
            includeSettingItemThree.setTitle(getRoot().getResources().getString(R.string.privacy_setting));
            includeSettingItemThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232306));
            includeSettingItemFour.setTitle(getRoot().getResources().getString(R.string.my_about));
            includeSettingItemFour.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131232238));
            // Reads a colour resource through the view, not from the theme, so this outline stays
            // the same when the theme changes.
            int outlineColor = getColorFromResource(headerTagText, 2131100468);
            Drawables.setViewBackground(headerTagText, 0, null, outlineColor, 0.0F, 1, 0.0F, 0.0F, 0.0F,
                    headerTagText.getResources().getDimension(2131166765), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
        }
        // versionName is null when the model or its field is null, which leaves the text empty.
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(versionValue, versionName);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(vipValue, vipTitle);
        }
        // modeText holds the on or off string chosen in the compute block.
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(modeValue, modeText);
        }
        // 0xd000 matches the cache size compute mask.
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindingAdapter.setText(cacheValue, cacheSize);
        }
        // userNameText takes headerTextColor from the theme block and its text from the model
        // here.
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(userNameText, userName);
        }
        // Children run last, so the values pushed into them above, such as titles and icons, are
        // bound in this same pass. A child with nothing pending does no work here.
        executeBindingsOn(headerSpLayoutOne);
        executeBindingsOn(headerSpLayoutTwo);
        executeBindingsOn(includeSpTop);
        executeBindingsOn(includeSettingItemOne);
        executeBindingsOn(includeSettingItemTwo);
        executeBindingsOn(includeSpSecond);
        executeBindingsOn(includeSpAd);
        executeBindingsOn(includeSettingItemThree);
        executeBindingsOn(includeSettingItemFour);
        executeBindingsOn(includeSpThird);
        executeBindingsOn(includeSpBottom);
    }
}
