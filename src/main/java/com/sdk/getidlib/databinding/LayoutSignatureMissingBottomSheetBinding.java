/*
 * Wraps the missing-signature bottom sheet, whose root is a FrameLayout holding three instruction
 * rows, a title, a warning animation, a try-again button and an inner ConstraintLayout. All
 * thirteen child views are required. bind looks them up in a fixed order and throws a
 * NullPointerException that names the first one it cannot find. Both inflate overloads end in
 * bind, so an inflated layout without any of these IDs fails right away, not at first use.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class LayoutSignatureMissingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clInstruction1;

  @NonNull
  public final ConstraintLayout clInstruction2;

  @NonNull
  public final ConstraintLayout clInstruction3;

  @NonNull
  public final ImageView ivInstruction1;

  @NonNull
  public final ImageView ivInstruction2;

  @NonNull
  public final ImageView ivInstruction3;

  @NonNull
  public final LottieAnimationView lavSignatureWarningAnimation;

  /**
   * An inner ConstraintLayout found by ID under the FrameLayout root. It is a different object
   * from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout signatureMissingBottomSheetRootView;

  @NonNull
  public final AppCompatButton signatureTryAgainButton;

  @NonNull
  public final AppCompatTextView tvInstruction1;

  @NonNull
  public final AppCompatTextView tvInstruction2;

  @NonNull
  public final AppCompatTextView tvInstruction3;

  @NonNull
  public final AppCompatTextView tvSignatureErrorTitle;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private LayoutSignatureMissingBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clInstruction1, @NonNull ConstraintLayout clInstruction2,
      @NonNull ConstraintLayout clInstruction3, @NonNull ImageView ivInstruction1,
      @NonNull ImageView ivInstruction2, @NonNull ImageView ivInstruction3,
      @NonNull LottieAnimationView lavSignatureWarningAnimation,
      @NonNull ConstraintLayout signatureMissingBottomSheetRootView,
      @NonNull AppCompatButton signatureTryAgainButton, @NonNull AppCompatTextView tvInstruction1,
      @NonNull AppCompatTextView tvInstruction2, @NonNull AppCompatTextView tvInstruction3,
      @NonNull AppCompatTextView tvSignatureErrorTitle) {
    this.rootView = rootView;
    this.clInstruction1 = clInstruction1;
    this.clInstruction2 = clInstruction2;
    this.clInstruction3 = clInstruction3;
    this.ivInstruction1 = ivInstruction1;
    this.ivInstruction2 = ivInstruction2;
    this.ivInstruction3 = ivInstruction3;
    this.lavSignatureWarningAnimation = lavSignatureWarningAnimation;
    this.signatureMissingBottomSheetRootView = signatureMissingBottomSheetRootView;
    this.signatureTryAgainButton = signatureTryAgainButton;
    this.tvInstruction1 = tvInstruction1;
    this.tvInstruction2 = tvInstruction2;
    this.tvInstruction3 = tvInstruction3;
    this.tvSignatureErrorTitle = tvSignatureErrorTitle;
  }

  /**
   * Returns the outer FrameLayout, not signatureMissingBottomSheetRootView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignatureMissingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignatureMissingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can compute layout params; attaching is done below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_signature_missing_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignatureMissingBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each null check, id is set to the ID just searched. A break therefore leaves the
    // block with id naming the missing view; if only iv_instruction_3 is absent, the first six
    // lookups pass and iv_instruction_3 is reported.
    missingId: {
      id = R.id.cl_instruction_1;
      ConstraintLayout clInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (clInstruction1 == null) {
        break missingId;
      }

      id = R.id.cl_instruction_2;
      ConstraintLayout clInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (clInstruction2 == null) {
        break missingId;
      }

      id = R.id.cl_instruction_3;
      ConstraintLayout clInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (clInstruction3 == null) {
        break missingId;
      }

      id = R.id.iv_instruction_1;
      ImageView ivInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInstruction1 == null) {
        break missingId;
      }

      id = R.id.iv_instruction_2;
      ImageView ivInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInstruction2 == null) {
        break missingId;
      }

      id = R.id.iv_instruction_3;
      ImageView ivInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (ivInstruction3 == null) {
        break missingId;
      }

      // Unlike in the general error sheet binding, the animation is required here, so a layout
      // without it makes bind throw.
      id = R.id.lav_signatureWarningAnimation;
      LottieAnimationView lavSignatureWarningAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavSignatureWarningAnimation == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, not rootView itself, so this ID
      // must belong to a child view for the lookup to succeed.
      id = R.id.signatureMissingBottomSheetRootView;
      ConstraintLayout signatureMissingBottomSheetRootView = ViewBindings.findChildViewById(rootView, id);
      if (signatureMissingBottomSheetRootView == null) {
        break missingId;
      }

      id = R.id.signature_try_again_button;
      AppCompatButton signatureTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (signatureTryAgainButton == null) {
        break missingId;
      }

      id = R.id.tv_instruction_1;
      AppCompatTextView tvInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction1 == null) {
        break missingId;
      }

      id = R.id.tv_instruction_2;
      AppCompatTextView tvInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction2 == null) {
        break missingId;
      }

      id = R.id.tv_instruction_3;
      AppCompatTextView tvInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction3 == null) {
        break missingId;
      }

      id = R.id.tv_signature_error_title;
      AppCompatTextView tvSignatureErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureErrorTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root passed to bind is not a FrameLayout.
      return new LayoutSignatureMissingBottomSheetBinding((FrameLayout) rootView, clInstruction1,
          clInstruction2, clInstruction3, ivInstruction1, ivInstruction2, ivInstruction3,
          lavSignatureWarningAnimation, signatureMissingBottomSheetRootView, signatureTryAgainButton,
          tvInstruction1, tvInstruction2, tvInstruction3, tvSignatureErrorTitle);
    }
    // The numeric ID left by the break is turned into its resource name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
