/*
 * Gives typed fields for the nine child views of R.layout.common_delay under a RelativeLayout
 * root. It uses the same ids and view types as ActivityjsgameBinding except that there is no
 * jsGameWV lookup. inflate builds the tree and passes its root to bind, which finds each child by
 * id in order and calls the private constructor only when all are present. A missing child or a
 * root of another type makes bind throw, so no partly filled binding is ever returned.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CommonDelayBinding implements ViewBinding {
  /**
   * Reached through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView chktext;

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
   * Callable only from bind, which has already checked each argument for null.
   */
  private CommonDelayBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView chktext,
      @NonNull RelativeLayout linlayval2, @NonNull ImageView nointernetlogo,
      @NonNull AppCompatTextView nointernettext, @NonNull RelativeLayout opponentdisconnectlay,
      @NonNull ScrollView scrollView2, @NonNull RelativeLayout signuplay,
      @NonNull MaterialCardView tryagain, @NonNull AppCompatTextView tryagaintext) {
    this.rootView = rootView;
    this.chktext = chktext;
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
  public static CommonDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added by hand below; a given parent only lets the
    // inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.common_delay, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDelayBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id to the error below.
    int id;
    // Lookups run in declaration order, so with signuplay and tryagain both absent the exception
    // names only signuplay.
    missingId: {
      id = R.id.chktext;
      AppCompatTextView chktext = ViewBindings.findChildViewById(rootView, id);
      if (chktext == null) {
        break missingId;
      }

      // This id is searched only under this rootView, so the same id in R.layout.activityjsgame
      // does not collide with it.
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

      // Reached only when all nine lookups succeed; the cast needs a RelativeLayout root.
      return new CommonDelayBinding((RelativeLayout) rootView, chktext, linlayval2, nointernetlogo,
          nointernettext, opponentdisconnectlay, scrollView2, signuplay, tryagain, tryagaintext);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this propagates out of inflate or bind unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
