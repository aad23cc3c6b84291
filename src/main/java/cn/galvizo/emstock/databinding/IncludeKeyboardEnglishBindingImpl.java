/*
 * Binds the English keyboard layout to the app-wide theme. It finds the 35 views of the layout
 * once, including a nested voice-key binding, then repaints each key, the root, the function-key
 * row and an image whenever the theme changes or everything is invalidated. Theme changes arrive
 * through an observer registered on ThemeUtil.themeHolder, which sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under a lock and applies
 * the colors and drawable resources. The nested voice binding is kept in step by forwarding
 * invalidation, the lifecycle owner and pending-binding checks, and by running its bindings at the
 * end of each pass.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

/**
 * Concrete binding for the English keyboard. The keys are superclass fields filled from the
 * bindings array in the private constructor, while the root layout and background image are held
 * only here as private fields.
 */
public class IncludeKeyboardEnglishBindingImpl extends IncludeKeyboardEnglishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 35 matches the count passed to mapBindings, so slots 0 to 34 each hold one view
        // or nested binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // Declares that the view in slot 0, the root, contains one included voice layout whose
        // binding is stored in slot 34, which is why slot 34 is cast to
        // IncludeKeyboardVoiceBinding rather than to a plain view.
        sIncludes.setIncludes(0,
                new String[]{"include_keyboard_voice"},
                new int[]{34},
                new int[]{R.layout.include_keyboard_voice});
        // No extra views are looked up by id; every view used here is found through its binding
        // tag.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backgroundImage;

    public IncludeKeyboardEnglishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns 35 entries indexed by binding
        // tag, which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private IncludeKeyboardEnglishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots, matching the two cases in onFieldChange: slot 0
        // for the theme holder and slot 1 for the voice binding. Arguments follow the superclass
        // parameter order, not array order, so index 10 comes before 1 to 9, and indexes 0 and 29
        // are left for the private fields below.
        super(bindingComponent, root, 2
                , (cn.galvizo.emstock.databinding.IncludeKeyboardVoiceBinding) bindings[34]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
        );
        // Marks this binding as the container of the voice binding, so rebind requests from the
        // nested layout go through this one.
        setContainedBinding(this.includeVoice);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find the view,
        // leaving the tag free for other use; each bound view below gets the same treatment.
        this.rootLayout.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[29];
        this.backgroundImage.setTag(null);
        this.keyFirst.setTag(null);
        this.keySecond.setTag(null);
        this.keyThird.setTag(null);
        this.keyFourth.setTag(null);
        this.keyFifth.setTag(null);
        this.keySixth.setTag(null);
        this.keySeventh.setTag(null);
        this.keyEighth.setTag(null);
        this.keyNinth.setTag(null);
        this.keyTenth.setTag(null);
        this.keyEleventh.setTag(null);
        this.keyTwelfth.setTag(null);
        this.keyThirteenth.setTag(null);
        this.keyFourteenth.setTag(null);
        this.keyFifteenth.setTag(null);
        this.keySixteenth.setTag(null);
        this.keySeventeenth.setTag(null);
        this.keyEighteenth.setTag(null);
        this.keyNineteenth.setTag(null);
        this.funcKeyFirst.setTag(null);
        this.keyTwentieth.setTag(null);
        this.keyTwentyFirst.setTag(null);
        this.keyTwentySecond.setTag(null);
        this.keyTwentyThird.setTag(null);
        this.keyTwentyFourth.setTag(null);
        this.keyTwentyFifth.setTag(null);
        this.keyTwentySixth.setTag(null);
        this.funcKeyLayout.setTag(null);
        this.funcKeySecond.setTag(null);
        this.funcKeyThird.setTag(null);
        this.funcKeyFourth.setTag(null);
        this.funcKeyFifth.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first bind, so the theme is applied even
        // if it never changes afterwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing them. 0x4 alone is enough because executeBindings
        // tests 0x5, and 0x4 & 0x5 = 4 is non-zero, so every themed view is repainted.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The voice binding keeps its own dirty flags, so it has to be invalidated separately for
        // its views to be repainted too.
        includeVoice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here as well.
        if (includeVoice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the nested binding under the same lifecycle as this one.
        includeVoice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot: 0 is the theme holder registered in executeBindings and 1
        // is the voice binding. A true return tells the caller that a rebind is needed, and any
        // other slot returns false.
        switch (localFieldId) {
            case 0:
                return onThemeChange((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 1:
                return onVoiceBindingChange((cn.galvizo.emstock.databinding.IncludeKeyboardVoiceBinding) object, fieldId);
        }
        return false;
    }

    private boolean onThemeChange(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeUtilThemeHolder, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification BR._all sets a flag; any other field id returns
            // false and causes no rebind.
            case BR._all: {
                synchronized (this) {
                    // ORing keeps bits that are already pending, so a theme change during a full
                    // invalidation does not drop the 0x4 bit.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onVoiceBindingChange(cn.galvizo.emstock.databinding.IncludeKeyboardVoiceBinding VoiceBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // This bit lies outside the 0x5 mask tested in executeBindings, so a voice
                    // change alone repaints none of this layout's own views. The nested binding is
                    // handled by executeBindingsOn at the end.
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
        // Reads and clears the flags in one locked step, so a change flagged while the views are
        // being updated sets a fresh bit and is applied on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zero defaults are what the views get when the holder or its value is null: text
        // color 0 is fully transparent, and resource id 0 removes the background.
        int themeColorsKeyBgColor = 0;
        int themeColorsSelectorKeyboardBgNormalkey = 0;
        int themeColorsImgKeyDel = 0;
        int themeColorsKeyTxtColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeHolder = null;
        int themeColorsSelectorKeyboardBgFunckey = 0;
        cn.galvizo.acg.helper.theme.ThemeColors themeColors = null;

        // 0x5 covers the theme bit 0x1 and the invalidate-all bit 0x4. For example, flags 0x1 give
        // 0x1 & 0x5 = 1 and the theme is read, while flags 0x2 give 0 and it is skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                // read ThemeUtil.themeHolder
                themeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
                // observe the theme holder so a theme change triggers a rebind
                updateRegistration(0, themeHolder);
                // With a null holder, themeColors stays null and every value keeps its zero
                // default.
                if (themeHolder != null) {
                    // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                    themeColors = themeHolder.get();
                }


                if (themeColors != null) {
                    // read themeColors.keyBgColor
                    themeColorsKeyBgColor = themeColors.keyBgColor;
                    // read themeColors.imgKeyDel
                    themeColorsImgKeyDel = themeColors.imgKeyDel;
                    // read themeColors.selectorKeyboardBgNormalkey
                    themeColorsSelectorKeyboardBgNormalkey = themeColors.selectorKeyboardBgNormalkey;
                    // read themeColors.keyTxtColor
                    themeColorsKeyTxtColor = themeColors.keyTxtColor;
                    // read themeColors.selectorKeyboardBgFunckey
                    themeColorsSelectorKeyboardBgFunckey = themeColors.selectorKeyboardBgFunckey;
                }
        }
        // Uses the same mask as above, so views are written exactly when the theme values have
        // just been read.
        if ((dirtyFlags & 0x5L) != 0) {

            // keyBgColor is a color int, so it is wrapped in a drawable for the root; every other
            // background below is a drawable resource id.
            ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsKeyBgColor));
            // The image view takes the theme's imgKeyDel resource as its background.
            this.backgroundImage.setBackgroundResource(themeColorsImgKeyDel);
            this.keyFirst.setTextColor(themeColorsKeyTxtColor);
            this.keyFirst.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keySecond.setTextColor(themeColorsKeyTxtColor);
            this.keySecond.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyThird.setTextColor(themeColorsKeyTxtColor);
            this.keyThird.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyFourth.setTextColor(themeColorsKeyTxtColor);
            this.keyFourth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyFifth.setTextColor(themeColorsKeyTxtColor);
            this.keyFifth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keySixth.setTextColor(themeColorsKeyTxtColor);
            this.keySixth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keySeventh.setTextColor(themeColorsKeyTxtColor);
            this.keySeventh.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyEighth.setTextColor(themeColorsKeyTxtColor);
            this.keyEighth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyNinth.setTextColor(themeColorsKeyTxtColor);
            this.keyNinth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyTenth.setTextColor(themeColorsKeyTxtColor);
            this.keyTenth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyEleventh.setTextColor(themeColorsKeyTxtColor);
            this.keyEleventh.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyTwelfth.setTextColor(themeColorsKeyTxtColor);
            this.keyTwelfth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyThirteenth.setTextColor(themeColorsKeyTxtColor);
            this.keyThirteenth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyFourteenth.setTextColor(themeColorsKeyTxtColor);
            this.keyFourteenth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyFifteenth.setTextColor(themeColorsKeyTxtColor);
            this.keyFifteenth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keySixteenth.setTextColor(themeColorsKeyTxtColor);
            this.keySixteenth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keySeventeenth.setTextColor(themeColorsKeyTxtColor);
            this.keySeventeenth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyEighteenth.setTextColor(themeColorsKeyTxtColor);
            this.keyEighteenth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyNineteenth.setTextColor(themeColorsKeyTxtColor);
            this.keyNineteenth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            // funcKeyFirst uses the function-key selector rather than the normal-key selector used
            // by the keys around it.
            this.funcKeyFirst.setTextColor(themeColorsKeyTxtColor);
            this.funcKeyFirst.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.keyTwentieth.setTextColor(themeColorsKeyTxtColor);
            this.keyTwentieth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyTwentyFirst.setTextColor(themeColorsKeyTxtColor);
            this.keyTwentyFirst.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyTwentySecond.setTextColor(themeColorsKeyTxtColor);
            this.keyTwentySecond.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyTwentyThird.setTextColor(themeColorsKeyTxtColor);
            this.keyTwentyThird.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyTwentyFourth.setTextColor(themeColorsKeyTxtColor);
            this.keyTwentyFourth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyTwentyFifth.setTextColor(themeColorsKeyTxtColor);
            this.keyTwentyFifth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            this.keyTwentySixth.setTextColor(themeColorsKeyTxtColor);
            this.keyTwentySixth.setBackgroundResource(themeColorsSelectorKeyboardBgNormalkey);
            // The function-key row container only takes a background, since it has no text color
            // to set.
            this.funcKeyLayout.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.funcKeySecond.setTextColor(themeColorsKeyTxtColor);
            this.funcKeySecond.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.funcKeyThird.setTextColor(themeColorsKeyTxtColor);
            this.funcKeyThird.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.funcKeyFourth.setTextColor(themeColorsKeyTxtColor);
            this.funcKeyFourth.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
            this.funcKeyFifth.setTextColor(themeColorsKeyTxtColor);
            this.funcKeyFifth.setBackgroundResource(themeColorsSelectorKeyboardBgFunckey);
        }
        // Runs the nested voice binding's pending work after this layout is painted, which also
        // covers the case where only the voice bit 0x2 was set.
        executeBindingsOn(includeVoice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): Voice
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
