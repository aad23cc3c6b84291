/*
 * Applies the shared theme colors to a feedback chat screen. That screen has a message list, text
 * input, voice-record panel, action buttons and a title bar. The constructor maps 27 view slots,
 * hands 21 of them to the parent and keeps six in private fields that the theme pass also paints.
 * Then it clears tags and calls invalidateAll. A change to ThemeUtil.themeHolder sets bit 0x1
 * through onFieldChange, and executeBindings reads the current ThemeColors and writes its colors
 * and button backgrounds to the views. setViewModel stores the presenter in the bindable field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class ActivityFeedbackChatBindingImpl extends ActivityFeedbackChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The fifteen id-only views take slots 12 through 26. They are passed to the parent but no
        // theme value is applied to them here.
        sViewsWithIds.put(R.id.camera2, 12);
        sViewsWithIds.put(R.id.volume_sensor, 13);
        sViewsWithIds.put(R.id.volume_on_dark, 14);
        sViewsWithIds.put(R.id.volume_center, 15);
        sViewsWithIds.put(R.id.volume_on_normal, 16);
        sViewsWithIds.put(R.id.volume_on_bright, 17);
        sViewsWithIds.put(R.id.volume_on_middle, 18);
        sViewsWithIds.put(R.id.nav_camera, 19);
        sViewsWithIds.put(R.id.input_padding, 20);
        sViewsWithIds.put(R.id.input_en, 21);
        sViewsWithIds.put(R.id.input_cn, 22);
        sViewsWithIds.put(R.id.keyboard_photo, 23);
        sViewsWithIds.put(R.id.keyboard_shoot, 24);
        sViewsWithIds.put(R.id.sound_visualizer, 25);
        sViewsWithIds.put(R.id.img_voice_text, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tipText;
    @NonNull
    private final android.view.View voiceBackground;
    @NonNull
    private final android.widget.LinearLayout voiceLayout;
    @NonNull
    private final android.view.View inputBackground;
    @NonNull
    private final android.widget.TextView timeText;

    public ActivityFeedbackChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots, indices 0 to 26, cover the highest index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used, slot 0, for the theme holder.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (cn.galvizo.acg.act.my.feedback.MicVolumeView) bindings[25]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.inputEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (android.widget.TextView) bindings[10];
        this.tipText.setTag(null);
        // The tip view is also stored in tvRecordTip, so both fields refer to the same TextView.
        this.tvRecordTip = this.tipText;
        this.voiceBackground = (android.view.View) bindings[3];
        this.voiceBackground.setTag(null);
        this.voiceLayout = (android.widget.LinearLayout) bindings[4];
        this.voiceLayout.setTag(null);
        this.inputBackground = (android.view.View) bindings[8];
        this.inputBackground.setTag(null);
        this.timeText = (android.widget.TextView) bindings[9];
        this.timeText.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        this.firstActionText.setTag(null);
        this.secondActionText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x5 mask, so a full invalidation makes the next pass apply
                // every theme color.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 284 sets the presenter. Any other id returns false.
        if (284 == variableId) {
            setViewModel((cn.galvizo.acg.act.my.feedback.FeedbackChatPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.galvizo.acg.act.my.feedback.FeedbackChatPresenter ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeThemeHolder, int fieldId) {
        // Only a BR._all notification marks the theme dirty. Other field ids return false without
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ThemeColorsSeparator = 0;
        int ThemeColorsPanelBg = 0;
        int ThemeColorsTextMain = 0;
        int ThemeColorsDivider = 0;
        int ThemeColorsButtonBgPrimary = 0;
        int ThemeColorsTextTitle = 0;
        int ThemeColorsTextInput = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int ThemeColorsTitleBarBg = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeThemeHolderGet = null;
        int ThemeColorsContentBg = 0;
        int ThemeColorsButtonBgSecondary = 0;

        // 0x5 matches a theme change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // read ThemeUtil.themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // Registering slot 0 on the static holder makes later theme changes call
                // onFieldChange.
                updateRegistration(0, themeHolder);


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeThemeHolderGet = themeHolder.get();
                }


                // If the holder or its value is null, every color and button resource stays 0 and
                // is still applied below.
                if (themeThemeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().textInput
                    ThemeColorsTextInput = themeThemeHolderGet.textInput;
                    // read ThemeUtil.themeHolder.get().separator
                    ThemeColorsSeparator = themeThemeHolderGet.separator;
                    // read ThemeUtil.themeHolder.get().titleBarBg
                    ThemeColorsTitleBarBg = themeThemeHolderGet.titleBarBg;
                    // read ThemeUtil.themeHolder.get().panelBg
                    ThemeColorsPanelBg = themeThemeHolderGet.panelBg;
                    // read ThemeUtil.themeHolder.get().contentBg
                    ThemeColorsContentBg = themeThemeHolderGet.contentBg;
                    // read ThemeUtil.themeHolder.get().textMain
                    ThemeColorsTextMain = themeThemeHolderGet.textMain;
                    // read ThemeUtil.themeHolder.get().textTitle
                    ThemeColorsTextTitle = themeThemeHolderGet.textTitle;
                    // read ThemeUtil.themeHolder.get().divider
                    ThemeColorsDivider = themeThemeHolderGet.divider;
                    // read ThemeUtil.themeHolder.get().buttonBgPrimary
                    ThemeColorsButtonBgPrimary = themeThemeHolderGet.buttonBgPrimary;
                    // read ThemeUtil.themeHolder.get().buttonBgSecondary
                    ThemeColorsButtonBgSecondary = themeThemeHolderGet.buttonBgSecondary;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The input field uses the input text color, while the tip and time texts use the main
            // text color.
            this.inputEdit.setTextColor(ThemeColorsTextInput);
            this.tipText.setTextColor(ThemeColorsTextMain);
            // The divider color paints the voice background view and, at 684, the title bar's
            // bottom line. The panel and separator colors fill the voice layout and input
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.voiceBackground, Converters.convertColorToDrawable(ThemeColorsDivider));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.voiceLayout, Converters.convertColorToDrawable(ThemeColorsPanelBg));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inputBackground, Converters.convertColorToDrawable(ThemeColorsSeparator));
            this.timeText.setTextColor(ThemeColorsTextMain);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(ThemeColorsContentBg));
            this.titleBar.setTitle_txt_color(ThemeColorsTextTitle);
            this.titleBar.setTitle_bottom_color(ThemeColorsDivider);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleBar, Converters.convertColorToDrawable(ThemeColorsTitleBarBg));
            this.firstActionText.setTextColor(ThemeColorsTextMain);
            // setBackgroundResource takes a resource id, so buttonBgPrimary and buttonBgSecondary
            // are used as drawable resource ids, not as colors. A value of 0 from a missing theme
            // clears the background.
            this.firstActionText.setBackgroundResource(ThemeColorsButtonBgPrimary);
            this.secondActionText.setTextColor(ThemeColorsTextMain);
            this.secondActionText.setBackgroundResource(ThemeColorsButtonBgSecondary);
            // The label takes the title text color rather than the main text color.
            this.labelText.setTextColor(ThemeColorsTextTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeUtil.themeHolder
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
