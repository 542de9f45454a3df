/*
 * Gives typed access to the views of R.layout.alert_dialog: two MaterialCardViews, one image and
 * three text views under a ConstraintLayout root. inflate builds the tree and hands its root to
 * bind, which finds all six children by id before the private constructor stores them. Any missing
 * child stops binding with an exception.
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

public final class AlertDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, which is the type the cast in bind requires of the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCancel;

  @NonNull
  public final MaterialCardView cvYes;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatTextView tvMassage;

  @NonNull
  public final AppCompatTextView tvStarted;

  @NonNull
  public final AppCompatTextView tvSuccess;

  /**
   * Reached only from bind, so every field holds a view that was found in the tree.
   */
  private AlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cvCancel,
      @NonNull MaterialCardView cvYes, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatTextView tvMassage, @NonNull AppCompatTextView tvStarted,
      @NonNull AppCompatTextView tvSuccess) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.cvYes = cvYes;
    this.ivLike = ivLike;
    this.tvMassage = tvMassage;
    this.tvStarted = tvStarted;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; the parent only supplies layout
    // parameters, and the add happens just below when asked for.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id to the error below.
    int id;
    // With iv_like absent, cvCancel and cvYes are found, then id is left at R.id.iv_like and the
    // message names that id.
    missingId: {
      id = R.id.cvCancel;
      MaterialCardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cvYes;
      MaterialCardView cvYes = ViewBindings.findChildViewById(rootView, id);
      if (cvYes == null) {
        break missingId;
      }

      // Field names come from the ids as written, so ivLike is found through iv_like while
      // tvMassage uses the id tvMassage unchanged.
      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tvMassage;
      AppCompatTextView tvMassage = ViewBindings.findChildViewById(rootView, id);
      if (tvMassage == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // child lookups have passed.
      return new AlertDialogBinding((ConstraintLayout) rootView, cvCancel, cvYes, ivLike, tvMassage,
          tvStarted, tvSuccess);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
