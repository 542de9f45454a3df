/*
 * Binds the critical-error layout, whose root is itself the error container. Both inflate
 * overloads build the tree from the resource and hand it to bind. bind takes clError straight from
 * the root and then looks up four descendant views by id in order. It throws on the first absent
 * one; otherwise it returns a holder of final references.
 */
package com.sdk.getidlib.databinding;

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

import com.sdk.getidlib.R;

public final class LayoutCriticalErrorBinding implements ViewBinding {
  /**
   * Same object as clError once bind runs: one reference is reached through getRoot and the other
   * through a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final AppCompatImageView ivCrError;

  @NonNull
  public final AppCompatImageView ivOk;

  @NonNull
  public final AppCompatTextView tvCrError;

  @NonNull
  public final AppCompatTextView tvCriticalErrorDescription;

  @NonNull
  public final AppCompatTextView tvOk;

  private LayoutCriticalErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull AppCompatImageView ivCrError,
      @NonNull AppCompatImageView ivOk, @NonNull AppCompatTextView tvCrError,
      @NonNull AppCompatTextView tvCriticalErrorDescription, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.clError = clError;
    this.ivCrError = ivCrError;
    this.ivOk = ivOk;
    this.tvCrError = tvCrError;
    this.tvCriticalErrorDescription = tvCriticalErrorDescription;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCriticalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCriticalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, though a given parent still shapes its layout
    // parameters; attaching is done by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_critical_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCriticalErrorBinding bind(@NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    missingId: {
      // No lookup here, because the root itself is the container. This cast and the one in the
      // constructor call both need the layout's top element to be a ConstraintLayout, and a
      // mismatch throws ClassCastException rather than the missing-view error. findChildViewById
      // searches only below the root, so it could not return the root anyway.
      ConstraintLayout clError = (ConstraintLayout) rootView;

      // If ivCrError is absent, the break leaves id equal to R.id.ivCrError and the three later
      // views are never searched.
      id = R.id.ivCrError;
      AppCompatImageView ivCrError = ViewBindings.findChildViewById(rootView, id);
      if (ivCrError == null) {
        break missingId;
      }

      id = R.id.ivOk;
      AppCompatImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.tvCrError;
      AppCompatTextView tvCrError = ViewBindings.findChildViewById(rootView, id);
      if (tvCrError == null) {
        break missingId;
      }

      id = R.id.tvCriticalErrorDescription;
      AppCompatTextView tvCriticalErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCriticalErrorDescription == null) {
        break missingId;
      }

      id = R.id.tvOk;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new LayoutCriticalErrorBinding((ConstraintLayout) rootView, clError, ivCrError, ivOk,
          tvCrError, tvCriticalErrorDescription, tvOk);
    }
    // id always holds the lookup that failed, so the message names exactly one missing view even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
