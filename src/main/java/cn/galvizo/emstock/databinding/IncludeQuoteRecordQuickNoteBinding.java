/*
 * Declares the bindable note text and the checkbox of a quick-note row; the generated subclass
 * stores the note and shows it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeQuoteRecordQuickNoteBinding extends ViewDataBinding {
  /**
   * Found by its view id; the generated binding never sets a value on it.
   */
  @NonNull
  public final CheckBox checkBox;
  @Bindable
  protected String note;

  protected IncludeQuoteRecordQuickNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setNote(@Nullable String note);

  /**
   * Returns the last value passed to setNote, held in this binding, rather than reading the text
   * view.
   */
  @Nullable
  public String getNote() {
    return note;
  }

  /** The note edit screen reads the row's note as its text. */
  @Nullable
  public String getText() {
    return note;
  }
}
