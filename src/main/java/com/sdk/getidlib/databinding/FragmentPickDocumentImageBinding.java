/*
 * Holds typed references to the views of the screen for choosing where a document image comes
 * from. inflate builds the view tree and passes its root to bind. bind checks each required child
 * by id in a fixed order, throws naming the first one that is absent, and otherwise stores the
 * results through the private constructor. The container field is the root view itself rather than
 * a looked-up child.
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

public final class FragmentPickDocumentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPickDocumentFromCamera;

  @NonNull
  public final AppCompatImageView ivPassportStatus;

  @NonNull
  public final AppCompatImageView ivPoweredby;

  /**
   * Same object that getRoot returns, since bind sets both from the root view.
   */
  @NonNull
  public final ConstraintLayout pickDocumentImageContainer;

  @NonNull
  public final AppCompatTextView tvPickDocumentFromGallery;

  @NonNull
  public final AppCompatTextView tvPickDocumentImageDescription;

  private FragmentPickDocumentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPickDocumentFromCamera,
      @NonNull AppCompatImageView ivPassportStatus, @NonNull AppCompatImageView ivPoweredby,
      @NonNull ConstraintLayout pickDocumentImageContainer,
      @NonNull AppCompatTextView tvPickDocumentFromGallery,
      @NonNull AppCompatTextView tvPickDocumentImageDescription) {
    this.rootView = rootView;
    this.btnPickDocumentFromCamera = btnPickDocumentFromCamera;
    this.ivPassportStatus = ivPassportStatus;
    this.ivPoweredby = ivPoweredby;
    this.pickDocumentImageContainer = pickDocumentImageContainer;
    this.tvPickDocumentFromGallery = tvPickDocumentFromGallery;
    this.tvPickDocumentImageDescription = tvPickDocumentImageDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickDocumentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used for layout params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickDocumentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root. A given parent still shapes
    // the root's layout params, and asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pick_document_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickDocumentImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing only the first is named; for
      // example, btn_pickDocumentFromCamera is reported before iv_poweredby.
      id = R.id.btn_pickDocumentFromCamera;
      AppCompatButton btnPickDocumentFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnPickDocumentFromCamera == null) {
        break missingId;
      }

      id = R.id.ivPassportStatus;
      AppCompatImageView ivPassportStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPassportStatus == null) {
        break missingId;
      }

      id = R.id.iv_poweredby;
      AppCompatImageView ivPoweredby = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredby == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by cast. findChildViewById looks only
      // below the root and would not find it, and this step can never trigger the missing-view
      // error.
      ConstraintLayout pickDocumentImageContainer = (ConstraintLayout) rootView;

      id = R.id.tvPickDocumentFromGallery;
      AppCompatTextView tvPickDocumentFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvPickDocumentFromGallery == null) {
        break missingId;
      }

      id = R.id.tvPickDocumentImageDescription;
      AppCompatTextView tvPickDocumentImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPickDocumentImageDescription == null) {
        break missingId;
      }

      return new FragmentPickDocumentImageBinding((ConstraintLayout) rootView,
          btnPickDocumentFromCamera, ivPassportStatus, ivPoweredby, pickDocumentImageContainer,
          tvPickDocumentFromGallery, tvPickDocumentImageDescription);
    }
    // Resolves the id kept by the failed step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
