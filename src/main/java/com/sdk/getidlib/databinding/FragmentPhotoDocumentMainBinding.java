/*
 * Holds typed references to the views of the photo-capture screen's layout and to bindings of the
 * sub-layouts it includes. The static inflate methods build the view tree and pass its root to
 * bind. bind looks up each required child by id, wraps every included sub-layout in that layout's
 * own binding, and hands all results to the private constructor. bind stops at the first view it
 * cannot find and throws, so it returns an instance only when every lookup has succeeded. All
 * references are final and stay fixed once bind returns.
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

/**
 * The constructor is private, so instances come only from bind. The fields are public and final,
 * so callers can read any view directly but cannot replace it.
 */
public final class FragmentPhotoDocumentMainBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for an included sub-layout rather than a plain view, so that sub-layout's own children
   * are reached through it. documentNotIdentifiableBottomSheet has the same type but is bound to a
   * different view id.
   */
  @NonNull
  public final LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding backSideNotRecognisableBottomSheet;

  @NonNull
  public final BlinkView blinkView;

  @NonNull
  public final BlurredOverlayLayout blurredOverlay;

  @NonNull
  public final AppCompatButton btnTakePhoto;

  @NonNull
  public final CameraView camera;

  /**
   * Also a sub-layout binding, bound from the view found under the cameraPermission id.
   */
  @NonNull
  public final LayoutCameraPermissionBinding cameraPermission;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final ConstraintLayout clPageTitleContainer;

  @NonNull
  public final ConstraintLayout clWarningHint;

  @NonNull
  public final AppCompatTextView docDetectionMessageView;

  @NonNull
  public final LayoutDocumentErrorBordersTooCloseBottomSheetBinding documentBordersTooCloseBottomSheet;

  @NonNull
  public final LayoutDocumentErrorDialogBinding documentErrorDialog;

  @NonNull
  public final LayoutDocumentErrorGeneralBottomSheetBinding documentGeneralErrorBottomSheet;

  /**
   * Same binding type as backSideNotRecognisableBottomSheet but a separate instance, created from
   * its own view in bind.
   */
  @NonNull
  public final LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding documentNotIdentifiableBottomSheet;

  @NonNull
  public final LayoutSignatureMissingBottomSheetBinding documentSignatureErrorBottomSheet;

  @NonNull
  public final AppCompatImageView edgeFollowFrame;

  @NonNull
  public final LayoutDocumentErrorFieldsBottomSheetBinding fieldsNotRecognisedBottomSheet;

  @NonNull
  public final AppCompatImageView ivWarningImage;

  @NonNull
  public final LayoutGetPhotoFromGalleryBinding openGalleryView;

  @NonNull
  public final LayoutPhotoPreviewMainBinding photoPreview;

  @NonNull
  public final View shadowOverlay;

  @NonNull
  public final AppCompatTextView tvPageSubtitle;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final AppCompatTextView tvWarningMessage;

  @NonNull
  public final View vToolbarPadding;

  @NonNull
  public final AppCompatImageView viewOverlayFrame;

  /**
   * Only stores its arguments. All lookups and null checks happen in bind, which is the only
   * caller.
   */
  private FragmentPhotoDocumentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding backSideNotRecognisableBottomSheet,
      @NonNull BlinkView blinkView, @NonNull BlurredOverlayLayout blurredOverlay,
      @NonNull AppCompatButton btnTakePhoto, @NonNull CameraView camera,
      @NonNull LayoutCameraPermissionBinding cameraPermission,
      @NonNull ConstraintLayout clActionButtonContainer,
      @NonNull ConstraintLayout clPageTitleContainer, @NonNull ConstraintLayout clWarningHint,
      @NonNull AppCompatTextView docDetectionMessageView,
      @NonNull LayoutDocumentErrorBordersTooCloseBottomSheetBinding documentBordersTooCloseBottomSheet,
      @NonNull LayoutDocumentErrorDialogBinding documentErrorDialog,
      @NonNull LayoutDocumentErrorGeneralBottomSheetBinding documentGeneralErrorBottomSheet,
      @NonNull LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding documentNotIdentifiableBottomSheet,
      @NonNull LayoutSignatureMissingBottomSheetBinding documentSignatureErrorBottomSheet,
      @NonNull AppCompatImageView edgeFollowFrame,
      @NonNull LayoutDocumentErrorFieldsBottomSheetBinding fieldsNotRecognisedBottomSheet,
      @NonNull AppCompatImageView ivWarningImage,
      @NonNull LayoutGetPhotoFromGalleryBinding openGalleryView,
      @NonNull LayoutPhotoPreviewMainBinding photoPreview, @NonNull View shadowOverlay,
      @NonNull AppCompatTextView tvPageSubtitle, @NonNull AppCompatTextView tvPageTitle,
      @NonNull AppCompatTextView tvWarningMessage, @NonNull View vToolbarPadding,
      @NonNull AppCompatImageView viewOverlayFrame) {
    this.rootView = rootView;
    this.backSideNotRecognisableBottomSheet = backSideNotRecognisableBottomSheet;
    this.blinkView = blinkView;
    this.blurredOverlay = blurredOverlay;
    this.btnTakePhoto = btnTakePhoto;
    this.camera = camera;
    this.cameraPermission = cameraPermission;
    this.clActionButtonContainer = clActionButtonContainer;
    this.clPageTitleContainer = clPageTitleContainer;
    this.clWarningHint = clWarningHint;
    this.docDetectionMessageView = docDetectionMessageView;
    this.documentBordersTooCloseBottomSheet = documentBordersTooCloseBottomSheet;
    this.documentErrorDialog = documentErrorDialog;
    this.documentGeneralErrorBottomSheet = documentGeneralErrorBottomSheet;
    this.documentNotIdentifiableBottomSheet = documentNotIdentifiableBottomSheet;
    this.documentSignatureErrorBottomSheet = documentSignatureErrorBottomSheet;
    this.edgeFollowFrame = edgeFollowFrame;
    this.fieldsNotRecognisedBottomSheet = fieldsNotRecognisedBottomSheet;
    this.ivWarningImage = ivWarningImage;
    this.openGalleryView = openGalleryView;
    this.photoPreview = photoPreview;
    this.shadowOverlay = shadowOverlay;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.tvWarningMessage = tvWarningMessage;
    this.vToolbarPadding = vToolbarPadding;
    this.viewOverlayFrame = viewOverlayFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call: the view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDocumentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so none is used to build the root's layout params, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentPhotoDocumentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not parent,
    // which is what bind needs. parent is still passed so the root gets layout params that match
    // it.
    View root = inflater.inflate(R.layout.fragment_photo_document_main, parent, false);
    if (attachToParent) {
      // Adding the root here rather than inside inflate keeps root pointing at the layout's view
      // while still attaching it when asked.
      parent.addView(root);
    }
    // Attaching happens before bind, so the lookups run on a root that is already in parent's
    // tree.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere. rootView must be a ConstraintLayout
   * with every required id among its descendants.
   */
  @NonNull
  public static FragmentPhotoDocumentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the fixed order below, and the first one that fails ends the block. So when
    // several views are absent, only the earliest is reported: with both blinkView and camera
    // missing, the error names blinkView.
    missingId: {
      id = R.id.backSideNotRecognisableBottomSheet;
      // findChildViewById searches the root's children and their subtrees and returns null when no
      // view has this id.
      View backSideNotRecognisableBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (backSideNotRecognisableBottomSheet == null) {
        break missingId;
      }
      // An included layout is wrapped by its binding's own bind, which resolves that sub-layout's
      // children from the view just found.
      LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding binding_backSideNotRecognisableBottomSheet = LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding.bind(backSideNotRecognisableBottomSheet);

      id = R.id.blinkView;
      BlinkView blinkView = ViewBindings.findChildViewById(rootView, id);
      if (blinkView == null) {
        break missingId;
      }

      id = R.id.blurredOverlay;
      BlurredOverlayLayout blurredOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blurredOverlay == null) {
        break missingId;
      }

      id = R.id.btn_takePhoto;
      AppCompatButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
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

      id = R.id.cl_warningHint;
      ConstraintLayout clWarningHint = ViewBindings.findChildViewById(rootView, id);
      if (clWarningHint == null) {
        break missingId;
      }

      id = R.id.docDetectionMessageView;
      AppCompatTextView docDetectionMessageView = ViewBindings.findChildViewById(rootView, id);
      if (docDetectionMessageView == null) {
        break missingId;
      }

      id = R.id.documentBordersTooCloseBottomSheet;
      View documentBordersTooCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (documentBordersTooCloseBottomSheet == null) {
        break missingId;
      }
      // Any view found under this id is passed to the sub-layout binding; this method checks only
      // that the view exists.
      LayoutDocumentErrorBordersTooCloseBottomSheetBinding binding_documentBordersTooCloseBottomSheet = LayoutDocumentErrorBordersTooCloseBottomSheetBinding.bind(documentBordersTooCloseBottomSheet);

      id = R.id.documentErrorDialog;
      View documentErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (documentErrorDialog == null) {
        break missingId;
      }
      LayoutDocumentErrorDialogBinding binding_documentErrorDialog = LayoutDocumentErrorDialogBinding.bind(documentErrorDialog);

      id = R.id.documentGeneralErrorBottomSheet;
      View documentGeneralErrorBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (documentGeneralErrorBottomSheet == null) {
        break missingId;
      }
      LayoutDocumentErrorGeneralBottomSheetBinding binding_documentGeneralErrorBottomSheet = LayoutDocumentErrorGeneralBottomSheetBinding.bind(documentGeneralErrorBottomSheet);

      id = R.id.documentNotIdentifiableBottomSheet;
      View documentNotIdentifiableBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (documentNotIdentifiableBottomSheet == null) {
        break missingId;
      }
      // Bound separately from backSideNotRecognisableBottomSheet, so the two fields hold distinct
      // instances even though they share a type.
      LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding binding_documentNotIdentifiableBottomSheet = LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding.bind(documentNotIdentifiableBottomSheet);

      id = R.id.documentSignatureErrorBottomSheet;
      View documentSignatureErrorBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (documentSignatureErrorBottomSheet == null) {
        break missingId;
      }
      LayoutSignatureMissingBottomSheetBinding binding_documentSignatureErrorBottomSheet = LayoutSignatureMissingBottomSheetBinding.bind(documentSignatureErrorBottomSheet);

      id = R.id.edgeFollowFrame;
      AppCompatImageView edgeFollowFrame = ViewBindings.findChildViewById(rootView, id);
      if (edgeFollowFrame == null) {
        break missingId;
      }

      id = R.id.fieldsNotRecognisedBottomSheet;
      View fieldsNotRecognisedBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fieldsNotRecognisedBottomSheet == null) {
        break missingId;
      }
      LayoutDocumentErrorFieldsBottomSheetBinding binding_fieldsNotRecognisedBottomSheet = LayoutDocumentErrorFieldsBottomSheetBinding.bind(fieldsNotRecognisedBottomSheet);

      id = R.id.iv_warningImage;
      AppCompatImageView ivWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningImage == null) {
        break missingId;
      }

      id = R.id.openGalleryView;
      View openGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (openGalleryView == null) {
        break missingId;
      }
      LayoutGetPhotoFromGalleryBinding binding_openGalleryView = LayoutGetPhotoFromGalleryBinding.bind(openGalleryView);

      id = R.id.photoPreview;
      View photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }
      LayoutPhotoPreviewMainBinding binding_photoPreview = LayoutPhotoPreviewMainBinding.bind(photoPreview);

      id = R.id.shadow_overlay;
      View shadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shadowOverlay == null) {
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

      id = R.id.tv_warningMessage;
      AppCompatTextView tvWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMessage == null) {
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

      // Reached only when every lookup has succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new FragmentPhotoDocumentMainBinding((ConstraintLayout) rootView,
          binding_backSideNotRecognisableBottomSheet, blinkView, blurredOverlay, btnTakePhoto,
          camera, binding_cameraPermission, clActionButtonContainer, clPageTitleContainer,
          clWarningHint, docDetectionMessageView, binding_documentBordersTooCloseBottomSheet,
          binding_documentErrorDialog, binding_documentGeneralErrorBottomSheet,
          binding_documentNotIdentifiableBottomSheet, binding_documentSignatureErrorBottomSheet,
          edgeFollowFrame, binding_fieldsNotRecognisedBottomSheet, ivWarningImage,
          binding_openGalleryView, binding_photoPreview, shadowOverlay, tvPageSubtitle, tvPageTitle,
          tvWarningMessage, vToolbarPadding, viewOverlayFrame);
    }
    // getResourceName turns the stored id into its full name, of the form package:id/entry. For
    // example, if the take-photo button is missing, the name ends in id/btn_takePhoto.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
