/*
 * Wraps the successpage layout, giving typed access to its thirteen required child views and its
 * RelativeLayout root. The inflate overloads build the view tree and delegate to bind. bind looks
 * each child up by id in a fixed order and throws on the first id it cannot find. Unlike the
 * username binding, every field here comes from a child lookup, and the root is kept only for
 * getRoot.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class SuccesspageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Lottie animation view that the binding only holds; starting or controlling the animation is
   * done by code that uses the binding.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final AppCompatTextView btnName;

  @NonNull
  public final MaterialCardView continueButton;

  @NonNull
  public final RelativeLayout continueLayOut;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final RelativeLayout relayoutImage;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final RelativeLayout successLay;

  /**
   * tvMessage and tvSuccess are filled from the ids tv_message and tv_success, not from ids
   * spelled like the field names.
   */
  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSuccess;

  /**
   * Private, so bind is the only way to create a binding. bind passes views that were already
   * checked, so none of these fields can hold null.
   */
  private SuccesspageBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView appIcon,
      @NonNull AppCompatTextView btnName, @NonNull MaterialCardView continueButton,
      @NonNull RelativeLayout continueLayOut, @NonNull RelativeLayout imageLay,
      @NonNull AppCompatImageView imgLogo, @NonNull LinearLayout linlayval,
      @NonNull RelativeLayout relayoutImage, @NonNull ScrollView scrollView1,
      @NonNull RelativeLayout successLay, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvSuccess) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appIcon = appIcon;
    this.btnName = btnName;
    this.continueButton = continueButton;
    this.continueLayOut = continueLayOut;
    this.imageLay = imageLay;
    this.imgLogo = imgLogo;
    this.linlayval = linlayval;
    this.relayoutImage = relayoutImage;
    this.scrollView1 = scrollView1;
    this.successLay = successLay;
    this.tvMessage = tvMessage;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccesspageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccesspageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only lends layout parameters, and attaching happens
    // below, before bind.
    View root = inflater.inflate(R.layout.successpage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The view is attached even if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccesspageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.animationView;
      // A view with this id but another class makes this assignment throw ClassCastException
      // before the null check is reached.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.btnName;
      AppCompatTextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialCardView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueLayOut;
      RelativeLayout continueLayOut = ViewBindings.findChildViewById(rootView, id);
      if (continueLayOut == null) {
        break missingId;
      }

      id = R.id.imageLay;
      RelativeLayout imageLay = ViewBindings.findChildViewById(rootView, id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.linlayval;
      LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.relayoutImage;
      RelativeLayout relayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutImage == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.successLay;
      RelativeLayout successLay = ViewBindings.findChildViewById(rootView, id);
      if (successLay == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_success;
      AppCompatTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return views. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new SuccesspageBinding((RelativeLayout) rootView, animationView, appIcon, btnName,
          continueButton, continueLayOut, imageLay, imgLogo, linlayval, relayoutImage, scrollView1,
          successLay, tvMessage, tvSuccess);
    }
    // Converts the numeric id to its resource name, so the message shows a name such as one ending
    // in id/imageLay rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
