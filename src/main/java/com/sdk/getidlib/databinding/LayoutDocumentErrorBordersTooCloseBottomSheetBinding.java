/*
 * Binds the bottom sheet shown when document borders are too close. The layout has a FrameLayout
 * root, an inner ConstraintLayout, one image, an accept button and a title. Both inflate overloads
 * build the view tree from the resource and delegate to bind. bind finds the four children by id
 * in order and either returns a holder with all of them or throws naming the first one missing.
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

public final class LayoutDocumentErrorBordersTooCloseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout documentErrorDialogRootView;

  @NonNull
  public final AppCompatImageView photoDocumentErrorAvoidBlurImage;

  @NonNull
  public final AppCompatButton tvStatusDialogAccept;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutDocumentErrorBordersTooCloseBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout documentErrorDialogRootView,
      @NonNull AppCompatImageView photoDocumentErrorAvoidBlurImage,
      @NonNull AppCompatButton tvStatusDialogAccept, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.documentErrorDialogRootView = documentErrorDialogRootView;
    this.photoDocumentErrorAvoidBlurImage = photoDocumentErrorAvoidBlurImage;
    this.tvStatusDialogAccept = tvStatusDialogAccept;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentErrorBordersTooCloseBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentErrorBordersTooCloseBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, though a given parent still shapes its layout
    // parameters; the addView below runs only for attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_document_error_borders_too_close_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentErrorBordersTooCloseBottomSheetBinding bind(@NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    // With four steps, a break leaves id at whichever lookup failed first. For example, if only
    // tvTitle is absent, three lookups succeed and the message names tvTitle. Each search starts
    // from rootView, so ids that also appear in other layouts resolve only within this tree.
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

      id = R.id.tvStatusDialogAccept;
      // The view under this id must be an AppCompatButton or a subclass, or the assignment throws
      // ClassCastException.
      AppCompatButton tvStatusDialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDialogAccept == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after the children were all found.
      return new LayoutDocumentErrorBordersTooCloseBottomSheetBinding((FrameLayout) rootView,
          documentErrorDialogRootView, photoDocumentErrorAvoidBlurImage, tvStatusDialogAccept,
          tvTitle);
    }
    // id is the failed lookup here, so the message names one missing view even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
