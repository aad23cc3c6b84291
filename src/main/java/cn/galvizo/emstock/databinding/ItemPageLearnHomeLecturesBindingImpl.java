/*
 * Fills a row of five included lecture layouts from a list and one shared click callback. Each
 * setter ORs a bit into mDirtyFlags (0x1 for the listener, 0x2 for the list, 0x4 for everything)
 * and requests a rebind. executeBindings then gives the listener to every child and the first five
 * list entries to the children, and afterwards runs each child's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to all five child
 * bindings, so the row and its children stay in step.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPageLearnHomeLecturesBindingImpl extends ItemPageLearnHomeLecturesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: the root at 0 and the five item_learn_home_lecture includes at 1 to
        // 5, all placed inside the root view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"item_learn_home_lecture", "item_learn_home_lecture", "item_learn_home_lecture", "item_learn_home_lecture", "item_learn_home_lecture"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {cn.galvizo.emstock.R.layout.item_learn_home_lecture, cn.galvizo.emstock.R.layout.item_learn_home_lecture,
                cn.galvizo.emstock.R.layout.item_learn_home_lecture, cn.galvizo.emstock.R.layout.item_learn_home_lecture,
                cn.galvizo.emstock.R.layout.item_learn_home_lecture});
        // There are no extra id-only views, so the array holds exactly the root and the five
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemLearnHomeLectureBinding mboundView1;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemLearnHomeLectureBinding mboundView2;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemLearnHomeLectureBinding mboundView3;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemLearnHomeLectureBinding mboundView4;
    @Nullable
    private final cn.galvizo.emstock.databinding.ItemLearnHomeLectureBinding mboundView5;

    public ItemPageLearnHomeLecturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPageLearnHomeLecturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable local fields, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            );
        this.mboundView1 = (cn.galvizo.emstock.databinding.ItemLearnHomeLectureBinding) bindings[1];
        // Registers the child with this binding, so its rebind requests are handled through the
        // parent.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (cn.galvizo.emstock.databinding.ItemLearnHomeLectureBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (cn.galvizo.emstock.databinding.ItemLearnHomeLectureBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (cn.galvizo.emstock.databinding.ItemLearnHomeLectureBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (cn.galvizo.emstock.databinding.ItemLearnHomeLectureBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces both the listener group and the list group. Each child is invalidated
                // too, so its own views refresh on the same pass.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the row. The children are checked in
        // order 1 to 5, stopping at the first true.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 157 and 160 are the ids this binding notifies for the listener and the list. Any other
        // id returns false and nothing is stored.
        if (157 == variableId) {
            setListener((cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel>) variable);
        }
        else if (160 == variableId) {
            setLectures((java.util.List<cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel> Listener) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // listener after it takes the flags.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setLectures(@Nullable java.util.List<cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel> Lectures) {
        this.mLectures = Lectures;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observable, so no field change starts a rebind here; only the
        // setters and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps any updates that arrive during
            // the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.galvizo.acg.share.ValueCallback2<cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel> Listener = mListener;
        cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel lecturesViewModel2 = null;
        cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel lecturesViewModel3 = null;
        java.util.List<cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel> lectures = mLectures;
        cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel lecturesViewModel4 = null;
        cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel lecturesViewModel5 = null;
        cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel lecturesViewModel1 = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // getFromList returns null for an index outside the list. For example, a list of
                // three fills children 1 to 3 and gives null to children 4 and 5, and entries past
                // index 4 are never shown. A null list clears all five.
                if (lectures != null) {
                    // read lectures.get(0)
                    lecturesViewModel2 = getFromList(lectures, 0);
                    // read lectures.get(2)
                    lecturesViewModel4 = getFromList(lectures, 2);
                    // read lectures.get(1)
                    lecturesViewModel1 = getFromList(lectures, 1);
                    // read lectures.get(3)
                    lecturesViewModel3 = getFromList(lectures, 3);
                    // read lectures.get(4)
                    lecturesViewModel5 = getFromList(lectures, 4);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener is passed on unchanged and clears the callback on each child.
            this.mboundView1.setClickListener(Listener);
            this.mboundView2.setClickListener(Listener);
            this.mboundView3.setClickListener(Listener);
            this.mboundView4.setClickListener(Listener);
            this.mboundView5.setClickListener(Listener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Despite the local variable numbering, child k gets list entry k-1, so entries 0, 1,
            // 2, 3 and 4 go to children 1 to 5 in order.
            this.mboundView1.setLecture(lecturesViewModel2);
            this.mboundView2.setLecture(lecturesViewModel1);
            this.mboundView3.setLecture(lecturesViewModel4);
            this.mboundView4.setLecture(lecturesViewModel3);
            this.mboundView5.setLecture(lecturesViewModel5);
        }
        // This runs after the setters, so each child binds the values just handed to it within
        // this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so any LiveData a child observes follows this row's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): lectures
        flag 2 (0x4L): null
    flag mapping end*/
}
