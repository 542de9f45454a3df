/*
 * Binds the nointernetdialog layout. Its RelativeLayout root has required children including a
 * ScrollView, three AppCompatTextViews, an ImageView and a MaterialCardView. inflate creates the
 * tree detached and passes it to bind. bind walks the eight ids in a fixed order and builds the
 * object through the private constructor; the fields then stay fixed for the binding's life. The
 * first id with no matching view stops the process with a NullPointerException carrying that id's
 * resource name.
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

public final class NointernetdialogBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns this same object each time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView chktext;

  /**
   * Typed as RelativeLayout here, while OtpscreenBinding casts a view with the same id to
   * LinearLayout. Each binding casts to whatever its own layout declares.
   */
  @NonNull
  public final RelativeLayout linlayval;

  @NonNull
  public final ImageView nointernetlogo;

  @NonNull
  public final AppCompatTextView nointernettext;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final RelativeLayout signuplay;

  @NonNull
  public final MaterialCardView tryagain;

  @NonNull
  public final AppCompatTextView tryagaintext;

  /**
   * Private: only bind calls it, after confirming all eight views exist, so no field of a
   * constructed binding is null.
   */
  private NointernetdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView chktext, @NonNull RelativeLayout linlayval,
      @NonNull ImageView nointernetlogo, @NonNull AppCompatTextView nointernettext,
      @NonNull ScrollView scrollView1, @NonNull RelativeLayout signuplay,
      @NonNull MaterialCardView tryagain, @NonNull AppCompatTextView tryagaintext) {
    this.rootView = rootView;
    this.chktext = chktext;
    this.linlayval = linlayval;
    this.nointernetlogo = nointernetlogo;
    this.nointernettext = nointernettext;
    this.scrollView1 = scrollView1;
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
  public static NointernetdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NointernetdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root rather than parent. Attaching,
    // when requested, needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.nointernetdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failing lookup still leaves the root added to parent.
    return bind(root);
  }

  @NonNull
  public static NointernetdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report the missing view.
    int id;
    // Labelled block: a break jumps past the return to the exception below. Example: if chktext
    // and linlayval resolve but nointernetlogo does not, id is R.id.nointernetlogo when control
    // leaves the block.
    missingId: {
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

      id = R.id.scrollView1;
      // Cast on assignment by the generic lookup. A non-ScrollView carrying this id fails with
      // ClassCastException here, not through the missing-view path.
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.signuplay;
      RelativeLayout signuplay = ViewBindings.findChildViewById(rootView, id);
      if (signuplay == null) {
        break missingId;
      }

      id = R.id.tryagain;
      // Found only beneath the root; if several descendants share this id, the first one the
      // search reaches is bound.
      MaterialCardView tryagain = ViewBindings.findChildViewById(rootView, id);
      if (tryagain == null) {
        break missingId;
      }

      id = R.id.tryagaintext;
      AppCompatTextView tryagaintext = ViewBindings.findChildViewById(rootView, id);
      if (tryagaintext == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed, and casts the root to RelativeLayout.
      return new NointernetdialogBinding((RelativeLayout) rootView, chktext, linlayval,
          nointernetlogo, nointernettext, scrollView1, signuplay, tryagain, tryagaintext);
    }
    // Converts the failing id, still held in id, to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
