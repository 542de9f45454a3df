/*
 * Wraps the general signature-error bottom sheet, whose root is a FrameLayout. It exposes the
 * instruction rows, the title, the try-again button and two views that may be absent. Callers get
 * an instance from either inflate overload or from bind on an existing tree; inflate always ends
 * in bind. bind checks the seven required children in a fixed order and throws on the first one it
 * cannot find. It keeps the container and the animation even when they are null.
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

public final class LayoutSignatureErrorGeneralBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null when the inflated layout has no view with this ID; bind stores the lookup result without
   * checking it.
   */
  @Nullable
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final ConstraintLayout clInstruction1;

  @NonNull
  public final ConstraintLayout clInstruction2;

  @NonNull
  public final ImageView ivInstruction1;

  @NonNull
  public final ImageView ivInstruction2;

  /**
   * May be null just like clActionButtonContainer, so callers must check it before starting or
   * styling the animation.
   */
  @Nullable
  public final LottieAnimationView lavSignatureWarningAnimation;

  @NonNull
  public final AppCompatButton signatureTryAgainButton;

  @NonNull
  public final AppCompatTextView tvInstruction1;

  @NonNull
  public final AppCompatTextView tvInstruction2;

  @NonNull
  public final AppCompatTextView tvSignatureErrorTitle;

  private LayoutSignatureErrorGeneralBottomSheetBinding(@NonNull FrameLayout rootView,
      @Nullable ConstraintLayout clActionButtonContainer,
      @NonNull ConstraintLayout clInstruction1, @NonNull ConstraintLayout clInstruction2,
      @NonNull ImageView ivInstruction1, @NonNull ImageView ivInstruction2,
      @Nullable LottieAnimationView lavSignatureWarningAnimation,
      @NonNull AppCompatButton signatureTryAgainButton,
      @NonNull AppCompatTextView tvInstruction1, @NonNull AppCompatTextView tvInstruction2,
      @NonNull AppCompatTextView tvSignatureErrorTitle) {
    this.rootView = rootView;
    this.clActionButtonContainer = clActionButtonContainer;
    this.clInstruction1 = clInstruction1;
    this.clInstruction2 = clInstruction2;
    this.ivInstruction1 = ivInstruction1;
    this.ivInstruction2 = ivInstruction2;
    this.lavSignatureWarningAnimation = lavSignatureWarningAnimation;
    this.signatureTryAgainButton = signatureTryAgainButton;
    this.tvInstruction1 = tvInstruction1;
    this.tvInstruction2 = tvInstruction2;
    this.tvSignatureErrorTitle = tvSignatureErrorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignatureErrorGeneralBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignatureErrorGeneralBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and does not attach the view itself;
    // attaching is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_signature_error_general_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignatureErrorGeneralBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup leaves its ID in id before the null check. A break therefore exits with
    // id naming the view that was missing; if cl_instruction_1 exists but cl_instruction_2 does
    // not, cl_instruction_2 is reported.
    missingId: {
      // Optional view: there is no null check, so a missing action button container does not stop
      // the binding.
      id = R.id.cl_actionButtonContainer;
      ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);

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

      // Optional like the container above; a null result is kept and binding goes on with the
      // button lookup.
      id = R.id.lav_signatureWarningAnimation;
      LottieAnimationView lavSignatureWarningAnimation = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.tv_signature_error_title;
      AppCompatTextView tvSignatureErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureErrorTitle == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // bind is given a root that is not a FrameLayout.
      return new LayoutSignatureErrorGeneralBottomSheetBinding((FrameLayout) rootView,
          clActionButtonContainer, clInstruction1, clInstruction2, ivInstruction1, ivInstruction2,
          lavSignatureWarningAnimation, signatureTryAgainButton, tvInstruction1, tvInstruction2,
          tvSignatureErrorTitle);
    }
    // getResourceName turns the failing numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
