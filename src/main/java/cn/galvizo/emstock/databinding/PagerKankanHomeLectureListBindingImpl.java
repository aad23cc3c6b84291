/*
 * Binds a vertical LinearLayout that holds four copies of the lecture item layout to a list of
 * lecturer models and one item listener. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings later reads those bits, hands list entries 0 to 3 to the four
 * included item bindings and the listener to all four, then runs each child's pending bindings.
 * The children are linked through setContainedBinding, and invalidation, pending-binding checks
 * and the lifecycle owner are forwarded to each of them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagerKankanHomeLectureListBindingImpl extends PagerKankanHomeLectureListBinding {

    /**
     * All four included item layouts sit inside the view at binding index 0 and fill slots 1 to 4
     * of the five-slot array that mapBindings builds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_kankan_home_lecture_list", "item_kankan_home_lecture_list", "item_kankan_home_lecture_list", "item_kankan_home_lecture_list"},
            new int[] {1, 2, 3, 4},
            new int[] {cn.galvizo.emstock.R.layout.item_kankan_home_lecture_list, cn.galvizo.emstock.R.layout.item_kankan_home_lecture_list, cn.galvizo.emstock.R.layout.item_kankan_home_lecture_list, cn.galvizo.emstock.R.layout.item_kankan_home_lecture_list});
        // Null because no view is bound by its id; only the root and the four includes are mapped.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated tree into a five-element array (root plus four includes),
     * which the private constructor unpacks.
     */
    public PagerKankanHomeLectureListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PagerKankanHomeLectureListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 reserves observer slots 0 to 3, which onFieldChange maps to
        // lectureItem1 through lectureItem4; array slots 1 to 4 become those four item bindings in
        // the same order.
        super(bindingComponent, root, 4
            , (cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBinding) bindings[1]
            , (cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBinding) bindings[2]
            , (cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBinding) bindings[3]
            , (cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBinding) bindings[4]
            );
        // Registering each child as contained ties it to this binding's rebind cycle, so its
        // notifications arrive at onFieldChange.
        setContainedBinding(this.lectureItem1);
        setContainedBinding(this.lectureItem2);
        setContainedBinding(this.lectureItem3);
        setContainedBinding(this.lectureItem4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first pass pushes the initial lecturers and
        // listener to all four items, even while they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is the catch-all bit: both the 0x50 and 0x60 checks in executeBindings include it,
        // so one invalidation redoes every step.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        lectureItem1.invalidateAll();
        lectureItem2.invalidateAll();
        lectureItem3.invalidateAll();
        lectureItem4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first; the children are checked in order only when these flags are
        // zero, and the first one with work answers true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lectureItem1.hasPendingBindings()) {
            return true;
        }
        if (lectureItem2.hasPendingBindings()) {
            return true;
        }
        if (lectureItem3.hasPendingBindings()) {
            return true;
        }
        if (lectureItem4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the two ids this layout declares are accepted. Any other id changes nothing and
        // returns false, so the caller can tell the variable does not belong here. A value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (186 == variableId) {
            setLecturers((java.util.List<cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel>) variable);
        }
        else if (176 == variableId) {
            setLecturerSource((cn.galvizo.acg.share.ItemListener<cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLecturers(@Nullable java.util.List<cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel> Lecturers) {
        // The field is stored before bit 0x10 is set. executeBindings reads the field after
        // clearing the flags, so it sees this list. notifyPropertyChanged informs observers of id
        // 186.
        this.mLecturers = Lecturers;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setLecturerSource(@Nullable cn.galvizo.acg.share.ItemListener<cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel> LecturerSource) {
        // Same pattern as setLecturers, using bit 0x20; a null listener is passed on to the items
        // as null.
        this.mLecturerSource = LecturerSource;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the four children the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.lectureItem1.setLifecycleOwner(lifecycleOwner);
        this.lectureItem2.setLifecycleOwner(lifecycleOwner);
        this.lectureItem3.setLifecycleOwner(lifecycleOwner);
        this.lectureItem4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the observer slot the notification arrived on; any slot outside 0 to
        // 3 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLectureItem1((cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBinding) object, fieldId);
            case 1 :
                return onChangeLectureItem2((cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBinding) object, fieldId);
            case 2 :
                return onChangeLectureItem3((cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBinding) object, fieldId);
            case 3 :
                return onChangeLectureItem4((cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLectureItem1(cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBinding LectureItem1, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true; any other field id
        // returns false and asks for no rebind. Bits 0x1 to 0x8 are never tested in
        // executeBindings, because that method re-runs every child anyway.
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLectureItem2(cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBinding LectureItem2, int fieldId) {
        // Same rule as for the first item, on bit 0x2.
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLectureItem3(cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBinding LectureItem3, int fieldId) {
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLectureItem4(cn.galvizo.emstock.databinding.ItemKankanHomeLectureListBinding LectureItem4, int fieldId) {
        if (fieldId == cn.galvizo.emstock.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel> lecturers = mLecturers;
        cn.galvizo.acg.share.ItemListener<cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel> lecturerSource = mLecturerSource;
        cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel lecturersGetI1 = null;
        cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel lecturersGetI2 = null;
        cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel lecturersGetI0 = null;
        cn.galvizo.acg.data.protocol.webapi.kankan.LecturerModel lecturersGetI3 = null;

        // Runs when the lecturers changed (0x10) or after invalidateAll (0x40). getFromList gives
        // null for an index past the end. Example: a list of two lecturers fills lectureItem1 and
        // lectureItem2 and leaves items 3 and 4 with null. A null list leaves all four null.
        if ((dirtyFlags & 0x50L) != 0) {

                if (lecturers != null) {
                    // read lecturers.get(1)
                    lecturersGetI1 = getFromList(lecturers, 1);
                    // read lecturers.get(2)
                    lecturersGetI2 = getFromList(lecturers, 2);
                    // read lecturers.get(0)
                    lecturersGetI0 = getFromList(lecturers, 0);
                    // read lecturers.get(3)
                    lecturersGetI3 = getFromList(lecturers, 3);
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Item n receives list index n-1, so index 0 goes to lectureItem1.
            this.lectureItem1.setLecturer(lecturersGetI0);
            this.lectureItem2.setLecturer(lecturersGetI1);
            this.lectureItem3.setLecturer(lecturersGetI2);
            this.lectureItem4.setLecturer(lecturersGetI3);
        }
        // 0x60 combines the listener bit with the catch-all bit; the same listener instance goes
        // to all four items.
        if ((dirtyFlags & 0x60L) != 0) {

            this.lectureItem1.setLecturerHolder(lecturerSource);
            this.lectureItem2.setLecturerHolder(lecturerSource);
            this.lectureItem3.setLecturerHolder(lecturerSource);
            this.lectureItem4.setLecturerHolder(lecturerSource);
        }
        // Each child applies its own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(lectureItem1);
        executeBindingsOn(lectureItem2);
        executeBindingsOn(lectureItem3);
        executeBindingsOn(lectureItem4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lectureItem1
        flag 1 (0x2L): lectureItem2
        flag 2 (0x4L): lectureItem3
        flag 3 (0x8L): lectureItem4
        flag 4 (0x10L): lecturers
        flag 5 (0x20L): lecturerSource
        flag 6 (0x40L): null
    flag mapping end*/
}
