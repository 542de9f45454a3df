/*
 * Binds the item_document_no_face_detected_view layout to the same two field names and ids that
 * the error field binding uses, a TextView and an ImageView under a ConstraintLayout root. inflate
 * always hands the inflated root to bind, and bind is the only route to the private constructor.
 * bind finds both views in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class ItemDocumentNoFaceDetectedViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TextView itemDocumentErrorMissingField;

  @NonNull
  public final ImageView itemDocumentErrorMissingFieldImage;

  /**
   * Private; bind calls it only after both views are found.
   */
  private ItemDocumentNoFaceDetectedViewBinding(@NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull TextView itemDocumentErrorMissingField,
      @NonNull ImageView itemDocumentErrorMissingFieldImage) {
    this.rootView = rootView;
    this.itemDocumentErrorMissingField = itemDocumentErrorMissingField;
    this.itemDocumentErrorMissingFieldImage = itemDocumentErrorMissingFieldImage;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentNoFaceDetectedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets LayoutParams only once the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentNoFaceDetectedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root for bind, while parent still supplies
    // LayoutParams. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_document_no_face_detected_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentNoFaceDetectedViewBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.item_document_error_missing_field;
      TextView itemDocumentErrorMissingField = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentErrorMissingField == null) {
        break missingId;
      }

      id = R.id.item_document_error_missing_field_image;
      ImageView itemDocumentErrorMissingFieldImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentErrorMissingFieldImage == null) {
        break missingId;
      }

      return new ItemDocumentNoFaceDetectedViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          itemDocumentErrorMissingField, itemDocumentErrorMissingFieldImage);
    }
    // id is the first missing id in lookup order. For example, if both views are absent, only
    // item_document_error_missing_field is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
