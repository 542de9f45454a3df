/*
 * Wraps the inflated play-again page layout, exposing its root RelativeLayout and twenty-eight
 * descendant views as typed fields. inflate creates the layout and passes its root to bind, and
 * bind can also be called on an existing root. bind looks up each descendant by id in a fixed
 * order and only then calls the private constructor, so every public field is non-null once a
 * binding exists. The first id not found stops the lookups and raises an exception naming that id.
 * The r1 field is the root itself and takes no lookup.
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

public final class PlayagainpageBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns and the field r1 also holds; the whole view tree
   * hangs below it.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * This holds the root view, cast from the view passed to bind, so it is the same object as
   * rootView and getRoot(), not a separate child.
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
  public final MaterialCardView startplayingCard;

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
   * The constructor is private so that bind is the only way in, which guarantees every argument
   * has already been checked for null.
   */
  private PlayagainpageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull MaterialCardView cancelCard, @NonNull AppCompatTextView chktext,
      @NonNull ImageView coinicon, @NonNull RelativeLayout continueLayOut,
      @NonNull RelativeLayout crearoomLay, @NonNull AppCompatTextView createtoom,
      @NonNull CircleImageView ivProfile, @NonNull RelativeLayout linlayval2,
      @NonNull AppCompatTextView name, @NonNull ImageView nointernetlogo,
      @NonNull AppCompatTextView nointernettext, @NonNull RelativeLayout opponentdisconnectlay,
      @NonNull TextView opponentname, @NonNull ImageView plusIcon, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progresslay, @NonNull RelativeLayout r1,
      @NonNull RelativeLayout relayoutimage, @NonNull ScrollView scrollView2,
      @NonNull RelativeLayout signuplay, @NonNull MaterialCardView startplayingCard,
      @NonNull MaterialCardView tryagain, @NonNull AppCompatTextView tryagaintext,
      @NonNull AppCompatTextView viewresult, @NonNull ImageView waitingIcon,
      @NonNull TextView waitingtext, @NonNull AppCompatTextView wallet,
      @NonNull RelativeLayout walletlay) {
    this.rootView = rootView;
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
    this.startplayingCard = startplayingCard;
    this.tryagain = tryagain;
    this.tryagaintext = tryagaintext;
    this.viewresult = viewresult;
    this.waitingIcon = waitingIcon;
    this.waitingtext = waitingtext;
    this.wallet = wallet;
    this.walletlay = walletlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayagainpageBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root gets no layout params from a parent
    // and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayagainpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater create layout params suited
    // to that parent without adding the view; addView then attaches it explicitly. Calling this
    // with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.playagainpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayagainpageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error message.
    int id;
    // Each lookup first stores the id in 'id', so the code after the block always reports the view
    // that failed; with several missing views, only the earliest in this sequence is named.
    missingId: {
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

      // The resource id is written iv_profile while the field is ivProfile, so a search by field
      // name will not find this id in the layout.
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

      // Here too the id, progress_bar, is written differently from the field progressBar.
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

      // findChildViewById searches only the views under rootView and never matches rootView
      // itself. The root's own view is therefore obtained by a cast rather than a lookup, so it
      // can never trigger the missing-view error. If the root is not a RelativeLayout, this line
      // throws a ClassCastException before the lookups that follow.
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

      id = R.id.startplayingCard;
      MaterialCardView startplayingCard = ViewBindings.findChildViewById(rootView, id);
      if (startplayingCard == null) {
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

      // rootView is cast a second time here and passed alongside r1, so the rootView and r1 fields
      // end up pointing at the same object.
      return new PlayagainpageBinding((RelativeLayout) rootView, back, cancelCard, chktext,
          coinicon, continueLayOut, crearoomLay, createtoom, ivProfile, linlayval2, name,
          nointernetlogo, nointernettext, opponentdisconnectlay, opponentname, plusIcon,
          progressBar, progresslay, r1, relayoutimage, scrollView2, signuplay, startplayingCard,
          tryagain, tryagaintext, viewresult, waitingIcon, waitingtext, wallet, walletlay);
    }
    // Control reaches this only through a break, with 'id' holding the id that returned null;
    // getResourceName turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name, not as a
    // null return, so callers of bind or inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
