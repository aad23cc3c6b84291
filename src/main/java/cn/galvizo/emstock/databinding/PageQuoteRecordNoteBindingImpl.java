/*
 * Binds the quote-record note page to a QuoteRecordNoteViewModel and the app theme. Theme colors
 * from ThemeUtil.theme paint backgrounds, text and the title bar, the goods name and code fill two
 * text views, and the note field drives the EditText, a hint label and a length counter. Setters
 * and observable-field callbacks OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose mask matches, while typed
 * text flows back into quoteRecord.note. Four included quick-note bindings are invalidated, given
 * the lifecycle owner and rebound along with this one.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.galvizo.acg.act.quote.record.QuoteRecordModel;
import cn.galvizo.acg.act.quote.record.QuoteRecordNoteViewModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.ThemeUtil;

public class PageQuoteRecordNoteBindingImpl extends PageQuoteRecordNoteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four included quick-note layouts all hang under the root view at bindings index 0.
        // They fill slots 11 to 14 of the 15-slot array that mapBindings builds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_quote_record_quick_note", "include_quote_record_quick_note", "include_quote_record_quick_note", "include_quote_record_quick_note"},
            new int[] {11, 12, 13, 14},
            new int[] {R.layout.include_quote_record_quick_note,
                R.layout.include_quote_record_quick_note,
                R.layout.include_quote_record_quick_note,
                R.layout.include_quote_record_quick_note});
        // No views are looked up by id alone; every bound view comes through a bindings slot.
        sViewsWithIds = null;
    }
    /**
     * Views with no field in the superclass, named by their bindings-array slot; each is final and
     * assigned once in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    /**
     * Two-way path from the EditText back to the model: reads the current text of noteInput and
     * stores it in quoteRecord.note. It does nothing when the view model or its note field is
     * null, so the typed text is simply not saved. Setting the field notifies observers, so
     * onChangeQuoteRecordNote marks 0x80 and the next executeBindings writes the same text back.
     * TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, which ends
     * the loop.
     */
    private InverseBindingListener noteInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of quoteRecord.note
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteInput);
            // localize variables for thread safety
            // quoteRecord
            cn.galvizo.acg.act.quote.record.QuoteRecordNoteViewModel quoteRecord = PageQuoteRecordNoteBindingImpl.this.quoteRecord;
            // quoteRecord != null
            boolean quoteRecordJavaLangObjectNull = false;
            // quoteRecord.note
            androidx.databinding.ObservableField<java.lang.String> quoteRecordNote = null;
            // quoteRecord.note != null
            boolean quoteRecordNoteJavaLangObjectNull = false;



            quoteRecordJavaLangObjectNull = (quoteRecord) != (null);
            if (quoteRecordJavaLangObjectNull) {


                quoteRecordNote = quoteRecord.note;

                quoteRecordNoteJavaLangObjectNull = (quoteRecordNote) != (null);
                if (quoteRecordNoteJavaLangObjectNull) {




                    quoteRecordNote.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks root, guided by sIncludes, to fill a 15-element array whose indices match
     * the casts in the private constructor.
     */
    public PageQuoteRecordNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PageQuoteRecordNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 8 reserves local observable ids 0 to 7, the range handled by onFieldChange.
        // Slots 6, 11 to 14 and 1 become the superclass's noteInput, four quick-note bindings and
        // titleBar.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[6]
            , (IncludeQuoteRecordQuickNoteBinding) bindings[11]
            , (IncludeQuoteRecordQuickNoteBinding) bindings[12]
            , (IncludeQuoteRecordQuickNoteBinding) bindings[13]
            , (IncludeQuoteRecordQuickNoteBinding) bindings[14]
            , (cn.galvizo.sky.libs.bar.TitleBar) bindings[1]
            );
        // Clearing the tags drops the markers mapBindings used to find these views; setRootTag
        // then ties root to this binding.
        this.noteInput.setTag(null);
        // Registering the included bindings as contained makes their rebind requests go through
        // this binding.
        setContainedBinding(this.quickNoteOne);
        setContainedBinding(this.quickNoteTwo);
        setContainedBinding(this.quickNoteThree);
        setContainedBinding(this.quickNoteFour);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first executeBindings sets every view and
        // attaches the text watcher.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. Bit 0x200 is in every mask that executeBindings tests, so
     * on its own it stands for all other bits. It also replaces the all-ones start value of
     * mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Included layouts keep their own dirty flags, so each must be invalidated separately.
        quickNoteOne.invalidateAll();
        quickNoteTwo.invalidateAll();
        quickNoteThree.invalidateAll();
        quickNoteFour.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the four included bindings
     * does, checking this binding first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quickNoteOne.hasPendingBindings()) {
            return true;
        }
        if (quickNoteTwo.hasPendingBindings()) {
            return true;
        }
        if (quickNoteThree.hasPendingBindings()) {
            return true;
        }
        if (quickNoteFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 284, the same id setQuoteRecord notifies; any other id returns
     * false so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (284 == variableId) {
                setQuoteRecord((cn.galvizo.acg.act.quote.record.QuoteRecordNoteViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Marks bit 0x100, which is in the goods-name (0x302), goods-code (0x310) and note (0x380)
     * masks but not the theme mask 0x201. A new view model therefore re-reads its goods and note
     * without repainting the colors.
     */
    @Override
    public void setQuoteRecord(@Nullable cn.galvizo.acg.act.quote.record.QuoteRecordNoteViewModel QuoteRecord) {
        this.quoteRecord = QuoteRecord;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included bindings too, since each tracks lifecycle on its own.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        quickNoteOne.setLifecycleOwner(lifecycleOwner);
        quickNoteTwo.setLifecycleOwner(lifecycleOwner);
        quickNoteThree.setLifecycleOwner(lifecycleOwner);
        quickNoteFour.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; localFieldId is the id that executeBindings
     * passed to updateRegistration. In that code, id 0 is ThemeUtil.theme, id 1 the goods name
     * field, id 4 the goods code field and id 7 quoteRecord.note. The matching handler sets its
     * dirty bit and returns true to ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeQuoteRecord((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeQuickNoteTwo((IncludeQuoteRecordQuickNoteBinding) object, fieldId);
            case 3 :
                return onChangeQuickNoteThree((IncludeQuoteRecordQuickNoteBinding) object, fieldId);
            case 4 :
                return onChangeQuickNoteFour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeQuickNoteFive((IncludeQuoteRecordQuickNoteBinding) object, fieldId);
            case 6 :
                return onChangeQuickNoteSix((IncludeQuoteRecordQuickNoteBinding) object, fieldId);
            case 7 :
                return onChangeQuoteRecordNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the whole-value change an ObservableField reports from
     * set; any other fieldId returns false and sets no bit.
     */
    private boolean onChangeTheme(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by masks 0x312 and 0x302, so only the goods name view is rewritten.
     */
    private boolean onChangeQuoteRecord(androidx.databinding.ObservableField<java.lang.String> QuoteRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickNoteTwo(IncludeQuoteRecordQuickNoteBinding QuickNoteTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickNoteThree(IncludeQuoteRecordQuickNoteBinding QuickNoteThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to masks 0x312 and 0x310, so only the goods code text is refreshed.
     */
    private boolean onChangeQuickNoteFour(androidx.databinding.ObservableField<java.lang.String> QuickNoteFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickNoteFive(IncludeQuoteRecordQuickNoteBinding QuickNoteFive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickNoteSix(IncludeQuoteRecordQuickNoteBinding QuickNoteSix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in mask 0x380, so the note text, hint visibility and counter are recomputed
     * together.
     */
    private boolean onChangeQuoteRecordNote(androidx.databinding.ObservableField<java.lang.String> QuoteRecordNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives during this pass
     * sets fresh bits and causes another pass rather than being lost. Values are computed first
     * and views are written afterwards in blocks guarded by the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteRecordNoteViewModel quoteRecord = this.quoteRecord;
        int colorT1 = 0;
        int colorB2 = 0;
        int colorB1 = 0;
        int colorT3 = 0;
        int colorL2 = 0;
        int colorT5 = 0;
        int colorC5 = 0;
        int colorTitleBar = 0;
        String goodsNameText = null;
        String goodsCodeText = null;
        String noteText = null;
        String noteCountText = null;
        int noteHintVisibility = 0;

        // Mask 0x201 means a theme change or a full refresh. updateRegistration keeps id 0
        // listening to ThemeUtil.theme, and if the theme or its value is null every color stays 0.
        if ((dirtyFlags & 0x201L) != 0) {
            // read theme colors
            ObservableField<ThemeColors> theme = ThemeUtil.theme;
            updateRegistration(0, theme);
            ThemeColors themeColors = theme != null ? theme.get() : null;
            if (themeColors != null) {
                colorT1 = themeColors.t1Color;
                colorB2 = themeColors.b2Color;
                colorB1 = themeColors.b1Color;
                colorT3 = themeColors.t3Color;
                colorL2 = themeColors.l2Color;
                colorT5 = themeColors.t5Color;
                colorC5 = themeColors.c5Color;
                colorTitleBar = themeColors.titleBarColor;
            }
        }
        // Mask 0x392 gathers every bit that can affect the goods or note text, so one test skips
        // the whole model block; the inner masks then narrow it.
        if ((dirtyFlags & 0x392L) != 0) {
            if ((dirtyFlags & 0x312L) != 0) {
                // read quoteRecord.recordModel.goods
                QuoteRecordModel recordModel = quoteRecord != null ? quoteRecord.recordModel : null;
                Goods goods = recordModel != null ? recordModel.goods : null;
                if ((dirtyFlags & 0x302L) != 0) {
                    ObservableField<String> goodsName = goods != null ? goods.goodsName : null;
                    // Re-registering id 1 moves the listener to the current goods name field and
                    // drops the one on any previous goods or view model.
                    updateRegistration(1, goodsName);
                    goodsNameText = goodsName != null ? goodsName.get() : null;
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    ObservableField<String> goodsCode = goods != null ? goods.goodsCode : null;
                    updateRegistration(4, goodsCode);
                    goodsCodeText = goodsCode != null ? goodsCode.get() : null;
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read quoteRecord.note
                ObservableField<String> quoteRecordNote = quoteRecord != null ? quoteRecord.note : null;
                updateRegistration(7, quoteRecordNote);
                noteText = quoteRecordNote != null ? quoteRecordNote.get() : null;
                // Example: a note of "abc" gives noteLength 3 and hasNote true, so mboundView7
                // becomes INVISIBLE and the counter is formatted with 3 and 120. A null or empty
                // note gives 0 and a VISIBLE hint.
                int noteLength = noteText != null ? noteText.length() : 0;
                boolean hasNote = noteLength > 0;
                // The counter string comes from the resources of mboundView8, the view it is
                // written to.
                noteCountText = mboundView8.getResources().getString(R.string.option_record_note_length, noteLength, 120);
                noteHintVisibility = hasNote ? View.INVISIBLE : View.VISIBLE;
                if (hasNote) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Applies the colors read above; with no theme value they are all 0.
        if ((dirtyFlags & 0x201L) != 0) {
            noteInput.setHintTextColor(colorT3);
            noteInput.setTextColor(colorT1);
            ViewBindingAdapter.setBackground(mboundView0, Converters.convertColorToDrawable(colorB2));
            mboundView10.setTextColor(colorT1);
            mboundView2.setTextColor(colorT1);
            mboundView3.setTextColor(colorT3);
            ViewBindingAdapter.setBackground(mboundView4, Converters.convertColorToDrawable(colorL2));
            ViewBindingAdapter.setBackground(mboundView5, Converters.convertColorToDrawable(colorB1));
            mboundView7.setTextColor(colorC5);
            mboundView8.setTextColor(colorT3);
            ViewBindingAdapter.setBackground(mboundView9, Converters.convertColorToDrawable(colorL2));
            titleBar.setTitle_txt_color(colorT5);
            titleBar.setTitle_bottom_color(colorL2);
            ViewBindingAdapter.setBackground(titleBar, Converters.convertColorToDrawable(colorTitleBar));
        }
        // Note text, hint visibility and counter are written under one mask, so all three come
        // from the same note value.
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, noteText);
            this.mboundView7.setVisibility(noteHintVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, noteCountText);
        }
        // Runs only on a full refresh. It attaches the text watcher once so typed text reaches
        // noteInputandroidTextAttrChanged, and fills the four quick-note labels from fixed string
        // resources that no other bit changes.
        if ((0x200L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(noteInput, (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , noteInputandroidTextAttrChanged);
            this.quickNoteOne.setNote(getRoot().getResources().getString(R.string.option_record_note_1));
            quickNoteTwo.setNote(getRoot().getResources().getString(R.string.option_record_note_2));
            this.quickNoteThree.setNote(getRoot().getResources().getString(R.string.option_record_note_3));
            this.quickNoteFour.setNote(getRoot().getResources().getString(R.string.option_record_note_4));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, goodsNameText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, goodsCodeText);
        }

        // Included bindings run after this binding's views are set, each handling its own dirty
        // bits.
        executeBindingsOn(quickNoteOne);
        executeBindingsOn(quickNoteTwo);
        executeBindingsOn(quickNoteThree);
        executeBindingsOn(quickNoteFour);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
