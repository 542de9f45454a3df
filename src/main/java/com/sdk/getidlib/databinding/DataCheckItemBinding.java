/*
 * Binds the data_check_item layout. inflate builds the tree and passes it to bind, which looks up
 * five required views in a fixed order: a FrameLayout, error and success image views, a
 * ProgressBar and a text view. It then hands them with the ConstraintLayout root to the private
 * constructor. The first view not found throws NullPointerException with its resource name, and a
 * root of another type throws ClassCastException.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class DataCheckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDataCheck;

  /**
   * ivErrorDataCheckItem and ivSuccessDataCheckItem are separate required views. bind fails if
   * either one is absent from the layout.
   */
  @NonNull
  public final ImageView ivErrorDataCheckItem;

  @NonNull
  public final ImageView ivSuccessDataCheckItem;

  @NonNull
  public final ProgressBar pbDataCheckItem;

  @NonNull
  public final AppCompatTextView tvDataCheckItem;

  /**
   * The constructor is private, so a DataCheckItemBinding exists only once all five views have
   * been found.
   */
  private DataCheckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDataCheck, @NonNull ImageView ivErrorDataCheckItem,
      @NonNull ImageView ivSuccessDataCheckItem, @NonNull ProgressBar pbDataCheckItem,
      @NonNull AppCompatTextView tvDataCheckItem) {
    this.rootView = rootView;
    this.flDataCheck = flDataCheck;
    this.ivErrorDataCheckItem = ivErrorDataCheckItem;
    this.ivSuccessDataCheckItem = ivSuccessDataCheckItem;
    this.pbDataCheckItem = pbDataCheckItem;
    this.tvDataCheckItem = tvDataCheckItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached below when asked. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.data_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCheckItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block. Each failed lookup breaks to the throw after it, with id set to that view. A
    // full pass returns from inside, so the throw is reached only on a missing view.
    missingId: {
      id = R.id.flDataCheck;
      FrameLayout flDataCheck = ViewBindings.findChildViewById(rootView, id);
      if (flDataCheck == null) {
        break missingId;
      }

      id = R.id.ivErrorDataCheckItem;
      ImageView ivErrorDataCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorDataCheckItem == null) {
        break missingId;
      }

      id = R.id.ivSuccessDataCheckItem;
      ImageView ivSuccessDataCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessDataCheckItem == null) {
        break missingId;
      }

      id = R.id.pbDataCheckItem;
      ProgressBar pbDataCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (pbDataCheckItem == null) {
        break missingId;
      }

      id = R.id.tvDataCheckItem;
      AppCompatTextView tvDataCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCheckItem == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned views. The ConstraintLayout cast is
      // the last check that can fail.
      return new DataCheckItemBinding((ConstraintLayout) rootView, flDataCheck, ivErrorDataCheckItem,
          ivSuccessDataCheckItem, pbDataCheckItem, tvDataCheckItem);
    }
    // The id still holds the first failed lookup. If pbDataCheckItem is missing, its resource name
    // is reported and tvDataCheckItem is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
