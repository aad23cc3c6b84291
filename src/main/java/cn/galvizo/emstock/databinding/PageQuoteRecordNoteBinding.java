/*
 * Base binding for the quote record note page. It holds the note EditText, the title bar and four
 * included quick-note bindings, and keeps the bindable QuoteRecordNoteViewModel in quoteRecord.
 * Subclasses pass in the views they resolve from the inflated layout and implement setQuoteRecord
 * to store the model and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.record.QuoteRecordNoteViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageQuoteRecordNoteBinding extends ViewDataBinding {

    @Bindable
    protected QuoteRecordNoteViewModel quoteRecord;
    @NonNull
    public final EditText noteInput;
    /**
     * Each quick note is a separate child binding of the same include type, so each one is set up
     * and refreshed on its own.
     */
    @NonNull
    public final IncludeQuoteRecordQuickNoteBinding quickNoteOne;
    @NonNull
    public final IncludeQuoteRecordQuickNoteBinding quickNoteTwo;
    @NonNull
    public final IncludeQuoteRecordQuickNoteBinding quickNoteThree;
    @NonNull
    public final IncludeQuoteRecordQuickNoteBinding quickNoteFour;
    @NonNull
    public final TitleBar titleBar;

    protected PageQuoteRecordNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText noteInput, IncludeQuoteRecordQuickNoteBinding quickNoteOne, IncludeQuoteRecordQuickNoteBinding quickNoteTwo, IncludeQuoteRecordQuickNoteBinding quickNoteThree, IncludeQuoteRecordQuickNoteBinding quickNoteFour, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noteInput = noteInput;
        this.quickNoteOne = quickNoteOne;
        this.quickNoteTwo = quickNoteTwo;
        this.quickNoteThree = quickNoteThree;
        this.quickNoteFour = quickNoteFour;
        this.titleBar = titleBar;
    }

    public abstract void setQuoteRecord(@Nullable QuoteRecordNoteViewModel quoteRecord);
}
