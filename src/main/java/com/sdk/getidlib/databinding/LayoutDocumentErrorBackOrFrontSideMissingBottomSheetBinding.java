/*
 * Binds the bottom-sheet layout for a missing front or back side of a document. The layout has a
 * FrameLayout root, an inner ConstraintLayout, three image and text pairs, an accept button and a
 * title. Both inflate overloads create the tree from the resource and pass it to bind, which
 * resolves the nine children by id one after another. It returns a holder only when all nine are
 * found. Any missing child ends the lookups at once with a NullPointerException naming that id, so
 * a partly bound holder is never returned.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding implements ViewBinding {
  /**
   * The root is the outer FrameLayout, not the inner ConstraintLayout; getRoot returns this frame,
   * so code that needs the dialog body uses documentErrorDialogRootView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout documentErrorDialogRootView;

  @NonNull
  public final AppCompatImageView photoDocumentErrorAvoidBlurImage;

  @NonNull
  public final AppCompatTextView photoDocumentErrorAvoidBlurText;

  @NonNull
  public final AppCompatImageView photoDocumentErrorAvoidGlare;

  @NonNull
  public final AppCompatTextView photoDocumentErrorAvoidGlareText;

  @NonNull
  public final AppCompatImageView photoDocumentErrorCornerVisibility;

  @NonNull
  public final AppCompatTextView photoDocumentErrorCornerVisibilityText;

  @NonNull
  public final AppCompatButton tvStatusDialogAccept;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself checks nothing.
   */
  private LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout documentErrorDialogRootView,
      @NonNull AppCompatImageView photoDocumentErrorAvoidBlurImage,
      @NonNull AppCompatTextView photoDocumentErrorAvoidBlurText,
      @NonNull AppCompatImageView photoDocumentErrorAvoidGlare,
      @NonNull AppCompatTextView photoDocumentErrorAvoidGlareText,
      @NonNull AppCompatImageView photoDocumentErrorCornerVisibility,
      @NonNull AppCompatTextView photoDocumentErrorCornerVisibilityText,
      @NonNull AppCompatButton tvStatusDialogAccept, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.documentErrorDialogRootView = documentErrorDialogRootView;
    this.photoDocumentErrorAvoidBlurImage = photoDocumentErrorAvoidBlurImage;
    this.photoDocumentErrorAvoidBlurText = photoDocumentErrorAvoidBlurText;
    this.photoDocumentErrorAvoidGlare = photoDocumentErrorAvoidGlare;
    this.photoDocumentErrorAvoidGlareText = photoDocumentErrorAvoidGlareText;
    this.photoDocumentErrorCornerVisibility = photoDocumentErrorCornerVisibility;
    this.photoDocumentErrorCornerVisibilityText = photoDocumentErrorCornerVisibilityText;
    this.tvStatusDialogAccept = tvStatusDialogAccept;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters; the
    // manual addView below runs only for attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_document_error_back_or_front_side_missing_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding bind(
      @NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    // The nine lookups run in this order, each writing id first. For example, if the first six are
    // present but photo_document_error_corner_visibility_text is absent, the seventh step breaks
    // with id set to that resource. tvStatusDialogAccept and tvTitle are then never searched.
    missingId: {
      id = R.id.documentErrorDialogRootView;
      ConstraintLayout documentErrorDialogRootView = ViewBindings.findChildViewById(rootView, id);
      if (documentErrorDialogRootView == null) {
        break missingId;
      }

      id = R.id.photo_document_error_avoid_blur_image;
      AppCompatImageView photoDocumentErrorAvoidBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (photoDocumentErrorAvoidBlurImage == null) {
        break missingId;
      }

      id = R.id.photo_document_error_avoid_blur_text;
      AppCompatTextView photoDocumentErrorAvoidBlurText = ViewBindings.findChildViewById(rootView, id);
      if (photoDocumentErrorAvoidBlurText == null) {
        break missingId;
      }

      id = R.id.photo_document_error_avoid_glare;
      AppCompatImageView photoDocumentErrorAvoidGlare = ViewBindings.findChildViewById(rootView, id);
      if (photoDocumentErrorAvoidGlare == null) {
        break missingId;
      }

      id = R.id.photo_document_error_avoid_glare_text;
      AppCompatTextView photoDocumentErrorAvoidGlareText = ViewBindings.findChildViewById(rootView, id);
      if (photoDocumentErrorAvoidGlareText == null) {
        break missingId;
      }

      id = R.id.photo_document_error_corner_visibility;
      AppCompatImageView photoDocumentErrorCornerVisibility = ViewBindings.findChildViewById(rootView, id);
      if (photoDocumentErrorCornerVisibility == null) {
        break missingId;
      }

      id = R.id.photo_document_error_corner_visibility_text;
      AppCompatTextView photoDocumentErrorCornerVisibilityText = ViewBindings.findChildViewById(rootView, id);
      if (photoDocumentErrorCornerVisibilityText == null) {
        break missingId;
      }

      id = R.id.tvStatusDialogAccept;
      // Declared as AppCompatButton, so the layout must use that class or a subclass for this id;
      // otherwise the assignment throws ClassCastException rather than the missing-view error.
      AppCompatButton tvStatusDialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDialogAccept == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of any other type throws
      // ClassCastException even after all nine children were found.
      return new LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding((FrameLayout) rootView,
          documentErrorDialogRootView, photoDocumentErrorAvoidBlurImage,
          photoDocumentErrorAvoidBlurText, photoDocumentErrorAvoidGlare,
          photoDocumentErrorAvoidGlareText, photoDocumentErrorCornerVisibility,
          photoDocumentErrorCornerVisibilityText, tvStatusDialogAccept, tvTitle);
    }
    // Only the break path reaches this line, so id is the failed lookup, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
