/*
 * Keeps a learning-system board layout in step with a SystemViewModel and with the shared theme
 * held in ThemeUtil.themeHolder. setModel and the change callbacks record what changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears that mask, re-reads
 * only the sources whose bits are set, and registers listeners on the observables it read. It then
 * pushes text, colors, backgrounds and an icon into the views. The constructor must assign every
 * view before its closing invalidateAll, because that call schedules a pass that touches all of
 * them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

public class LayoutLearnSystemBoardBindingImpl extends LayoutLearnSystemBoardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array that mapBindings fills; slots 15 and 16 are the
     * ones the constructor casts to the progress view and the frame layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_layout, 15);
        sViewsWithIds.put(R.id.space, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout6;
    /**
     * These views exist only in this class. backgroundView and footerView take the L2 color,
     * iconView shows the study-time icon, and footerLayout gets a themed background.
     */
    @NonNull
    private final android.view.View backgroundView;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    @NonNull
    private final android.view.View footerView;

    public LayoutLearnSystemBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, indexes 0 to 16; every index read in the private constructor must stay
        // below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutLearnSystemBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observable slots 0 to 4, which are the local field ids dispatched in
        // onFieldChange. The casts after it must follow the parameter order of the superclass
        // constructor, and a cast that does not match the inflated view throws ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (cn.galvizo.acg.widget.DigitalTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            , (cn.galvizo.acg.act.learn.system.LearnSystemProgressView) bindings[15]
            );
        // Each setTag(null) clears the tag that view mapping relied on, once the view has been
        // captured in a field.
        this.rootLayout.setTag(null);
        this.rootLayout6 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.backgroundView = (android.view.View) bindings[13];
        this.backgroundView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[14];
        this.iconView.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.footerView = (android.view.View) bindings[9];
        this.footerView.setTag(null);
        this.percentText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.tipText.setTag(null);
        this.scoreText.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on the root returns
        // it.
        setRootTag(root);
        // Runs last, after every field is set, because it schedules a pass that reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Bit 0x40 is part of every mask tested in
                // executeBindings, so it alone makes each block run, and earlier bits need not be
                // kept.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 284 belongs to this layout; any other id returns false and leaves the
        // model untouched. A value that is not a SystemViewModel throws on the cast.
        if (284 == variableId) {
            setModel((cn.galvizo.acg.act.learn.system.SystemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.galvizo.acg.act.learn.system.SystemViewModel Model) {
        // The model is stored before its bit is raised, so a pass triggered by the bit sees the
        // new value. The observables inside the model are registered only in executeBindings, not
        // here.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration: 0 progress, 1 introduction, 2
        // name, 3 theme holder, 4 total study time. Each handler raises the matching bit, 0x1 to
        // 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeValueObservable((androidx.databinding.ObservableDouble) object, fieldId);
            case 1 :
                return onChangeTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSubtitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeThemeObservable((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 4 :
                return onChangeTimeObservable((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValueObservable(androidx.databinding.ObservableDouble ValueObservable, int fieldId) {
        // Only whole-value change notifications (BR._all, the id the observable types report on
        // set) mark the slot dirty. Returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleObservable(androidx.databinding.ObservableField<java.lang.String> TitleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleObservable(androidx.databinding.ObservableField<java.lang.String> SubtitleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeObservable(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeObservable(androidx.databinding.ObservableLong TimeObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask in one locked step means that a change arriving while views
        // are being updated sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or an observable is null:
        // progress 0, null texts, time 0 and color 0.
        java.lang.String valueFormatProgress = null;
        double valueProgressGet = 0;
        java.lang.String valueFormatStudyTime = null;
        long timeGet = 0;
        boolean timeMoreThan = false;
        long valueStudyTimeDiv = 0;
        long valueStudyTimeDiv60L = 0;
        cn.galvizo.acg.act.learn.system.SystemViewModel model = this.model;
        androidx.databinding.ObservableDouble valueObservable = null;
        androidx.databinding.ObservableLong timeObservable = null;
        android.graphics.drawable.Drawable iconIDrawable = null;
        java.lang.String valueIntroductionGet = null;
        androidx.databinding.ObservableField<java.lang.String> introductionObservable = null;
        cn.galvizo.acg.helper.theme.ThemeColors themeUtilThemeHolderGet = null;
        boolean valueStudyTimeDiv60L600L = false;
        java.lang.String valueNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> nameObservable = null;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> themeUtilThemeHolder = null;
        int themeUtilThemeHolderGetL2Color = 0;
        int themeUtilThemeHolderGetB6Color = 0;
        int themeUtilThemeHolderGetT1Color = 0;
        int themeUtilThemeHolderGetT3Color = 0;
        java.lang.String statusTextString = null;

        // 0x61 is progress, model and invalidateAll, so the progress text is recomputed when any
        // of these changed.
        if ((dirtyFlags & 0x61L) != 0) {

            if (model != null) {
                // read model.progress
                valueObservable = model.progress;
            }
            // Registering on slot 0 each pass moves the listener to the current observable. With a
            // null model it registers null and stops listening to the old one.
            updateRegistration(0, valueObservable);


            if (valueObservable != null) {
                // read model.progress.get()
                valueProgressGet = valueObservable.get();
            }


            // With a null model or progress observable this formats 0.0.
            valueFormatProgress = cn.galvizo.acg.act.learn.system.SystemViewModel.formatProgress(valueProgressGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            if (model != null) {
                // read model.introduction
                introductionObservable = model.introduction;
            }
            updateRegistration(1, introductionObservable);


            if (introductionObservable != null) {
                // read model.introduction.get()
                valueIntroductionGet = introductionObservable.get();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            if (model != null) {
                // read model.name
                nameObservable = model.name;
            }
            updateRegistration(2, nameObservable);


            if (nameObservable != null) {
                // read model.name.get()
                valueNameGet = nameObservable.get();
            }
        }
        // 0x70 covers total study time, model and invalidateAll. The icon, the study-time text and
        // the unit string below all come from the one timeGet read.
        if ((dirtyFlags & 0x70L) != 0) {

            if (model != null) {
                // read model.totalStudyTime
                timeObservable = model.totalStudyTime;
            }
            updateRegistration(4, timeObservable);


            if (timeObservable != null) {
                // read model.totalStudyTime.get()
                timeGet = timeObservable.get();
            }


            // Only a strictly positive total counts here; 0 and negative values take the second
            // drawable.
            timeMoreThan = ((timeGet) > (0L));
            valueFormatStudyTime = cn.galvizo.acg.act.learn.system.SystemViewModel.formatStudyTime(timeGet);
            if((dirtyFlags & 0x70L) != 0) {
                if(timeMoreThan) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // total study time in seconds
            valueStudyTimeDiv = timeGet / 1000L;
            // Chooses between two drawable resources by timeMoreThan, loading them with the icon
            // view's own context.
            iconIDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), timeMoreThan ? 2131232165 : 2131232166);
            // total study time in minutes
            valueStudyTimeDiv60L = (valueStudyTimeDiv) / 60L;
            // Example: 36,000,000 ms is 36,000 s and 600 minutes, so this is true and the hours
            // string is used. 35,999,999 ms gives 35,999 s and 599 minutes, because integer
            // division truncates, so the minutes string is used.
            valueStudyTimeDiv60L600L = ((valueStudyTimeDiv60L) >= 600L);
            if((dirtyFlags & 0x70L) != 0) {
                if(valueStudyTimeDiv60L600L) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The unit label is resolved through statusText's resources and applied together with
            // the formatted time under the same 0x70 mask.
            statusTextString = statusText.getResources().getString(valueStudyTimeDiv60L600L ? R.string.learn_system_time_hours : R.string.learn_system_time_minutes);
        }
        // 0x48 is the theme holder bit with invalidateAll. The holder is a static field and not
        // part of the model, so setModel alone does not re-read the colors.
        if ((dirtyFlags & 0x48L) != 0) {

            // read cn.galvizo.acg.util.ThemeUtil.themeHolder
            themeUtilThemeHolder = cn.galvizo.acg.util.ThemeUtil.themeHolder;
            updateRegistration(3, themeUtilThemeHolder);


            if (themeUtilThemeHolder != null) {
                // read cn.galvizo.acg.util.ThemeUtil.themeHolder.get()
                themeUtilThemeHolderGet = themeUtilThemeHolder.get();
            }


            // If the holder or its value is null, all four colors stay 0 and are applied as 0.
            if (themeUtilThemeHolderGet != null) {
                themeUtilThemeHolderGetL2Color = themeUtilThemeHolderGet.l2Color;
                themeUtilThemeHolderGetB6Color = themeUtilThemeHolderGet.b6Color;
                themeUtilThemeHolderGetT1Color = themeUtilThemeHolderGet.t1Color;
                themeUtilThemeHolderGetT3Color = themeUtilThemeHolderGet.t3Color;
            }
        }

        if ((dirtyFlags & 0x48L) != 0) {

            // The root and footer layouts get the same call with the B6 color, except for the
            // eighth argument, which is 4.0F here and 3.0F for the footer; all other arguments are
            // fixed.
            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.rootLayout, 0, themeUtilThemeHolderGetB6Color, 0, 0.0F, 0, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
        }

        if ((dirtyFlags & 0x48L) != 0) {

            // The L2 color becomes a plain color drawable; backgroundView, footerView and divider
            // all receive it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeUtilThemeHolderGetL2Color));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Uses the drawable loaded in the 0x70 block above; both tests use the same mask, so
            // they run together.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconIDrawable);
        }

        if ((dirtyFlags & 0x48L) != 0) {

            cn.galvizo.acg.widget.nodrawables.Drawables.setViewBackground(this.footerLayout, 0, themeUtilThemeHolderGetB6Color, 0, 0.0F, 0, 0.0F, 0.0F, 3.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
        }

        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeUtilThemeHolderGetL2Color));
        }

        // Text is set only when progress, the model or a full invalidation changed it; the color
        // for the same view comes from the separate theme block below.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, valueFormatProgress);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // T1 goes to percent, title, tip, score and status text, and T3 to subtitle, hint and
            // footer text. titleText, subtitleText and footerText only receive colors here, since
            // no text is bound to them.
            this.percentText.setTextColor(themeUtilThemeHolderGetT1Color);
            this.titleText.setTextColor(themeUtilThemeHolderGetT1Color);
            this.subtitleText.setTextColor(themeUtilThemeHolderGetT3Color);
            this.hintText.setTextColor(themeUtilThemeHolderGetT3Color);
            this.tipText.setTextColor(themeUtilThemeHolderGetT1Color);
            this.scoreText.setTextColor(themeUtilThemeHolderGetT1Color);
            this.statusText.setTextColor(themeUtilThemeHolderGetT1Color);
            this.footerText.setTextColor(themeUtilThemeHolderGetT3Color);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // hintText shows the model's introduction value, and later tipText shows its name
            // value. Each is gated by its own bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, valueIntroductionGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeUtilThemeHolderGetL2Color));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, valueNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // scoreText receives the formatted total and statusText the hours or minutes label
            // chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, valueFormatStudyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progress
        flag 1 (0x2L): model.introduction
        flag 2 (0x4L): model.name
        flag 3 (0x8L): cn.galvizo.acg.util.ThemeUtil.themeHolder
        flag 4 (0x10L): model.totalStudyTime
        flag 5 (0x20L): model
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): study minutes >= 600 is false
        flag 8 (0x100L): study minutes >= 600 is true
        flag 9 (0x200L): model.totalStudyTime.get() > 0L is false
        flag 10 (0x400L): model.totalStudyTime.get() > 0L is true
    flag mapping end*/
}
