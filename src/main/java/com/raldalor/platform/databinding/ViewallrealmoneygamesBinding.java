/*
 * Binds the viewallrealmoneygames layout to typed references for its root and fourteen further
 * views. inflate builds the tree from the layout resource and passes the root to bind, which
 * resolves each child by id and then calls the private constructor. The field r1 is not looked up;
 * it is the root itself, so the binding holds the root twice, as rootView and as r1. A missing
 * child stops bind with a NullPointerException naming the first missing id, so no partly filled
 * binding is ever returned.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewallrealmoneygamesBinding implements ViewBinding {
  /**
   * Same object as r1; getRoot returns it.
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
  public final ProgressBar progress;

  /**
   * Set from the root by a cast in bind rather than by lookup, so changes made through it affect
   * the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final AppCompatTextView realmoneygamestext;

  @NonNull
  public final RelativeLayout relayoutImage;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvralmoneylist;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView wiininamounttext;

  /**
   * Only bind calls this, and it receives rootView and r1 as the same instance.
   */
  private ViewallrealmoneygamesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView coinicon, @NonNull AppCompatImageView frienddicon,
      @NonNull RelativeLayout playCardLay, @NonNull MaterialCardView playWithFriendCard,
      @NonNull MaterialCardView playnowCard, @NonNull AppCompatTextView playnowtext,
      @NonNull ProgressBar progress, @NonNull RelativeLayout r1,
      @NonNull AppCompatTextView realmoneygamestext, @NonNull RelativeLayout relayoutImage,
      @NonNull RelativeLayout rl, @NonNull RecyclerView rvralmoneylist,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView wiininamounttext) {
    this.rootView = rootView;
    this.coinicon = coinicon;
    this.frienddicon = frienddicon;
    this.playCardLay = playCardLay;
    this.playWithFriendCard = playWithFriendCard;
    this.playnowCard = playnowCard;
    this.playnowtext = playnowtext;
    this.progress = progress;
    this.r1 = r1;
    this.realmoneygamestext = realmoneygamestext;
    this.relayoutImage = relayoutImage;
    this.rl = rl;
    this.rvralmoneylist = rvralmoneylist;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
    this.wiininamounttext = wiininamounttext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewallrealmoneygamesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewallrealmoneygamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root. The parent, if given, only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.viewallrealmoneygames, parent, false);
    // A true attachToParent with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in field order. That order decides which id is reported when several are
   * missing, and where the root cast happens relative to the lookups.
   */
  @NonNull
  public static ViewallrealmoneygamesBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Example: with coinicon present but frienddicon and rl both absent, the block is left with id
    // at R.id.frienddicon, so only frienddicon is named.
    missingId: {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own id could not be found
      // that way, and the root is taken directly. This cast runs after the progress check, so a
      // root that is not a RelativeLayout throws ClassCastException here, before the later
      // children are checked.
      RelativeLayout r1 = (RelativeLayout) rootView;

      id = R.id.realmoneygamestext;
      AppCompatTextView realmoneygamestext = ViewBindings.findChildViewById(rootView, id);
      if (realmoneygamestext == null) {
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.wiininamounttext;
      AppCompatTextView wiininamounttext = ViewBindings.findChildViewById(rootView, id);
      if (wiininamounttext == null) {
        break missingId;
      }

      // The constructor gets the root cast again as rootView, and the same object again as r1.
      return new ViewallrealmoneygamesBinding((RelativeLayout) rootView, coinicon, frienddicon,
          playCardLay, playWithFriendCard, playnowCard, playnowtext, progress, r1,
          realmoneygamestext, relayoutImage, rl, rvralmoneylist, swipeRefreshLayout, tvNoData,
          wiininamounttext);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
