/*
 * Loads an image from a URI into a Fresco SimpleDraweeView with animations playing automatically.
 * When the final image arrives, the view is resized to the image's size, scaled down to fit within
 * maxWidth by maxHeight.
 */
package cn.galvizo.sky.libs.device;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Fresco helper that BindingAdapters' binding_controller_uri calls: loads an image that plays its
 * animation by itself and fits the view to the image, within the given maximum size.
 */
public class FundPkItem {

    public static void setControllerUri(final SimpleDraweeView draweeView, String uri, final int maxWidth, final int maxHeight) {
        // Passing the old controller lets Fresco reuse it for the new request.
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setUri(Uri.parse(uri))
                .setAutoPlayAnimations(true)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // The view is not resized when the image info is missing or the image size
                        // is not positive.
                        if (imageInfo == null || imageInfo.getWidth() <= 0 || imageInfo.getHeight() <= 0) {
                            return;
                        }
                        // The scale never goes above 1, so small images keep their size: a 200 x
                        // 100 limit and a 400 x 100 image give 0.5 and a 200 x 50 view, while a 50
                        // x 50 image stays 50 x 50.
                        float scale = Math.min(1f, Math.min((float) maxWidth / imageInfo.getWidth(), (float) maxHeight / imageInfo.getHeight()));
                        ViewGroup.LayoutParams lp = draweeView.getLayoutParams();
                        // Views without layout params are left as they are.
                        if (lp != null) {
                            lp.width = (int) (imageInfo.getWidth() * scale);
                            lp.height = (int) (imageInfo.getHeight() * scale);
                            draweeView.setLayoutParams(lp);
                        }
                    }
                })
                .build());
    }
}
