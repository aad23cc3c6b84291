// Stand-in for RxImagePicker Zhihu extension (com.qingmei2.rximagepicker_extension_zhihu): ZhihuConfigurationBuilder, the options of the Zhihu picking screen.
package com.qingmei2.rximagepicker_extension_zhihu;

import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;
import com.qingmei2.rximagepicker_extension.MimeType;
import com.qingmei2.rximagepicker_extension.engine.ImageEngine;
import com.qingmei2.rximagepicker_extension.entity.CaptureStrategy;

import java.util.Set;

public class ZhihuConfigurationBuilder {

    private final Set<MimeType> mimeTypes;
    private final boolean mediaTypeExclusive;
    private int maxSelectable = 1;
    private boolean countable;
    private int spanCount = 3;
    private boolean capture;
    private int themeId;
    private CaptureStrategy captureStrategy;
    private ImageEngine imageEngine;
    private float thumbnailScale = 0.5f;

    public ZhihuConfigurationBuilder(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    public ZhihuConfigurationBuilder maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public ZhihuConfigurationBuilder countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public ZhihuConfigurationBuilder spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public ZhihuConfigurationBuilder capture(boolean capture) {
        this.capture = capture;
        return this;
    }

    public ZhihuConfigurationBuilder theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public ZhihuConfigurationBuilder captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public ZhihuConfigurationBuilder imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public ZhihuConfigurationBuilder thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    /**
     * Only the count limit is kept; the library's screen also uses the mime types, theme, span
     * count, capture and engine.
     */
    public ICustomPickerConfiguration build() {
        final int max = maxSelectable;
        return () -> max;
    }
}
