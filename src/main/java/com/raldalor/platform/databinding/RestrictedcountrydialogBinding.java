/*
 * Gives typed access to the root and eight child views of the restrictedcountrydialog layout. Both
 * inflate overloads inflate that layout and pass its root to bind, which can also take a view
 * inflated elsewhere. bind searches for the children in a fixed order and builds an instance only
 * when all eight are found; otherwise it throws, so no field of an instance is null.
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

public final class RestrictedcountrydialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView chktext;

  @NonNull
  public final MaterialCardView gotit;

  @NonNull
  public final RelativeLayout linlayval;

  @NonNull
  public final ImageView nointernetlogo;

  @NonNull
  public final AppCompatTextView nointernettext;

  @NonNull
  public final RelativeLayout nolay;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final AppCompatTextView tryagaintext;

  /**
   * Only bind calls this. Three parameters are AppCompatTextView and two are RelativeLayout, so
   * swapping arguments of the same type in the call from bind still compiles but mixes up the
   * fields.
   */
  private RestrictedcountrydialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView chktext, @NonNull MaterialCardView gotit,
      @NonNull RelativeLayout linlayval, @NonNull ImageView nointernetlogo,
      @NonNull AppCompatTextView nointernettext, @NonNull RelativeLayout nolay,
      @NonNull ScrollView scrollView1, @NonNull AppCompatTextView tryagaintext) {
    this.rootView = rootView;
    this.chktext = chktext;
    this.gotit = gotit;
    this.linlayval = linlayval;
    this.nointernetlogo = nointernetlogo;
    this.nointernettext = nointernettext;
    this.nolay = nolay;
    this.scrollView1 = scrollView1;
    this.tryagaintext = tryagaintext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestrictedcountrydialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, giving a standalone view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestrictedcountrydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so parent only provides layout parameters, and the inflater
    // returns the layout root that bind expects instead of the parent.
    View root = inflater.inflate(R.layout.restrictedcountrydialog, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestrictedcountrydialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup leaves this block with id set to the view not found, so the constructor
    // runs only when all eight children exist.
    missingId: {
      id = R.id.chktext;
      AppCompatTextView chktext = ViewBindings.findChildViewById(rootView, id);
      if (chktext == null) {
        break missingId;
      }

      id = R.id.gotit;
      MaterialCardView gotit = ViewBindings.findChildViewById(rootView, id);
      if (gotit == null) {
        break missingId;
      }

      id = R.id.linlayval;
      RelativeLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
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

      id = R.id.nolay;
      RelativeLayout nolay = ViewBindings.findChildViewById(rootView, id);
      if (nolay == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tryagaintext;
      AppCompatTextView tryagaintext = ViewBindings.findChildViewById(rootView, id);
      if (tryagaintext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new RestrictedcountrydialogBinding((RelativeLayout) rootView, chktext, gotit,
          linlayval, nointernetlogo, nointernettext, nolay, scrollView1, tryagaintext);
    }
    // For example, a layout that has chktext but lacks gotit stops at the second lookup, and the
    // message carries gotit's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
