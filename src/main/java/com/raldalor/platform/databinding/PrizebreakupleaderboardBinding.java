/*
 * Inflates the R.layout.prizebreakupleaderboard layout and resolves its child views into public
 * final fields, so callers can reach them without separate findViewById calls. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by ID in a fixed order,
 * then passes them all to the private constructor. If a child is missing, binding ends with a
 * NullPointerException naming the first absent ID, so no half-filled instance is ever returned.
 * The r1 field and getRoot both refer to the inflated root itself, which must be a RelativeLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances exist only through bind or one of the inflate overloads, because the constructor is
 * private; each field is assigned once and never changes afterwards.
 */
public final class PrizebreakupleaderboardBinding implements ViewBinding {
  /**
   * The inflated layout's root; getRoot returns it, and it is the same object stored in r1.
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

  /**
   * entryCard and entrycard are bound from two distinct IDs that differ only in letter case, so
   * they are separate views; code using one does not touch the other.
   */
  @NonNull
  public final MaterialCardView entryCard;

  @NonNull
  public final MaterialCardView entrycard;

  @NonNull
  public final RelativeLayout entrylaay;

  @NonNull
  public final AppCompatTextView entrytext;

  @NonNull
  public final AppCompatImageView imageicon;

  @NonNull
  public final AppCompatTextView joinnow;

  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final LinearLayout linlayvallay;

  @NonNull
  public final AppCompatTextView maxplayer;

  @NonNull
  public final AppCompatTextView paymentfess;

  @NonNull
  public final AppCompatTextView playersplaying;

  @NonNull
  public final AppCompatTextView playtext;

  /**
   * Not a child lookup: bind assigns the root view itself here, so r1 and getRoot() are the same
   * object.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final AppCompatImageView rentryfee;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final MaterialCardView tabCard;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabcardlay;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView tournamentname;

  @NonNull
  public final RelativeLayout tournametrulelay;

  @NonNull
  public final RelativeLayout tournametrulelaytext;

  @NonNull
  public final AppCompatTextView trule;

  @NonNull
  public final AppCompatTextView truletext;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the views it is given; bind has already checked each looked-up view for null
   * before calling this.
   */
  private PrizebreakupleaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView clock, @NonNull AppCompatImageView coin,
      @NonNull MaterialCardView contactsupportCard, @NonNull RelativeLayout contactsupportlay,
      @NonNull MaterialCardView entryCard, @NonNull MaterialCardView entrycard,
      @NonNull RelativeLayout entrylaay, @NonNull AppCompatTextView entrytext,
      @NonNull AppCompatImageView imageicon, @NonNull AppCompatTextView joinnow,
      @NonNull LinearLayout linlayval, @NonNull LinearLayout linlayvallay,
      @NonNull AppCompatTextView maxplayer, @NonNull AppCompatTextView paymentfess,
      @NonNull AppCompatTextView playersplaying, @NonNull AppCompatTextView playtext,
      @NonNull RelativeLayout r1, @NonNull AppCompatImageView rentryfee,
      @NonNull ScrollView scrollView1, @NonNull MaterialCardView tabCard,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout tabcardlay,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView tournamentname,
      @NonNull RelativeLayout tournametrulelay, @NonNull RelativeLayout tournametrulelaytext,
      @NonNull AppCompatTextView trule, @NonNull AppCompatTextView truletext,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clock = clock;
    this.coin = coin;
    this.contactsupportCard = contactsupportCard;
    this.contactsupportlay = contactsupportlay;
    this.entryCard = entryCard;
    this.entrycard = entrycard;
    this.entrylaay = entrylaay;
    this.entrytext = entrytext;
    this.imageicon = imageicon;
    this.joinnow = joinnow;
    this.linlayval = linlayval;
    this.linlayvallay = linlayvallay;
    this.maxplayer = maxplayer;
    this.paymentfess = paymentfess;
    this.playersplaying = playersplaying;
    this.playtext = playtext;
    this.r1 = r1;
    this.rentryfee = rentryfee;
    this.scrollView1 = scrollView1;
    this.tabCard = tabCard;
    this.tabLayout = tabLayout;
    this.tabcardlay = tabcardlay;
    this.time = time;
    this.tournamentname = tournamentname;
    this.tournametrulelay = tournametrulelay;
    this.tournametrulelaytext = tournametrulelaytext;
    this.trule = trule;
    this.truletext = truletext;
    this.viewPager = viewPager;
  }

  /**
   * Returns the top-level view that the caller places on screen; it is the view inflate produced
   * or the one passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it itself.
   */
  @NonNull
  public static PrizebreakupleaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static PrizebreakupleaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false keeps
    // the inflater from attaching; attachment happens explicitly next, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.prizebreakupleaderboard, parent, false);
    // Adding after inflation keeps getRoot pointing at the inflated view even when that view now
    // sits inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a RelativeLayout holding
   * every required ID. Otherwise it throws a NullPointerException for the first missing ID, or a
   * ClassCastException from the root casts.
   */
  @NonNull
  public static PrizebreakupleaderboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next. A break skips the return and lands on the
    // throw below, with id still holding the ID that failed.
    missingId: {
      // Lookups run in this order, so the reported ID is the first missing one in this sequence:
      // if clock is found but coin is not, id equals R.id.coin when the block is left.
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

      id = R.id.entrycard;
      MaterialCardView entrycard = ViewBindings.findChildViewById(rootView, id);
      if (entrycard == null) {
        break missingId;
      }

      id = R.id.entrylaay;
      RelativeLayout entrylaay = ViewBindings.findChildViewById(rootView, id);
      if (entrylaay == null) {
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

      id = R.id.joinnow;
      AppCompatTextView joinnow = ViewBindings.findChildViewById(rootView, id);
      if (joinnow == null) {
        break missingId;
      }

      id = R.id.linlayval;
      LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.linlayvallay;
      LinearLayout linlayvallay = ViewBindings.findChildViewById(rootView, id);
      if (linlayvallay == null) {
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

      // Taken from rootView directly rather than searched for, so r1 and the root are the same
      // object; the cast throws a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout r1 = (RelativeLayout) rootView;

      id = R.id.rentryfee;
      AppCompatImageView rentryfee = ViewBindings.findChildViewById(rootView, id);
      if (rentryfee == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tabCard;
      MaterialCardView tabCard = ViewBindings.findChildViewById(rootView, id);
      if (tabCard == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabcardlay;
      RelativeLayout tabcardlay = ViewBindings.findChildViewById(rootView, id);
      if (tabcardlay == null) {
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

      id = R.id.tournametrulelay;
      RelativeLayout tournametrulelay = ViewBindings.findChildViewById(rootView, id);
      if (tournametrulelay == null) {
        break missingId;
      }

      id = R.id.tournametrulelaytext;
      RelativeLayout tournametrulelaytext = ViewBindings.findChildViewById(rootView, id);
      if (tournametrulelaytext == null) {
        break missingId;
      }

      id = R.id.trule;
      AppCompatTextView trule = ViewBindings.findChildViewById(rootView, id);
      if (trule == null) {
        break missingId;
      }

      id = R.id.truletext;
      AppCompatTextView truletext = ViewBindings.findChildViewById(rootView, id);
      if (truletext == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the same root is passed twice, once
      // as rootView and once as r1.
      return new PrizebreakupleaderboardBinding((RelativeLayout) rootView, clock, coin,
          contactsupportCard, contactsupportlay, entryCard, entrycard, entrylaay, entrytext,
          imageicon, joinnow, linlayval, linlayvallay, maxplayer, paymentfess, playersplaying,
          playtext, r1, rentryfee, scrollView1, tabCard, tabLayout, tabcardlay, time,
          tournamentname, tournametrulelay, tournametrulelaytext, trule, truletext, viewPager);
    }
    // Turns the numeric ID back into its full resource name in package:type/entry form, such as
    // com.raldalor.platform:id/coin, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails here, at binding time, rather than later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
