/*
 * Binds one lecture item from the LearnLectureModel's avatar and name and the
 * ThemeUtil.themeHolder text color, and hands the model to a ValueCallback2 on click. Dirty bits
 * are theme 0x1, lecture 0x2, click listener 0x4 and full refresh 0x8. executeBindings tests mask
 * 0x9 for color, 0xa for lecture content and visibility, and plain 0x8 for attaching the click
 * listener to the root. No mask includes 0x4: onItemClick reads the current clickListener and
 * lecture fields when a click arrives, so a new listener needs no rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.ValueCallback2;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.listener.ClickListener;

public class ItemLearnHomeLectureBindingImpl extends ItemLearnHomeLectureBinding implements ClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every bound view is tagged; none is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    private final android.widget.TextView nameText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public ItemLearnHomeLectureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout 0, avatar 1 and name text 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLearnHomeLectureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the theme holder; the base class takes no view fields.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickListener(this, 1);
        // mCallback0 exists before invalidateAll schedules the first pass, whose 0x8 block
        // attaches it to the root layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three tested masks, so this single bit refreshes the content,
                // the color and the click wiring.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 155 selects the lecture and 17 the listener, and any other id returns false. Values
        // of the wrong type fail their casts.
        if (155 == variableId) {
            setLecture((LearnLectureModel) variable);
        }
        else if (17 == variableId) {
            setClickListener((ValueCallback2<LearnLectureModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLecture(@Nullable LearnLectureModel lecture) {
        this.lecture = lecture;
        synchronized(this) {
            // 0x2 falls only in mask 0xa, so setting a lecture updates the avatar, the name and
            // the root's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable ValueCallback2<LearnLectureModel> clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the theme holder; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-value change sets 0x1; other field ids return false.
        switch (fieldId) {
            // 0: the observable as a whole changed
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed together under the lock, so bits set by a setter during this
        // pass remain for the next.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel lecture = this.lecture;
        java.lang.String lectureAvatar = null;
        boolean lectureNonNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color = 0;
        java.lang.String lectureName = null;
        ThemeColors themeHolderGet = null;

        // t1Color stays 0 if the holder or its value is null.
        if ((dirtyFlags & 0x9L) != 0) {




                // read ThemeUtil.themeHolder
                ObservableField<ThemeColors> themeHolder = ThemeUtil.themeHolder;
                updateRegistration(0, themeHolder);

                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }

                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().t1Color
                    androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color = themeHolderGet.t1Color;
                }
        }
        // Example: setLecture(null) sets 0x2. This block then leaves avatar and name null and sets
        // lectureNonNull false, which goes to bindGoneUnless for the root.
        if ((dirtyFlags & 0xaL) != 0) {



                if (lecture != null) {
                    // read lecture.avatar
                    lectureAvatar = lecture.avatar;
                    // read lecture.name
                    lectureName = lecture.name;
                }


                // read (lecture) != (null)
                lectureNonNull = (lecture) != (null);
        }
        // Only a full refresh (0x8) sets the click listener, so it is attached once per
        // invalidateAll rather than on every lecture change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.bindGoneUnless(this.rootLayout, lectureNonNull);
            BindingAdapters.bindImageUriExt(this.avatar, lectureAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, lectureName);
        }
        // The name text gets t1Color; the avatar and root get no theme value.
        if ((dirtyFlags & 0x9L) != 0) {

            this.nameText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxThemeHolderT1Color);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {

        // clickListener
        cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel> clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // lecture
        cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel lecture = this.lecture;



        // The lecture is read here, at click time, and passed on even when null; a null listener
        // makes the click do nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onValueReceived(lecture);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): lecture
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
