/*
 * Binds the tournamentlistadapter layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up fifteen required child views
 * by id and passes them, with the root, to the private constructor. A binding exists only when
 * every lookup succeeded; otherwise bind throws and no instance is made. Callers either inflate a
 * fresh tree or call bind on a tree they already hold, then read the public fields and getRoot.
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

public final class TournamentlistadapterBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it receives to RelativeLayout, so the layout's root
   * must be that type.
   */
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

  private TournamentlistadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView clock, @NonNull AppCompatImageView coin,
      @NonNull MaterialCardView contactsupportCard, @NonNull RelativeLayout contactsupportlay,
      @NonNull MaterialCardView entryCard, @NonNull AppCompatTextView entrytext,
      @NonNull AppCompatImageView imageicon, @NonNull LinearLayout linlayval,
      @NonNull AppCompatTextView maxplayer, @NonNull AppCompatTextView paymentfess,
      @NonNull AppCompatTextView playersplaying, @NonNull AppCompatTextView playtext,
      @NonNull AppCompatImageView rentryfee, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView tournamentname) {
    // Each field is assigned straight from its argument. The binding keeps references to these
    // views for as long as it lives, so holding the binding keeps the view tree alive.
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

  /**
   * Returns the same root view that bind received. Adding it to a parent is up to the caller
   * unless inflate attached it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the layout file are not turned
   * into layout params. Use the three-argument form with a parent when they matter.
   */
  @NonNull
  public static TournamentlistadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentlistadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when asked to attach. The parent then only supplies
    // layout params and the view is added by hand below. This keeps the returned view the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.tournamentlistadapter, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree of this layout, including one inflated elsewhere. findChildViewById
   * searches below rootView, not rootView itself, and the order of lookups decides which missing
   * id is reported.
   */
  @NonNull
  public static TournamentlistadapterBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Example: if clock is found but coin is not, id still holds R.id.coin when the break leaves
    // the block, so coin is the view named in the exception.
    missingId: {
      id = R.id.clock;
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

      // The cast runs only after all fifteen lookups pass. A root that is not a RelativeLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new TournamentlistadapterBinding((RelativeLayout) rootView, clock, coin,
          contactsupportCard, contactsupportlay, entryCard, entrytext, imageicon, linlayval,
          maxplayer, paymentfess, playersplaying, playtext, rentryfee, time, tournamentname);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
