/*
 * Gives typed access to the liveness command dialog layout: an image, a ConstraintLayout and a
 * text view under a FrameLayout root. inflate builds the views and hands them to bind. bind
 * resolves the three ids in order and returns a binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class LayoutLivenessCommandDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCommand;

  @NonNull
  public final ConstraintLayout livenessCommandDialogConstraint;

  @NonNull
  public final AppCompatTextView tvCommand;

  /**
   * Private, and reached only from bind once all three lookups have returned views, so no field is
   * null.
   */
  private LayoutLivenessCommandDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCommand,
      @NonNull ConstraintLayout livenessCommandDialogConstraint,
      @NonNull AppCompatTextView tvCommand) {
    this.rootView = rootView;
    this.ivCommand = ivCommand;
    this.livenessCommandDialogConstraint = livenessCommandDialogConstraint;
    this.tvCommand = tvCommand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivenessCommandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivenessCommandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means parent only shapes layout params. The addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_liveness_command_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivenessCommandDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is checked first, then the container, then the text. Whichever lookup first finds
    // nothing leaves its id in id and skips the rest.
    missingId: {
      id = R.id.ivCommand;
      AppCompatImageView ivCommand = ViewBindings.findChildViewById(rootView, id);
      if (ivCommand == null) {
        break missingId;
      }

      id = R.id.livenessCommandDialogConstraint;
      ConstraintLayout livenessCommandDialogConstraint = ViewBindings.findChildViewById(rootView, id);
      if (livenessCommandDialogConstraint == null) {
        break missingId;
      }

      id = R.id.tvCommand;
      AppCompatTextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type throws ClassCastException.
      return new LayoutLivenessCommandDialogBinding((FrameLayout) rootView, ivCommand,
          livenessCommandDialogConstraint, tvCommand);
    }
    // Reached only after a break, and reports the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
