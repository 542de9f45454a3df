/*
 * Gives typed access to the views of the signature-capture layout, in which some views may be
 * absent. inflate builds the tree and passes its root to bind. bind checks the required children
 * in a fixed order and throws at the first one missing. The lookups for the page title container,
 * page title and subtitle, toolbar padding and the three rotate-device views are stored as they
 * come back. Callers must null-check those fields before use, while the other fields are
 * guaranteed to be present.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sdk.getidlib.R;
import com.sdk.getidlib.ui.view.customViews.SignaturePad;

public final class FragmentSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnLooksGood;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  /**
   * May be null when the inflated tree has no view with this id; bind never rejects its absence.
   */
  @Nullable
  public final ConstraintLayout clPageTitleContainer;

  /**
   * The three rotate-device fields are looked up independently, so any one of them can be null
   * whether or not the others are.
   */
  @Nullable
  public final ConstraintLayout clRotateDevice;

  @NonNull
  public final ConstraintLayout clSignatureContainer;

  @NonNull
  public final ImageView ivSignatureGuideDivider;

  @Nullable
  public final LottieAnimationView lavRotateDevice;

  @NonNull
  public final LottieAnimationView lavSignatureAnimation;

  @NonNull
  public final View shadowOverlay;

  /**
   * A nested binding built from the included view as soon as it is found; its own bind throws if
   * one of that layout's required children is missing.
   */
  @NonNull
  public final LayoutSignatureErrorGeneralBottomSheetBinding signatureGeneralErrorBottomSheet;

  @NonNull
  public final SignaturePad signaturePad;

  @Nullable
  public final AppCompatTextView tvPageSubtitle;

  @Nullable
  public final AppCompatTextView tvPageTitle;

  @Nullable
  public final AppCompatTextView tvRotateDevice;

  @NonNull
  public final AppCompatTextView tvSignatureGuide;

  @Nullable
  public final View vToolbarPadding;

  /**
   * Private, so only bind creates instances, after checking every argument marked NonNull.
   */
  private FragmentSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnLooksGood,
      @NonNull ConstraintLayout clActionButtonContainer,
      @Nullable ConstraintLayout clPageTitleContainer, @Nullable ConstraintLayout clRotateDevice,
      @NonNull ConstraintLayout clSignatureContainer, @NonNull ImageView ivSignatureGuideDivider,
      @Nullable LottieAnimationView lavRotateDevice,
      @NonNull LottieAnimationView lavSignatureAnimation, @NonNull View shadowOverlay,
      @NonNull LayoutSignatureErrorGeneralBottomSheetBinding signatureGeneralErrorBottomSheet,
      @NonNull SignaturePad signaturePad, @Nullable AppCompatTextView tvPageSubtitle,
      @Nullable AppCompatTextView tvPageTitle, @Nullable AppCompatTextView tvRotateDevice,
      @NonNull AppCompatTextView tvSignatureGuide, @Nullable View vToolbarPadding) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnLooksGood = btnLooksGood;
    this.clActionButtonContainer = clActionButtonContainer;
    this.clPageTitleContainer = clPageTitleContainer;
    this.clRotateDevice = clRotateDevice;
    this.clSignatureContainer = clSignatureContainer;
    this.ivSignatureGuideDivider = ivSignatureGuideDivider;
    this.lavRotateDevice = lavRotateDevice;
    this.lavSignatureAnimation = lavSignatureAnimation;
    this.shadowOverlay = shadowOverlay;
    this.signatureGeneralErrorBottomSheet = signatureGeneralErrorBottomSheet;
    this.signaturePad = signaturePad;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.tvRotateDevice = tvRotateDevice;
    this.tvSignatureGuide = tvSignatureGuide;
    this.vToolbarPadding = vToolbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view manually, so the returned binding always
    // wraps the layout root; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // Views that exist only in some layout variants are not checked for null.
    int id;
    // A break leaves this block with id naming the missing view; the optional lookups below never
    // break.
    missingId: {
      id = R.id.btn_clear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_looksGood;
      AppCompatButton btnLooksGood = ViewBindings.findChildViewById(rootView, id);
      if (btnLooksGood == null) {
        break missingId;
      }

      id = R.id.cl_actionButtonContainer;
      ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.cl_pageTitleContainer;
      // No null check, and id is overwritten by the next lookup. If both cl_pageTitleContainer and
      // cl_signatureContainer are missing, the error names cl_signatureContainer; if only
      // cl_pageTitleContainer is missing, binding succeeds with a null field.
      ConstraintLayout clPageTitleContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_rotateDevice;
      ConstraintLayout clRotateDevice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_signatureContainer;
      ConstraintLayout clSignatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSignatureContainer == null) {
        break missingId;
      }

      id = R.id.iv_signatureGuideDivider;
      ImageView ivSignatureGuideDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivSignatureGuideDivider == null) {
        break missingId;
      }

      id = R.id.lav_rotateDevice;
      LottieAnimationView lavRotateDevice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lav_signatureAnimation;
      LottieAnimationView lavSignatureAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavSignatureAnimation == null) {
        break missingId;
      }

      id = R.id.shadow_overlay;
      View shadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shadowOverlay == null) {
        break missingId;
      }

      id = R.id.signature_general_error_bottom_sheet;
      View signatureGeneralErrorBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (signatureGeneralErrorBottomSheet == null) {
        break missingId;
      }
      // Binding the nested layout here means its failure, if any, is reported before the remaining
      // views of this screen are checked.
      LayoutSignatureErrorGeneralBottomSheetBinding binding_signatureGeneralErrorBottomSheet = LayoutSignatureErrorGeneralBottomSheetBinding.bind(signatureGeneralErrorBottomSheet);

      id = R.id.signature_pad;
      // The found view is cast to SignaturePad, so a different view class under this id throws
      // ClassCastException instead of the missing-view error.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_pageSubtitle;
      AppCompatTextView tvPageSubtitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_pageTitle;
      AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_rotateDevice;
      AppCompatTextView tvRotateDevice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_signatureGuide;
      AppCompatTextView tvSignatureGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureGuide == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      // The final lookup is optional, so a null result still reaches the constructor.
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout,
      // even when all required children were found.
      return new FragmentSignatureBinding((ConstraintLayout) rootView, btnClear, btnLooksGood,
          clActionButtonContainer, clPageTitleContainer, clRotateDevice, clSignatureContainer,
          ivSignatureGuideDivider, lavRotateDevice, lavSignatureAnimation, shadowOverlay,
          binding_signatureGeneralErrorBottomSheet, signaturePad, tvPageSubtitle, tvPageTitle,
          tvRotateDevice, tvSignatureGuide, vToolbarPadding);
    }
    // At this point id always names a required view, because only the required checks break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
