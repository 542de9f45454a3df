/*
 * Wraps the termsandcondition layout, which includes a WebView and a MaterialCardView, behind
 * typed fields. The inflate overloads create the tree and call bind. bind looks up each required
 * child by id and reuses the RelativeLayout root as the field r1. It throws a NullPointerException
 * naming the first id it does not find.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class TermsandconditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView here, while the username binding types its back view as
   * AppCompatImageView.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatTextView btnName;

  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Same object as rootView, because bind assigns the root to it without a lookup.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout relayoutimage;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final AppCompatTextView termsandconditoin;

  @NonNull
  public final MaterialCardView underStand;

  @NonNull
  public final RelativeLayout underStandLay;

  /**
   * The binding only holds this WebView; loading content into it is done by code that uses the
   * binding.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to create a binding and no field can hold null.
   */
  private TermsandconditionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatTextView btnName, @NonNull LinearLayout linlayval,
      @NonNull AppCompatTextView name, @NonNull RelativeLayout r1,
      @NonNull RelativeLayout relayoutimage, @NonNull ScrollView scrollView1,
      @NonNull AppCompatTextView termsandconditoin, @NonNull MaterialCardView underStand,
      @NonNull RelativeLayout underStandLay, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.btnName = btnName;
    this.linlayval = linlayval;
    this.name = name;
    this.r1 = r1;
    this.relayoutimage = relayoutimage;
    this.scrollView1 = scrollView1;
    this.termsandconditoin = termsandconditoin;
    this.underStand = underStand;
    this.underStandLay = underStandLay;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsandconditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsandconditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and passes parent only for layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.termsandcondition, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null. The root is
      // attached before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsandconditionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.back;
      // A view with this id but another class makes this assignment throw ClassCastException
      // instead of reaching the null check.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnName;
      AppCompatTextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.linlayval;
      LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Taken from the root before the later lookups run, so a root that is not a RelativeLayout
      // throws ClassCastException here even when all children are present.
      RelativeLayout r1 = (RelativeLayout) rootView;

      id = R.id.relayoutimage;
      RelativeLayout relayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutimage == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.termsandconditoin;
      AppCompatTextView termsandconditoin = ViewBindings.findChildViewById(rootView, id);
      if (termsandconditoin == null) {
        break missingId;
      }

      id = R.id.underStand;
      MaterialCardView underStand = ViewBindings.findChildViewById(rootView, id);
      if (underStand == null) {
        break missingId;
      }

      id = R.id.underStandLay;
      RelativeLayout underStandLay = ViewBindings.findChildViewById(rootView, id);
      if (underStandLay == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast again, so the private root and
      // r1 refer to one object.
      return new TermsandconditionBinding((RelativeLayout) rootView, back, btnName, linlayval, name,
          r1, relayoutimage, scrollView1, termsandconditoin, underStand, underStandLay, webview);
    }
    // Maps the id left by the failed step to its resource name, so the exception names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
