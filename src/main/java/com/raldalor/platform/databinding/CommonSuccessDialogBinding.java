/*
 * Binds the seven child views of R.layout.common_success_dialog: an inner ConstraintLayout, one
 * MaterialCardView, two images and three text views, all under a ConstraintLayout root. inflate
 * creates the tree and hands the root to bind, which must find every child by id before the
 * private constructor stores them. The ids iv_like, tv_started and tv_success also occur in
 * R.layout.alert_dialog, but each bind searches only under its own root.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class CommonSuccessDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot with the ConstraintLayout type that bind's cast requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id, distinct from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final MaterialCardView cvOkay;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvStarted;

  @NonNull
  public final AppCompatTextView tvSuccess;

  /**
   * Private, so instances come only from bind with views already checked for null.
   */
  private CommonSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull MaterialCardView cvOkay,
      @NonNull AppCompatImageView ivCross, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvStarted,
      @NonNull AppCompatTextView tvSuccess) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.cvOkay = cvOkay;
    this.ivCross = ivCross;
    this.ivLike = ivLike;
    this.tvMessage = tvMessage;
    this.tvStarted = tvStarted;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, when given, only lets the inflater build matching
    // layout parameters.
    View root = inflater.inflate(R.layout.common_success_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // The view is already added to the parent before bind can throw.
    return bind(root);
  }

  @NonNull
  public static CommonSuccessDialogBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id to the error below.
    int id;
    // With only tv_message absent, the first four lookups succeed, id is left at R.id.tv_message,
    // and the message names it.
    missingId: {
      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.cv_okay;
      MaterialCardView cvOkay = ViewBindings.findChildViewById(rootView, id);
      if (cvOkay == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      // This layout uses the id tv_message, while AlertDialogBinding looks up tvMassage, so the
      // two bindings do not share a message id.
      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_started;
      AppCompatTextView tvStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvStarted == null) {
        break missingId;
      }

      id = R.id.tv_success;
      AppCompatTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new CommonSuccessDialogBinding((ConstraintLayout) rootView, clParent, cvOkay, ivCross,
          ivLike, tvMessage, tvStarted, tvSuccess);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it reaches the caller of inflate or bind unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
