/*
 * Gives typed access to the root and eleven child views of the realmoneyadapter layout, so callers
 * read fields instead of searching the view tree themselves. Both inflate overloads inflate that
 * layout and hand its root to bind, and a view inflated elsewhere can be passed to bind directly.
 * bind looks up the children in a fixed order and builds an instance only when all of them are
 * present; otherwise it throws, so every field of a constructed instance refers to a view. All
 * fields are final, which ties one instance to one view tree.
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

public final class RealmoneyadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView coinicon;

  @NonNull
  public final MaterialCardView contactsupportCard;

  @NonNull
  public final RelativeLayout contactsupportlay;

  @NonNull
  public final AppCompatImageView imageicon;

  @NonNull
  public final AppCompatTextView joinamount;

  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final AppCompatTextView quantity;

  @NonNull
  public final AppCompatImageView realmoneyimage;

  @NonNull
  public final AppCompatTextView wiininamounttext;

  @NonNull
  public final AppCompatImageView winicon;

  @NonNull
  public final MaterialCardView withdraw;

  /**
   * Private, so bind is the only way to build an instance, which keeps the rule that no field is
   * null. The argument order here must match the call in bind.
   */
  private RealmoneyadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView coinicon, @NonNull MaterialCardView contactsupportCard,
      @NonNull RelativeLayout contactsupportlay, @NonNull AppCompatImageView imageicon,
      @NonNull AppCompatTextView joinamount, @NonNull LinearLayout linlayval,
      @NonNull AppCompatTextView quantity, @NonNull AppCompatImageView realmoneyimage,
      @NonNull AppCompatTextView wiininamounttext, @NonNull AppCompatImageView winicon,
      @NonNull MaterialCardView withdraw) {
    this.rootView = rootView;
    this.coinicon = coinicon;
    this.contactsupportCard = contactsupportCard;
    this.contactsupportlay = contactsupportlay;
    this.imageicon = imageicon;
    this.joinamount = joinamount;
    this.linlayval = linlayval;
    this.quantity = quantity;
    this.realmoneyimage = realmoneyimage;
    this.wiininamounttext = wiininamounttext;
    this.winicon = winicon;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealmoneyadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view: with no parent, the inflater has no container to build layout
    // parameters for the root from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealmoneyadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. parent only supplies layout parameters
    // here, and attaching happens separately below, so the inflater returns the layout's own root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.realmoneyadapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent with true throws
      // NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealmoneyadapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the view just
    // searched for. Only a complete set of views reaches the constructor, and the code after the
    // block knows which ID was missing.
    missingId: {
      id = R.id.coinicon;
      AppCompatImageView coinicon = ViewBindings.findChildViewById(rootView, id);
      if (coinicon == null) {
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

      id = R.id.imageicon;
      AppCompatImageView imageicon = ViewBindings.findChildViewById(rootView, id);
      if (imageicon == null) {
        break missingId;
      }

      id = R.id.joinamount;
      AppCompatTextView joinamount = ViewBindings.findChildViewById(rootView, id);
      if (joinamount == null) {
        break missingId;
      }

      id = R.id.linlayval;
      LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.quantity;
      AppCompatTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.realmoneyimage;
      AppCompatImageView realmoneyimage = ViewBindings.findChildViewById(rootView, id);
      if (realmoneyimage == null) {
        break missingId;
      }

      id = R.id.wiininamounttext;
      AppCompatTextView wiininamounttext = ViewBindings.findChildViewById(rootView, id);
      if (wiininamounttext == null) {
        break missingId;
      }

      id = R.id.winicon;
      AppCompatImageView winicon = ViewBindings.findChildViewById(rootView, id);
      if (winicon == null) {
        break missingId;
      }

      id = R.id.withdraw;
      MaterialCardView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout, even when
      // all eleven children were found.
      return new RealmoneyadapterBinding((RelativeLayout) rootView, coinicon, contactsupportCard,
          contactsupportlay, imageicon, joinamount, linlayval, quantity, realmoneyimage,
          wiininamounttext, winicon, withdraw);
    }
    // id holds the first missing ID in lookup order. For example, if coinicon is found but
    // contactsupportCard is not, the message names contactsupportCard in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
