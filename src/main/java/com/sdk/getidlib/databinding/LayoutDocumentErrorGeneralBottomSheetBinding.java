/*
 * Gives typed access to a general-error bottom sheet made of a container, a title, a description
 * and one button, all inside a FrameLayout root. inflate creates the view tree and hands it to
 * bind. bind finds the four children in order and either wraps them in a new binding or stops at
 * the first missing one and throws with that id's resource name. Every field is final, so a
 * binding stays tied to the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutDocumentErrorGeneralBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout documentErrorDialogRootView;

  @NonNull
  public final AppCompatButton documentGeneralErrorButton;

  @NonNull
  public final AppCompatTextView documentGeneralErrorDescription;

  @NonNull
  public final AppCompatTextView documentGeneralErrorTitle;

  private LayoutDocumentErrorGeneralBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout documentErrorDialogRootView,
      @NonNull AppCompatButton documentGeneralErrorButton,
      @NonNull AppCompatTextView documentGeneralErrorDescription,
      @NonNull AppCompatTextView documentGeneralErrorTitle) {
    this.rootView = rootView;
    this.documentErrorDialogRootView = documentErrorDialogRootView;
    this.documentGeneralErrorButton = documentGeneralErrorButton;
    this.documentGeneralErrorDescription = documentGeneralErrorDescription;
    this.documentGeneralErrorTitle = documentGeneralErrorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentErrorGeneralBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A shortcut for a detached view: there is no parent, and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentErrorGeneralBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params because attach is false here.
    // The manual addView below therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_document_error_general_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentErrorGeneralBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run top to bottom and the first null ends the block. If both the description and
    // the title are missing, only the description's id is reported, because it is checked first.
    missingId: {
      id = R.id.documentErrorDialogRootView;
      ConstraintLayout documentErrorDialogRootView = ViewBindings.findChildViewById(rootView, id);
      if (documentErrorDialogRootView == null) {
        break missingId;
      }

      id = R.id.document_general_error_button;
      AppCompatButton documentGeneralErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (documentGeneralErrorButton == null) {
        break missingId;
      }

      id = R.id.document_general_error_description;
      AppCompatTextView documentGeneralErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (documentGeneralErrorDescription == null) {
        break missingId;
      }

      id = R.id.document_general_error_title;
      AppCompatTextView documentGeneralErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentGeneralErrorTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed. Otherwise a ClassCastException is
      // thrown rather than the missing-view exception.
      return new LayoutDocumentErrorGeneralBottomSheetBinding((FrameLayout) rootView,
          documentErrorDialogRootView, documentGeneralErrorButton, documentGeneralErrorDescription,
          documentGeneralErrorTitle);
    }
    // Only reached through a break, so id is the failed lookup's id. Its full resource name goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
