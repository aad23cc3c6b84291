/*
 * Exposes four included quick-question item bindings and a LinearLayout as public final fields.
 * The constructor also copies each one into a second set of fields. As a result, firstTypeItem to
 * fourthTypeItem and fifthTypeItem refer to the same objects as quickQuestionOne to
 * quickQuestionFour and questionContainer.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderFeedbackListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeFeedbackQuickQuestionItemBinding quickQuestionOne;

  @NonNull
  public final IncludeFeedbackQuickQuestionItemBinding quickQuestionTwo;

  @NonNull
  public final IncludeFeedbackQuickQuestionItemBinding quickQuestionThree;

  @NonNull
  public final IncludeFeedbackQuickQuestionItemBinding quickQuestionFour;

  @NonNull
  public final LinearLayout questionContainer;

  public final LinearLayout fifthTypeItem;

  public final IncludeFeedbackQuickQuestionItemBinding firstTypeItem, secondTypeItem, thirdTypeItem, fourthTypeItem;
  protected HeaderFeedbackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeFeedbackQuickQuestionItemBinding quickQuestionOne,
      IncludeFeedbackQuickQuestionItemBinding quickQuestionTwo,
      IncludeFeedbackQuickQuestionItemBinding quickQuestionThree,
      IncludeFeedbackQuickQuestionItemBinding quickQuestionFour, LinearLayout questionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickQuestionOne = quickQuestionOne;
    this.quickQuestionTwo = quickQuestionTwo;
    this.quickQuestionThree = quickQuestionThree;
    this.quickQuestionFour = quickQuestionFour;
    this.questionContainer = questionContainer;
    // These are aliases, not copies. Work done through either name reaches the same view or child
    // binding, and since all fields are final the pairs cannot drift apart.
    this.fifthTypeItem = this.questionContainer;
    this.firstTypeItem = quickQuestionOne;
    this.secondTypeItem = quickQuestionTwo;
    this.thirdTypeItem = quickQuestionThree;
    this.fourthTypeItem = quickQuestionFour;
  }
}
