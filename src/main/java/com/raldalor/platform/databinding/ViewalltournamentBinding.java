/*
 * Binds the viewalltournament layout to its RelativeLayout root and four looked-up children.
 * inflate creates the tree, and bind resolves the views, failing on the first missing id. The r1
 * field is the root itself, not a separate child.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;

public final class ViewalltournamentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tournmamentlist;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Called only from bind, with rootView and r1 being one object.
   */
  private ViewalltournamentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull RelativeLayout r1,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView tournmamentlist,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.progress = progress;
    this.r1 = r1;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tournmamentlist = tournmamentlist;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewalltournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewalltournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root. The parent only supplies layout params unless
    // addView below attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewalltournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewalltournamentBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // The order is progress, then the root cast, then swipeRefreshLayout, tournmamentlist and
    // tvNoData. For example, a tree missing both progress and tvNoData reports progress.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Taken from the root rather than by id, because findChildViewById does not match the root
      // itself. A root that is not a RelativeLayout throws ClassCastException here, after progress
      // is found but before the remaining lookups.
      RelativeLayout r1 = (RelativeLayout) rootView;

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

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ViewalltournamentBinding((RelativeLayout) rootView, progress, r1,
          swipeRefreshLayout, tournmamentlist, tvNoData);
    }
    // Maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
