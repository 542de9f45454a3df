/*
 * Binds the verifykycdialog layout to eleven typed views under a RelativeLayout root. inflate
 * creates the tree from the layout resource and passes its root to bind. bind looks up each
 * required child by id in a fixed order and only then calls the private constructor. If any child
 * is missing, bind throws a NullPointerException naming the first missing id, so a returned
 * binding always has every field set. Code that already holds a tree inflated from this layout can
 * call bind directly instead of inflate.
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

public final class VerifykycdialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cancel;

  @NonNull
  public final MaterialCardView checkid;

  @NonNull
  public final AppCompatTextView chktext;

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

  @NonNull
  public final RelativeLayout yeslay;

  @NonNull
  public final AppCompatTextView yestext;

  /**
   * Private so that instances come only from bind, after every lookup returned non-null.
   */
  private VerifykycdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cancel, @NonNull MaterialCardView checkid,
      @NonNull AppCompatTextView chktext, @NonNull RelativeLayout linlayval,
      @NonNull ImageView nointernetlogo, @NonNull AppCompatTextView nointernettext,
      @NonNull RelativeLayout nolay, @NonNull ScrollView scrollView1,
      @NonNull AppCompatTextView tryagaintext, @NonNull RelativeLayout yeslay,
      @NonNull AppCompatTextView yestext) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkid = checkid;
    this.chktext = chktext;
    this.linlayval = linlayval;
    this.nointernetlogo = nointernetlogo;
    this.nointernettext = nointernettext;
    this.nolay = nolay;
    this.scrollView1 = scrollView1;
    this.tryagaintext = tryagaintext;
    this.yeslay = yeslay;
    this.yestext = yestext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifykycdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root gets no layout params from a parent, and the
    // caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifykycdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the call
    // still returns the layout root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.verifykycdialog, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifykycdialogBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Because each lookup reuses id, the value at a break is exactly the id that failed. For
    // example, with cancel and checkid present and chktext absent, the message names chktext.
    missingId: {
      id = R.id.cancel;
      MaterialCardView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkid;
      MaterialCardView checkid = ViewBindings.findChildViewById(rootView, id);
      if (checkid == null) {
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

      // The root cast happens last. A root that is not a RelativeLayout gives a ClassCastException
      // only after all eleven children were found.
      return new VerifykycdialogBinding((RelativeLayout) rootView, cancel, checkid, chktext,
          linlayval, nointernetlogo, nointernettext, nolay, scrollView1, tryagaintext, yeslay,
          yestext);
    }
    // Resolves the id to its resource name for the message. The exception is an unchecked
    // NullPointerException, so callers get no compile-time prompt to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
