/*
 * Binds the control_rotate_rectangle layout. inflate builds the tree and passes it to bind, which
 * looks up the landscape button and then the portrait button and stores both with the
 * ConstraintLayout root. If either button is missing, bind throws NullPointerException naming that
 * id.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class ControlRotateRectangleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnRectLandscape;

  @NonNull
  public final AppCompatImageButton btnRectPortrait;

  /**
   * The constructor is private; only bind creates instances, after both buttons have been found.
   */
  private ControlRotateRectangleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnRectLandscape,
      @NonNull AppCompatImageButton btnRectPortrait) {
    this.rootView = rootView;
    this.btnRectLandscape = btnRectLandscape;
    this.btnRectPortrait = btnRectPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlRotateRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlRotateRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately below. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.control_rotate_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlRotateRectangleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If the landscape lookup fails, the portrait button is never looked up, and only
    // btnRectLandscape is reported.
    missingId: {
      id = R.id.btnRectLandscape;
      AppCompatImageButton btnRectLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnRectLandscape == null) {
        break missingId;
      }

      id = R.id.btnRectPortrait;
      AppCompatImageButton btnRectPortrait = ViewBindings.findChildViewById(rootView, id);
      if (btnRectPortrait == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed. Any other root type
      // throws ClassCastException here.
      return new ControlRotateRectangleBinding((ConstraintLayout) rootView, btnRectLandscape,
          btnRectPortrait);
    }
    // getResourceName maps the id of the failed lookup to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
