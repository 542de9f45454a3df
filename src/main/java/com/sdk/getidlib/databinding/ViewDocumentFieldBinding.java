/*
 * Wraps the view_document_field layout, whose root view is a single AppCompatRadioButton, in a
 * typed binding. Either inflate overload builds the view and passes it to bind, or a caller hands
 * bind an existing root.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.sdk.getidlib.R;

/**
 * radioButton and getRoot return the same object, because the layout holds nothing but the button.
 */
public final class ViewDocumentFieldBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private ViewDocumentFieldBinding(@NonNull AppCompatRadioButton rootView,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocumentFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocumentFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then optionally calls addView, so that bind always gets the
    // button and never the parent.
    View root = inflater.inflate(R.layout.view_document_field, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocumentFieldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root is the whole lookup. Any root that is not an AppCompatRadioButton fails
    // here with ClassCastException.
    AppCompatRadioButton radioButton = (AppCompatRadioButton) rootView;

    return new ViewDocumentFieldBinding((AppCompatRadioButton) rootView, radioButton);
  }
}
