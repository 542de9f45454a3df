/*
 * Inflates or wraps the data-check layout and exposes its RecyclerView and two text views next to
 * the ConstraintLayout root. Both inflate overloads delegate to bind, which resolves the three
 * children in a fixed order and throws with the name of the first missing id.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentDataCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDataCheckLoadingItems;

  @NonNull
  public final AppCompatTextView tvShortDescription3;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentDataCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDataCheckLoadingItems,
      @NonNull AppCompatTextView tvShortDescription3, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvDataCheckLoadingItems = rvDataCheckLoadingItems;
    this.tvShortDescription3 = tvShortDescription3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up that parent's layout
    // params; the attach step below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_data_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so the error path after the block reports exactly the
      // view that caused the break; a null from findChildViewById means no view under rootView
      // carries that id.
      id = R.id.rvDataCheckLoadingItems;
      RecyclerView rvDataCheckLoadingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvDataCheckLoadingItems == null) {
        break missingId;
      }

      id = R.id.tvShortDescription3;
      AppCompatTextView tvShortDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDescription3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new FragmentDataCheckBinding((ConstraintLayout) rootView, rvDataCheckLoadingItems,
          tvShortDescription3, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
