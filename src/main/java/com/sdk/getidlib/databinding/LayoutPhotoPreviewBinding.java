/*
 * Connects the layout_photo_preview layout to typed fields for a photo preview image, title and
 * subtitle texts, retake and use-photo buttons, a button container and a padding view. The inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind requires every
 * @NonNull view and throws on the first one missing, but tolerates the absence of
 * cl_stepsContainer and gradient_view and stores null for them. clPhotoPreview and the private
 * rootView returned by getRoot are the same root ConstraintLayout.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sdk.getidlib.R;

public final class LayoutPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActionButtonContainer2;

  @NonNull
  public final ConstraintLayout clPhotoPreview;

  /**
   * Null when the bound tree has no child with the cl_stepsContainer id, so callers must check for
   * null before use.
   */
  @Nullable
  public final ConstraintLayout clStepsContainer;

  /**
   * Null when the bound tree has no gradient_view child, so any use needs a null check.
   */
  @Nullable
  public final View gradientView;

  @NonNull
  public final ShapeableImageView ivPreview;

  @NonNull
  public final AppCompatTextView tvPageSubtitle;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final AppCompatButton tvRetake;

  @NonNull
  public final AppCompatButton tvUsePhoto;

  @NonNull
  public final View vToolbarPadding;

  private LayoutPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActionButtonContainer2,
      @NonNull ConstraintLayout clPhotoPreview, @Nullable ConstraintLayout clStepsContainer,
      @Nullable View gradientView, @NonNull ShapeableImageView ivPreview,
      @NonNull AppCompatTextView tvPageSubtitle, @NonNull AppCompatTextView tvPageTitle,
      @NonNull AppCompatButton tvRetake, @NonNull AppCompatButton tvUsePhoto,
      @NonNull View vToolbarPadding) {
    this.rootView = rootView;
    this.clActionButtonContainer2 = clActionButtonContainer2;
    this.clPhotoPreview = clPhotoPreview;
    this.clStepsContainer = clStepsContainer;
    this.gradientView = gradientView;
    this.ivPreview = ivPreview;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.tvRetake = tvRetake;
    this.tvUsePhoto = tvUsePhoto;
    this.vToolbarPadding = vToolbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, and its XML layout_* attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_photo_preview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first required view not
    // found; e.g. with ivPreview absent, id is R.id.ivPreview and the texts and buttons are not
    // searched.
    missingId: {
      id = R.id.cl_actionButtonContainer2;
      ConstraintLayout clActionButtonContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer2 == null) {
        break missingId;
      }

      // The root itself serves as clPhotoPreview, so no lookup or null check is needed; a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout clPhotoPreview = (ConstraintLayout) rootView;

      // No null check: a missing cl_stepsContainer leaves null and binding continues. The next
      // assignment overwrites id, so it cannot be reported by mistake.
      id = R.id.cl_stepsContainer;
      ConstraintLayout clStepsContainer = ViewBindings.findChildViewById(rootView, id);

      // Like cl_stepsContainer, gradient_view is optional; a null result is stored and does not
      // stop the binding.
      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivPreview;
      ShapeableImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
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

      id = R.id.tvRetake;
      AppCompatButton tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tvUsePhoto;
      AppCompatButton tvUsePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePhoto == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      // The optional views may be null here, while every other argument has passed its null check.
      return new LayoutPhotoPreviewBinding((ConstraintLayout) rootView, clActionButtonContainer2,
          clPhotoPreview, clStepsContainer, gradientView, ivPreview, tvPageSubtitle, tvPageTitle,
          tvRetake, tvUsePhoto, vToolbarPadding);
    }
    // Only the required views break out of the block, so the reported id is never one of the two
    // optional ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
