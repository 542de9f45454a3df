/*
 * Binds the views of the iban_info_page layout to typed public fields. It follows the same
 * inflate-then-bind path as the other bindings here: inflate creates the view tree, then bind
 * looks up seven children by id and the private constructor stores them with the root. A missing
 * id ends bind with a NullPointerException naming that id, and r1 is the root view itself rather
 * than a child.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class IbanInfoPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnName;

  @NonNull
  public final MaterialCardView continueButton;

  @NonNull
  public final RelativeLayout continueLayOut;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout linlayval;

  /**
   * Set by bind to the root view, so r1 and getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout relayoutImage;

  @NonNull
  public final ScrollView scrollView1;

  private IbanInfoPageBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView btnName,
      @NonNull MaterialCardView continueButton, @NonNull RelativeLayout continueLayOut,
      @NonNull AppCompatImageView imgLogo, @NonNull LinearLayout linlayval,
      @NonNull RelativeLayout r1, @NonNull RelativeLayout relayoutImage,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.btnName = btnName;
    this.continueButton = continueButton;
    this.continueLayOut = continueLayOut;
    this.imgLogo = imgLogo;
    this.linlayval = linlayval;
    this.r1 = r1;
    this.relayoutImage = relayoutImage;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbanInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbanInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root. When attaching
    // is requested, it is done by addView on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.iban_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbanInfoPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, the message below names the view
      // that was missing. For example, with only imgLogo absent, the first four ids pass and the
      // message names imgLogo.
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

      // The root is cast rather than looked up, because r1 names the root itself. A root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout r1 = (RelativeLayout) rootView;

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

      return new IbanInfoPageBinding((RelativeLayout) rootView, btnName, continueButton,
          continueLayOut, imgLogo, linlayval, r1, relayoutImage, scrollView1);
    }
    // getResourceName gives the readable id name for the message, and throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
