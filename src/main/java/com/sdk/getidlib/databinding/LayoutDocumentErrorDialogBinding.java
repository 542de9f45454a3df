/*
 * Binds a document-error dialog layout, made of a FrameLayout root, an inner ConstraintLayout, two
 * images and three text views. Both inflate overloads build the tree from the resource and pass it
 * to bind. bind looks up the six children by id in a fixed order. It returns a holder of final
 * references only if every one is found, and otherwise throws naming the first absent id.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutDocumentErrorDialogBinding implements ViewBinding {
  /**
   * getRoot returns this outer frame; the dialog's inner container is reached through
   * documentErrorDialogConstraint instead.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout documentErrorDialogConstraint;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivStatusDialogAccept;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvStatusDialogAccept;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutDocumentErrorDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout documentErrorDialogConstraint,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatImageView ivStatusDialogAccept,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvStatusDialogAccept,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.documentErrorDialogConstraint = documentErrorDialogConstraint;
    this.ivStatus = ivStatus;
    this.ivStatusDialogAccept = ivStatusDialogAccept;
    this.tvDescription = tvDescription;
    this.tvStatusDialogAccept = tvStatusDialogAccept;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so a given parent only supplies layout parameters; with
    // attachToParent true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_document_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentErrorDialogBinding bind(@NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    // Each step sets id before searching, so the error names the first gap. For example, if
    // ivStatusDialogAccept is absent, the first two lookups succeed, id becomes
    // R.id.ivStatusDialogAccept, and tvDescription, tvStatusDialogAccept and tvTitle are skipped.
    missingId: {
      id = R.id.documentErrorDialogConstraint;
      ConstraintLayout documentErrorDialogConstraint = ViewBindings.findChildViewById(rootView, id);
      if (documentErrorDialogConstraint == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivStatusDialogAccept;
      AppCompatImageView ivStatusDialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusDialogAccept == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStatusDialogAccept;
      // Typed as AppCompatTextView here; the view at this id in this layout must be that class or
      // a subclass, or the assignment throws ClassCastException.
      AppCompatTextView tvStatusDialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDialogAccept == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout, or ClassCastException is thrown even though
      // all six children were found.
      return new LayoutDocumentErrorDialogBinding((FrameLayout) rootView,
          documentErrorDialogConstraint, ivStatus, ivStatusDialogAccept, tvDescription,
          tvStatusDialogAccept, tvTitle);
    }
    // Reached only by break, so id is the lookup that failed; getResourceName renders its package,
    // type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
