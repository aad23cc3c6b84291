/*
 * Keeps the privacy-agreement dialog's colors and backgrounds in step with ThemeUtil.themeHolder.
 * The constructor maps six views, five by layout tag and the button bar by its id, and then
 * requests a full refresh. executeBindings reads the current ThemeColors and listens to the holder
 * in slot 0. It applies text colors, a background resource on the root, and a shaped background
 * for secondText built through Drawables.setViewBackground. A theme notification sets bit 1 and a
 * full refresh sets bit 2; either one reruns the whole update.
 */
package cn.galvizo.emstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class DialogPrivacyAgreementBindingImpl extends DialogPrivacyAgreementBinding {
    /**
     * Bit 1 marks a theme change and bit 2 a full refresh. The constructor's invalidateAll
     * replaces this initial all-ones value.
     */
    private long dirtyFlags = -1;

    public DialogPrivacyAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used. Index 5 comes from sViewsWithIds and the rest come from layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogPrivacyAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes firstText and bindings[1] becomes secondText, so the slots of the
        // text views do not follow their names. The 1 reserves the single theme-holder observable
        // slot.
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1], (RelativeLayout) bindings[0], (LinearLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        // buttonBar is skipped here because it was found by id and carries no binding tag to
        // clear.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme holder, is observed; every other slot reports no change.
        switch (localFieldId) {
            case 0:
                ObservableField<ThemeColors> object_themeHolder = (ObservableField<ThemeColors>) object;
                return onThemeChanged(object_themeHolder, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onThemeChanged(ObservableField<ThemeColors> themeHolder, int fieldId) {
        // Reacts only to whole-object notifications, which ObservableField.set sends when a new
        // ThemeColors is stored.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock, so a theme change that arrives
        // mid-update schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<ThemeColors> object_themeHolder_get = null;
        ThemeColors ThemeUtil_dot_themeHolder_get = null;
        int textViewB5Color = 0;
        int textViewT2Color = 0;
        int textViewT1Color = 0;
        int layoutShapeRoundDialogBg = 0;
        int textViewC1Color = 0;
        int textViewT5Color = 0;
        // Mask 3 matches a theme change or a full refresh. Registering slot 0 again on each pass
        // follows ThemeUtil.themeHolder if it is replaced by a different ObservableField.
        if ((dirtyFlags & 3) != 0) {
            object_themeHolder_get = ThemeUtil.themeHolder;
            updateRegistration(0, object_themeHolder_get);
            ThemeUtil_dot_themeHolder_get = object_themeHolder_get == null ? null : object_themeHolder_get.get();
            // If there is no holder or no ThemeColors, all values remain 0. The text then becomes
            // transparent and rootLayout gets no background resource.
            if (ThemeUtil_dot_themeHolder_get != null) {
                textViewB5Color = textViewB5Color + ThemeUtil_dot_themeHolder_get.b5Color;
                textViewT2Color = textViewT2Color + ThemeUtil_dot_themeHolder_get.t2Color;
                textViewT1Color = textViewT1Color + ThemeUtil_dot_themeHolder_get.t1Color;
                layoutShapeRoundDialogBg = layoutShapeRoundDialogBg + ThemeUtil_dot_themeHolder_get.shapeRoundDialogBg;
                textViewC1Color = textViewC1Color + ThemeUtil_dot_themeHolder_get.c1Color;
                textViewT5Color = textViewT5Color + ThemeUtil_dot_themeHolder_get.t5Color;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.firstText.setTextColor(textViewT2Color);
            this.secondText.setTextColor(textViewT5Color);
            // Builds the background of secondText from c1Color, a dimension read from resources,
            // and b5Color as the last argument. Every other option is left at zero or null.
            Drawables.setViewBackground(this.secondText, 0, textViewC1Color, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, this.secondText.getResources().getDimension(2131166954), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, textViewB5Color);
            // shapeRoundDialogBg is a drawable resource id, unlike the color ints above. thirdText
            // and fourthText share t1Color.
            this.rootLayout.setBackgroundResource(layoutShapeRoundDialogBg);
            this.thirdText.setTextColor(textViewT1Color);
            this.fourthText.setTextColor(textViewT1Color);
        }
    }

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the button bar's view id to binding slot 5, so mapBindings fetches it by id rather than
     * by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_privacy_agreement_button_layout, 5);
    }
}
