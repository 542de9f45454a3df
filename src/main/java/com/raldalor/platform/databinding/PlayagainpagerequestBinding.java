/*
 * Wraps the views of the playagainpagerequest layout in one object whose public final fields give
 * typed access to each of them. Both inflate overloads build the view tree and pass it to bind.
 * bind finds every required child by id, stops at the first one missing and throws, and otherwise
 * hands all the references to the private constructor. The root RelativeLayout is held twice, as
 * rootView for getRoot and as r1. The fields are set once and never reassigned, so a binding stays
 * tied to the tree it was built from.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlayagainpagerequestBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; r1 holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView acceptCard;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialCardView cancelCard;

  @NonNull
  public final AppCompatTextView chktext;

  @NonNull
  public final ImageView coinicon;

  @NonNull
  public final RelativeLayout continueLayOut;

  @NonNull
  public final RelativeLayout crearoomLay;

  @NonNull
  public final AppCompatTextView createtoom;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RelativeLayout linlayval2;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ImageView nointernetlogo;

  @NonNull
  public final AppCompatTextView nointernettext;

  @NonNull
  public final RelativeLayout opponentdisconnectlay;

  @NonNull
  public final TextView opponentname;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progresslay;

  /**
   * Same object as rootView, stored by casting the root in bind rather than by an id lookup, so it
   * is never null once a binding exists.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout relayoutimage;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final RelativeLayout signuplay;

  @NonNull
  public final MaterialCardView tryagain;

  @NonNull
  public final AppCompatTextView tryagaintext;

  @NonNull
  public final AppCompatTextView viewresult;

  @NonNull
  public final ImageView waitingIcon;

  @NonNull
  public final TextView waitingtext;

  @NonNull
  public final AppCompatTextView wallet;

  @NonNull
  public final RelativeLayout walletlay;

  /**
   * Private, so instances come only from bind after every looked-up view has been checked as
   * non-null; it only stores the references it receives.
   */
  private PlayagainpagerequestBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView acceptCard, @NonNull ImageView back,
      @NonNull MaterialCardView cancelCard, @NonNull AppCompatTextView chktext,
      @NonNull ImageView coinicon, @NonNull RelativeLayout continueLayOut,
      @NonNull RelativeLayout crearoomLay, @NonNull AppCompatTextView createtoom,
      @NonNull CircleImageView ivProfile, @NonNull RelativeLayout linlayval2,
      @NonNull AppCompatTextView name, @NonNull ImageView nointernetlogo,
      @NonNull AppCompatTextView nointernettext, @NonNull RelativeLayout opponentdisconnectlay,
      @NonNull TextView opponentname, @NonNull ImageView plusIcon,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progresslay,
      @NonNull RelativeLayout r1, @NonNull RelativeLayout relayoutimage,
      @NonNull ScrollView scrollView2, @NonNull RelativeLayout signuplay,
      @NonNull MaterialCardView tryagain, @NonNull AppCompatTextView tryagaintext,
      @NonNull AppCompatTextView viewresult, @NonNull ImageView waitingIcon,
      @NonNull TextView waitingtext, @NonNull AppCompatTextView wallet,
      @NonNull RelativeLayout walletlay) {
    this.rootView = rootView;
    this.acceptCard = acceptCard;
    this.back = back;
    this.cancelCard = cancelCard;
    this.chktext = chktext;
    this.coinicon = coinicon;
    this.continueLayOut = continueLayOut;
    this.crearoomLay = crearoomLay;
    this.createtoom = createtoom;
    this.ivProfile = ivProfile;
    this.linlayval2 = linlayval2;
    this.name = name;
    this.nointernetlogo = nointernetlogo;
    this.nointernettext = nointernettext;
    this.opponentdisconnectlay = opponentdisconnectlay;
    this.opponentname = opponentname;
    this.plusIcon = plusIcon;
    this.progressBar = progressBar;
    this.progresslay = progresslay;
    this.r1 = r1;
    this.relayoutimage = relayoutimage;
    this.scrollView2 = scrollView2;
    this.signuplay = signuplay;
    this.tryagain = tryagain;
    this.tryagaintext = tryagaintext;
    this.viewresult = viewresult;
    this.waitingIcon = waitingIcon;
    this.waitingtext = waitingtext;
    this.wallet = wallet;
    this.walletlay = walletlay;
  }

  /**
   * Narrows ViewBinding's return type to RelativeLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, nothing is attached, and the root gets
   * no layout params derived from a parent.
   */
  @NonNull
  public static PlayagainpagerequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayagainpagerequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return parent
    // instead of the layout's root. parent is still passed so the root gets layout params suited
    // to it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.playagainpagerequest, parent, false);
    // parent.addView runs only when this is true, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Lookups run in a fixed order and the
   * first null result decides which id is reported, so later ids are never checked.
   */
  @NonNull
  public static PlayagainpagerequestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next. Reaching the return inside the block means
    // every view was found, and only a break reaches the code after it.
    missingId: {
      id = R.id.acceptCard;
      // findChildViewById searches below rootView, not rootView itself. The declared type is taken
      // on trust, so a view of another class under this id throws ClassCastException at this
      // assignment, not the missing-view error.
      MaterialCardView acceptCard = ViewBindings.findChildViewById(rootView, id);
      if (acceptCard == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancelCard;
      MaterialCardView cancelCard = ViewBindings.findChildViewById(rootView, id);
      if (cancelCard == null) {
        break missingId;
      }

      id = R.id.chktext;
      AppCompatTextView chktext = ViewBindings.findChildViewById(rootView, id);
      if (chktext == null) {
        break missingId;
      }

      id = R.id.coinicon;
      ImageView coinicon = ViewBindings.findChildViewById(rootView, id);
      if (coinicon == null) {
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

      id = R.id.createtoom;
      AppCompatTextView createtoom = ViewBindings.findChildViewById(rootView, id);
      if (createtoom == null) {
        break missingId;
      }

      // The resource ids iv_profile and progress_bar differ from their field names ivProfile and
      // progressBar, so renaming one side does not rename the other.
      id = R.id.iv_profile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.linlayval2;
      RelativeLayout linlayval2 = ViewBindings.findChildViewById(rootView, id);
      if (linlayval2 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.opponentdisconnectlay;
      RelativeLayout opponentdisconnectlay = ViewBindings.findChildViewById(rootView, id);
      if (opponentdisconnectlay == null) {
        break missingId;
      }

      id = R.id.opponentname;
      TextView opponentname = ViewBindings.findChildViewById(rootView, id);
      if (opponentname == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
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

      // r1 is the root itself, so it is taken by cast instead of a child lookup and gets no
      // missing check. If rootView is not a RelativeLayout, this throws ClassCastException before
      // the remaining ids are checked.
      RelativeLayout r1 = (RelativeLayout) rootView;

      id = R.id.relayoutimage;
      RelativeLayout relayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutimage == null) {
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

      // The same cast supplies the rootView argument, so rootView and r1 end up as one object.
      return new PlayagainpagerequestBinding((RelativeLayout) rootView, acceptCard, back,
          cancelCard, chktext, coinicon, continueLayOut, crearoomLay, createtoom, ivProfile,
          linlayval2, name, nointernetlogo, nointernettext, opponentdisconnectlay, opponentname,
          plusIcon, progressBar, progresslay, r1, relayoutimage, scrollView2, signuplay, tryagain,
          tryagaintext, viewresult, waitingIcon, waitingtext, wallet, walletlay);
    }
    // id still holds the value assigned just before the failed lookup. For example, if acceptCard
    // is found but back is absent, id equals R.id.back and the message carries that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a caller never receives a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
