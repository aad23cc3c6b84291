/*
 * Shows one centered image in a vertical layout, using as its background the drawable the theme
 * names under backgroundImgKey. It holds no text value: refreshView does nothing, and the
 * remaining overrides only forward to the superclass after their null checks.
 */
package com.galvizo.trade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.config.xml.ThemeManager;
import app.data.pages.DataTable;

/**
 * 带内部图片的控件。
 */
public class EmInputImage extends EmInputCtrl {
    protected ImageView imageView = null;

    public EmInputImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public Object getAttrObject(String properName) {
        if (properName == null)
            return null;
        return super.getAttrObject(properName);
    }

    @Override
    public void clearValue() {
        super.clearValue();
    }

    @Override
    public void refreshView() {
    }

    @Override
    public ImageView createImageView(LayoutParams params) {
        ImageView view = new ImageView(getContext());
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void setDataStorage(DataTable meta)
    {
        if (meta == null) return;
        super.setDataStorage(meta);
    }

    @Override
    public void buildView() {
        super.buildView();
        if (ctrlInfo == null) return;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER;
        imageView = createImageView(params);
        if (attrStorage.contains(ThemeManager.backgroundImgKey)) {
            String bgImgName = attrStorage.getString(ThemeManager.backgroundImgKey, getCtrlGroup(), null);
            int bgImgId = ThemeManager.getDrawableId(getContext(), bgImgName);
            if (bgImgId > 0) {
                imageView.setBackgroundResource(bgImgId);
            }
        }

        addView(imageView);

    }

    @Override
    public boolean applyVisibilityAttr(String properName, String value, String size) {
        return super.applyVisibilityAttr(properName, value, size);
    }


}
