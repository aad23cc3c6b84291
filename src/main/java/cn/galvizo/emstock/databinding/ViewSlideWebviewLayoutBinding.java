package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.value.SimpleGestureView;
import cn.galvizo.acg.widget.sharewebview.ShareWebview;

/**
 * Binding for a sliding web-view layout: thirteen view fields plus three bindable values,
 * subtitle, title and state.
 */
public abstract class ViewSlideWebviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SimpleGestureView gestureView;

  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final FrameLayout rightPanel;

  @NonNull
  public final LinearLayout leftBar;

  @NonNull
  public final FrameLayout bottomPanel;

  @NonNull
  public final LinearLayout leftLabelLayout;

  @NonNull
  public final LinearLayout rightLabelLayout;

  @NonNull
  public final ShareWebview webView;

  /**
   * Write these fields only through the subclass setters. The setters also set the dirty bits that
   * make the views update.
   */
  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  /**
   * executeBindings only compares state to 0 and 1. Any other value hides both label layouts.
   */
  @Bindable
  protected int state;

  public final ImageView arrowIcon;
  public final FrameLayout arrowView;
  public final LinearLayout bottomLayout;
  public final FrameLayout firstTab;
  public final LinearLayout headerLayout;
  public final FrameLayout headerView;
  public final FrameLayout maskView;
  public final FrameLayout secondTab;
  public final FrameLayout tabAnalysis;
  public final FrameLayout tabQuestion;
  public final LinearLayout webViewContainer;
  public final ShareWebview webViewHolder;
  protected ViewSlideWebviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootFrame, FrameLayout topFrame, FrameLayout leftFrame,
      FrameLayout rightFrame, ImageView closeIcon, SimpleGestureView gestureView,
      FrameLayout leftPanel, FrameLayout rightPanel, LinearLayout leftBar,
      FrameLayout bottomPanel, LinearLayout leftLabelLayout, LinearLayout rightLabelLayout,
      ShareWebview webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.topFrame = topFrame;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.closeIcon = closeIcon;
    this.gestureView = gestureView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.leftBar = leftBar;
    this.bottomPanel = bottomPanel;
    this.leftLabelLayout = leftLabelLayout;
    this.rightLabelLayout = rightLabelLayout;
    this.webView = webView;
    this.arrowIcon = this.closeIcon;
    this.arrowView = this.rootFrame;
    this.bottomLayout = this.leftBar;
    this.firstTab = this.topFrame;
    this.headerLayout = this.leftLabelLayout;
    this.headerView = this.leftFrame;
    this.maskView = this.rightFrame;
    this.secondTab = this.leftPanel;
    this.tabAnalysis = this.rightPanel;
    this.tabQuestion = this.bottomPanel;
    this.webViewContainer = this.rightLabelLayout;
    this.webViewHolder = this.webView;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  /**
   * state is a primitive int. setVariable unboxes an Integer into it, so passing a null variable
   * throws NullPointerException.
   */
  public abstract void setState(int state);
}
