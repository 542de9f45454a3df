/*
 * Wraps the mainhome layout so callers reach its views through typed fields instead of repeated
 * findViewById calls. Either inflate overload builds the view tree and hands it to bind. Callers
 * that already have a tree call bind directly. bind looks up each required child by id in a fixed
 * order and passes them all to the private constructor. The root RelativeLayout is held twice, as
 * rootView and as dashbosrdlay, so both refer to one object. A missing child stops bind with a
 * NullPointerException naming the first absent id, and no binding is returned.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainhomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout, so the layout's
   * top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView coinicon;

  /**
   * Not looked up by id: bind stores the root view itself here, so this is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout dashbosrdlay;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final RelativeLayout navlay;

  @NonNull
  public final AppCompatTextView pageName;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final RelativeLayout relayoutimage;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView wallet;

  @NonNull
  public final RelativeLayout walletlay;

  /**
   * Private, so an instance only comes from bind, directly or through inflate, after every
   * argument has been found non-null.
   */
  private MainhomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull CircleImageView civAvatar,
      @NonNull ImageView coinicon, @NonNull RelativeLayout dashbosrdlay, @NonNull ImageView logo,
      @NonNull FragmentContainerView navHostFragment, @NonNull RelativeLayout navlay,
      @NonNull AppCompatTextView pageName, @NonNull ImageView plusIcon,
      @NonNull RelativeLayout relayoutimage, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView wallet, @NonNull RelativeLayout walletlay) {
    this.rootView = rootView;
    this.back = back;
    this.bottomNavigationView = bottomNavigationView;
    this.civAvatar = civAvatar;
    this.coinicon = coinicon;
    this.dashbosrdlay = dashbosrdlay;
    this.logo = logo;
    this.navHostFragment = navHostFragment;
    this.navlay = navlay;
    this.pageName = pageName;
    this.plusIcon = plusIcon;
    this.relayoutimage = relayoutimage;
    this.title = title;
    this.wallet = wallet;
    this.walletlay = walletlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call; nothing replaces it after construction.
    return rootView;
  }

  @NonNull
  public static MainhomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere; the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so inflate returns the layout's own root rather than
    // parent. A non-null parent is still used to resolve the root's layout params.
    View root = inflater.inflate(R.layout.mainhome, parent, false);
    // Attachment is done by hand after inflating. With attachToParent true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree, searching each required id beneath rootView in
   * declaration order and stopping at the first failure. Example: if back and bottomNavigationView
   * are found but civ_avatar is not, id holds R.id.civ_avatar when the block is left, and the
   * exception names that resource.
   */
  @NonNull
  public static MainhomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report the missing view.
    int id;
    // Labelled block: every break skips the return and lands on the error path below, so control
    // only leaves the block normally by returning a complete binding.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so this assignment casts the result to ImageView. A view
      // with this id but another class throws ClassCastException here instead of being reported as
      // missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.coinicon;
      ImageView coinicon = ViewBindings.findChildViewById(rootView, id);
      if (coinicon == null) {
        break missingId;
      }

      // Uses the root itself because findChildViewById searches only the root's descendants, never
      // the root. No id is assigned before this step, and it has no null check, so it cannot take
      // the error path.
      RelativeLayout dashbosrdlay = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navlay;
      RelativeLayout navlay = ViewBindings.findChildViewById(rootView, id);
      if (navlay == null) {
        break missingId;
      }

      id = R.id.pageName;
      AppCompatTextView pageName = ViewBindings.findChildViewById(rootView, id);
      if (pageName == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.relayoutimage;
      RelativeLayout relayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutimage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wallet;
      AppCompatTextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.walletlay;
      RelativeLayout walletlay = ViewBindings.findChildViewById(rootView, id);
      if (walletlay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the rootView field,
      // so that field and dashbosrdlay point to the same layout.
      return new MainhomeBinding((RelativeLayout) rootView, back, bottomNavigationView, civAvatar,
          coinicon, dashbosrdlay, logo, navHostFragment, navlay, pageName, plusIcon,
          relayoutimage, title, wallet, walletlay);
    }
    // id still holds the value of the lookup that failed; getResourceName turns it into the
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An incomplete layout fails here, when bind runs, rather than later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
