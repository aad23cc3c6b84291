/*
 * Declares the views that the settings and seek panel binding exposes and fills them in the
 * constructor. Each of the ten views passed in is stored twice: under its own field and under a
 * second name such as seekTimeText or landscapeIcon. Both names therefore point at the same view
 * object. A subclass supplies the views, in parameter order, and the number of observable slots.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.video.widget.ParamsProgrossBar;

public abstract class VideoSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView soundIcon;

  @NonNull
  public final FrameLayout speedContainer;

  @NonNull
  public final FrameLayout qualityContainer;

  @NonNull
  public final LinearLayout settingsPanel;

  @NonNull
  public final ParamsProgrossBar brightnessBar;

  @NonNull
  public final ParamsProgrossBar volumeBar;

  @NonNull
  public final ParamsProgrossBar speedBar;

  @NonNull
  public final DigitalTextView valueText;

  @NonNull
  public final DigitalTextView titleText;

  /**
   * _localFieldCount is the number of observables the subclass registers. The subclass passes 1,
   * for the theme holder.
   */
  // Names the video activity uses for the same views.
  @NonNull
  public final DigitalTextView seekTimeText;

  @NonNull
  public final DigitalTextView seekTotalTimeText;

  @NonNull
  public final ParamsProgrossBar seekProgress;

  @NonNull
  public final FrameLayout portraitIndicator;

  @NonNull
  public final ParamsProgrossBar portraitProgress;

  @NonNull
  public final ImageView portraitIcon;

  @NonNull
  public final FrameLayout landscapeIndicator;

  @NonNull
  public final ParamsProgrossBar landscapeProgress;

  @NonNull
  public final ImageView landscapeIcon;

  @NonNull
  public final LinearLayout seekPanel;

  protected VideoSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView soundIcon, FrameLayout speedContainer,
      FrameLayout qualityContainer, LinearLayout settingsPanel, ParamsProgrossBar brightnessBar,
      ParamsProgrossBar volumeBar, ParamsProgrossBar speedBar, DigitalTextView valueText,
      DigitalTextView titleText) {
    // _localFieldCount sizes the base class's table of registered observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.soundIcon = soundIcon;
    this.speedContainer = speedContainer;
    this.qualityContainer = qualityContainer;
    this.settingsPanel = settingsPanel;
    this.brightnessBar = brightnessBar;
    this.volumeBar = volumeBar;
    this.speedBar = speedBar;
    this.valueText = valueText;
    this.titleText = titleText;
    // The second names pair up as follows: seekTimeText is valueText, seekTotalTimeText is
    // titleText, seekProgress is volumeBar, portraitIndicator is qualityContainer and
    // portraitProgress is speedBar.
    this.seekTimeText = valueText;
    this.seekTotalTimeText = titleText;
    this.seekProgress = volumeBar;
    this.portraitIndicator = qualityContainer;
    this.portraitProgress = speedBar;
    // Continuing the pairs: portraitIcon is soundIcon, landscapeIndicator is speedContainer,
    // landscapeProgress is brightnessBar, landscapeIcon is closeIcon and seekPanel is
    // settingsPanel. A colour or visibility set through one name shows under the other.
    this.portraitIcon = soundIcon;
    this.landscapeIndicator = speedContainer;
    this.landscapeProgress = brightnessBar;
    this.landscapeIcon = closeIcon;
    this.seekPanel = settingsPanel;
  }
}
