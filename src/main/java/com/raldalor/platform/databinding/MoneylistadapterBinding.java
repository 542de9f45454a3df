/*
 * Gives typed access to the five views of the moneylistadapter layout, which sit beneath a
 * RelativeLayout root. The inflate overloads create the tree and defer to bind. bind looks up each
 * id in turn and calls the private constructor only when all five are present; the root is kept
 * for getRoot. A missing view ends bind with a NullPointerException naming the first absent id.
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

public final class MoneylistadapterBinding implements ViewBinding {
  /**
   * Same view that was passed to bind; the cast in bind requires the layout root to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addmoney;

  @NonNull
  public final TextView money;

  @NonNull
  public final RelativeLayout relayoutimage;

  @NonNull
  public final MaterialCardView walletCard;

  @NonNull
  public final AppCompatImageView walleticon;

  private MoneylistadapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView addmoney,
      @NonNull TextView money, @NonNull RelativeLayout relayoutimage,
      @NonNull MaterialCardView walletCard, @NonNull AppCompatImageView walleticon) {
    this.rootView = rootView;
    this.addmoney = addmoney;
    this.money = money;
    this.relayoutimage = relayoutimage;
    this.walletCard = walletCard;
    this.walleticon = walleticon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneylistadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no parent-derived layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneylistadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the result is the layout root itself. Adding it to parent is a
    // separate step, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.moneylistadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneylistadapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report the missing view.
    int id;
    // Any break lands on the error path after the block with id set to the lookup that failed.
    // Example: if addmoney, money and relayoutimage are found but walletCard is not, the message
    // names walletCard.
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

      // MainhomeBinding also looks up this id. Lookups are confined to rootView's subtree, so each
      // binding finds only the view in its own layout.
      id = R.id.relayoutimage;
      RelativeLayout relayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutimage == null) {
        break missingId;
      }

      id = R.id.walletCard;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // MaterialCardView throws ClassCastException rather than taking the missing-view path.
      MaterialCardView walletCard = ViewBindings.findChildViewById(rootView, id);
      if (walletCard == null) {
        break missingId;
      }

      id = R.id.walleticon;
      AppCompatImageView walleticon = ViewBindings.findChildViewById(rootView, id);
      if (walleticon == null) {
        break missingId;
      }

      // All lookups have passed by now. A root that is not a RelativeLayout still throws
      // ClassCastException at this cast.
      return new MoneylistadapterBinding((RelativeLayout) rootView, addmoney, money, relayoutimage,
          walletCard, walleticon);
    }
    // id holds the failed lookup's value, and getResourceName gives its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
