/*
 * Binds each GridImageItem into a grid cell that shows its image through Fresco, with a themed
 * progress bar and three click targets, and reports clicks to one OnItemActionListener along with
 * the holder's current adapter position. loadImage both displays the image and, for a network
 * path, saves the decoded bitmap into the publish cache directory. It then rewrites item.path to
 * that local file, so later readers of the item get a local path. Drag and selection behaviour
 * come from the base adapter and from the layout that owns this adapter.
 */
package cn.galvizo.acg.act.kankan.gridimage;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.share.BaseDatabindingDraggableQuickAdapter;
import cn.galvizo.acg.util.BitmapUtils;
import cn.galvizo.acg.util.EMFileUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemGridImageBinding;
import cn.galvizo.sky.libs.device.SearchInputChecker;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

/**
 * 可拖拽排序的图片宫格Adapter
 */
public class GridImageAdapter extends BaseDatabindingDraggableQuickAdapter<GridImageItem, BaseViewHolder> {

    /**
     * Receives all three kinds of click; while it is null, clicks are ignored.
     */
    public OnItemActionListener listener;

    public GridImageAdapter(List<GridImageItem> data) {
        super(R.layout.item_grid_image, data);
    }

    public static void loadImage(GridImageItem item, SimpleDraweeView view) {
        if (item != null && !Util.isEmpty(item.path)) {
            Uri uri = Uri.parse(SearchInputChecker.isNetUrl(item.path) ? item.path : "file://" + item.path);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setProgressiveRenderingEnabled(true)
                    .build();
            // A separate decoded fetch of the same request, used only to get the bitmap for
            // caching; display goes through the controller built below.
            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, view.getContext());

            // 网络图片解码后缓存到本地，并改用本地路径
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    // Local paths are left alone and only a network path is replaced. Once
                    // replaced, the path is no longer a URL, so a later rebind does not save the
                    // image again.
                    if (bitmap != null && SearchInputChecker.isNetUrl(item.path)) {
                        // The file name uses the current time in milliseconds to keep cache files
                        // distinct.
                        String path = EMFileUtils.getKankanPublishCacheDirPath() + "kk" + System.currentTimeMillis() + ".jpg";
                        BitmapUtils.saveBitmap(path, bitmap, false,100);
                        item.path = path;
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {

                }
            }, CallerThreadExecutor.getInstance());

            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            // Passing the view's current controller lets Fresco reuse it instead of building a new
            // one on every bind.
            builder.setOldController(view.getController());
            DraweeController controller = builder.setImageRequest(request).build();
            view.setController(controller);
        }
    }

    private void onImageClicked(final BaseViewHolder vh, final GridImageItem item, View view) {
        if (listener != null) {
            // getAdapterPosition is read at click time, so after drag reordering the reported
            // position matches the item's current place.
            listener.onItemClick(vh.getAdapterPosition(), item);
        }
    }

    private void onCloseClicked(final BaseViewHolder vh, final GridImageItem item, View view) {
        if (listener != null) {
            listener.onRemoveClick(vh.getAdapterPosition(), item);
        }
    }

    private void onSelectClicked(BaseViewHolder vh, GridImageItem item, View view) {
        if (listener != null) {
            listener.onAddClick(vh.getAdapterPosition(), item);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder vh, GridImageItem item) {
        ItemGridImageBinding binding = DataBindingUtil.getBinding(vh.itemView);

        // A new progress drawable is built on each bind from the current theme colours, and it
        // stays hidden while progress is zero.
        ProgressBarDrawable progressBarDrawable= new ProgressBarDrawable();
        progressBarDrawable.setBackgroundColor(ThemeUtil.getTheme().bgColor);
        progressBarDrawable.setColor(ThemeUtil.getTheme().progressColor);
        progressBarDrawable.setHideWhenZero(true);
        progressBarDrawable.setBarWidth(10);
        progressBarDrawable.setPadding(2);
        binding.photoView.getHierarchy().setProgressBarImage(progressBarDrawable);

        loadImage(item, binding.photoView);

        binding.setItem(item);
        // Cells are recycled and dragging marks them selected, so every bind resets the selected
        // state.
        binding.setSelected(false);

        // A tap on the photo reports onItemClick, a tap on imageView reports onRemoveClick and a
        // tap on the container reports onAddClick, all for this item.
        Util.singleClick(binding.photoView, v -> onImageClicked(vh, item, v));
        Util.singleClick(binding.imageView, v -> onCloseClicked(vh, item, v));
        Util.singleClick(binding.containerLayout, v -> onSelectClicked(vh, item, v));

        // Applies the bindings immediately so a recycled cell shows the new item at once.
        binding.executePendingBindings();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the adapter position at click time together with the bound item.
     */
    public interface OnItemActionListener {
        void onItemClick(int pos, GridImageItem item);
        void onAddClick(int pos, GridImageItem item);
        void onRemoveClick(int pos, GridImageItem item);
    }
}
