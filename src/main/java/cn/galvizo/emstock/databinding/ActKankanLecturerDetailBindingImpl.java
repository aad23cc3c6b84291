/*
 * Binds a lecturer detail screen to a LecturerDetailViewModel, to the shared ThemeUtil.theme
 * colors and to an included back-button layout. Observable changes and setter calls set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, reads
 * only the values the set bits affect, and writes only the matching views. Bits 0x1 to 0x20 stand
 * for the six observed local fields, 0x40 for the view model and 0x80 for a full invalidation.
 * Higher bits are set only inside executeBindings, to choose which theme colors to read.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.kankan.lecturer.LecturerItem;
import cn.galvizo.acg.act.kankan.lecturer.LecturerDetailViewModel;
import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActKankanLecturerDetailBindingImpl extends ActKankanLecturerDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root has 34 binding slots. Slot 24 hosts the included view_back layout, whose own
        // binding lands in slot 27.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(24, 
            new String[] {"view_back"},
            new int[] {27},
            new int[] {R.layout.view_back});
        // These views have ids but no bound expressions. They are mapped to slots 28 to 33 so the
        // base class constructor receives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.right_tab_indicator, 28);
        sViewsWithIds.put(R.id.refresh_layout, 29);
        sViewsWithIds.put(R.id.img_share_lecturer_detail, 30);
        sViewsWithIds.put(R.id.divider, 31);
        sViewsWithIds.put(R.id.vp_lecturer_detail, 32);
        sViewsWithIds.put(R.id.view_back_layout, 33);
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll call overwrites this with 0x80
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.FrameLayout mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ActKankanLecturerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 34-entry array indexed by the
        // slot numbers used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActKankanLecturerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, ids 0 to 5, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 6
            , (com.jingchen.pulltorefresh.PullableCoordinatorLayout) bindings[29]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (cn.galvizo.sky.libs.widget.TabPageIndicator) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (cn.galvizo.emstock.databinding.ViewBackBinding) bindings[27]
            , (android.widget.FrameLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[31]
            , (cn.galvizo.sky.libs.widget.PageSwitcher) bindings[33]
            , (com.jingchen.pulltorefresh.PullToRefreshLayout) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (cn.galvizo.acg.widget.EllipsizeEndTextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            );
        // Clearing the tags removes the markers mapBindings used to locate each view, so the views
        // carry no leftover tag values.
        this.appBarLayout.setTag(null);
        this.flexboxLayout.setTag(null);
        this.lineView.setTag(null);
        this.tabIndicator.setTag(null);
        this.expandIcon.setTag(null);
        this.avatarImage.setTag(null);
        // Registers the included back-button binding as a child, so it is rebound and invalidated
        // together with this one.
        setContainedBinding(this.viewBack);
        this.hiddenLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[22];
        this.divider.setTag(null);
        this.mboundView24 = (android.widget.FrameLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar.setTag(null);
        this.followView.setTag(null);
        this.commentCountView.setTag(null);
        this.commentLabelView.setTag(null);
        this.contentCountView.setTag(null);
        this.contentLabelView.setTag(null);
        this.fansCountView.setTag(null);
        this.fansLabelView.setTag(null);
        this.hiddenHintView.setTag(null);
        this.introView.setTag(null);
        this.hiddenMessageView.setTag(null);
        this.nameView.setTag(null);
        this.hiddenTitleView.setTag(null);
        this.praiseCountView.setTag(null);
        this.praiseLabelView.setTag(null);
        this.toolbarTitleView.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so every view is written once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs, but 0x80 is matched by every mask in
                // executeBindings, so nothing pending is lost.
                mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated as well, so it refreshes on the same pass.
        viewBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts whether it is in this binding or in the included back-button
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 284 is the only one accepted. Any other id returns false, so callers can
        // tell the variable does not belong to this layout.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.kankan.lecturer.LecturerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.kankan.lecturer.LecturerDetailViewModel ViewModel) {
        // The field is written outside the lock. Only the dirty bit is set under synchronization.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        viewBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the updateRegistration calls in executeBindings. Field 0 is
        // lecturer.attention, 1 is viewModel.introExpanded, 2 is ThemeUtil.theme, 3 is
        // viewModel.lecturer and 4 is viewModel.introExpandable. Returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHidden((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 3 :
                return onChangeLecturer((androidx.databinding.ObservableField<cn.galvizo.acg.act.kankan.lecturer.LecturerItem>) object, fieldId);
            case 4 :
                return onChangeExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewBack((cn.galvizo.emstock.databinding.ViewBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHidden(androidx.databinding.ObservableBoolean Hidden, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the field dirty. A change
        // reported for a single property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLecturer(androidx.databinding.ObservableField<cn.galvizo.acg.act.kankan.lecturer.LecturerItem> Lecturer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpanded(androidx.databinding.ObservableBoolean Expanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewBack(cn.galvizo.emstock.databinding.ViewBackBinding ViewBack, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LecturerDetailViewModel viewModel = mViewModel;
        ThemeColors themeColors = null;
        int headerBg = 0;
        int dividerBg = 0;
        int tabBg = 0;
        int pageBg = 0;
        int toolbarBg = 0;
        int rippleColor = 0;
        int textPrimary = 0;
        int textSecondary = 0;
        int titleColor = 0;
        // Mask 0x84 means the theme changed or everything was invalidated. Only then are the plain
        // theme colors re-read.
        if ((dirtyFlags & 0x84L) != 0) {
            // read theme
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            // Keeps local field 2 listening to the current ThemeUtil.theme instance. When the
            // field is null, the registration is dropped.
            updateRegistration(2, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
            if (themeColors != null) {
                textSecondary = themeColors.textSecondary;
                headerBg = themeColors.headerBackground;
                tabBg = themeColors.tabBackground;
                dividerBg = themeColors.dividerColor;
                textPrimary = themeColors.textPrimary;
                pageBg = themeColors.pageBackground;
                rippleColor = themeColors.rippleColor;
                titleColor = themeColors.titleColor;
                toolbarBg = themeColors.toolbarBackground;
            }
        }
        // The VIP mask is used only when lecturer data or the view model is being rebound.
        // Otherwise it stays 0, and vip cannot turn true.
        int vipTag = (dirtyFlags & 0xc8L) != 0 ? LecturerModel.VIP_TAG : 0;
        boolean follow = false;
        boolean introExpanded = false;
        boolean introExpandable = false;
        boolean hidden = false;
        boolean notHidden = false;
        boolean vip = false;
        java.lang.String lecturerFollowText = null;
        java.lang.String commentCountText = null;
        java.lang.String contentCountText = null;
        java.lang.String fansCountText = null;
        java.lang.String praiseCountText = null;
        java.lang.String introduction = null;
        java.lang.String photo = null;
        java.lang.String name = null;

        // Mask 0xdf covers every observed input and setter bit except the included layout (0x20).
        if ((dirtyFlags & 0xdfL) != 0) {
            // read viewModel.introExpanded
            if ((dirtyFlags & 0xc6L) != 0) {
                ObservableBoolean expandedField = null;
                if (viewModel != null) {
                    expandedField = viewModel.introExpanded;
                }
                updateRegistration(1, expandedField);
                if (expandedField != null) {
                    introExpanded = expandedField.get();
                }
                if (introExpanded) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // isHidden() is a plain call, not an observable, so it is re-read only when the view
            // model is set or everything is invalidated. It is also re-read at the 0x2000 branch
            // below.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    hidden = viewModel.isHidden();
                }
                notHidden = !hidden;
            }
            // read viewModel.lecturer
            if ((dirtyFlags & 0xcdL) != 0) {
                ObservableField<LecturerItem> lecturerField = null;
                if (viewModel != null) {
                    lecturerField = viewModel.lecturer;
                }
                // Re-pointing registration 3 at the current lecturer field means replacing
                // viewModel.lecturer with a new ObservableField moves the listener too.
                updateRegistration(3, lecturerField);
                LecturerItem lecturer = null;
                if (lecturerField != null) {
                    lecturer = lecturerField.get();
                }
                ObservableBoolean followField = null;
                if (lecturer != null) {
                    followField = lecturer.attention;
                }
                // The attention field hangs off the current lecturer item, so registration 0 is
                // moved on every lecturer change. When the lecturer is null, the registration is
                // cleared and follow stays false.
                updateRegistration(0, followField);
                if (followField != null) {
                    follow = followField.get();
                }
                // the high flag bits select which theme colors are read below
                if (follow) {
                    // Follow state picks the colors. Followed sets 0x800 for strokeColor and
                    // 0x20000 for textSecondary. Not followed sets 0x400 and 0x10000, and both of
                    // those read accentColor.
                    dirtyFlags |= 0x800L | 0x20000L;
                } else {
                    dirtyFlags |= 0x400L | 0x10000L;
                }
                if ((dirtyFlags & 0xc9L) != 0) {
                    dirtyFlags |= follow ? 0x8000L : 0x4000L;
                }
                // The label is recomputed only for attention, lecturer, view model or full
                // changes. A theme-only change leaves the follow text untouched.
                if ((dirtyFlags & 0xc9L) != 0) {
                    if (follow) {
                        lecturerFollowText = "已关注";
                    } else {
                        lecturerFollowText = "+ 关注";
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    LecturerModel model = null;
                    if (lecturer != null) {
                        model = lecturer.lecturer;
                    }
                    int contentCount = 0;
                    int fansCount = 0;
                    int praiseCount = 0;
                    int commentCount = 0;
                    long roleTag = 0L;
                    // If the item or its model is null, each count stays 0 and the photo,
                    // introduction and name stay null. The content count then shows "0" and the
                    // name views receive null text.
                    if (model != null) {
                        contentCount = model.contentCount;
                        photo = model.photo;
                        praiseCount = model.praiseCount;
                        introduction = model.introduction;
                        commentCount = model.commentCount;
                        name = model.getName();
                        roleTag = model.roleTag;
                        fansCount = model.fansCount;
                    }
                    // Only the content count is shown as a raw integer. The other three counts go
                    // through DataUtils.formatValueMoreThan10000.
                    contentCountText = String.valueOf(contentCount);
                    praiseCountText = DataUtils.formatValueMoreThan10000(praiseCount);
                    commentCountText = DataUtils.formatValueMoreThan10000(commentCount);
                    fansCountText = DataUtils.formatValueMoreThan10000(fansCount);
                    // For example, if roleTag has the VIP_TAG bit set, the VIP badge shows. Any
                    // roleTag that lacks that bit hides the badge.
                    vip = (roleTag & vipTag) != 0L;
                }
            }
            // read viewModel.introExpandable
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean expandableField = null;
                if (viewModel != null) {
                    expandableField = viewModel.introExpandable;
                }
                updateRegistration(4, expandableField);
                if (expandableField != null) {
                    introExpandable = expandableField.get();
                }
                // Bit 0x2000 makes the hidden state be read below, even when only introExpandable
                // changed and the 0xc0 branch was skipped.
                if (introExpandable) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        int strokeColor = 0;
        int expandIconRes = 0;
        int collapseIconRes = 0;
        int accentColor = 0;
        // Mask 0x30f00 gathers the selector bits set above, so theme colors for the follow button
        // and expand icon are read only when a selector bit asks for them.
        if ((dirtyFlags & 0x30f00L) != 0) {
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(2, theme);
            if (theme != null) {
                themeColors = theme.get();
            }
            if ((dirtyFlags & 0x800L) != 0 && themeColors != null) {
                strokeColor = themeColors.strokeColor;
            }
            if ((dirtyFlags & 0x100L) != 0 && themeColors != null) {
                expandIconRes = themeColors.iconExpand;
            }
            if ((dirtyFlags & 0x20000L) != 0 && themeColors != null) {
                textSecondary = themeColors.textSecondary;
            }
            if ((dirtyFlags & 0x10400L) != 0 && themeColors != null) {
                accentColor = themeColors.accentColor;
            }
            if ((dirtyFlags & 0x200L) != 0 && themeColors != null) {
                collapseIconRes = themeColors.iconCollapse;
            }
        }
        // Without this, a change to introExpandable alone would leave notHidden false and wrongly
        // keep the expand icon gone.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                hidden = viewModel.isHidden();
            }
            notHidden = !hidden;
        }
        // For example, expanded true picks iconCollapse, which was loaded under bit 0x200.
        // Expanded false picks iconExpand, loaded under bit 0x100.
        int expandIconSrc = (dirtyFlags & 0xc6L) != 0 ? (introExpanded ? collapseIconRes : expandIconRes) : 0;
        int followTextColor = 0;
        int followStrokeColor = 0;
        if ((dirtyFlags & 0xcdL) != 0) {
            // Followed uses textSecondary for the text and strokeColor for the outline. Not
            // followed uses accentColor for both. textSecondary comes either from the 0x84 block
            // or from the 0x20000 branch.
            followTextColor = follow ? textSecondary : accentColor;
            followStrokeColor = follow ? strokeColor : accentColor;
        }
        // By operator precedence, this reads as (mask hit && introExpandable) ? notHidden : false,
        // so the icon shows only when the intro can expand and the lecturer is not hidden.
        boolean showExpandIcon = (dirtyFlags & 0xd0L) != 0 && introExpandable ? notHidden : false;

        // Both rootLayout and divider take pageBackground, while lineView takes dividerColor.
        if ((dirtyFlags & 0x84L) != 0) {
            ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(headerBg));
            ViewBindingAdapter.setBackground(this.lineView, Converters.convertColorToDrawable(dividerBg));
            ViewBindingAdapter.setBackground(this.tabIndicator, Converters.convertColorToDrawable(tabBg));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(pageBg));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(pageBg));
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarBg));
            BindingAdapters.bindForegroundRippleColor(this.followView, rippleColor);
            this.commentCountView.setTextColor(textPrimary);
            this.commentLabelView.setTextColor(textSecondary);
            this.contentCountView.setTextColor(textPrimary);
            this.contentLabelView.setTextColor(textSecondary);
            this.fansCountView.setTextColor(textPrimary);
            this.fansLabelView.setTextColor(textSecondary);
            this.hiddenHintView.setTextColor(textPrimary);
            this.introView.setTextColor(textPrimary);
            this.hiddenMessageView.setTextColor(textPrimary);
            this.nameView.setTextColor(textPrimary);
            this.hiddenTitleView.setTextColor(textPrimary);
            this.praiseCountView.setTextColor(textPrimary);
            this.praiseLabelView.setTextColor(textSecondary);
            this.toolbarTitleView.setTextColor(titleColor);
        }
        // The hidden layout and the normal lecturer content are toggled in opposite ways by the
        // same flag.
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.bindGoneUnless(this.flexboxLayout, notHidden);
            BindingAdapters.bindGoneUnless(this.lineView, notHidden);
            BindingAdapters.bindGoneUnless(this.hiddenLayout, hidden);
            BindingAdapters.bindGoneUnless(this.followView, notHidden);
            BindingAdapters.bindGoneUnless(this.introView, notHidden);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters.bindGoneUnless(this.expandIcon, showExpandIcon);
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            BindingAdapters.bindImageSrc(this.expandIcon, expandIconSrc);
        }
        // The name goes into both the header name view and the toolbar title.
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.bindImageUrl(this.avatarImage, photo);
            BindingAdapters.bindGoneUnless(this.mboundView3, vip);
            TextViewBindingAdapter.setText(this.commentCountView, commentCountText);
            TextViewBindingAdapter.setText(this.contentCountView, contentCountText);
            TextViewBindingAdapter.setText(this.fansCountView, fansCountText);
            TextViewBindingAdapter.setText(this.introView, introduction);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.praiseCountView, praiseCountText);
            TextViewBindingAdapter.setText(this.toolbarTitleView, name);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            TextViewBindingAdapter.setText(this.followView, lecturerFollowText);
        }
        if ((dirtyFlags & 0xcdL) != 0) {
            this.followView.setTextColor(followTextColor);
            // The follow button background is rebuilt from followStrokeColor. Every other argument
            // is a constant on each call.
            Drawables.setViewBackground(this.followView, 0, null, followStrokeColor, 0.0F, 2, 0.0F, 0.0F, 0.0F, 6.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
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
        // This runs only on a full invalidation, such as the first bind, and never on a later
        // observable change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.introView.setLastLineRightPadding(0);
        }
        // The included back-button binding runs its own pending bindings after this layout's views
        // are written.
        executeBindingsOn(viewBack);
    }
}
