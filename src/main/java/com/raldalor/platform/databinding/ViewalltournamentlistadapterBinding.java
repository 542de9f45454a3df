/*
 * Binds the tournament list row layout to typed view fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id in a fixed order and passes
 * them all to the private constructor. If any lookup comes back null, bind stops there and throws
 * with that id's resource name, so a binding object exists only when every field holds a view. The
 * fields are final and set once, so a binding keeps pointing at the same views, and a different
 * tree needs a new bind call.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so that code which only knows the interface can still reach the layout
 * root through getRoot.
 */
public final class ViewalltournamentlistadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView clock;

  @NonNull
  public final AppCompatImageView coin;

  @NonNull
  public final MaterialCardView contactsupportCard;

  @NonNull
  public final RelativeLayout contactsupportlay;

  @NonNull
  public final MaterialCardView entryCard;

  @NonNull
  public final AppCompatTextView entrytext;

  @NonNull
  public final AppCompatImageView imageicon;

  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final AppCompatTextView maxplayer;

  @NonNull
  public final AppCompatTextView paymentfess;

  @NonNull
  public final AppCompatTextView playersplaying;

  @NonNull
  public final AppCompatTextView playtext;

  @NonNull
  public final AppCompatImageView rentryfee;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView tournamentname;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ViewalltournamentlistadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView clock, @NonNull AppCompatImageView coin,
      @NonNull MaterialCardView contactsupportCard, @NonNull RelativeLayout contactsupportlay,
      @NonNull MaterialCardView entryCard, @NonNull AppCompatTextView entrytext,
      @NonNull AppCompatImageView imageicon, @NonNull LinearLayout linlayval,
      @NonNull AppCompatTextView maxplayer, @NonNull AppCompatTextView paymentfess,
      @NonNull AppCompatTextView playersplaying, @NonNull AppCompatTextView playtext,
      @NonNull AppCompatImageView rentryfee, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView tournamentname) {
    this.rootView = rootView;
    this.clock = clock;
    this.coin = coin;
    this.contactsupportCard = contactsupportCard;
    this.contactsupportlay = contactsupportlay;
    this.entryCard = entryCard;
    this.entrytext = entrytext;
    this.imageicon = imageicon;
    this.linlayval = linlayval;
    this.maxplayer = maxplayer;
    this.paymentfess = paymentfess;
    this.playersplaying = playersplaying;
    this.playtext = playtext;
    this.rentryfee = rentryfee;
    this.time = time;
    this.tournamentname = tournamentname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewalltournamentlistadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewalltournamentlistadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can become parameters for it.
    // Attachment stays false here and is done by hand below, which keeps the returned view the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.viewalltournamentlistadapter, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewalltournamentlistadapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is written before its lookup so that, on a null result, the break leaves id naming
      // the view that was missing; if clock is found but coin is not, id holds R.id.coin when the
      // throw runs.
      id = R.id.clock;
      // findChildViewById returns null rather than throwing for an id absent from the tree, which
      // lets each step fall through to its break.
      AppCompatImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.coin;
      AppCompatImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.contactsupportCard;
      MaterialCardView contactsupportCard = ViewBindings.findChildViewById(rootView, id);
      if (contactsupportCard == null) {
        break missingId;
      }

      id = R.id.contactsupportlay;
      RelativeLayout contactsupportlay = ViewBindings.findChildViewById(rootView, id);
      if (contactsupportlay == null) {
        break missingId;
      }

      id = R.id.entryCard;
      MaterialCardView entryCard = ViewBindings.findChildViewById(rootView, id);
      if (entryCard == null) {
        break missingId;
      }

      id = R.id.entrytext;
      AppCompatTextView entrytext = ViewBindings.findChildViewById(rootView, id);
      if (entrytext == null) {
        break missingId;
      }

      id = R.id.imageicon;
      AppCompatImageView imageicon = ViewBindings.findChildViewById(rootView, id);
      if (imageicon == null) {
        break missingId;
      }

      id = R.id.linlayval;
      LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.maxplayer;
      AppCompatTextView maxplayer = ViewBindings.findChildViewById(rootView, id);
      if (maxplayer == null) {
        break missingId;
      }

      id = R.id.paymentfess;
      AppCompatTextView paymentfess = ViewBindings.findChildViewById(rootView, id);
      if (paymentfess == null) {
        break missingId;
      }

      id = R.id.playersplaying;
      AppCompatTextView playersplaying = ViewBindings.findChildViewById(rootView, id);
      if (playersplaying == null) {
        break missingId;
      }

      id = R.id.playtext;
      AppCompatTextView playtext = ViewBindings.findChildViewById(rootView, id);
      if (playtext == null) {
        break missingId;
      }

      id = R.id.rentryfee;
      AppCompatImageView rentryfee = ViewBindings.findChildViewById(rootView, id);
      if (rentryfee == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tournamentname;
      AppCompatTextView tournamentname = ViewBindings.findChildViewById(rootView, id);
      if (tournamentname == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ViewalltournamentlistadapterBinding((RelativeLayout) rootView, clock, coin,
          contactsupportCard, contactsupportlay, entryCard, entrytext, imageicon, linlayval,
          maxplayer, paymentfess, playersplaying, playtext, rentryfee, time, tournamentname);
    }
    // The full resource name goes into the message, for example "com.raldalor.platform:id/clock"
    // when the clock lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
