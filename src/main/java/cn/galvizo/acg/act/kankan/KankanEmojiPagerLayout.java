/*
 * Shows the emoji set from EmojiHelper as an eight-column vertical grid inside this frame. Each
 * cell decodes its image from the app assets using the asset path stored as the list item. A tap
 * turns the cell's asset path back into its emoji id through the emoji map's reverse lookup. It
 * then passes both values to the registered listener.
 */
package cn.galvizo.acg.act.kankan;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemKankanEmojiListBinding;
import cn.galvizo.emstock.databinding.LayoutEmojiKankanBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.InputStream;
import java.util.ArrayList;

public class KankanEmojiPagerLayout extends FrameLayout {

    private LayoutEmojiKankanBinding binding;
    private EmojiAdapter adapter;
    /**
     * Optional; when null, taps are ignored.
     */
    private OnEmojiItemClickListener emojiClickListener;

    public KankanEmojiPagerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KankanEmojiPagerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_emoji_kankan, this, true);
        adapter = new EmojiAdapter(context);
        // Eight columns per row, scrolling vertically.
        binding.rvEmoji.setLayoutManager(new GridLayoutManager(context, 8, RecyclerView.VERTICAL, false));
        // Binding the adapter attaches it to the RecyclerView, so no separate setAdapter call is
        // made.
        adapter.bindToRecyclerView(binding.rvEmoji);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * The id is found by reverse lookup from the asset path, so it depends on each path mapping
     * back to a single key.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if (emojiClickListener != null) {
            String assetPath = adapter.getItem(position);
            String id = EmojiHelper.emojiMap.getKeyByValue(assetPath);
            emojiClickListener.onEmojiClick(view, position, id, assetPath);
        }
    }

    public void setOnEmojiItemClickListener(OnEmojiItemClickListener listener) {
        this.emojiClickListener = listener;
    }

    /**
     * Adapter whose items are asset paths; the constructor copies the emoji map's values into a
     * new list, so later changes to the map do not reach this grid.
     */
    private static class EmojiAdapter extends BaseDatabindingQuickAdapter<String, BaseViewHolder> {

        private AssetManager assets;

        public EmojiAdapter(Context context) {
            super(R.layout.item_kankan_emoji_list, new ArrayList<>(EmojiHelper.emojiMap.getValues()));
            assets = context.getAssets();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            // The item layout is a data-binding layout, so the binding is fetched from the row
            // view rather than found by id.
            ItemKankanEmojiListBinding binding = DataBindingUtil.getBinding(helper.itemView);
            try {
                // The asset is opened and decoded again on every bind. A missing or unreadable
                // asset is only printed, and the image view keeps whatever it held before.
                InputStream is = assets.open(item);
                Bitmap bm = BitmapFactory.decodeStream(is);
                binding.ivEmoji.setImageBitmap(bm);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Forces pending bindings to apply now, so the row is complete before RecyclerView
            // measures it.
            binding.executePendingBindings();
        }
    }

    public interface OnEmojiItemClickListener {
        void onEmojiClick(View view, int position, String emojiId, String emojiAssetPath);
    }
}
