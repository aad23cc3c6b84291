/*
 * Keeps the fund multi-list page in step with a FundMultiListViewModel and with the shared
 * ThemeUtil.themeHolder colors. The setter and five observable callbacks OR bits into mDirtyFlags.
 * executeBindings takes and clears those bits, reads only the values whose bits are set, and then
 * sets backgrounds, visibility, the top description text and the selected course. Two included
 * layouts, a top description and a course class view, have their own bindings, which are
 * invalidated, queried, given the lifecycle owner and executed together with this one. Derived
 * bits above 0x40 record whether the title and the list are empty within a single pass.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.share.VisibilityUtils;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public class PageFundMultiListBindingImpl extends PageFundMultiListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final IncludeFundTopDescBinding mboundView4;
    @Nullable
    private final IncludeFundClassBinding mboundView5;
    @NonNull
    private final android.view.View mboundView2;

    static {
        // There are nine slots. include_fund_top_desc under the root goes to slot 6, and
        // include_fund_class under view 1 goes to slot 5. The two views found by raw id fill slots
        // 7 and 8, which the constructor casts to the tab indicator and the page switcher.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_fund_top_desc"}, new int[]{6}, new int[]{R.layout.include_fund_top_desc});
        sIncludes.setIncludes(1, new String[]{"include_fund_class"}, new int[]{5}, new int[]{R.layout.include_fund_class});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297041, 7);
        sViewsWithIds.put(2131298050, 8);
    }

    /**
     * Bits are 0x1 selectedCourse, 0x2 theme holder, 0x4 filters, 0x8 title, 0x10 courseSelected,
     * 0x20 listModel and 0x40 full refresh. 0x80/0x100 and 0x200/0x400 are set only inside
     * executeBindings, for title empty or non-empty and for filters non-empty or empty.
     */
    private long mDirtyFlags = -1L;

    public PageFundMultiListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The 5 passed up matches observable slots 0 to 4 in onFieldChange. mboundView4 takes slot 6,
     * where the top description include was mapped.
     */
    private PageFundMultiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5,
                (TabPageIndicator) bindings[7], (android.widget.FrameLayout) bindings[3],
                (android.widget.FrameLayout) bindings[1], (PageSwitcher) bindings[8],
                (RecyclerView) bindings[4]);
        this.layoutEmpty.setTag(null);
        this.layoutError.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (IncludeFundTopDescBinding) bindings[6];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (IncludeFundClassBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask tested in executeBindings, so the next pass rebuilds every
            // view. Both included bindings are invalidated separately.
            mDirtyFlags = 0x40L;
        }
        mboundView5.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or either included binding has dirty bits.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 287 is accepted, the id that setListModel reports. Any other id returns false.
        if (287 == variableId) {
            setListModel((cn.galvizo.acg.act.fund.list.multi.FundMultiListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListModel(@Nullable cn.galvizo.acg.act.fund.list.multi.FundMultiListViewModel ListModel) {
        // Bit 0x20 is in masks 0x61, 0x6c, 0x64, 0x68 and 0x70. A new model therefore re-reads and
        // re-registers all of its observables.
        this.mListModel = ListModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 selectedCourse, 1 theme holder, 2 filters, 3
        // title and 4 courseSelected. Each handler marks its bit only for whole-object changes
        // (BR._all) and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundCourse>) object, fieldId);
            case 1 :
                return onChangeThemeModel((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
            case 2 :
                return onChangeCourseList((androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.fund.list.multi.FilterItem>) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourse(androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundCourse> ListModelCourse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeModel(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseList(androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.fund.list.multi.FilterItem> ListModelCourseList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ListModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean ListModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change during this pass sets a new bit
        // and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.act.fund.list.multi.FundMultiListViewModel listModel = mListModel;
        cn.galvizo.acg.data.protocol.webapi.fund.FundCourse listModelCourseGet = null;
        boolean listModelLoadingHasListeners = false;
        androidx.databinding.ObservableField<cn.galvizo.acg.data.protocol.webapi.fund.FundCourse> listModelCourse = null;
        androidx.databinding.ObservableBoolean listModelLoading = null;
        boolean isListEmpty = false;
        int listModelThemeColorColorsBColor = 0;
        androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> listModelThemeColor = null;
        cn.galvizo.acg.helper.theme.ThemeColors listModelThemeColorColors = null;
        boolean listModelTitleIsNotEmpty = false;
        int listModelTitleVisibilityVisible = 0;
        boolean emptyWithTitle = false;
        boolean listModelCourseListIsNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> listModelTitle = null;
        androidx.databinding.ObservableArrayList<cn.galvizo.acg.act.fund.list.multi.FilterItem> listModelCourseList = null;
        java.lang.String listModelTitleGet = null;

        // A null holder or null colors leave the background color at 0, which becomes a
        // transparent drawable.
        if ((dirtyFlags & 0x42L) != 0) {

                // read ThemeUtil.themeHolder
                listModelThemeColor = cn.galvizo.acg.util.ThemeUtil.themeHolder;

                updateRegistration(1, listModelThemeColor);


                if (listModelThemeColor != null) {
                    // read ThemeUtil.themeHolder.get()
                    listModelThemeColorColors = listModelThemeColor.get();
                }


                if (listModelThemeColorColors != null) {
                    // read ThemeUtil.themeHolder.get().backgroundColor
                    listModelThemeColorColorsBColor = listModelThemeColorColors.backgroundColor;
                }
        }
        // 0x7d covers every bit derived from listModel, so a theme-only change (0x2) skips this
        // group.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // read listModel.course
                    listModelCourse = listModel != null ? listModel.selectedCourse : null;

                    updateRegistration(0, listModelCourse);


                    if (listModelCourse != null) {
                        // read listModel.course.get()
                        listModelCourseGet = listModelCourse.get();
                    }
            }
            // This block runs when the filters or the title changed, because the empty-with-title
            // flag depends on both. The non-empty check inside is narrowed to 0x64, since only
            // layoutEmpty uses it.
            if ((dirtyFlags & 0x6cL) != 0) {

                    // read listModel.filters
                    listModelCourseList = listModel != null ? listModel.filters : null;

                    updateRegistration(2, listModelCourseList);


                    if ((dirtyFlags & 0x64L) != 0) {

                            // read Util.isNotEmpty(listModel.filters)
                            listModelCourseListIsNotEmpty = cn.galvizo.acg.util.Util.isNotEmpty(listModelCourseList);
                    }

                    // read Util.isEmpty(listModel.filters)
                    isListEmpty = cn.galvizo.acg.util.Util.isEmpty(listModelCourseList);


                    // List emptiness is stored as 0x400 or 0x200, so the step after this group
                    // knows whether the title still has to be read.
                    if ((dirtyFlags & 0x6cL) != 0) {
                        if(isListEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
            }
            // The title check records 0x100 or 0x80. The visibility value is VISIBLE only for a
            // non-empty title; a null model or a null title gives GONE.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read listModel.title
                    listModelTitle = listModel != null ? listModel.title : null;

                    updateRegistration(3, listModelTitle);


                    if (listModelTitle != null) {
                        // read listModel.title.get()
                        listModelTitleGet = listModelTitle.get();
                    }

                    // read Util.isNotEmpty(listModel.title.get())
                    listModelTitleIsNotEmpty = cn.galvizo.acg.util.Util.isNotEmpty(listModelTitleGet);


                    if ((dirtyFlags & 0x68L) != 0) {
                        if(listModelTitleIsNotEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                // read Util.isNotEmpty(listModel.title.get()) ? View.VISIBLE : View.GONE
                listModelTitleVisibilityVisible = listModelTitleIsNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read listModel.loading
                    listModelLoading = listModel != null ? listModel.courseSelected : null;

                    updateRegistration(4, listModelLoading);


                    if (listModelLoading != null) {
                        // read listModel.loading.get()
                        listModelLoadingHasListeners = listModelLoading.get();
                    }
            }
        }
        // When the filters list is empty, the title is read here even if the title block did not
        // run. Example: only filters changes, so dirty is 0x04. 0x6c matches and the list is read;
        // it is empty, so 0x400 is set. 0x68 does not match, so the title was skipped earlier, and
        // this block reads it so that emptyWithTitle uses the current title.
        if ((dirtyFlags & 0x400L) != 0) {

                if (listModel != null) {
                    // read listModel.title
                    listModelTitle = listModel.title;
                }

                // Slot 3 stays registered on the title field whenever this path reads it.
                updateRegistration(3, listModelTitle);


                if (listModelTitle != null) {
                    // read listModel.title.get()
                    listModelTitleGet = listModelTitle.get();
                }

                // read Util.isNotEmpty(listModel.title.get())
                listModelTitleIsNotEmpty = cn.galvizo.acg.util.Util.isNotEmpty(listModelTitleGet);


                if ((dirtyFlags & 0x68L) != 0) {
                    if(listModelTitleIsNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // true only for an empty list that has a title
            emptyWithTitle = isListEmpty ? listModelTitleIsNotEmpty : false;
        }
        // Writes begin here. Each block uses the same mask as the read that produced its values.
        if ((dirtyFlags & 0x64L) != 0) {

            VisibilityUtils.bindVisible(this.layoutEmpty, listModelCourseListIsNotEmpty);
        }
        // layoutError follows courseSelected. A null model or a null field passes false.
        if ((dirtyFlags & 0x70L) != 0) {

            VisibilityUtils.bindVisible(this.layoutError, listModelLoadingHasListeners);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The include's root visibility and its description both come from the title. The
            // description is set even when the root is GONE.
            this.mboundView4.getRoot().setVisibility(listModelTitleVisibilityVisible);
            this.mboundView4.setDesc(listModelTitleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The selected course is handed to the class include, which applies it when its own
            // bindings are executed at the end.
            this.mboundView5.setCourse(listModelCourseGet);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The same background color fills mboundView2 and the recycler list.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(listModelThemeColorColorsBColor));
            ViewBindingAdapter.setBackground(this.recyclerList, Converters.convertColorToDrawable(listModelThemeColorColorsBColor));
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            // When both 0x42 and 0x6c match, mboundView2 is written twice in one pass: first its
            // background, then its visibility.
            VisibilityUtils.bindVisible(this.mboundView2, emptyWithTitle);
        }
        // The included bindings run after their variables were set above, so they see this pass's
        // title and course.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView4);
    }
}
