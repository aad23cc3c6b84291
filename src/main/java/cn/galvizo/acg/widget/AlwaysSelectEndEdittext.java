/*
 * Edit text that pins the cursor to the end: whenever a selection change leaves its start anywhere
 * but the text length, it collapses the selection to the end.
 */
package cn.galvizo.acg.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AlwaysSelectEndEdittext extends AppCompatEditText {
    public AlwaysSelectEndEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysSelectEndEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        Editable editable = getText();
        if (editable == null) return;
        int length = editable.length();
        // The test ends the recursion: setSelection(length) fires onSelectionChanged again, and on
        // that second call selStart equals length.
        if (selStart != length) {
            setSelection(length);
        }
    }
}
