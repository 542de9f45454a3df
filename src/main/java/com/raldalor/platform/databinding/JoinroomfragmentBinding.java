/*
 * Binds the joinroomfragment layout, rooted at a RelativeLayout, to typed references for its text
 * views, edit field, cards, nested layouts, scroll views and profile image. inflate builds the
 * view tree and hands it to bind, which searches each child id in declaration order and breaks out
 * at the first missing one. The root is also exposed as r1 instead of being found by id. A
 * successful bind yields an instance whose fields are all non-null; otherwise a
 * NullPointerException names the missing resource.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class JoinroomfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView chktext;

  /**
   * Declared as AppCompatEditText, so bind throws ClassCastException if the view under
   * R.id.edjoinroom is of another type.
   */
  @NonNull
  public final AppCompatEditText edjoinroom;

  @NonNull
  public final MaterialCardView edroomCard;

  @NonNull
  public final RelativeLayout edroomidLay;

  /**
   * Filled from R.id.iv_profile; the field name does not match the id, so a search for the field
   * name in layouts will miss it.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final AppCompatTextView joinroom;

  @NonNull
  public final MaterialCardView joinroomCard;

  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final RelativeLayout linlayval2;

  @NonNull
  public final ImageView nointernetlogo;

  @NonNull
  public final AppCompatTextView nointernettext;

  /**
   * Field name and resource id are both spelled opponenetname; they must stay in step for the
   * lookup in bind to work.
   */
  @NonNull
  public final TextView opponenetname;

  @NonNull
  public final RelativeLayout opponentdisconnectlay;

  @NonNull
  public final RelativeLayout opponetnlay;

  @NonNull
  public final RelativeLayout profilepiclay;

  /**
   * Not looked up by id: bind stores the root RelativeLayout here, so r1 and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout r1;

  /**
   * Spelled rommcodetext both here and in R.id, unlike roomcodelay and roomidtext below.
   */
  @NonNull
  public final TextView rommcodetext;

  @NonNull
  public final RelativeLayout roomcodelay;

  @NonNull
  public final RelativeLayout roomidLay;

  @NonNull
  public final TextView roomidtext;

  /**
   * scrollView1 and scrollView2 share a type but are found by separate ids, so each must exist in
   * the layout.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final RelativeLayout signuplay;

  @NonNull
  public final MaterialCardView tryagain;

  @NonNull
  public final AppCompatTextView tryagaintext;

  @NonNull
  public final TextView waitingtext;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no field is ever
   * null on a constructed binding.
   */
  private JoinroomfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView chktext, @NonNull AppCompatEditText edjoinroom,
      @NonNull MaterialCardView edroomCard, @NonNull RelativeLayout edroomidLay,
      @NonNull CircleImageView ivProfile, @NonNull AppCompatTextView joinroom,
      @NonNull MaterialCardView joinroomCard, @NonNull LinearLayout linlayval,
      @NonNull RelativeLayout linlayval2, @NonNull ImageView nointernetlogo,
      @NonNull AppCompatTextView nointernettext, @NonNull TextView opponenetname,
      @NonNull RelativeLayout opponentdisconnectlay, @NonNull RelativeLayout opponetnlay,
      @NonNull RelativeLayout profilepiclay, @NonNull RelativeLayout r1,
      @NonNull TextView rommcodetext, @NonNull RelativeLayout roomcodelay,
      @NonNull RelativeLayout roomidLay, @NonNull TextView roomidtext,
      @NonNull ScrollView scrollView1, @NonNull ScrollView scrollView2,
      @NonNull RelativeLayout signuplay, @NonNull MaterialCardView tryagain,
      @NonNull AppCompatTextView tryagaintext, @NonNull TextView waitingtext) {
    this.rootView = rootView;
    this.chktext = chktext;
    this.edjoinroom = edjoinroom;
    this.edroomCard = edroomCard;
    this.edroomidLay = edroomidLay;
    this.ivProfile = ivProfile;
    this.joinroom = joinroom;
    this.joinroomCard = joinroomCard;
    this.linlayval = linlayval;
    this.linlayval2 = linlayval2;
    this.nointernetlogo = nointernetlogo;
    this.nointernettext = nointernettext;
    this.opponenetname = opponenetname;
    this.opponentdisconnectlay = opponentdisconnectlay;
    this.opponetnlay = opponetnlay;
    this.profilepiclay = profilepiclay;
    this.r1 = r1;
    this.rommcodetext = rommcodetext;
    this.roomcodelay = roomcodelay;
    this.roomidLay = roomidLay;
    this.roomidtext = roomidtext;
    this.scrollView1 = scrollView1;
    this.scrollView2 = scrollView2;
    this.signuplay = signuplay;
    this.tryagain = tryagain;
    this.tryagaintext = tryagaintext;
    this.waitingtext = waitingtext;
  }

  /**
   * Returns the same RelativeLayout that is also stored in r1.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater has no container for building layout params from the root's
   * layout attributes; prefer the three-argument form when a parent is available.
   */
  @NonNull
  public static JoinroomfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinroomfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // view; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.joinroomfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinroomfragmentBinding bind(@NonNull View rootView) {
    // Holds the id most recently searched; when a lookup returns null the break leaves it set to
    // that id, and the code after the block turns it into a resource name.
    int id;
    missingId: {
      id = R.id.chktext;
      // Each lookup casts through the generic return of findChildViewById, so a view of the wrong
      // type under an id throws ClassCastException rather than being reported as missing.
      AppCompatTextView chktext = ViewBindings.findChildViewById(rootView, id);
      if (chktext == null) {
        break missingId;
      }

      id = R.id.edjoinroom;
      AppCompatEditText edjoinroom = ViewBindings.findChildViewById(rootView, id);
      if (edjoinroom == null) {
        break missingId;
      }

      id = R.id.edroomCard;
      MaterialCardView edroomCard = ViewBindings.findChildViewById(rootView, id);
      if (edroomCard == null) {
        break missingId;
      }

      id = R.id.edroomidLay;
      RelativeLayout edroomidLay = ViewBindings.findChildViewById(rootView, id);
      if (edroomidLay == null) {
        break missingId;
      }

      // The id is iv_profile while the field is ivProfile; renaming one without the other breaks
      // binding.
      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.joinroom;
      AppCompatTextView joinroom = ViewBindings.findChildViewById(rootView, id);
      if (joinroom == null) {
        break missingId;
      }

      id = R.id.joinroomCard;
      MaterialCardView joinroomCard = ViewBindings.findChildViewById(rootView, id);
      if (joinroomCard == null) {
        break missingId;
      }

      id = R.id.linlayval;
      LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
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

      id = R.id.opponenetname;
      TextView opponenetname = ViewBindings.findChildViewById(rootView, id);
      if (opponenetname == null) {
        break missingId;
      }

      id = R.id.opponentdisconnectlay;
      RelativeLayout opponentdisconnectlay = ViewBindings.findChildViewById(rootView, id);
      if (opponentdisconnectlay == null) {
        break missingId;
      }

      id = R.id.opponetnlay;
      RelativeLayout opponetnlay = ViewBindings.findChildViewById(rootView, id);
      if (opponetnlay == null) {
        break missingId;
      }

      id = R.id.profilepiclay;
      RelativeLayout profilepiclay = ViewBindings.findChildViewById(rootView, id);
      if (profilepiclay == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here even if later ids are present; id is not updated because no search
      // takes place.
      RelativeLayout r1 = (RelativeLayout) rootView;

      // From here the lookup order again decides the reported id: with both rommcodetext and
      // waitingtext absent, rommcodetext is named.
      id = R.id.rommcodetext;
      TextView rommcodetext = ViewBindings.findChildViewById(rootView, id);
      if (rommcodetext == null) {
        break missingId;
      }

      id = R.id.roomcodelay;
      RelativeLayout roomcodelay = ViewBindings.findChildViewById(rootView, id);
      if (roomcodelay == null) {
        break missingId;
      }

      id = R.id.roomidLay;
      RelativeLayout roomidLay = ViewBindings.findChildViewById(rootView, id);
      if (roomidLay == null) {
        break missingId;
      }

      id = R.id.roomidtext;
      TextView roomidtext = ViewBindings.findChildViewById(rootView, id);
      if (roomidtext == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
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

      id = R.id.waitingtext;
      TextView waitingtext = ViewBindings.findChildViewById(rootView, id);
      if (waitingtext == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one made for r1, so both fields end up holding the
      // same object.
      return new JoinroomfragmentBinding((RelativeLayout) rootView, chktext, edjoinroom, edroomCard,
          edroomidLay, ivProfile, joinroom, joinroomCard, linlayval, linlayval2, nointernetlogo,
          nointernettext, opponenetname, opponentdisconnectlay, opponetnlay, profilepiclay, r1,
          rommcodetext, roomcodelay, roomidLay, roomidtext, scrollView1, scrollView2, signuplay,
          tryagain, tryagaintext, waitingtext);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; an id
    // with no matching resource would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
