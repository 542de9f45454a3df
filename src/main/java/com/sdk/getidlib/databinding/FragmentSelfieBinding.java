/*
 * Gives typed access to the views of the selfie-screen layout. The binding is built either by
 * inflating that layout or by binding a view tree that is already inflated. inflate builds the
 * tree and passes its root to bind. bind looks up each required child by id in a fixed order and
 * wraps each included sub-layout in its own binding object. It stops with an exception at the
 * first child it cannot find. All fields are final and set once in the private constructor, so a
 * binding always refers to one view tree.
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
import com.sdk.getidlib.ui.view.blink.BlinkView;
import com.sdk.getidlib.ui.view.customViews.BlurredOverlayLayout;

public final class FragmentSelfieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlinkView blinkView;

  @NonNull
  public final BlurredOverlayLayout blurredOverlay;

  @NonNull
  public final AppCompatButton btnCapture;

  @NonNull
  public final CameraView camera;

  /**
   * A nested binding rather than a View: the included layout's own children are reached through
   * it, and it is built by binding the view found under this id.
   */
  @NonNull
  public final LayoutCameraPermissionBinding cameraPermission;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final ConstraintLayout clPageTitleContainer;

  @NonNull
  public final AppCompatImageView debugOverlay;

  /**
   * This field and fragmentSelfieStartingInfoBottomSheet share a binding type but wrap two
   * separate included copies found under different ids, so they never share child views.
   */
  @NonNull
  public final LayoutDocumentErrorFieldsBottomSheetBinding fragmentSelfieNoFaceBottomSheet;

  @NonNull
  public final View fragmentSelfieShadowOverlay;

  @NonNull
  public final LayoutDocumentErrorFieldsBottomSheetBinding fragmentSelfieStartingInfoBottomSheet;

  @NonNull
  public final LayoutPhotoPreviewMainBinding photoPreview;

  @NonNull
  public final AppCompatTextView selfieDetectionMessageView;

  @NonNull
  public final AppCompatTextView tvPageSubtitle;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final View vToolbarPadding;

  @NonNull
  public final AppCompatImageView viewOverlayFrame;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSelfieBinding(@NonNull ConstraintLayout rootView, @NonNull BlinkView blinkView,
      @NonNull BlurredOverlayLayout blurredOverlay, @NonNull AppCompatButton btnCapture,
      @NonNull CameraView camera, @NonNull LayoutCameraPermissionBinding cameraPermission,
      @NonNull ConstraintLayout clActionButtonContainer,
      @NonNull ConstraintLayout clPageTitleContainer, @NonNull AppCompatImageView debugOverlay,
      @NonNull LayoutDocumentErrorFieldsBottomSheetBinding fragmentSelfieNoFaceBottomSheet,
      @NonNull View fragmentSelfieShadowOverlay,
      @NonNull LayoutDocumentErrorFieldsBottomSheetBinding fragmentSelfieStartingInfoBottomSheet,
      @NonNull LayoutPhotoPreviewMainBinding photoPreview,
      @NonNull AppCompatTextView selfieDetectionMessageView,
      @NonNull AppCompatTextView tvPageSubtitle, @NonNull AppCompatTextView tvPageTitle,
      @NonNull View vToolbarPadding, @NonNull AppCompatImageView viewOverlayFrame) {
    this.rootView = rootView;
    this.blinkView = blinkView;
    this.blurredOverlay = blurredOverlay;
    this.btnCapture = btnCapture;
    this.camera = camera;
    this.cameraPermission = cameraPermission;
    this.clActionButtonContainer = clActionButtonContainer;
    this.clPageTitleContainer = clPageTitleContainer;
    this.debugOverlay = debugOverlay;
    this.fragmentSelfieNoFaceBottomSheet = fragmentSelfieNoFaceBottomSheet;
    this.fragmentSelfieShadowOverlay = fragmentSelfieShadowOverlay;
    this.fragmentSelfieStartingInfoBottomSheet = fragmentSelfieStartingInfoBottomSheet;
    this.photoPreview = photoPreview;
    this.selfieDetectionMessageView = selfieDetectionMessageView;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.vToolbarPadding = vToolbarPadding;
    this.viewOverlayFrame = viewOverlayFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, which is the top view of the inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's params are resolved without a container and the view is
    // not attached; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the return value as the layout root; with
    // attachToRoot true, LayoutInflater would return the parent instead. The parent is still
    // passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.fragment_selfie, parent, false);
    // If attachToParent is true while parent is null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfieBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the block is left with id still
    // set to the missing one, which the error message then uses.
    int id;
    // Any break out of this labeled block skips the constructor and falls through to the throw
    // below.
    missingId: {
      id = R.id.blinkView;
      // Searches the descendants of rootView. The generic result is cast to the declared type, so
      // a view of another class under this id fails with ClassCastException instead of taking the
      // missing-view path.
      BlinkView blinkView = ViewBindings.findChildViewById(rootView, id);
      if (blinkView == null) {
        break missingId;
      }

      id = R.id.blurredOverlay;
      BlurredOverlayLayout blurredOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blurredOverlay == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      AppCompatButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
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
      // The included layout is bound as soon as it is found. If one of its own required children
      // is missing, that inner bind throws and names the inner id, not this one.
      LayoutCameraPermissionBinding binding_cameraPermission = LayoutCameraPermissionBinding.bind(cameraPermission);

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

      id = R.id.debugOverlay;
      AppCompatImageView debugOverlay = ViewBindings.findChildViewById(rootView, id);
      if (debugOverlay == null) {
        break missingId;
      }

      id = R.id.fragment_selfie_no_face_bottom_sheet;
      View fragmentSelfieNoFaceBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfieNoFaceBottomSheet == null) {
        break missingId;
      }
      LayoutDocumentErrorFieldsBottomSheetBinding binding_fragmentSelfieNoFaceBottomSheet = LayoutDocumentErrorFieldsBottomSheetBinding.bind(fragmentSelfieNoFaceBottomSheet);

      id = R.id.fragment_selfie_shadow_overlay;
      View fragmentSelfieShadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfieShadowOverlay == null) {
        break missingId;
      }

      id = R.id.fragment_selfie_starting_info_bottom_sheet;
      View fragmentSelfieStartingInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfieStartingInfoBottomSheet == null) {
        break missingId;
      }
      LayoutDocumentErrorFieldsBottomSheetBinding binding_fragmentSelfieStartingInfoBottomSheet = LayoutDocumentErrorFieldsBottomSheetBinding.bind(fragmentSelfieStartingInfoBottomSheet);

      id = R.id.photoPreview;
      View photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }
      LayoutPhotoPreviewMainBinding binding_photoPreview = LayoutPhotoPreviewMainBinding.bind(photoPreview);

      id = R.id.selfieDetectionMessageView;
      AppCompatTextView selfieDetectionMessageView = ViewBindings.findChildViewById(rootView, id);
      if (selfieDetectionMessageView == null) {
        break missingId;
      }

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

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // even after every child was found.
      return new FragmentSelfieBinding((ConstraintLayout) rootView, blinkView, blurredOverlay,
          btnCapture, camera, binding_cameraPermission, clActionButtonContainer,
          clPageTitleContainer, debugOverlay, binding_fragmentSelfieNoFaceBottomSheet,
          fragmentSelfieShadowOverlay, binding_fragmentSelfieStartingInfoBottomSheet,
          binding_photoPreview, selfieDetectionMessageView, tvPageSubtitle, tvPageTitle,
          vToolbarPadding, viewOverlayFrame);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // blinkView gives a message ending in id/blinkView.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
