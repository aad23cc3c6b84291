/*
 * A FrameLayout that hosts a three-column draggable image grid with up to maxSize entries, kept as
 * a list of GridImageItem with at most one trailing add placeholder of type 1. Callers add,
 * remove, replace or reset images through this class, which edits the adapter's list directly and
 * then notifies the adapter. getImgUriList reads the result back. Clicks from the adapter are
 * forwarded to the listener set through setOnListItemClickListener, and drag start, move and end
 * toggle the cell's selected state.
 */
package cn.galvizo.acg.act.kankan.gridimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemGridImageBinding;
import cn.galvizo.emstock.databinding.LayoutGridImageBinding;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.ArrayList;
import java.util.List;

public class GridImageLayout extends FrameLayout {
    private LayoutGridImageBinding binding;
    private GridImageAdapter adapter;
    /**
     * External receiver of the forwarded clicks; it is read at each click, so it can be set at any
     * time after construction.
     */
    private GridImageAdapter.OnItemActionListener listener;

    /**
     * Limit on the number of entries in the list, counting the placeholder when it is present.
     */
    private int maxSize = 9;

    public GridImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_grid_image, this, true);
        adapter = new GridImageAdapter(new ArrayList<>());
        // The grid starts with only the add placeholder.
        adapter.getData().add(new GridImageItem(1, null));

        initRecyclerView();
        initListeners();
    }

    private void initRecyclerView() {
        binding.gridList.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                // Refusing a move onto a type 1 cell keeps the placeholder pinned at the end while
                // images are reordered.
                ItemGridImageBinding binding = DataBindingUtil.getBinding(target.itemView);
                // 不能拖到“添加”占位项上
                if (binding.getItem() != null && binding.getItem().type == 1) {
                    return false;
                }
                return super.onMove(recyclerView, source, target);
            }
        };
        // Drag is allowed in all four directions because items move across a grid, not along a
        // single column.
        itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.gridList);
        // Dragging is tied to the R.id.imageView view of each cell, with the long-press flag
        // passed as true.
        adapter.enableDragItem(itemTouchHelper, R.id.imageView, true);
        adapter.bindToRecyclerView(binding.gridList);
    }

    private void initListeners() {
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Clears the selected look once the item is dropped.
                ItemGridImageBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
                binding.setSelected(false);
                binding.executePendingBindings();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                ItemGridImageBinding binding = DataBindingUtil.getBinding(source.itemView);
                binding.setSelected(true);
                binding.executePendingBindings();
            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                ItemGridImageBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
                binding.setSelected(true);
                binding.executePendingBindings();
            }
        });
        adapter.setListener(new GridImageAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int pos, GridImageItem item) {
                if (listener != null) {
                    listener.onItemClick(pos, item);
                }
            }

            @Override
            public void onAddClick(int pos, GridImageItem item) {
                if (listener != null) {
                    listener.onAddClick(pos, item);
                }
            }

            @Override
            public void onRemoveClick(int pos, GridImageItem item) {
                if (listener != null) {
                    listener.onRemoveClick(pos, item);
                }
            }
        });
    }

    /**
     * 添加单个图片
     *
     * @param img
     */
    public void addImage(String img) {
        // Wraps the single path in a list so that the same limits as in addImages apply.
        List<String> list = new ArrayList<>();
        list.add(img);
        addImages(list);
    }

    /**
     * 批量添加
     *
     * @param imgUris
     */
    public void addImages(List<String> imgUris) {
        // Null or empty input changes nothing.
        if (Util.isEmpty(imgUris)) {
            return;
        }
        GridImageItem addItem = adapter.getData().get(adapter.getData().size() - 1);
        // A list that is full and ends with an image has no room left, so nothing is added.
        if (adapter.getData().size() == maxSize && addItem.type == 0) {
            return;
        }
        // When the new images would push the list past maxSize, the placeholder is dropped to free
        // its slot.
        if (adapter.getData().size() + imgUris.size() > maxSize && addItem.type == 1) {
            adapter.getData().remove(adapter.getData().size() - 1);
        }
        List<GridImageItem> imaItems = new ArrayList<>();
        // Only the free slots are filled and any further paths are ignored. Example with maxSize 9
        // and five images plus the placeholder: adding two keeps the placeholder, so the limit is
        // 9 - 6 = 3 and both are added, giving eight entries. Adding five removes the placeholder,
        // so the limit is 9 - 5 = 4 and one path is ignored.
        for (int i = 0; i < imgUris.size() && i < maxSize - adapter.getData().size(); i++) {
            imaItems.add(new GridImageItem(imgUris.get(i)));
        }

        if (Util.isNotEmpty(imaItems)) {
            // New items go just ahead of the current last entry, which is the placeholder when it
            // was kept; max guards against an empty list.
            int insertPos = Math.max(0, adapter.getData().size() - 1);
            adapter.getData().addAll(insertPos, imaItems);
        }
        adapter.notifyDataSetChanged();
    }

    public void reset() {
        adapter.getData().clear();
        adapter.getData().add(new GridImageItem(1, null));

        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public List<String> getImgUriList() {
        List<String> imgUris = new ArrayList<>();
        for (GridImageItem item : adapter.getData()) {
            // Only type 0 entries are returned, in their current grid order, so the placeholder
            // never appears.
            if (item.type == 0) {
                imgUris.add(item.path);
            }
        }
        return imgUris;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void removeImage(int pos) {
        // Positions out of range, including -1, are ignored.
        if (pos < 0 || pos > adapter.getData().size() - 1) {
            return;
        }
        adapter.getData().remove(pos);
        adapter.notifyItemRemoved(pos);

        // An empty list gets the placeholder back so the user can still add images.
        if (adapter.getData().size() == 0) {
            adapter.getData().add(new GridImageItem(1, null));
            adapter.notifyItemInserted(0);
        } else {
            GridImageItem addItem = adapter.getData().get(adapter.getData().size() - 1);
            // Removing from a full list of images frees a slot, so the placeholder is appended
            // again; for example, nine images minus one gives eight images plus the placeholder.
            if (adapter.getData().size() < maxSize && addItem.type != 1) {
                adapter.getData().add(new GridImageItem(1, null));
                adapter.notifyItemInserted(adapter.getData().size() - 1);
            }
        }
    }

    public void setData(List<String> imgUris) {
        List<GridImageItem> items = new ArrayList<>();
        // At most maxSize paths are used, and a placeholder is appended only when fewer than
        // maxSize images remain, so a full list has no placeholder.
        for (int i = 0; i < imgUris.size() && i < maxSize; i++) {
            items.add(new GridImageItem(imgUris.get(i)));
        }
        if (items.size() < maxSize) {
            items.add(new GridImageItem(1, null));
        }
        adapter.getData().clear();
        adapter.getData().addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setMaxSize(int maxSize) {
        // Existing entries are not trimmed; the new limit applies to later adds, removals and
        // setData calls.
        this.maxSize = maxSize;
    }

    public void setOnListItemClickListener(GridImageAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }

}
