/*
 * Wraps a note layout inflated with no parent; callers attach getView() to their own container and
 * change its single text through setNote.
 */
package cn.galvizo.acg.act.motif;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.LayoutMotifNoteBinding;

public class NoteView {
    private LayoutMotifNoteBinding binding;

    public NoteView(@NonNull Context context) {
        initBinding(context);
    }

    private void initBinding(Context context) {
        // Not attached to any parent here, so layout params are applied only when a caller adds
        // the root view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_motif_note, null, false);
    }

    public View getView() {
        return binding.getRoot();
    }

    public void setNote(String note) {
        binding.noteText.setText(note);
    }
}
