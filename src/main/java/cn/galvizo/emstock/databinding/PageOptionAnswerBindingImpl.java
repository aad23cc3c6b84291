/*
 * Binds the option-answer page to the shared theme and to the answer view model's hasGoods flag.
 * Two observables are watched: the theme in slot 0 and answer.hasGoods in slot 1. setAnswer and
 * the change callbacks set dirty bits (0x1 theme, 0x2 hasGoods, 0x4 answer, 0x8 full) and request
 * a rebind. executeBindings checks each group of bits separately. Theme bits recolor the
 * backgrounds and title. Answer-related bits re-read hasGoods and pass it to goneUnless for the
 * top background, the answer list and the title.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class PageOptionAnswerBindingImpl extends PageOptionAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 and 7 are filled by looking up these ids, while the other slots come from
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.answer_list_view, 6);
        sViewsWithIds.put(R.id.loading_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags: 0x1 theme changed, 0x2 answer.hasGoods changed, 0x4 answer set, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public PageOptionAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root at 0 plus the seven views passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PageOptionAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two observable slots: the theme at 0 and hasGoods at 1.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (cn.galvizo.acg.widget.WebViewEx) bindings[6]
            );
        this.bottomBackground.setTag(null);
        this.topBackground.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionListView.setTag(null);
        this.answerListView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0x9 and 0xe masks, so one full pass rereads the theme and
                // hasGoods.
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
        // 284 is the same id that setAnswer passes to notifyPropertyChanged. For any other id
        // nothing is stored and false is returned.
        if (284 == variableId) {
            setAnswer((cn.galvizo.acg.act.message.OptionAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnswer(@Nullable cn.galvizo.acg.act.message.OptionAnswerViewModel Answer) {
        // The field is written before the dirty bit is set. A rebind that sees 0x4 will therefore
        // read the new model.
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's own properties learn that the answer changed,
        // separately from refreshing views.
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return Theme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return hasGoods((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-object changes of the theme field, setting 0x1. Other ids are ignored.
     */
    private boolean Theme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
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
     * A change to the observed hasGoods sets 0x2, which passes the 0xe mask but not 0x9. Only the
     * visibility bindings rerun.
     */
    private boolean hasGoods(androidx.databinding.ObservableBoolean hasGoods, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so updates made during this pass set new bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.message.OptionAnswerViewModel answer = mAnswer;
        int ThemeSelectorListItem = 0;
        int ThemeB1Color = 0;
        int ThemeB2Color = 0;
        int ThemeT3Color = 0;
        int ThemeL2Color = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeValue = null;
        cn.galvizo.acg.helper.theme.ThemeColors ThemeGet = null;
        androidx.databinding.ObservableBoolean answerHasGoods = null;
        // These stay false when the answer or its hasGoods is null, which keeps all three
        // goneUnless targets bound to false.
        boolean answerHasGoodsGet = false;

        // 0x9 is a theme change (0x1) or a full rebind (0x8). Example: setAnswer alone gives 0x4,
        // and 0x4 & 0x9 = 0, so the theme is neither reread nor repainted.
        if ((dirtyFlags & 0x9L) != 0) {

                // read Theme
                ThemeValue = cn.galvizo.acg.util.ThemeUtil.theme;
                // Moves the slot-0 listener to whatever object ThemeUtil.theme now refers to.
                updateRegistration(0, ThemeValue);


                if (ThemeValue != null) {
                    // read Theme.get()
                    ThemeGet = ThemeValue.get();
                }


                if (ThemeGet != null) {
                    // read cn.galvizo.acg.helper.theme.ThemeColors.SelectorListItem
                    ThemeSelectorListItem = ThemeGet.SelectorListItem;
                    // read cn.galvizo.acg.helper.theme.ThemeColors.B1Color
                    ThemeB1Color = ThemeGet.B1Color;
                    // read cn.galvizo.acg.helper.theme.ThemeColors.B2Color
                    ThemeB2Color = ThemeGet.B2Color;
                    // read cn.galvizo.acg.helper.theme.ThemeColors.T3Color
                    ThemeT3Color = ThemeGet.T3Color;
                    // read cn.galvizo.acg.helper.theme.ThemeColors.L2Color
                    ThemeL2Color = ThemeGet.L2Color;
                }
        }
        // 0xe covers hasGoods (0x2), a new answer (0x4) or a full rebind (0x8). Example: 0x4 & 0xe
        // = 4, so a new model has its flag reread.
        if ((dirtyFlags & 0xeL) != 0) {

                if (answer != null) {
                    // read answer.hasGoods
                    answerHasGoods = answer.hasGoods;
                }
                // Runs even when the answer is null. Registering null leaves slot 1 with nothing
                // to observe, so an old model's flag cannot trigger rebinds.
                updateRegistration(1, answerHasGoods);


                if (answerHasGoods != null) {
                    // read answer.hasGoods.get()
                    answerHasGoodsGet = answerHasGoods.get();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeL2Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeB1Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.optionListView, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeB2Color));
            // With no theme this passes 0, which clears the title background.
            this.titleText.setBackgroundResource(ThemeSelectorListItem);
            this.titleText.setTextColor(ThemeT3Color);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The same boolean drives all three views, so they always share one visibility state.
            cn.galvizo.acg.share.binding.BindingAdapters.goneUnless(this.topBackground, answerHasGoodsGet);
            cn.galvizo.acg.share.binding.BindingAdapters.goneUnless(this.answerListView, answerHasGoodsGet);
            cn.galvizo.acg.share.binding.BindingAdapters.goneUnless(this.titleText, answerHasGoodsGet);
        }
    }
}
