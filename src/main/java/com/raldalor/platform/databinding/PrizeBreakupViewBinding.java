/*
 * Binds the prize_breakup_view layout's two text views, tvPrize and tvRank, under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which requires both views and
 * throws, naming the first one that is absent.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;

public final class PrizeBreakupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvRank;

  private PrizeBreakupViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPrize,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.tvPrize = tvPrize;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeBreakupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeBreakupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own view; attaching, when requested, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.prize_breakup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeBreakupViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // tvPrize is checked before tvRank, so if both are absent, only tvPrize is named in the
    // exception.
    missingId: {
      id = R.id.tvPrize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PrizeBreakupViewBinding((ConstraintLayout) rootView, tvPrize, tvRank);
    }
    // id holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
