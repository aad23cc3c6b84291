/*
 * Binds the image preview layout, which has no variables and no observed fields. It only locates
 * its views, and its binding pass changes nothing on screen. The single dirty bit, 0x1, is set by
 * invalidateAll and cleared by executeBindings without touching any view.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.emstock.R;

public class IncludeImagePreviewBindingImpl extends IncludeImagePreviewBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Both child views are found by id, into slots 1 and 2; slot 0 is the root frame.
		sViewsWithIds.put(R.id.fl_title, 1);
		sViewsWithIds.put(R.id.photo_view, 2);
	}

	// views
	@NonNull
	private final android.widget.FrameLayout rootFrame;

	private long dirtyFlags = -1;

	public IncludeImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(
			bindingComponent,
			root,
			3,
			sIncludes,
			sViewsWithIds
									   ));
	}

	private IncludeImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root,
		Object[] bindings) {
		// Local field count 0, so nothing is registered for change callbacks here.
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[1]
			, (me.relex.photodraweeview.PhotoDraweeView) bindings[2]
		);
		this.rootFrame = (android.widget.FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// invalidateAll sets the only bit, and hasPendingBindings reports true until the next
			// executeBindings clears it.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports every id as accepted, though no variable is stored.
		boolean variableSet = true;
		return variableSet;
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
