/*
 * Holds typed references to the views of the fragment_liveness layout. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks up ten descendants by id, wraps the
 * two included sub-layouts in their own binding types and then calls the private constructor. bind
 * can also be called directly on an already inflated tree. Every field is final and set once, so a
 * binding always reflects the tree it was built from, and a missing view makes bind throw instead
 * of returning a partial binding.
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

import com.otaliastudios.cameraview.CameraView;
import com.sdk.getidlib.R;
import com.sdk.getidlib.ui.view.customViews.BlurredOverlayLayout;

public final class FragmentLivenessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurredOverlayLayout blurredOverlay;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final CameraView camera;

  /**
   * Wraps the included cameraPermission sub-layout rather than a plain view, so that layout's own
   * children are reached through this nested binding.
   */
  @NonNull
  public final LayoutCameraPermissionBinding cameraPermission;

  @NonNull
  public final ConstraintLayout clPageTitleContainer;

  /**
   * Also a nested binding, built from the included view found under R.id.livenessTask.
   */
  @NonNull
  public final LayoutLivenessTaskDialogBinding livenessTask;

  @NonNull
  public final AppCompatTextView tvPageSubtitle;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final View vToolbarPadding;

  @NonNull
  public final AppCompatImageView viewOverlayFrame;

  /**
   * Private so instances come only from bind, which has checked every argument for null before
   * calling.
   */
  private FragmentLivenessBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurredOverlayLayout blurredOverlay, @NonNull AppCompatButton btnRetry,
      @NonNull CameraView camera, @NonNull LayoutCameraPermissionBinding cameraPermission,
      @NonNull ConstraintLayout clPageTitleContainer,
      @NonNull LayoutLivenessTaskDialogBinding livenessTask,
      @NonNull AppCompatTextView tvPageSubtitle, @NonNull AppCompatTextView tvPageTitle,
      @NonNull View vToolbarPadding, @NonNull AppCompatImageView viewOverlayFrame) {
    this.rootView = rootView;
    this.blurredOverlay = blurredOverlay;
    this.btnRetry = btnRetry;
    this.camera = camera;
    this.cameraPermission = cameraPermission;
    this.clPageTitleContainer = clPageTitleContainer;
    this.livenessTask = livenessTask;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.vToolbarPadding = vToolbarPadding;
    this.viewOverlayFrame = viewOverlayFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivenessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against; use
    // the three-argument form when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while attachment stays
    // under the attachToParent flag; when that flag is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_liveness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id checks live in bind, so inflate throws the same NullPointerException as bind when the
    // layout lacks a required view.
    return bind(root);
  }

  @NonNull
  public static FragmentLivenessBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each break leaves it on the view that was just found
    // null, and the error path below names that view.
    int id;
    // The labelled block lets any failed lookup jump straight to the exception, while a full pass
    // ends in the return inside it.
    missingId: {
      // Lookups run in alphabetical order of resource name, so only the first missing view in that
      // order is reported; with btnRetry and camera both absent, the message names btnRetry and
      // camera is never checked.
      id = R.id.blurredOverlay;
      BlurredOverlayLayout blurredOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blurredOverlay == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraPermission;
      View cameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermission == null) {
        break missingId;
      }
      // The included layout's root must be found first; its children are then bound by its own
      // bind call before the remaining lookups here run.
      LayoutCameraPermissionBinding binding_cameraPermission = LayoutCameraPermissionBinding.bind(cameraPermission);

      id = R.id.cl_pageTitleContainer;
      ConstraintLayout clPageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPageTitleContainer == null) {
        break missingId;
      }

      id = R.id.livenessTask;
      View livenessTask = ViewBindings.findChildViewById(rootView, id);
      if (livenessTask == null) {
        break missingId;
      }
      LayoutLivenessTaskDialogBinding binding_livenessTask = LayoutLivenessTaskDialogBinding.bind(livenessTask);

      id = R.id.tv_pageSubtitle;
      AppCompatTextView tvPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_pageTitle;
      AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      id = R.id.viewOverlayFrame;
      AppCompatImageView viewOverlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayFrame == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, which is what lets every field be
      // @NonNull; the root cast happens here, so a root of another type fails with
      // ClassCastException.
      return new FragmentLivenessBinding((ConstraintLayout) rootView, blurredOverlay, btnRetry,
          camera, binding_cameraPermission, clPageTitleContainer, binding_livenessTask,
          tvPageSubtitle, tvPageTitle, vToolbarPadding, viewOverlayFrame);
    }
    // getResourceName turns the integer id into package:type/entry form, so the message ends in
    // something like id/btnRetry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
