/*
 * Inflates or wraps the message-dialog layout and holds typed references to its six child views
 * beside its FrameLayout root. Both inflate overloads end in bind. bind looks up every child by id
 * in a fixed order, then either builds the holder through the private constructor or throws naming
 * the first id it could not find. All fields are final, so a holder stays tied to the view tree it
 * was bound to.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  private DialogMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout actionsLayout, @NonNull TextView buttonOk,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView header,
      @NonNull ImageView icon, @NonNull TextView message) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.buttonOk = buttonOk;
    this.contentLayout = contentLayout;
    this.header = header;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, while attaching is done separately below; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view not
    // found; e.g. if button_ok is absent, content_layout is never searched and the message names
    // button_ok.
    missingId: {
      id = R.id.actions_layout;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.button_ok;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the dialog root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new DialogMessageBinding((FrameLayout) rootView, actionsLayout, buttonOk,
          contentLayout, header, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
