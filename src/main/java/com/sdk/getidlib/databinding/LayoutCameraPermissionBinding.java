/*
 * Binds the camera-permission layout, a ConstraintLayout root with seven child views. Both inflate
 * overloads build the tree from the resource and delegate to bind. bind looks up each child by id
 * in a fixed order and stops at the first one absent. Otherwise it casts the root to
 * ConstraintLayout and stores every view in a final field. The holder keeps only these references,
 * so one instance serves the whole life of its inflated tree.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutCameraPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top element must be a
   * ConstraintLayout, or binding throws ClassCastException instead of returning.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final ConstraintLayout clPageTitleContainer;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatButton tvGoToSettings;

  @NonNull
  public final AppCompatTextView tvPermision;

  @NonNull
  public final AppCompatTextView tvPermissionDescription;

  @NonNull
  public final View vToolbarPadding;

  private LayoutCameraPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActionButtonContainer,
      @NonNull ConstraintLayout clPageTitleContainer, @NonNull AppCompatImageView ivError,
      @NonNull AppCompatButton tvGoToSettings, @NonNull AppCompatTextView tvPermision,
      @NonNull AppCompatTextView tvPermissionDescription, @NonNull View vToolbarPadding) {
    this.rootView = rootView;
    this.clActionButtonContainer = clActionButtonContainer;
    this.clPageTitleContainer = clPageTitleContainer;
    this.ivError = ivError;
    this.tvGoToSettings = tvGoToSettings;
    this.tvPermision = tvPermision;
    this.tvPermissionDescription = tvPermissionDescription;
    this.vToolbarPadding = vToolbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting a non-null parent supply layout
    // parameters; with attachToParent true the parent must be non-null, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.layout_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraPermissionBinding bind(@NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    // Each step writes id before its lookup, so on a break id names exactly the view that was
    // missing. For example, if tvPermision is absent, the four earlier lookups succeed, the fifth
    // breaks with id equal to R.id.tvPermision, and the two later views are never searched; only
    // that first gap is reported.
    missingId: {
      id = R.id.cl_actionButtonContainer;
      ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.cl_pageTitleContainer;
      ConstraintLayout clPageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPageTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_Error;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvGoToSettings;
      // The local's declared type must be the class the layout uses for this id or a supertype of
      // it; otherwise the generic lookup's result fails the implicit cast with ClassCastException.
      AppCompatButton tvGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSettings == null) {
        break missingId;
      }

      id = R.id.tvPermision;
      AppCompatTextView tvPermision = ViewBindings.findChildViewById(rootView, id);
      if (tvPermision == null) {
        break missingId;
      }

      id = R.id.tvPermissionDescription;
      AppCompatTextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      return new LayoutCameraPermissionBinding((ConstraintLayout) rootView, clActionButtonContainer,
          clPageTitleContainer, ivError, tvGoToSettings, tvPermision, tvPermissionDescription,
          vToolbarPadding);
    }
    // Only the break path gets here, so id holds the failed lookup; getResourceName renders it as
    // package, type and entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
