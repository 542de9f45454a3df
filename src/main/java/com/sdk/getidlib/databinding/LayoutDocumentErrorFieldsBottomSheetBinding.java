/*
 * Binds the bottom-sheet layout made of a ConstraintLayout container, a RecyclerView, an accept
 * button and a title, so callers get typed references instead of calling findViewById themselves.
 * Both inflate overloads finish in bind, so every instance goes through the same checks. bind
 * looks up the four children in a fixed order and either builds the binding or throws on the first
 * id it cannot find.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutDocumentErrorFieldsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout documentErrorDialogRootView;

  @NonNull
  public final RecyclerView photoDocumentErrorRequiredFieldsView;

  @NonNull
  public final AppCompatButton tvStatusDialogAccept;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it only gets here once all four
   * lookups have returned non-null views.
   */
  private LayoutDocumentErrorFieldsBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout documentErrorDialogRootView,
      @NonNull RecyclerView photoDocumentErrorRequiredFieldsView,
      @NonNull AppCompatButton tvStatusDialogAccept, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.documentErrorDialogRootView = documentErrorDialogRootView;
    this.photoDocumentErrorRequiredFieldsView = photoDocumentErrorRequiredFieldsView;
    this.tvStatusDialogAccept = tvStatusDialogAccept;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentErrorFieldsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentErrorFieldsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that parent only supplies layout params. Attaching happens separately
    // below, so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_document_error_fields_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentErrorFieldsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // was not found. The lookups search the views below rootView, not rootView itself.
    missingId: {
      id = R.id.documentErrorDialogRootView;
      ConstraintLayout documentErrorDialogRootView = ViewBindings.findChildViewById(rootView, id);
      if (documentErrorDialogRootView == null) {
        break missingId;
      }

      id = R.id.photo_document_error_required_fields_view;
      RecyclerView photoDocumentErrorRequiredFieldsView = ViewBindings.findChildViewById(rootView, id);
      if (photoDocumentErrorRequiredFieldsView == null) {
        break missingId;
      }

      id = R.id.tvStatusDialogAccept;
      AppCompatButton tvStatusDialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDialogAccept == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting here assumes the layout's root element is a FrameLayout. Any other root type
      // throws ClassCastException instead of the missing-view error.
      return new LayoutDocumentErrorFieldsBottomSheetBinding((FrameLayout) rootView,
          documentErrorDialogRootView, photoDocumentErrorRequiredFieldsView, tvStatusDialogAccept,
          tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id. If the RecyclerView were
    // absent, the message would end with its photo_document_error_required_fields_view entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
