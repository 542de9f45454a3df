/*
 * Wraps the successpopup layout. inflate builds the tree from R.layout.successpopup, and bind
 * collects its eight required children and its RelativeLayout root into final fields. Lookups run
 * in a fixed order, and the first absent id ends bind with a NullPointerException naming that id.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class SuccesspopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView chktext;

  /**
   * Typed as RelativeLayout here, while the other bindings type a view of the same id name as
   * LinearLayout. Each binding follows its own layout, so code shared across screens cannot treat
   * this field as one type.
   */
  @NonNull
  public final RelativeLayout linlayval;

  @NonNull
  public final AppCompatTextView nointernettext;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final MaterialCardView yes;

  @NonNull
  public final RelativeLayout yeslay;

  @NonNull
  public final AppCompatTextView yestext;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private SuccesspopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView chktext,
      @NonNull RelativeLayout linlayval, @NonNull AppCompatTextView nointernettext,
      @NonNull ScrollView scrollView1, @NonNull MaterialCardView yes,
      @NonNull RelativeLayout yeslay, @NonNull AppCompatTextView yestext) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.chktext = chktext;
    this.linlayval = linlayval;
    this.nointernettext = nointernettext;
    this.scrollView1 = scrollView1;
    this.yes = yes;
    this.yeslay = yeslay;
    this.yestext = yestext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccesspopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccesspopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and passes parent only so the root can get layout parameters
    // from it.
    View root = inflater.inflate(R.layout.successpopup, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      // Attaching happens before bind, so it stays in place even if bind fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccesspopupBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.animationView;
      // A view with this id but another class throws ClassCastException at this assignment instead
      // of failing the null check.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.chktext;
      AppCompatTextView chktext = ViewBindings.findChildViewById(rootView, id);
      if (chktext == null) {
        break missingId;
      }

      id = R.id.linlayval;
      RelativeLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.nointernettext;
      AppCompatTextView nointernettext = ViewBindings.findChildViewById(rootView, id);
      if (nointernettext == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.yes;
      MaterialCardView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.yeslay;
      RelativeLayout yeslay = ViewBindings.findChildViewById(rootView, id);
      if (yeslay == null) {
        break missingId;
      }

      id = R.id.yestext;
      AppCompatTextView yestext = ViewBindings.findChildViewById(rootView, id);
      if (yestext == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. Casting the root throws ClassCastException
      // if it is not a RelativeLayout.
      return new SuccesspopupBinding((RelativeLayout) rootView, animationView, chktext, linlayval,
          nointernettext, scrollView1, yes, yeslay, yestext);
    }
    // Turns the numeric id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
