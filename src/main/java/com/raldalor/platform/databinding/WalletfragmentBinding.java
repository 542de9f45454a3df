/*
 * Binds the wallet screen layout to typed view fields. inflate creates the view tree and passes
 * its root to bind, which resolves every required view by id and hands the full set to the private
 * constructor. Lookups run in a fixed order and stop at the first missing view, throwing with that
 * id's resource name, so a returned binding has all thirty view fields filled. One field, r1, is
 * not looked up at all but taken from the root itself, so rootView and r1 refer to the same
 * object.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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

/**
 * Implements ViewBinding so that code which only knows the interface can reach the root through
 * getRoot; the view fields are public and final, so callers read them directly.
 */
public final class WalletfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addmoneytext;

  @NonNull
  public final RelativeLayout addmoneytextlay;

  @NonNull
  public final LinearLayout entrylay;

  @NonNull
  public final AppCompatImageView groupicon;

  @NonNull
  public final AppCompatTextView kyctext;

  @NonNull
  public final MaterialCardView kycverifyCard;

  @NonNull
  public final LinearLayout linlayval;

  @NonNull
  public final RecyclerView moneyList;

  @NonNull
  public final RelativeLayout playedlay;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the root layout itself, not a child found by lookup; bind sets it by casting rootView.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout relayoutimage;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final NestedScrollView scrollView1;

  @NonNull
  public final Spinner spinnerCountries;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final RelativeLayout telay;

  @NonNull
  public final TextView totalBalance;

  @NonNull
  public final AppCompatTextView totaldeposit;

  @NonNull
  public final TextView totalwalletbonustext;

  @NonNull
  public final TextView transactionhistory;

  @NonNull
  public final RelativeLayout transactionhistorylay;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvPlayers;

  @NonNull
  public final AppCompatTextView tvPrizeAmount;

  @NonNull
  public final MaterialCardView walletCard;

  @NonNull
  public final AppCompatTextView winningamount;

  @NonNull
  public final MaterialCardView withdraw;

  @NonNull
  public final AppCompatTextView withdrawtet;

  @NonNull
  public final RelativeLayout wonlay;

  /**
   * Private so that only bind creates instances; bind passes the same object as the first argument
   * and as r1.
   */
  private WalletfragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView addmoneytext,
      @NonNull RelativeLayout addmoneytextlay, @NonNull LinearLayout entrylay,
      @NonNull AppCompatImageView groupicon, @NonNull AppCompatTextView kyctext,
      @NonNull MaterialCardView kycverifyCard, @NonNull LinearLayout linlayval,
      @NonNull RecyclerView moneyList, @NonNull RelativeLayout playedlay,
      @NonNull ProgressBar progress, @NonNull RelativeLayout r1,
      @NonNull RelativeLayout relayoutimage, @NonNull RecyclerView rvTransactions,
      @NonNull NestedScrollView scrollView1, @NonNull Spinner spinnerCountries,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull RelativeLayout telay,
      @NonNull TextView totalBalance, @NonNull AppCompatTextView totaldeposit,
      @NonNull TextView totalwalletbonustext, @NonNull TextView transactionhistory,
      @NonNull RelativeLayout transactionhistorylay, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvPlayers, @NonNull AppCompatTextView tvPrizeAmount,
      @NonNull MaterialCardView walletCard, @NonNull AppCompatTextView winningamount,
      @NonNull MaterialCardView withdraw, @NonNull AppCompatTextView withdrawtet,
      @NonNull RelativeLayout wonlay) {
    this.rootView = rootView;
    this.addmoneytext = addmoneytext;
    this.addmoneytextlay = addmoneytextlay;
    this.entrylay = entrylay;
    this.groupicon = groupicon;
    this.kyctext = kyctext;
    this.kycverifyCard = kycverifyCard;
    this.linlayval = linlayval;
    this.moneyList = moneyList;
    this.playedlay = playedlay;
    this.progress = progress;
    this.r1 = r1;
    this.relayoutimage = relayoutimage;
    this.rvTransactions = rvTransactions;
    this.scrollView1 = scrollView1;
    this.spinnerCountries = spinnerCountries;
    this.swiperefresh = swiperefresh;
    this.telay = telay;
    this.totalBalance = totalBalance;
    this.totaldeposit = totaldeposit;
    this.totalwalletbonustext = totalwalletbonustext;
    this.transactionhistory = transactionhistory;
    this.transactionhistorylay = transactionhistorylay;
    this.tvNoData = tvNoData;
    this.tvPlayers = tvPlayers;
    this.tvPrizeAmount = tvPrizeAmount;
    this.walletCard = walletCard;
    this.winningamount = winningamount;
    this.withdraw = withdraw;
    this.withdrawtet = withdrawtet;
    this.wonlay = wonlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that is held in r1.
    return rootView;
  }

  @NonNull
  public static WalletfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root is neither attached nor given parameters from a
    // container; the caller must add it to a view group if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given. The parent still supplies layout parameters
    // for the root, and the manual addView below does the attaching, so the binding always wraps
    // the inflated root.
    View root = inflater.inflate(R.layout.walletfragment, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated root. A tree from another layout fails at the first id it lacks,
   * and a root of another type fails at the final cast.
   */
  @NonNull
  public static WalletfragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order; with addmoneytext and addmoneytextlay present but
      // entrylay absent, the block exits with id set to R.id.entrylay, and the remaining
      // twenty-six lookups never run.
      id = R.id.addmoneytext;
      // findChildViewById returns null for an id absent from the tree instead of throwing, which
      // is what lets each step fall through to its break.
      TextView addmoneytext = ViewBindings.findChildViewById(rootView, id);
      if (addmoneytext == null) {
        break missingId;
      }

      id = R.id.addmoneytextlay;
      RelativeLayout addmoneytextlay = ViewBindings.findChildViewById(rootView, id);
      if (addmoneytextlay == null) {
        break missingId;
      }

      id = R.id.entrylay;
      LinearLayout entrylay = ViewBindings.findChildViewById(rootView, id);
      if (entrylay == null) {
        break missingId;
      }

      id = R.id.groupicon;
      AppCompatImageView groupicon = ViewBindings.findChildViewById(rootView, id);
      if (groupicon == null) {
        break missingId;
      }

      id = R.id.kyctext;
      AppCompatTextView kyctext = ViewBindings.findChildViewById(rootView, id);
      if (kyctext == null) {
        break missingId;
      }

      id = R.id.kycverifyCard;
      MaterialCardView kycverifyCard = ViewBindings.findChildViewById(rootView, id);
      if (kycverifyCard == null) {
        break missingId;
      }

      id = R.id.linlayval;
      LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
      if (linlayval == null) {
        break missingId;
      }

      id = R.id.moneyList;
      RecyclerView moneyList = ViewBindings.findChildViewById(rootView, id);
      if (moneyList == null) {
        break missingId;
      }

      id = R.id.playedlay;
      RelativeLayout playedlay = ViewBindings.findChildViewById(rootView, id);
      if (playedlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // r1 is the root view itself.
      RelativeLayout r1 = (RelativeLayout) rootView;

      // r1 above is taken by cast because findChildViewById searches only the root's descendants
      // and would not return the root. id is left unchanged for r1 and still holds R.id.progress,
      // but the next assignment overwrites it before any break can use it.
      id = R.id.relayoutimage;
      RelativeLayout relayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutimage == null) {
        break missingId;
      }

      id = R.id.rvTransactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      NestedScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.spinnerCountries;
      Spinner spinnerCountries = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountries == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.telay;
      RelativeLayout telay = ViewBindings.findChildViewById(rootView, id);
      if (telay == null) {
        break missingId;
      }

      id = R.id.totalBalance;
      TextView totalBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      id = R.id.totaldeposit;
      AppCompatTextView totaldeposit = ViewBindings.findChildViewById(rootView, id);
      if (totaldeposit == null) {
        break missingId;
      }

      id = R.id.totalwalletbonustext;
      TextView totalwalletbonustext = ViewBindings.findChildViewById(rootView, id);
      if (totalwalletbonustext == null) {
        break missingId;
      }

      id = R.id.transactionhistory;
      TextView transactionhistory = ViewBindings.findChildViewById(rootView, id);
      if (transactionhistory == null) {
        break missingId;
      }

      id = R.id.transactionhistorylay;
      RelativeLayout transactionhistorylay = ViewBindings.findChildViewById(rootView, id);
      if (transactionhistorylay == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvPlayers;
      AppCompatTextView tvPlayers = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayers == null) {
        break missingId;
      }

      id = R.id.tvPrizeAmount;
      AppCompatTextView tvPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeAmount == null) {
        break missingId;
      }

      id = R.id.walletCard;
      MaterialCardView walletCard = ViewBindings.findChildViewById(rootView, id);
      if (walletCard == null) {
        break missingId;
      }

      id = R.id.winningamount;
      AppCompatTextView winningamount = ViewBindings.findChildViewById(rootView, id);
      if (winningamount == null) {
        break missingId;
      }

      id = R.id.withdraw;
      MaterialCardView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.withdrawtet;
      AppCompatTextView withdrawtet = ViewBindings.findChildViewById(rootView, id);
      if (withdrawtet == null) {
        break missingId;
      }

      id = R.id.wonlay;
      RelativeLayout wonlay = ViewBindings.findChildViewById(rootView, id);
      if (wonlay == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed. rootView is passed twice, once as the
      // root and once as r1, and the cast fails with ClassCastException if the layout's top
      // element is not a RelativeLayout.
      return new WalletfragmentBinding((RelativeLayout) rootView, addmoneytext, addmoneytextlay,
          entrylay, groupicon, kyctext, kycverifyCard, linlayval, moneyList, playedlay, progress,
          r1, relayoutimage, rvTransactions, scrollView1, spinnerCountries, swiperefresh, telay,
          totalBalance, totaldeposit, totalwalletbonustext, transactionhistory,
          transactionhistorylay, tvNoData, tvPlayers, tvPrizeAmount, walletCard, winningamount,
          withdraw, withdrawtet, wonlay);
    }
    // For a missing wonlay the message reads "Missing required view with ID:
    // com.raldalor.platform:id/wonlay". The type is NullPointerException, so callers cannot tell
    // it apart from other null errors by type alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
