/*
 * Inflates the R.layout.profile layout and resolves its child views into public final fields
 * through an inflate-then-bind path. inflate creates the tree, and bind searches the root's
 * children for each required ID in a fixed order and hands the results to the private constructor.
 * Binding stops with a NullPointerException naming the first missing ID, so a returned instance
 * never holds a null field. The root must be a RelativeLayout, and r1 is that root itself rather
 * than a separate child.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Built only through bind or inflate because the constructor is private; every field is final and
 * set once.
 */
public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout cardlay;

  @NonNull
  public final AppCompatTextView contactno;

  @NonNull
  public final AppCompatTextView edit;

  @NonNull
  public final MaterialCardView editprofile;

  /**
   * Bound from the resource ID iv_profile; the field name is the camel-case form of that ID, so
   * the layout refers to this view as iv_profile.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final AppCompatTextView joinedontext;

  @NonNull
  public final AppCompatTextView jointext;

  @NonNull
  public final AppCompatTextView lastlocation;

  @NonNull
  public final AppCompatTextView lastlocationtext;

  @NonNull
  public final AppCompatTextView lastplayed;

  @NonNull
  public final AppCompatTextView lastplayedtext;

  /**
   * Typed as a RelativeLayout here, whereas the field of the same name in
   * PrizebreakupleaderboardBinding is a LinearLayout; the two come from different layouts.
   */
  @NonNull
  public final RelativeLayout linlayval;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialCardView profiledetailslay;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the root view itself, not a separate child; bind assigns it from rootView, so r1 and
   * getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout relayoutimage;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final AppCompatTextView yestext;

  /**
   * Just stores views that bind has already null-checked.
   */
  private ProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout cardlay, @NonNull AppCompatTextView contactno,
      @NonNull AppCompatTextView edit, @NonNull MaterialCardView editprofile,
      @NonNull CircleImageView ivProfile, @NonNull AppCompatTextView joinedontext,
      @NonNull AppCompatTextView jointext, @NonNull AppCompatTextView lastlocation,
      @NonNull AppCompatTextView lastlocationtext, @NonNull AppCompatTextView lastplayed,
      @NonNull AppCompatTextView lastplayedtext, @NonNull RelativeLayout linlayval,
      @NonNull AppCompatTextView name, @NonNull MaterialCardView profiledetailslay,
      @NonNull ProgressBar progress, @NonNull RelativeLayout r1,
      @NonNull RelativeLayout relayoutimage, @NonNull ScrollView scrollView1,
      @NonNull AppCompatTextView username, @NonNull AppCompatTextView yestext) {
    this.rootView = rootView;
    this.back = back;
    this.cardlay = cardlay;
    this.contactno = contactno;
    this.edit = edit;
    this.editprofile = editprofile;
    this.ivProfile = ivProfile;
    this.joinedontext = joinedontext;
    this.jointext = jointext;
    this.lastlocation = lastlocation;
    this.lastlocationtext = lastlocationtext;
    this.lastplayed = lastplayed;
    this.lastplayedtext = lastplayedtext;
    this.linlayval = linlayval;
    this.name = name;
    this.profiledetailslay = profiledetailslay;
    this.progress = progress;
    this.r1 = r1;
    this.relayoutimage = relayoutimage;
    this.scrollView1 = scrollView1;
    this.username = username;
    this.yestext = yestext;
  }

  /**
   * Returns the layout's root, whether inflate or bind created this binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place the returned root.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the profile layout's own root even when
    // a parent is given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing required view, or a ClassCastException
   * if the root is not a RelativeLayout.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, and leaves id set to
    // the missing ID for the message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardlay;
      RelativeLayout cardlay = ViewBindings.findChildViewById(rootView, id);
      if (cardlay == null) {
        break missingId;
      }

      id = R.id.contactno;
      AppCompatTextView contactno = ViewBindings.findChildViewById(rootView, id);
      if (contactno == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editprofile;
      MaterialCardView editprofile = ViewBindings.findChildViewById(rootView, id);
      if (editprofile == null) {
        break missingId;
      }

      // Order matters only for reporting: if back, cardlay, contactno, edit and editprofile are
      // present but iv_profile is absent, the error names iv_profile even if later views are also
      // missing.
      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.joinedontext;
      AppCompatTextView joinedontext = ViewBindings.findChildViewById(rootView, id);
      if (joinedontext == null) {
        break missingId;
      }

      id = R.id.jointext;
      AppCompatTextView jointext = ViewBindings.findChildViewById(rootView, id);
      if (jointext == null) {
        break missingId;
      }

      id = R.id.lastlocation;
      AppCompatTextView lastlocation = ViewBindings.findChildViewById(rootView, id);
      if (lastlocation == null) {
        break missingId;
      }

      id = R.id.lastlocationtext;
      AppCompatTextView lastlocationtext = ViewBindings.findChildViewById(rootView, id);
      if (lastlocationtext == null) {
        break missingId;
      }

      id = R.id.lastplayed;
      AppCompatTextView lastplayed = ViewBindings.findChildViewById(rootView, id);
      if (lastplayed == null) {
        break missingId;
      }

      id = R.id.lastplayedtext;
      AppCompatTextView lastplayedtext = ViewBindings.findChildViewById(rootView, id);
      if (lastplayedtext == null) {
        break missingId;
      }

      id = R.id.linlayval;
      RelativeLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profiledetailslay;
      MaterialCardView profiledetailslay = ViewBindings.findChildViewById(rootView, id);
      if (profiledetailslay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Taken from rootView directly rather than searched for; the cast fails with a
      // ClassCastException if the root is some other layout type.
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

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.yestext;
      AppCompatTextView yestext = ViewBindings.findChildViewById(rootView, id);
      if (yestext == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView is passed both as the root and as r1.
      return new ProfileBinding((RelativeLayout) rootView, back, cardlay, contactno, edit,
          editprofile, ivProfile, joinedontext, jointext, lastlocation, lastlocationtext,
          lastplayed, lastplayedtext, linlayval, name, profiledetailslay, progress, r1,
          relayoutimage, scrollView1, username, yestext);
    }
    // getResourceName yields the full name, for example com.raldalor.platform:id/yestext, which
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
