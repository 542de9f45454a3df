/*
 * Wraps the views of R.layout.activityjsgame in one object with typed final fields, so callers
 * reach the WebView, the three text views, the card, the image, the scroll view and the layout
 * containers without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id in a fixed order and only then calls the
 * private constructor. A binding therefore exists only when all ten child views were found and the
 * root is a RelativeLayout; otherwise bind throws before any instance is made.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityjsgameBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot, which returns it with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView chktext;

  @NonNull
  public final WebView jsGameWV;

  @NonNull
  public final RelativeLayout linlayval2;

  @NonNull
  public final ImageView nointernetlogo;

  @NonNull
  public final AppCompatTextView nointernettext;

  @NonNull
  public final RelativeLayout opponentdisconnectlay;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final RelativeLayout signuplay;

  @NonNull
  public final MaterialCardView tryagain;

  @NonNull
  public final AppCompatTextView tryagaintext;

  /**
   * Private, so bind is the only way to get an instance; bind passes only views it has already
   * checked for null, and the constructor itself checks nothing.
   */
  private ActivityjsgameBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView chktext, @NonNull WebView jsGameWV,
      @NonNull RelativeLayout linlayval2, @NonNull ImageView nointernetlogo,
      @NonNull AppCompatTextView nointernettext, @NonNull RelativeLayout opponentdisconnectlay,
      @NonNull ScrollView scrollView2, @NonNull RelativeLayout signuplay,
      @NonNull MaterialCardView tryagain, @NonNull AppCompatTextView tryagaintext) {
    this.rootView = rootView;
    this.chktext = chktext;
    this.jsGameWV = jsGameWV;
    this.linlayval2 = linlayval2;
    this.nointernetlogo = nointernetlogo;
    this.nointernettext = nointernettext;
    this.opponentdisconnectlay = opponentdisconnectlay;
    this.scrollView2 = scrollView2;
    this.signuplay = signuplay;
    this.tryagain = tryagain;
    this.tryagaintext = tryagaintext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityjsgameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root gets none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityjsgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below; a given parent only
    // lets the inflater build matching layout parameters, and the returned view is the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.activityjsgame, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after the add, so the view is already in the parent if a required child is missing
    // and bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityjsgameBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id to the error below.
    int id;
    // The order of lookups decides which id is reported when several are missing: with both
    // chktext and tryagain absent, only chktext is named.
    missingId: {
      id = R.id.chktext;
      AppCompatTextView chktext = ViewBindings.findChildViewById(rootView, id);
      if (chktext == null) {
        break missingId;
      }

      id = R.id.jsGameWV;
      WebView jsGameWV = ViewBindings.findChildViewById(rootView, id);
      if (jsGameWV == null) {
        break missingId;
      }

      id = R.id.linlayval2;
      RelativeLayout linlayval2 = ViewBindings.findChildViewById(rootView, id);
      if (linlayval2 == null) {
        break missingId;
      }

      id = R.id.nointernetlogo;
      ImageView nointernetlogo = ViewBindings.findChildViewById(rootView, id);
      if (nointernetlogo == null) {
        break missingId;
      }

      id = R.id.nointernettext;
      AppCompatTextView nointernettext = ViewBindings.findChildViewById(rootView, id);
      if (nointernettext == null) {
        break missingId;
      }

      id = R.id.opponentdisconnectlay;
      RelativeLayout opponentdisconnectlay = ViewBindings.findChildViewById(rootView, id);
      if (opponentdisconnectlay == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.signuplay;
      RelativeLayout signuplay = ViewBindings.findChildViewById(rootView, id);
      if (signuplay == null) {
        break missingId;
      }

      id = R.id.tryagain;
      MaterialCardView tryagain = ViewBindings.findChildViewById(rootView, id);
      if (tryagain == null) {
        break missingId;
      }

      id = R.id.tryagaintext;
      AppCompatTextView tryagaintext = ViewBindings.findChildViewById(rootView, id);
      if (tryagaintext == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityjsgameBinding((RelativeLayout) rootView, chktext, jsGameWV, linlayval2,
          nointernetlogo, nointernettext, opponentdisconnectlay, scrollView2, signuplay, tryagain,
          tryagaintext);
    }
    // Turns the numeric id into its package:type/entry name so the message names the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers that do not catch it fail at the inflate or bind call
    // itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
