/*
 * Binds the creatroommoneyadapter layout: a RelativeLayout root holding a wallet card with two
 * text views for amounts, a wallet icon, a tick icon and a win label. inflate builds the layout
 * and forwards the root to bind, which looks up the seven child ids in order and either returns a
 * binding with all of them or throws naming the first id it could not find.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class CreatroommoneyadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addmoney;

  @NonNull
  public final TextView money;

  @NonNull
  public final RelativeLayout relayoutimage;

  @NonNull
  public final AppCompatImageView tickicon;

  @NonNull
  public final MaterialCardView walletCard;

  @NonNull
  public final AppCompatImageView walleticon;

  @NonNull
  public final TextView wintext;

  /**
   * Private so that only bind, after checking every lookup, can create an instance.
   */
  private CreatroommoneyadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addmoney, @NonNull TextView money,
      @NonNull RelativeLayout relayoutimage, @NonNull AppCompatImageView tickicon,
      @NonNull MaterialCardView walletCard, @NonNull AppCompatImageView walleticon,
      @NonNull TextView wintext) {
    this.rootView = rootView;
    this.addmoney = addmoney;
    this.money = money;
    this.relayoutimage = relayoutimage;
    this.tickicon = tickicon;
    this.walletCard = walletCard;
    this.walleticon = walleticon;
    this.wintext = wintext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatroommoneyadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatroommoneyadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs;
    // attaching, when asked for, is done by addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.creatroommoneyadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among the root's descendants in the listed order; the first absent one
   * stops the search and the rest are not checked.
   */
  @NonNull
  public static CreatroommoneyadapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // On a break, id still holds the id whose lookup returned null.
    missingId: {
      id = R.id.addmoney;
      TextView addmoney = ViewBindings.findChildViewById(rootView, id);
      if (addmoney == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.relayoutimage;
      RelativeLayout relayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutimage == null) {
        break missingId;
      }

      id = R.id.tickicon;
      AppCompatImageView tickicon = ViewBindings.findChildViewById(rootView, id);
      if (tickicon == null) {
        break missingId;
      }

      id = R.id.walletCard;
      MaterialCardView walletCard = ViewBindings.findChildViewById(rootView, id);
      if (walletCard == null) {
        break missingId;
      }

      id = R.id.walleticon;
      AppCompatImageView walleticon = ViewBindings.findChildViewById(rootView, id);
      if (walleticon == null) {
        break missingId;
      }

      id = R.id.wintext;
      TextView wintext = ViewBindings.findChildViewById(rootView, id);
      if (wintext == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // lookups have succeeded.
      return new CreatroommoneyadapterBinding((RelativeLayout) rootView, addmoney, money,
          relayoutimage, tickicon, walletCard, walleticon, wintext);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
