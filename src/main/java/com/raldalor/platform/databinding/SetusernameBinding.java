/*
 * Wraps the setusername layout so callers reach its views through typed fields instead of repeated
 * id lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child by id, stops at the first one that is absent, and otherwise hands every view
 * to the private constructor. The root must be a RelativeLayout, and it also serves as
 * setUsernameLay. Each field is assigned once, so a binding stays tied to the single view tree it
 * was built from.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SetusernameBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final RecyclerView avatarlist;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView btnName;

  @NonNull
  public final MaterialCardView continueButton;

  @NonNull
  public final RelativeLayout continueLayOut;

  @NonNull
  public final AppCompatEditText edUsername;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * Filled from the resource id iv_profile, not from an id spelled like the field name.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final RelativeLayout phNoTextLayOut;

  @NonNull
  public final TextView phText;

  @NonNull
  public final RelativeLayout profileIamgeLay;

  @NonNull
  public final RelativeLayout relayoutImage;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final RelativeLayout selectTextlay;

  @NonNull
  public final TextView selecttext;

  @NonNull
  public final RelativeLayout setLay;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child,
   * so this field never holds a descendant view.
   */
  @NonNull
  public final RelativeLayout setUsernameLay;

  @NonNull
  public final RelativeLayout usernameLay;

  @NonNull
  public final TextView usernameText;

  /**
   * Private, so bind is the only way to create a binding, and every argument has already passed
   * its null check there.
   */
  private SetusernameBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView avatarlist,
      @NonNull AppCompatImageView back, @NonNull AppCompatTextView btnName,
      @NonNull MaterialCardView continueButton, @NonNull RelativeLayout continueLayOut,
      @NonNull AppCompatEditText edUsername, @NonNull AppCompatImageView imgLogo,
      @NonNull CircleImageView ivProfile, @NonNull LinearLayout linlayval,
      @NonNull RelativeLayout phNoTextLayOut, @NonNull TextView phText,
      @NonNull RelativeLayout profileIamgeLay, @NonNull RelativeLayout relayoutImage,
      @NonNull ScrollView scrollView1, @NonNull RelativeLayout selectTextlay,
      @NonNull TextView selecttext, @NonNull RelativeLayout setLay,
      @NonNull RelativeLayout setUsernameLay, @NonNull RelativeLayout usernameLay,
      @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.avatarlist = avatarlist;
    this.back = back;
    this.btnName = btnName;
    this.continueButton = continueButton;
    this.continueLayOut = continueLayOut;
    this.edUsername = edUsername;
    this.imgLogo = imgLogo;
    this.ivProfile = ivProfile;
    this.linlayval = linlayval;
    this.phNoTextLayOut = phNoTextLayOut;
    this.phText = phText;
    this.profileIamgeLay = profileIamgeLay;
    this.relayoutImage = relayoutImage;
    this.scrollView1 = scrollView1;
    this.selectTextlay = selectTextlay;
    this.selecttext = selecttext;
    this.setLay = setLay;
    this.setUsernameLay = setUsernameLay;
    this.usernameLay = usernameLay;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetusernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetusernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; parent is passed only so it can supply layout parameters
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.setusername, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent true with a null parent makes this
      // call throw NullPointerException. The root is added before bind runs, so a later bind
      // failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and reports only the first absent one. A view
   * found under the right id but of a different class makes its assignment throw
   * ClassCastException instead.
   */
  @NonNull
  public static SetusernameBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in "id".
    int id;
    // Leaving this block by break skips the return, so reaching the code after it means some
    // lookup returned null.
    missingId: {
      id = R.id.avatarlist;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches, which sends control out of the block.
      RecyclerView avatarlist = ViewBindings.findChildViewById(rootView, id);
      if (avatarlist == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.edUsername;
      AppCompatEditText edUsername = ViewBindings.findChildViewById(rootView, id);
      if (edUsername == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.linlayval;
      LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.phNoTextLayOut;
      RelativeLayout phNoTextLayOut = ViewBindings.findChildViewById(rootView, id);
      if (phNoTextLayOut == null) {
        break missingId;
      }

      id = R.id.phText;
      TextView phText = ViewBindings.findChildViewById(rootView, id);
      if (phText == null) {
        break missingId;
      }

      id = R.id.profileIamgeLay;
      RelativeLayout profileIamgeLay = ViewBindings.findChildViewById(rootView, id);
      if (profileIamgeLay == null) {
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

      id = R.id.selectTextlay;
      RelativeLayout selectTextlay = ViewBindings.findChildViewById(rootView, id);
      if (selectTextlay == null) {
        break missingId;
      }

      id = R.id.selecttext;
      TextView selecttext = ViewBindings.findChildViewById(rootView, id);
      if (selecttext == null) {
        break missingId;
      }

      id = R.id.setLay;
      RelativeLayout setLay = ViewBindings.findChildViewById(rootView, id);
      if (setLay == null) {
        break missingId;
      }

      // Takes the root directly, without a lookup. The cast throws ClassCastException before the
      // remaining lookups run if rootView is not a RelativeLayout.
      RelativeLayout setUsernameLay = (RelativeLayout) rootView;

      id = R.id.usernameLay;
      RelativeLayout usernameLay = ViewBindings.findChildViewById(rootView, id);
      if (usernameLay == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, so the root field and setUsernameLay refer to the same object.
      return new SetusernameBinding((RelativeLayout) rootView, avatarlist, back, btnName,
          continueButton, continueLayOut, edUsername, imgLogo, ivProfile, linlayval,
          phNoTextLayOut, phText, profileIamgeLay, relayoutImage, scrollView1, selectTextlay,
          selecttext, setLay, setUsernameLay, usernameLay, usernameText);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a layout
    // without avatarlist gives a name ending in id/avatarlist, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout that lacks a required view is caught before any field could
    // be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
