/*
 * Binds the progress dialog: four observables supplied by the caller fill a progress bar and three
 * text views, while ThemeUtil.themeHolder supplies the colors and backgrounds. Each source has its
 * own listener slot (0 theme, 1 progress, 2 message, 3 title, 4 subtitle) and a matching dirty bit
 * (1, 2, 4, 8, 16); bit 32 means refresh everything. Setters and change notifications only set
 * bits and request a rebind. executeBindings then reads just the sources whose bit, or bit 32, is
 * set, and updates the views tied to them. Setting the title, for example, sets bit 8, and the
 * next pass touches only titleView.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;

public class DialogProgressbarBindingImpl extends DialogProgressbarBinding {
    /**
     * Holds one bit per source plus 32 for a full refresh. The constructor's invalidateAll
     * replaces this initial all-ones value with 32.
     */
    private long dirtyFlags = -1;

    public DialogProgressbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots, all found by layout tag, because there is no include table or id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogProgressbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves listener slots for the theme holder and the four caller observables. Only
        // three views go to the superclass; the other four are kept in private fields of this
        // class.
        super(bindingComponent, root, 5, (TextView) bindings[6], (LinearLayout) bindings[0], (ProgressBar) bindings[4]);
        this.messageView.setTag(null);
        this.layoutContainer.setTag(null);
        // titleView, subtitleView, rootLayout and backgroundView exist only in this class, so they
        // are cast from the array and untagged here.
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.backgroundView = (View) bindings[5];
        this.backgroundView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marks bit 32 so that the first pass fills every view, even before any setter has been
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero while a source change or a full refresh is waiting for executeBindings.
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them. The value 32 alone already satisfies
            // every mask in executeBindings.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by listener slot. These slot numbers must match the updateRegistration calls
        // in the setters and in executeBindings.
        switch (localFieldId) {
            case 0:
                ObservableField<ThemeColors> object_themeHolder = (ObservableField<ThemeColors>) object;
                return onThemeChanged(object_themeHolder, fieldId);
            case 1:
                ObservableInt object_progress = (ObservableInt) object;
                return onProgressChanged(object_progress, fieldId);
            case 2:
                ObservableField<String> object_message = (ObservableField<String>) object;
                return onMessageChanged(object_message, fieldId);
            case 3:
                ObservableField<String> object_title = (ObservableField<String>) object;
                return onTitleChanged(object_title, fieldId);
            case 4:
                ObservableField<String> object_subtitle = (ObservableField<String>) object;
                return onSubtitleChanged(object_subtitle, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> themeHolder, int fieldId) {
        // Each handler in this group reacts only to BR._all, the id that ObservableField and
        // ObservableInt send from set, and then sets the bit of its own source.
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Follows the same pattern as onThemeChanged with bit 2. The message, title and subtitle
     * handlers below use bits 4, 8 and 16.
     */
    private boolean onProgressChanged(ObservableInt progress, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    private boolean onMessageChanged(ObservableField<String> message, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void setProgress(@Nullable ObservableInt Progress) {
        // Registers slot 1 before storing the field, so the listener follows the new
        // ObservableInt. A null argument clears the registration, and the next pass shows progress
        // 0.
        updateRegistration(1, Progress);
        this.progress = Progress;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Notifies with 205, the same id that setVariable routes to setProgress, and then
        // schedules executeBindings.
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable ObservableField<String> Message) {
        // The message, title and subtitle setters take the same steps as setProgress, using slots
        // 2, 3 and 4, bits 4, 8 and 16, and ids 9, 272 and 190.
        updateRegistration(2, Message);
        this.message = Message;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable ObservableField<String> Title) {
        updateRegistration(3, Title);
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable ObservableField<String> Subtitle) {
        updateRegistration(4, Subtitle);
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a generic variable id to the typed setter. An unknown id returns false and
        // changes nothing; a value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (205 == variableId) {
            setProgress((ObservableInt) variable);
        } else if (9 == variableId) {
            setMessage((ObservableField<String>) variable);
        } else if (272 == variableId) {
            setTitle((ObservableField<String>) variable);
        } else if (190 == variableId) {
            setSubtitle((ObservableField<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A notification that arrives during the pass
        // sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt progressGet = null;
        int progress = 0;
        ObservableField<ThemeColors> object_themeHolder_get = null;
        ThemeColors ThemeUtil_dot_themeHolder_get = null;
        ObservableField<String> messageGet = null;
        String message = null;
        ObservableField<String> titleGet = null;
        String title = null;
        ObservableField<String> subtitleGet = null;
        String subtitle = null;
        int textViewT1Color = 0;
        int textViewC5Color = 0;
        int layoutShapeRoundDialogBg = 0;
        int textViewT3Color = 0;
        int drawablesStrokeColor = 0;
        // Mask 33 matches a theme change (1) or a full refresh (32). Registering slot 0 again
        // follows ThemeUtil.themeHolder if it is replaced by a different ObservableField.
        if ((dirtyFlags & 33) != 0) {
            object_themeHolder_get = ThemeUtil.themeHolder;
            updateRegistration(0, object_themeHolder_get);
            ThemeUtil_dot_themeHolder_get = object_themeHolder_get == null ? null : object_themeHolder_get.get();
            // If there is no holder or no ThemeColors, the colors stay 0. That gives transparent
            // text and no container background.
            if (ThemeUtil_dot_themeHolder_get != null) {
                textViewT1Color = textViewT1Color + ThemeUtil_dot_themeHolder_get.t1Color;
                textViewC5Color = textViewC5Color + ThemeUtil_dot_themeHolder_get.c5Color;
                layoutShapeRoundDialogBg = layoutShapeRoundDialogBg + ThemeUtil_dot_themeHolder_get.shapeRoundDialogBg;
                textViewT3Color = textViewT3Color + ThemeUtil_dot_themeHolder_get.t3Color;
                drawablesStrokeColor = drawablesStrokeColor + ThemeUtil_dot_themeHolder_get.l2Color;
            }
        }
        // Each mask pairs one source bit with 32: 34 for progress, 36 for message, 40 for title
        // and 48 for subtitle. A null observable leaves progress at 0 or the text at null.
        if ((dirtyFlags & 34) != 0) {
            progressGet = this.progress;
            if (progressGet != null) {
                progress = progressGet.get();
            }
        }
        if ((dirtyFlags & 36) != 0) {
            messageGet = this.message;
            if (messageGet != null) {
                message = messageGet.get();
            }
        }
        if ((dirtyFlags & 40) != 0) {
            titleGet = this.title;
            if (titleGet != null) {
                title = titleGet.get();
            }
        }
        if ((dirtyFlags & 48) != 0) {
            subtitleGet = this.subtitle;
            if (subtitleGet != null) {
                subtitle = subtitleGet.get();
            }
        }
        // View updates use the same masks as the reads above. A title-only change (flags 8)
        // therefore skips the theme, message, subtitle and progress work entirely.
        if ((dirtyFlags & 36) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
        }
        if ((dirtyFlags & 33) != 0) {
            this.messageView.setTextColor(textViewC5Color);
            // shapeRoundDialogBg is a drawable resource id, while the other theme values are color
            // ints.
            this.layoutContainer.setBackgroundResource(layoutShapeRoundDialogBg);
            this.titleView.setTextColor(textViewT1Color);
            this.subtitleView.setTextColor(textViewT3Color);
            // The background of rootLayout is built from t1Color, the l2Color held in
            // drawablesStrokeColor, and a dimension from resources. Every other option stays at
            // zero or null.
            Drawables.setViewBackground(this.rootLayout, 0, textViewT1Color, drawablesStrokeColor, 0.0F, 1, 0.0F, 0.0F, 0.0F, this.rootLayout.getResources().getDimension(2131166876),
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0);
            // Fills backgroundView with a ColorDrawable of the same l2Color.
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(drawablesStrokeColor));
        }
        if ((dirtyFlags & 40) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 34) != 0) {
            // The int is passed unchanged, and ProgressBar clamps it to its own range.
            this.progressBar.setProgress(progress);
        }
    }

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * These views are kept only by this class and are reached only from its constructor and from
     * executeBindings.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final View backgroundView;
}
