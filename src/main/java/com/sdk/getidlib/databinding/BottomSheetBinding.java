/*
 * Binds the bottom_sheet layout. inflate builds the tree and passes it to bind, which looks up
 * eight required views in a fixed order: the scan button, its ConstraintLayout container, and the
 * nfc modal title, description, notch and three images. These are handed to the private
 * constructor. The first view that is not found stops the lookups and throws NullPointerException
 * with that view's resource name. A root that is not a ConstraintLayout throws ClassCastException
 * when the binding is built.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonScanDocument;

  /**
   * Found by id lookup, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final TextView nfcModalDescription;

  /**
   * nfcModalImage, nfcModalImageError and nfcModalImageSuccess are three distinct required views.
   * bind fails if any one of them is absent.
   */
  @NonNull
  public final ImageView nfcModalImage;

  @NonNull
  public final ImageView nfcModalImageError;

  @NonNull
  public final ImageView nfcModalImageSuccess;

  @NonNull
  public final ImageView nfcModalNotch;

  @NonNull
  public final TextView nfcModalTitle;

  /**
   * The constructor is private, so a BottomSheetBinding exists only after bind has found all eight
   * views.
   */
  private BottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonScanDocument,
      @NonNull ConstraintLayout clActionButtonContainer, @NonNull TextView nfcModalDescription,
      @NonNull ImageView nfcModalImage, @NonNull ImageView nfcModalImageError,
      @NonNull ImageView nfcModalImageSuccess, @NonNull ImageView nfcModalNotch,
      @NonNull TextView nfcModalTitle) {
    this.rootView = rootView;
    this.buttonScanDocument = buttonScanDocument;
    this.clActionButtonContainer = clActionButtonContainer;
    this.nfcModalDescription = nfcModalDescription;
    this.nfcModalImage = nfcModalImage;
    this.nfcModalImageError = nfcModalImageError;
    this.nfcModalImageSuccess = nfcModalImageSuccess;
    this.nfcModalNotch = nfcModalNotch;
    this.nfcModalTitle = nfcModalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately below. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order. If both the scan button and the title are absent, only the
    // scan button's id is reported, because the first break ends the block.
    missingId: {
      id = R.id.buttonScanDocument;
      AppCompatButton buttonScanDocument = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanDocument == null) {
        break missingId;
      }

      id = R.id.cl_actionButtonContainer;
      ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.nfc_modal_description;
      TextView nfcModalDescription = ViewBindings.findChildViewById(rootView, id);
      if (nfcModalDescription == null) {
        break missingId;
      }

      id = R.id.nfc_modal_image;
      ImageView nfcModalImage = ViewBindings.findChildViewById(rootView, id);
      if (nfcModalImage == null) {
        break missingId;
      }

      id = R.id.nfc_modal_image_error;
      ImageView nfcModalImageError = ViewBindings.findChildViewById(rootView, id);
      if (nfcModalImageError == null) {
        break missingId;
      }

      id = R.id.nfc_modal_image_success;
      ImageView nfcModalImageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (nfcModalImageSuccess == null) {
        break missingId;
      }

      id = R.id.nfc_modal_notch;
      ImageView nfcModalNotch = ViewBindings.findChildViewById(rootView, id);
      if (nfcModalNotch == null) {
        break missingId;
      }

      id = R.id.nfc_modal_title;
      TextView nfcModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcModalTitle == null) {
        break missingId;
      }

      // This is reached only when every lookup returned a view. The cast to ConstraintLayout is
      // the last check that can fail.
      return new BottomSheetBinding((ConstraintLayout) rootView, buttonScanDocument,
          clActionButtonContainer, nfcModalDescription, nfcModalImage, nfcModalImageError,
          nfcModalImageSuccess, nfcModalNotch, nfcModalTitle);
    }
    // getResourceName converts the id of the failed lookup into its full resource name, which is
    // placed after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
