/*
 * Binds a lecturer search row. The root frame gets the theme's list-item selector as background,
 * the SimpleDraweeView loads the lecturer photo, and the text view shows the lecturer name with
 * the keywords highlighted using reColor, over a base t1Color. setLecturer, setKeywords and theme
 * changes each set their own bit in mDirtyFlags. executeBindings masks those bits so that the
 * photo follows only the lecturer, the colors follow only the theme, and the highlighted name
 * follows all three. The theme holder is observed as local field 0 and re-registered on every
 * pass.
 */
package cn.galvizo.emstock.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.galvizo.acg.act.kankan.lecturer.LecturerItem;
import cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel;
import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.share.binding.BindingAdapters;
import cn.galvizo.acg.util.FontUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ItemGlobalSearchLectureBindingImpl extends ItemGlobalSearchLectureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemGlobalSearchLectureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are collected: the root frame at index 0, the photo at 1 and the name
        // text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGlobalSearchLectureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it is part of every mask used in executeBindings
                // (0xf, 0xa and 0x9).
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
        // Id 185 goes to setLecturer and id 88 to setKeywords; a value of the wrong type fails the
        // cast here, and any other id returns false.
        if (185 == variableId) {
            setLecturer((LecturerItem) variable);
        }
        else if (88 == variableId) {
            setKeywords((List<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLecturer(@Nullable LecturerItem Lecturer) {
        this.mLecturer = Lecturer;
        synchronized(this) {
            // Marks only the lecturer bit. The next pass therefore reloads the photo (mask 0xa)
            // and the name (0xf), but not the colors (0x9).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    public void setKeywords(@Nullable List<String> Keywords) {
        this.mKeywords = Keywords;
        synchronized(this) {
            // Example: after only setKeywords the pass sees 0x4. That matches 0xf, so the name is
            // re-highlighted, but it does not match 0xa or 0x9, so the photo and the colors are
            // left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeHolder((ObservableField<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeHolder(ObservableField<ThemeColors> ThemeHolder, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme bit 0x1; other field ids return
        // false without scheduling anything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so bits set while this pass
            // runs survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LecturerItem Lecturer = mLecturer;
        List<String> Keywords = mKeywords;
        ObservableField<ThemeColors> themeHolder = null;
        int themeHolderReColor = 0;
        ThemeColors themeHolderGet = null;
        int themeHolderT1Color = 0;
        LecturerModel LecturerLecturer = null;
        SpannableString LecturerLecturerNameHighlightKeywordThemeHolderReColorLecturerLecturerGetNameKeywords = null;
        String LecturerLecturerPhoto = null;
        int themeHolderSelectorListItem = 0;
        String LecturerLecturerGetName = null;

        // Every input change enters this block because 0xf covers all four bits. The theme is read
        // and re-registered even when only the lecturer or the keywords changed, since the name
        // highlight always needs reColor.
        if ((dirtyFlags & 0xfL) != 0) {



                // read ThemeUtil.themeHolder
                themeHolder = ThemeUtil.themeHolder;


                updateRegistration(0, themeHolder);


                if (Lecturer != null) {
                    // read Lecturer.lecturer
                    LecturerLecturer = Lecturer.lecturer;
                }


                if (themeHolder != null) {
                    // read ThemeUtil.themeHolder.get()
                    themeHolderGet = themeHolder.get();
                }

                // The photo string is read only when the lecturer bit or the full-rebind bit is
                // pending.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (LecturerLecturer != null) {
                        // read Lecturer.lecturer.photo
                        LecturerLecturerPhoto = LecturerLecturer.photo;
                    }
                }


                // With a null lecturer or a null lecturer model, the name stays null, and
                // highlightKeyword is still called with it.
                if (LecturerLecturer != null) {
                    // read Lecturer.lecturer.getName()
                    LecturerLecturerGetName = LecturerLecturer.getName();
                }


                // Without a theme, reColor stays 0, and that 0 is what highlightKeyword receives.
                if (themeHolderGet != null) {
                    // read ThemeUtil.themeHolder.get().reColor
                    themeHolderReColor = themeHolderGet.reColor;
                }

                // read FontUtils.highlightKeyword(ThemeUtil.themeHolder.get().reColor, Lecturer.lecturer.getName(), Keywords)
                LecturerLecturerNameHighlightKeywordThemeHolderReColorLecturerLecturerGetNameKeywords = FontUtils.highlightKeyword(themeHolderReColor, LecturerLecturerGetName, Keywords);
                // The background selector and the base text color depend only on the theme, so
                // they are read when the theme bit or the full-rebind bit is set.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (themeHolderGet != null) {
                            // read ThemeUtil.themeHolder.get().selectorListItem
                            themeHolderSelectorListItem = themeHolderGet.selectorListItem;
                            // read ThemeUtil.themeHolder.get().t1Color
                            themeHolderT1Color = themeHolderGet.t1Color;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            this.rootLayout.setBackgroundResource(themeHolderSelectorListItem);
            this.mboundView2.setTextColor(themeHolderT1Color);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The photo string passed here is null when no lecturer model is present.
            BindingAdapters.bindImageUriExt(this.mboundView1, LecturerLecturerPhoto);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, LecturerLecturerNameHighlightKeywordThemeHolderReColorLecturerLecturerGetNameKeywords);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ThemeHolder
        flag 1 (0x2L): Lecturer
        flag 2 (0x4L): Keywords
        flag 3 (0x8L): null
    flag mapping end*/
}
