/*
 * Gives typed access to the views of the logout dialog layout, including the MaterialCardView
 * fields yes and no and their text labels. Every instance comes from bind, called either directly
 * with an inflated root or through the inflate overloads, which inflate R.layout.logoutdialog
 * first. bind checks each required child in field order and throws a NullPointerException naming
 * the first ID it cannot find, so a returned instance has every field non-null. No field aliases
 * the root; it is reachable only through getRoot.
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

public final class LogoutdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView chktext;

  @NonNull
  public final RelativeLayout linlayval;

  @NonNull
  public final MaterialCardView no;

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

  @NonNull
  public final MaterialCardView yes;

  @NonNull
  public final RelativeLayout yeslay;

  @NonNull
  public final AppCompatTextView yestext;

  /**
   * Private, so construction goes only through bind, which guarantees none of the arguments is
   * null.
   */
  private LogoutdialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView chktext,
      @NonNull RelativeLayout linlayval, @NonNull MaterialCardView no,
      @NonNull ImageView nointernetlogo, @NonNull AppCompatTextView nointernettext,
      @NonNull RelativeLayout nolay, @NonNull ScrollView scrollView1,
      @NonNull AppCompatTextView tryagaintext, @NonNull MaterialCardView yes,
      @NonNull RelativeLayout yeslay, @NonNull AppCompatTextView yestext) {
    this.rootView = rootView;
    this.chktext = chktext;
    this.linlayval = linlayval;
    this.no = no;
    this.nointernetlogo = nointernetlogo;
    this.nointernettext = nointernettext;
    this.nolay = nolay;
    this.scrollView1 = scrollView1;
    this.tryagaintext = tryagaintext;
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
  public static LogoutdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, leaving the root unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the returned view is the dialog layout's own root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.logoutdialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutdialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // exception.
    missingId: {
      // id is updated before each search so that it identifies the missing view after a break. For
      // example, if chktext and linlayval are found but no is not, the block exits with id equal
      // to R.id.no.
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

      id = R.id.no;
      MaterialCardView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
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

      // The root is cast to RelativeLayout only here, after all child lookups succeed, so a root
      // of another type throws ClassCastException at this point.
      return new LogoutdialogBinding((RelativeLayout) rootView, chktext, linlayval, no, nointernetlogo,
          nointernettext, nolay, scrollView1, tryagaintext, yes, yeslay, yestext);
    }
    // Converts the failing ID into its resource name, so the message shows a readable name rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
