/*
 * Holds typed references to the views of the createroom layout so calling code can reach them
 * without repeated lookups. Either inflate overload inflates R.layout.createroom and passes the
 * root to bind, or a caller hands an already inflated view straight to bind. bind looks up each
 * required child id in a fixed order, stops at the first one it cannot find and throws, and
 * otherwise builds the instance through the private constructor. The root must be a RelativeLayout
 * and is exposed both through getRoot and the r1 field. Every field is final, so one instance
 * keeps pointing at the same view tree.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only after bind has found every view, so no public field is ever null on a
 * constructed binding.
 */
public final class CreateroomBinding implements ViewBinding {
  /**
   * The top view of the layout; the same object is also stored in r1.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView chktext;

  @NonNull
  public final RelativeLayout continueLayOut;

  @NonNull
  public final RelativeLayout crearoomLay;

  @NonNull
  public final MaterialCardView createRoomCard;

  @NonNull
  public final AppCompatTextView createtoom;

  @NonNull
  public final AppCompatEditText edjoinroom;

  @NonNull
  public final MaterialCardView edroomCard;

  @NonNull
  public final RelativeLayout edroomidLay;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final RelativeLayout linlayval2;

  @NonNull
  public final RecyclerView moneyList;

  @NonNull
  public final ImageView nointernetlogo;

  @NonNull
  public final AppCompatTextView nointernettext;

  @NonNull
  public final TextView opponenetname;

  @NonNull
  public final RelativeLayout opponentdisconnectlay;

  @NonNull
  public final RelativeLayout opponetnlay;

  /**
   * Bound to the id progress, a different view from progressBar below, which comes from the id
   * progress_bar.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progresslay;

  /**
   * Not found by id: bind takes the root view itself, so r1 and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout relayoutimage;

  @NonNull
  public final TextView rommcodetext;

  @NonNull
  public final RelativeLayout roomcodelay;

  @NonNull
  public final RelativeLayout roomidLay;

  @NonNull
  public final TextView roomidtext;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final RelativeLayout signuplay;

  @NonNull
  public final AppCompatTextView startplaying;

  @NonNull
  public final MaterialCardView startplayingcard;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialCardView tryagain;

  @NonNull
  public final AppCompatTextView tryagaintext;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final MaterialCardView viewResultCard;

  @NonNull
  public final AppCompatTextView viewresult;

  @NonNull
  public final ImageView waitingIcon;

  @NonNull
  public final TextView waitingtext;

  /**
   * Private so that bind is the only way in, and bind calls it only after each lookup succeeded;
   * the references are stored as given, with no further checks.
   */
  private CreateroomBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView chktext,
      @NonNull RelativeLayout continueLayOut, @NonNull RelativeLayout crearoomLay,
      @NonNull MaterialCardView createRoomCard, @NonNull AppCompatTextView createtoom,
      @NonNull AppCompatEditText edjoinroom, @NonNull MaterialCardView edroomCard,
      @NonNull RelativeLayout edroomidLay, @NonNull CircleImageView ivProfile,
      @NonNull ImageView ivWhatsapp, @NonNull LinearLayout linlayval,
      @NonNull RelativeLayout linlayval2, @NonNull RecyclerView moneyList,
      @NonNull ImageView nointernetlogo, @NonNull AppCompatTextView nointernettext,
      @NonNull TextView opponenetname, @NonNull RelativeLayout opponentdisconnectlay,
      @NonNull RelativeLayout opponetnlay, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progresslay, @NonNull RelativeLayout r1,
      @NonNull RelativeLayout relayoutimage, @NonNull TextView rommcodetext,
      @NonNull RelativeLayout roomcodelay, @NonNull RelativeLayout roomidLay,
      @NonNull TextView roomidtext, @NonNull ScrollView scrollView1, @NonNull ScrollView scrollView2,
      @NonNull RelativeLayout signuplay, @NonNull AppCompatTextView startplaying,
      @NonNull MaterialCardView startplayingcard, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialCardView tryagain, @NonNull AppCompatTextView tryagaintext,
      @NonNull AppCompatTextView tvNoData, @NonNull MaterialCardView viewResultCard,
      @NonNull AppCompatTextView viewresult, @NonNull ImageView waitingIcon,
      @NonNull TextView waitingtext) {
    this.rootView = rootView;
    this.chktext = chktext;
    this.continueLayOut = continueLayOut;
    this.crearoomLay = crearoomLay;
    this.createRoomCard = createRoomCard;
    this.createtoom = createtoom;
    this.edjoinroom = edjoinroom;
    this.edroomCard = edroomCard;
    this.edroomidLay = edroomidLay;
    this.ivProfile = ivProfile;
    this.ivWhatsapp = ivWhatsapp;
    this.linlayval = linlayval;
    this.linlayval2 = linlayval2;
    this.moneyList = moneyList;
    this.nointernetlogo = nointernetlogo;
    this.nointernettext = nointernettext;
    this.opponenetname = opponenetname;
    this.opponentdisconnectlay = opponentdisconnectlay;
    this.opponetnlay = opponetnlay;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progresslay = progresslay;
    this.r1 = r1;
    this.relayoutimage = relayoutimage;
    this.rommcodetext = rommcodetext;
    this.roomcodelay = roomcodelay;
    this.roomidLay = roomidLay;
    this.roomidtext = roomidtext;
    this.scrollView1 = scrollView1;
    this.scrollView2 = scrollView2;
    this.signuplay = signuplay;
    this.startplaying = startplaying;
    this.startplayingcard = startplayingcard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tryagain = tryagain;
    this.tryagaintext = tryagaintext;
    this.tvNoData = tvNoData;
    this.viewResultCard = viewResultCard;
    this.viewresult = viewresult;
    this.waitingIcon = waitingIcon;
    this.waitingtext = waitingtext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is attached to
   * nothing.
   */
  @NonNull
  public static CreateroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the layout parameters for the root; when attachToParent is true the
   * parent must not be null, because it receives the addView call.
   */
  @NonNull
  public static CreateroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // the parent; attaching happens separately below, and bind still receives the layout root.
    View root = inflater.inflate(R.layout.createroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout, from inflate or from elsewhere such as a view
   * built by a fragment. Lookups run in the order below, so when several ids are absent only the
   * first one in that order is reported.
   */
  @NonNull
  public static CreateroomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed, and
    // the code after the block can name it.
    missingId: {
      id = R.id.chktext;
      // The lookup result is cast to the declared type on assignment, so a view that has the right
      // id but a different class fails with ClassCastException, not with the missing-view error.
      AppCompatTextView chktext = ViewBindings.findChildViewById(rootView, id);
      if (chktext == null) {
        break missingId;
      }

      id = R.id.continueLayOut;
      RelativeLayout continueLayOut = ViewBindings.findChildViewById(rootView, id);
      if (continueLayOut == null) {
        break missingId;
      }

      id = R.id.crearoomLay;
      RelativeLayout crearoomLay = ViewBindings.findChildViewById(rootView, id);
      if (crearoomLay == null) {
        break missingId;
      }

      id = R.id.createRoomCard;
      MaterialCardView createRoomCard = ViewBindings.findChildViewById(rootView, id);
      if (createRoomCard == null) {
        break missingId;
      }

      id = R.id.createtoom;
      AppCompatTextView createtoom = ViewBindings.findChildViewById(rootView, id);
      if (createtoom == null) {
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

      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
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

      id = R.id.moneyList;
      RecyclerView moneyList = ViewBindings.findChildViewById(rootView, id);
      if (moneyList == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progresslay;
      RelativeLayout progresslay = ViewBindings.findChildViewById(rootView, id);
      if (progresslay == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout fails here
      // with ClassCastException before any of the remaining ids are checked.
      RelativeLayout r1 = (RelativeLayout) rootView;

      id = R.id.relayoutimage;
      RelativeLayout relayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutimage == null) {
        break missingId;
      }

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

      id = R.id.startplaying;
      AppCompatTextView startplaying = ViewBindings.findChildViewById(rootView, id);
      if (startplaying == null) {
        break missingId;
      }

      id = R.id.startplayingcard;
      MaterialCardView startplayingcard = ViewBindings.findChildViewById(rootView, id);
      if (startplayingcard == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.viewResultCard;
      MaterialCardView viewResultCard = ViewBindings.findChildViewById(rootView, id);
      if (viewResultCard == null) {
        break missingId;
      }

      id = R.id.viewresult;
      AppCompatTextView viewresult = ViewBindings.findChildViewById(rootView, id);
      if (viewresult == null) {
        break missingId;
      }

      id = R.id.waitingIcon;
      ImageView waitingIcon = ViewBindings.findChildViewById(rootView, id);
      if (waitingIcon == null) {
        break missingId;
      }

      id = R.id.waitingtext;
      TextView waitingtext = ViewBindings.findChildViewById(rootView, id);
      if (waitingtext == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // field, so rootView and r1 hold one object.
      return new CreateroomBinding((RelativeLayout) rootView, chktext, continueLayOut, crearoomLay,
          createRoomCard, createtoom, edjoinroom, edroomCard, edroomidLay, ivProfile, ivWhatsapp,
          linlayval, linlayval2, moneyList, nointernetlogo, nointernettext, opponenetname,
          opponentdisconnectlay, opponetnlay, progress, progressBar, progresslay, r1, relayoutimage,
          rommcodetext, roomcodelay, roomidLay, roomidtext, scrollView1, scrollView2, signuplay,
          startplaying, startplayingcard, swipeRefreshLayout, tryagain, tryagaintext, tvNoData,
          viewResultCard, viewresult, waitingIcon, waitingtext);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // moneyList would be reported as com.raldalor.platform:id/moneyList rather than as a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced; the message carries the
    // name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
