/*
 * Binds the views of the homefragment layout to typed public fields, so callers can use them
 * without doing their own id lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. Callers that already hold an inflated view can call bind directly. bind looks up each
 * required child by id in a fixed order and hands them all to the private constructor. A binding
 * is built only if every lookup succeeds: the first missing id ends bind with a
 * NullPointerException naming that id. After construction the fields never change, and r1 and
 * getRoot() hold the same view.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class HomefragmentBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. It stays private, although the same
   * object is also exposed publicly as r1.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView coinicon;

  @NonNull
  public final AppCompatImageView frienddicon;

  @NonNull
  public final RelativeLayout playCardLay;

  @NonNull
  public final MaterialCardView playWithFriendCard;

  @NonNull
  public final MaterialCardView playnowCard;

  @NonNull
  public final AppCompatTextView playnowtext;

  @NonNull
  public final AppCompatImageView playtornamentimage;

  @NonNull
  public final RelativeLayout playtpurnamentlay;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is not a child lookup: bind sets it to the root view itself, so any change made through
   * r1 is made on the object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final AppCompatImageView realmoneyimage;

  @NonNull
  public final RelativeLayout relayoutImage;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvralmoneylist;

  @NonNull
  public final NestedScrollView scrollView1;

  @NonNull
  public final LinearLayout scrolllay;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tournmamentlist;

  @NonNull
  public final AppCompatTextView tv1vs1ViewAll;

  @NonNull
  public final AppCompatTextView tv1vs2ViewAll;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvNoDatafortournament;

  @NonNull
  public final AppCompatTextView wiininamounttext;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor only stores each argument in the field of the same name.
   */
  private HomefragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView coinicon,
      @NonNull AppCompatImageView frienddicon, @NonNull RelativeLayout playCardLay,
      @NonNull MaterialCardView playWithFriendCard, @NonNull MaterialCardView playnowCard,
      @NonNull AppCompatTextView playnowtext, @NonNull AppCompatImageView playtornamentimage,
      @NonNull RelativeLayout playtpurnamentlay, @NonNull ProgressBar progress,
      @NonNull RelativeLayout r1, @NonNull AppCompatImageView realmoneyimage,
      @NonNull RelativeLayout relayoutImage, @NonNull RelativeLayout rl,
      @NonNull RecyclerView rvralmoneylist, @NonNull NestedScrollView scrollView1,
      @NonNull LinearLayout scrolllay, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView tournmamentlist, @NonNull AppCompatTextView tv1vs1ViewAll,
      @NonNull AppCompatTextView tv1vs2ViewAll, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvNoDatafortournament,
      @NonNull AppCompatTextView wiininamounttext) {
    this.rootView = rootView;
    this.coinicon = coinicon;
    this.frienddicon = frienddicon;
    this.playCardLay = playCardLay;
    this.playWithFriendCard = playWithFriendCard;
    this.playnowCard = playnowCard;
    this.playnowtext = playnowtext;
    this.playtornamentimage = playtornamentimage;
    this.playtpurnamentlay = playtpurnamentlay;
    this.progress = progress;
    this.r1 = r1;
    this.realmoneyimage = realmoneyimage;
    this.relayoutImage = relayoutImage;
    this.rl = rl;
    this.rvralmoneylist = rvralmoneylist;
    this.scrollView1 = scrollView1;
    this.scrolllay = scrolllay;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tournmamentlist = tournmamentlist;
    this.tv1vs1ViewAll = tv1vs1ViewAll;
    this.tv1vs2ViewAll = tv1vs2ViewAll;
    this.tvNoData = tvNoData;
    this.tvNoDatafortournament = tvNoDatafortournament;
    this.wiininamounttext = wiininamounttext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params derived from a container and
   * is attached nowhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static HomefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attachToParent true leads to
   * parent.addView.
   */
  @NonNull
  public static HomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Here parent only lets the inflater build layout params that
    // fit the parent's type. Attaching is done by hand below, because an attaching inflate would
    // return the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.homefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated tree that lacks any required id fails here with the same NullPointerException as
    // a direct bind call.
    return bind(root);
  }

  @NonNull
  public static HomefragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id whose view was not
      // found. For example, if both playnowtext and tvNoData are absent, the playnowtext check
      // breaks first and the message names playnowtext.
      id = R.id.coinicon;
      AppCompatImageView coinicon = ViewBindings.findChildViewById(rootView, id);
      if (coinicon == null) {
        break missingId;
      }

      id = R.id.frienddicon;
      AppCompatImageView frienddicon = ViewBindings.findChildViewById(rootView, id);
      if (frienddicon == null) {
        break missingId;
      }

      id = R.id.playCardLay;
      RelativeLayout playCardLay = ViewBindings.findChildViewById(rootView, id);
      if (playCardLay == null) {
        break missingId;
      }

      id = R.id.playWithFriendCard;
      MaterialCardView playWithFriendCard = ViewBindings.findChildViewById(rootView, id);
      if (playWithFriendCard == null) {
        break missingId;
      }

      id = R.id.playnowCard;
      MaterialCardView playnowCard = ViewBindings.findChildViewById(rootView, id);
      if (playnowCard == null) {
        break missingId;
      }

      id = R.id.playnowtext;
      AppCompatTextView playnowtext = ViewBindings.findChildViewById(rootView, id);
      if (playnowtext == null) {
        break missingId;
      }

      id = R.id.playtornamentimage;
      AppCompatImageView playtornamentimage = ViewBindings.findChildViewById(rootView, id);
      if (playtornamentimage == null) {
        break missingId;
      }

      id = R.id.playtpurnamentlay;
      RelativeLayout playtpurnamentlay = ViewBindings.findChildViewById(rootView, id);
      if (playtpurnamentlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // r1 names the root itself, so it is cast rather than searched for among the descendants. A
      // root that is not a RelativeLayout throws ClassCastException here, even after the nine
      // lookups above have passed.
      RelativeLayout r1 = (RelativeLayout) rootView;

      id = R.id.realmoneyimage;
      AppCompatImageView realmoneyimage = ViewBindings.findChildViewById(rootView, id);
      if (realmoneyimage == null) {
        break missingId;
      }

      id = R.id.relayoutImage;
      RelativeLayout relayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutImage == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rvralmoneylist;
      RecyclerView rvralmoneylist = ViewBindings.findChildViewById(rootView, id);
      if (rvralmoneylist == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      NestedScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.scrolllay;
      LinearLayout scrolllay = ViewBindings.findChildViewById(rootView, id);
      if (scrolllay == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tournmamentlist;
      RecyclerView tournmamentlist = ViewBindings.findChildViewById(rootView, id);
      if (tournmamentlist == null) {
        break missingId;
      }

      id = R.id.tv1vs1ViewAll;
      AppCompatTextView tv1vs1ViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tv1vs1ViewAll == null) {
        break missingId;
      }

      id = R.id.tv1vs2ViewAll;
      AppCompatTextView tv1vs2ViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tv1vs2ViewAll == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNoDatafortournament;
      AppCompatTextView tvNoDatafortournament = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDatafortournament == null) {
        break missingId;
      }

      id = R.id.wiininamounttext;
      AppCompatTextView wiininamounttext = ViewBindings.findChildViewById(rootView, id);
      if (wiininamounttext == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView is cast again for the first
      // argument, giving the same object as r1.
      return new HomefragmentBinding((RelativeLayout) rootView, coinicon, frienddicon, playCardLay,
          playWithFriendCard, playnowCard, playnowtext, playtornamentimage, playtpurnamentlay,
          progress, r1, realmoneyimage, relayoutImage, rl, rvralmoneylist, scrollView1, scrolllay,
          swipeRefreshLayout, tournmamentlist, tv1vs1ViewAll, tv1vs2ViewAll, tvNoData,
          tvNoDatafortournament, wiininamounttext);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // shows a readable id. getResourceName throws Resources.NotFoundException if the id has no
    // name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
