/*
 * Binds one AskDongmi record and the app-wide theme colours onto a question/answer card. The card
 * shows the question text, the answer text and a formatted answer time, with text colours and the
 * answer frame's background taken from ThemeUtil.themeHolder. The setter and the theme listener
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits and updates only the views whose inputs changed. Bit 0x1 marks a theme change, 0x2 a
 * new AskDongmi and 0x4 a full invalidation, so mask 0x5 selects the theme work and mask 0x6 the
 * content work.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.galvizo.emstock.BR;

public class ItemFlowRecommendAskDongmiBindingImpl extends ItemFlowRecommendAskDongmiBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings collects only the five
     * tagged views below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout contentFrame;
    @NonNull
    private final android.widget.TextView questionText;
    @NonNull
    private final android.widget.FrameLayout answerFrame;
    @NonNull
    private final android.widget.TextView answerText;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView answerTimeText;

    /**
     * Maps the five views (slots 0 to 4) out of the inflated root, then hands them to the private
     * constructor.
     */
    public ItemFlowRecommendAskDongmiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFlowRecommendAskDongmiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the theme holder that
        // executeBindings registers.
        super(bindingComponent, root, 1
        );
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag each view carried so mapBindings could find it; setRootTag then
        // marks the root as owned by this binding.
        this.contentFrame.setTag(null);
        this.questionText = (android.widget.TextView) bindings[1];
        this.questionText.setTag(null);
        this.answerFrame = (android.widget.FrameLayout) bindings[2];
        this.answerFrame.setTag(null);
        this.answerText = (android.widget.TextView) bindings[3];
        this.answerText.setTag(null);
        this.answerTimeText = (cn.galvizo.acg.widget.DigitalTextView) bindings[4];
        this.answerTimeText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks 0x5 and 0x6, so the next pass redoes the theme work and
            // the content work.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 155 is accepted; any other id returns false, telling the caller that
        // the value was not taken.
        if (155 == variableId) {
            setAskDongmi((cn.galvizo.acg.data.protocol.webapi.flowrecommend.AskDongmi) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAskDongmi(@Nullable cn.galvizo.acg.data.protocol.webapi.flowrecommend.AskDongmi AskDongmi) {
        // The reference is stored before the bit is set, so a pass started by that bit reads the
        // new record.
        this.mAskDongmi = AskDongmi;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme holder registered through updateRegistration(0, ...); every
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeThemeHolder((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeHolder(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all) sets the theme bit 0x1; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving while views are
        // being set raises bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String askDongmiQuestion = null;
        long askDongmiAnswerTime = 0;
        cn.galvizo.acg.data.protocol.webapi.flowrecommend.AskDongmi askDongmi = mAskDongmi;
        java.lang.String formatStringYyyyMmDdHhMmAskDongmiAnswerTimeInfoDateTim = null;
        int themeHolderB6Color = 0;
        int themeHolderT3Color = 0;
        int themeHolderT1Color = 0;
        java.lang.String askDongmiAnswer = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolderField = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeHolder = null;
        java.lang.String questionString = null;
        java.lang.String answerString = null;
        java.lang.String answerTimeString = null;

        // Mask 0x5 means a theme change or a full invalidation; updateRegistration attaches the
        // listener that feeds onChangeThemeHolder.
        if ((dirtyFlags & 0x5L) != 0) {

                // read themeHolder
                themeHolderField = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                updateRegistration(0, themeHolderField);
                if (themeHolderField != null) {
                    themeHolder = themeHolderField.get();
                }
            }

        // Mask 0x6 means a new AskDongmi or a full invalidation. The question and the answer each
        // get a fixed prefix. The long answer time is turned into "yyyy-MM-dd HH:mm" text by
        // DateUtils.formatInfoDate before its own prefix is added.
        if ((dirtyFlags & 0x6L) != 0) {

                if (askDongmi != null) {
                    // read askDongmi.question
                    askDongmiQuestion = askDongmi.question;
                    // read askDongmi.answerTime
                    askDongmiAnswerTime = askDongmi.answerTime;
                    // read askDongmi.answer
                    askDongmiAnswer = askDongmi.answer;
                }


                // read ("　　") + (askDongmi.question)
                questionString = "　　" + askDongmiQuestion;



                // read cn.galvizo.acg.util.DateUtils.formatInfoDate(askDongmi.answerTime, "yyyy-MM-dd HH:mm")
                formatStringYyyyMmDdHhMmAskDongmiAnswerTimeInfoDateTim = cn.galvizo.acg.util.DateUtils.formatInfoDate(askDongmiAnswerTime, "yyyy-MM-dd HH:mm");


                // read ("　　") + (askDongmi.answer)
                answerString = "　　" + askDongmiAnswer;


                // read ("答复于　") + (formatted answer time)
                answerTimeString = "答复于　" + formatStringYyyyMmDdHhMmAskDongmiAnswerTimeInfoDateTim;
            }
        if ((dirtyFlags & 0x5L) != 0) {

                // With no theme available, the three colours stay 0.
                if (themeHolder != null) {
                    // read themeHolder.b6Color
                    themeHolderB6Color = themeHolder.b6Color;
                    // read themeHolder.t1Color
                    themeHolderT1Color = themeHolder.t1Color;
                    // read themeHolder.t3Color
                    themeHolderT3Color = themeHolder.t3Color;
                }
            }
        // Text is pushed only when content is dirty, so a theme-only change (0x1) leaves the texts
        // as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, questionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, answerString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerTimeText, answerTimeString);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The question and the answer share t1Color and the time uses t3Color; b6Color is
            // wrapped in a ColorDrawable to become the answer frame's background.
            this.questionText.setTextColor(themeHolderT1Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.answerFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(themeHolderB6Color));
            this.answerText.setTextColor(themeHolderT1Color);
            this.answerTimeText.setTextColor(themeHolderT3Color);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4; every
     * read and write is guarded by synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
