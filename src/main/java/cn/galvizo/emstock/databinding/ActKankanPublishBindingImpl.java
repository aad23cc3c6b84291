package cn.galvizo.emstock.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.galvizo.acg.act.kankan.publish.KankanPublishViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

/**
 * Binds layout/act_kankan_publish: the sections the post type shows (images for 1/2, the rich editor and title for
 * 3, the link for 4, the video and its cover for 6), the panel under the editor only while the view model opens it
 * (emoji in it while emojiShown), the reward and schedule switches and the editor buttons' states; title, summary and
 * link write back into the view model as typed; the editor buttons and the emoji button call act.onClick.
 * Dirty bits: 0x1 theme, 0x2 act, 0x4 viewModel, 0x8 full invalidation, 0x10 a view-model field changed.
 */
public class ActKankanPublishBindingImpl extends ActKankanPublishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    private long mDirtyFlags = -1L;
    private android.widget.TextView[] buttons;

    /** Writes what is typed into the view model's title (0), summary (1) or link (2), as a two-way binding does. */
    private void watch(android.widget.TextView view, int field) {
        view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                KankanPublishViewModel publish = (KankanPublishViewModel) mViewModel;
                if (publish != null) {
                    (field == 0 ? publish.title : field == 1 ? publish.summary : publish.linkUrl).set(s.toString());
                }
            }
        });
    }

    private static void setTextIfChanged(android.widget.TextView view, String text) {
        if (!String.valueOf(text == null ? "" : text).equals(view.getText().toString())) {
            TextViewBindingAdapter.setText(view, text);
        }
    }

    public ActKankanPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActKankanPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13, (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.Button) bindings[3], (android.widget.LinearLayout) bindings[4], (android.view.View) bindings[5], (androidx.appcompat.widget.Toolbar) bindings[6], (cn.galvizo.acg.act.kankan.KankanEmojiPagerLayout) bindings[7], (cn.galvizo.acg.act.kankan.gridimage.GridImageLayout) bindings[8], (android.widget.Button) bindings[9], (android.widget.TextView) bindings[10], (android.widget.LinearLayout) bindings[11], (cn.galvizo.acg.widget.RichEditor) bindings[12], (androidx.core.widget.NestedScrollView) bindings[13], (android.widget.EditText) bindings[14], (android.widget.TextView) bindings[15], (android.widget.Button) bindings[16], (android.widget.LinearLayout) bindings[17], (android.widget.Button) bindings[18], (android.view.View) bindings[19], (android.widget.LinearLayout) bindings[20], (android.widget.TextView) bindings[21]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.buttons = new android.widget.TextView[] {mboundView22, mboundView23, mboundView24, mboundView25, mboundView26, mboundView27, mboundView28};
        watch(this.titleEdit, 0);
        watch(this.summaryEdit, 1);
        watch(this.linkEdit, 2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel(variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAct(@Nullable java.lang.Object act) {
        this.mAct = act;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ObservableField<ThemeColors>) object, fieldId);
        }
        if (localFieldId > 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(ObservableField<ThemeColors> theme, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object act = mAct;
        java.lang.Object viewModel = mViewModel;
        ThemeColors themeGet = null;
        if ((dirtyFlags & 0x9L) != 0) {
            // read ThemeUtil.themeHolder
            ObservableField<ThemeColors> theme = ThemeUtil.themeHolder;
            updateRegistration(0, theme);
            themeGet = theme != null ? theme.get() : null;
        }
        KankanPublishViewModel publish = (KankanPublishViewModel) viewModel;
        View.OnClickListener clicks = (View.OnClickListener) act;
        if ((dirtyFlags & 0xcL) != 0 && publish != null) {
            // every view-model field this layout reads marks 0x10 when it changes
            Observable[] fields = {publish.publishType, publish.panelShown, publish.emojiShown, publish.dashangSelected,
                    publish.yuyueSelected, publish.boldSelected, publish.italicSelected, publish.underlineSelected,
                    publish.title, publish.summary, publish.linkUrl, publish.yuyueTime};
            for (int i = 0; i < fields.length; i++) {
                updateRegistration(i + 1, fields[i]);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0 && publish != null) {
            int type = publish.publishType.get();
            boolean images = type == 1 || type == 2;
            boolean article = type == 3;
            boolean link = type == 4;
            boolean video = type == 6;
            BindingAdapters.bindGoneUnless(this.titleEdit, article || link || video);
            BindingAdapters.bindGoneUnless(this.richEditor, article);
            BindingAdapters.bindGoneUnless(this.editorToolbar, article);
            BindingAdapters.bindGoneUnless(this.gridImageView, images);
            BindingAdapters.bindGoneUnless(this.linkEdit, link);
            BindingAdapters.bindGoneUnless(this.linkClearBtn, link);
            BindingAdapters.bindGoneUnless(this.videoPickLayout, video);
            BindingAdapters.bindGoneUnless(this.coverPickLayout, video);
            BindingAdapters.bindGoneUnless(this.bottomPanel, publish.panelShown.get());
            BindingAdapters.bindGoneUnless(this.emojiPanel, publish.emojiShown.get());
            BindingAdapters.setSelected(this.dashangSwitch, publish.dashangSelected.get());
            BindingAdapters.setSelected(this.yuyueSwitch, publish.yuyueSelected.get());
            BindingAdapters.bindGoneUnless(this.yuyueTimeLayout, publish.yuyueSelected.get());
            BindingAdapters.setSelected(this.mboundView22, publish.boldSelected.get());
            BindingAdapters.setSelected(this.mboundView23, publish.italicSelected.get());
            BindingAdapters.setSelected(this.mboundView24, publish.underlineSelected.get());
            setTextIfChanged(this.titleEdit, publish.title.get());
            setTextIfChanged(this.summaryEdit, publish.summary.get());
            setTextIfChanged(this.linkEdit, publish.linkUrl.get());
            TextViewBindingAdapter.setText(this.yuyueTimeTxt, publish.yuyueTime.get() == null ? "选择发布时间"
                    : DateUtils.convert(publish.yuyueTime.get().getTime(), "yyyy-MM-dd HH:mm"));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            for (int n = 22; n <= 28; n++) {
                buttons[n - 22].setOnClickListener(clicks);
            }
        }
    }
}
