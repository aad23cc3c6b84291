/*
 * Declares the typed holder for the game-finish dialog layout. It exposes the views that dialog
 * code needs as public fields, two bindable inputs (the finished stock item and whether the reward
 * section shows), and static inflate helpers. A subclass implements the two abstract setters.
 * Callers obtain an instance through inflate, which returns it with every view already located.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;

import kgame.KgameData;

public abstract class DialogKgameFinishBinding extends ViewDataBinding {
  @NonNull
  public final Group rewardGroup;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView rankView;

  @NonNull
  public final DigitalTextView scoreText;

  @NonNull
  public final TextView bonusLabel;

  @NonNull
  public final DigitalTextView coinText;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final DigitalTextView totalText;

  @Bindable
  protected KgameData.StockItem mFinishData;

  /**
   * Holds the flag passed to setShowReward. The layout reads it to decide whether the reward
   * section is shown.
   */
  @Bindable
  protected boolean mShowReward;

  /**
   * Receives the views already located by the subclass in layout order. _localFieldCount is the
   * number of observable registration slots the subclass uses.
   */
  protected DialogKgameFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group rewardGroup, ImageView badgeIcon, ImageView btnShare, ConstraintLayout dialogLayout,
      TextView titleView, TextView descView, TextView timeView, TextView rankView,
      DigitalTextView scoreText, TextView bonusLabel, DigitalTextView coinText, TextView unitLabel,
      TextView tvBonusCoinUnit, DigitalTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardGroup = rewardGroup;
    this.badgeIcon = badgeIcon;
    this.titleView = titleView;
    this.descView = descView;
    this.timeView = timeView;
    this.rankView = rankView;
    this.scoreText = scoreText;
    this.bonusLabel = bonusLabel;
    this.coinText = coinText;
    this.unitLabel = unitLabel;
    this.totalText = totalText;
  }

  /**
   * Subclasses store the item, mark it dirty and request a rebind. A null item is accepted.
   */
  public abstract void setFinishData(@Nullable KgameData.StockItem finishData);

  public abstract void setShowReward(boolean showReward);

  @NonNull
  public static DialogKgameFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so a caller does not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogKgameFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_kgame_finish under root, honouring attachToRoot,
    // and returns the binding cast to this type.
    return ViewDataBinding.<DialogKgameFinishBinding>inflateInternal(inflater, R.layout.dialog_kgame_finish, root, attachToRoot, component);
  }
}
