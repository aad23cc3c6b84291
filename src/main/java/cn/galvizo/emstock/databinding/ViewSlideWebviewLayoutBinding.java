/*
 * Declares the binding type for a sliding panel with a header, two tabs, two label rows and a
 * ShareWebview. The constructor stores thirteen views and then points sixteen alias fields at
 * those same objects, so several names share each view. Bindable title, subtitle and state hold
 * the two tab texts and the selected tab. The tab helpers only forward to the abstract setters,
 * which the subclass implements by storing the value, setting a dirty bit and requesting a rebind.
 */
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
   * Text of the second tab, set through setSubtitle or its two forwarding helpers.
   */
  @Bindable
  protected String subtitle;

  /**
   * Text of the first tab, set through setTitle or its two forwarding helpers.
   */
  @Bindable
  protected String title;

  /**
   * The selected tab; the subclass compares it only with 0 and 1.
   */
  @Bindable
  protected int state;

  // The names the two SlideWebViewLayout copies read: the panel (rootFrame, at the bottom of the
  // root, which is the mask), its drag strip, header row and arrow, the two tab click areas and the
  // label row shown while the first tab is selected, the web view and the frame holding it.
  public final ImageView arrowIcon;
  public final ImageView arrowView;
  public final ImageView collapseButton;
  public final FrameLayout bottomLayout;
  public final FrameLayout firstTab;
  public final FrameLayout tabAnalysis;
  public final LinearLayout firstTabIndicator;
  public final LinearLayout tabAnalysisIndicator;
  public final FrameLayout headerLayout;
  public final SimpleGestureView headerView;
  public final FrameLayout maskView;
  public final FrameLayout secondTab;
  public final FrameLayout tabQuestion;
  public final ShareWebview webViewContainer;
  public final ShareWebview webViewHolder;
  public final FrameLayout webViewLayout;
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
    // closeIcon is shared by three alias names, so an image or listener set through any of them
    // changes the one view.
    this.arrowIcon = this.closeIcon;
    this.arrowView = this.closeIcon;
    this.collapseButton = this.closeIcon;
    this.bottomLayout = this.rootFrame;
    // rightFrame serves as firstTab and tabAnalysis, and rightLabelLayout as both indicators; in
    // the subclass rightLabelLayout is the row shown while state is 0.
    this.firstTab = this.rightFrame;
    this.tabAnalysis = this.rightFrame;
    this.firstTabIndicator = this.rightLabelLayout;
    this.tabAnalysisIndicator = this.rightLabelLayout;
    // headerLayout is leftFrame and headerView is gestureView, so touch handling set on either
    // header name lands on the same object.
    this.headerLayout = this.leftFrame;
    this.headerView = this.gestureView;
    // maskView is leftPanel, which the subclass fills from slot 0 of the mapped views, the layout
    // root.
    this.maskView = this.leftPanel;
    // secondTab and tabQuestion both name topFrame.
    this.secondTab = this.topFrame;
    this.tabQuestion = this.topFrame;
    // webView, webViewContainer and webViewHolder are one ShareWebview, while webViewLayout is the
    // frame bottomPanel.
    this.webViewContainer = this.webView;
    this.webViewHolder = this.webView;
    this.webViewLayout = this.bottomPanel;
  }

  /** The tab shown selected: state 0 the first (title), 1 the second (subtitle). */
  public void selectTab(int tab) {
    setState(tab);
  }

  /**
   * Same as selectTab; any int is accepted, and for values other than 0 and 1 the subclass passes
   * false to both label rows' visibility calls.
   */
  public void setSelectedTab(int tab) {
    setState(tab);
  }

  /**
   * setFirstTabText and setFirstTabTitle both end in setTitle, whose value the subclass writes
   * into two text views.
   */
  public void setFirstTabText(String text) {
    setTitle(text);
  }

  public void setFirstTabTitle(String text) {
    setTitle(text);
  }

  /**
   * Both second-tab helpers end in setSubtitle, whose value the subclass writes into two other
   * text views.
   */
  public void setSecondTabText(String text) {
    setSubtitle(text);
  }

  public void setSecondTabTitle(String text) {
    setSubtitle(text);
  }

  /**
   * Implementations store the value, mark its dirty bit and request a rebind, so the views update
   * on the next binding pass rather than at once.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  public abstract void setState(int state);
}
