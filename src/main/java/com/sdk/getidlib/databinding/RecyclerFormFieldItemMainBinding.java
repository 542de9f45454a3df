/*
 * Wraps the recycler_form_field_item_main layout in typed references to its root ConstraintLayout
 * and fourteen child views. Both inflate overloads build the view tree and then hand it to bind,
 * which callers can also use on a root they already hold. bind looks up each child by id in a
 * fixed order and stops at the first one it cannot find. A binding object therefore exists only
 * when every field refers to a view that was found.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.sdk.getidlib.R;
import com.sdk.getidlib.ui.features.form.ShadowConstraintLayout;

/**
 * Holds references only and keeps no other state, so one instance stays valid for as long as its
 * root view is in use.
 */
public final class RecyclerFormFieldItemMainBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. It is the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout booleanContainer;

  @NonNull
  public final EditText editTextField;

  @NonNull
  public final TextView fileDescription;

  @NonNull
  public final AppCompatImageView fileImage;

  @NonNull
  public final AppCompatImageView imageErrorMessageView;

  @NonNull
  public final AppCompatImageView ivBooleanField;

  @NonNull
  public final AppCompatImageView ivBooleanFieldMark;

  @NonNull
  public final AppCompatImageView spinnerImage;

  @NonNull
  public final Spinner spinnerView;

  @NonNull
  public final LinearLayoutCompat textInputErrorMessageContainer;

  @NonNull
  public final TextView textInputErrorMessageView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final ShadowConstraintLayout textInputOutline;

  @NonNull
  public final AppCompatTextView tvBooleanField;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private RecyclerFormFieldItemMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout booleanContainer, @NonNull EditText editTextField,
      @NonNull TextView fileDescription, @NonNull AppCompatImageView fileImage,
      @NonNull AppCompatImageView imageErrorMessageView, @NonNull AppCompatImageView ivBooleanField,
      @NonNull AppCompatImageView ivBooleanFieldMark, @NonNull AppCompatImageView spinnerImage,
      @NonNull Spinner spinnerView,
      @NonNull LinearLayoutCompat textInputErrorMessageContainer,
      @NonNull TextView textInputErrorMessageView, @NonNull TextInputLayout textInputLayout,
      @NonNull ShadowConstraintLayout textInputOutline,
      @NonNull AppCompatTextView tvBooleanField) {
    this.rootView = rootView;
    this.booleanContainer = booleanContainer;
    this.editTextField = editTextField;
    this.fileDescription = fileDescription;
    this.fileImage = fileImage;
    this.imageErrorMessageView = imageErrorMessageView;
    this.ivBooleanField = ivBooleanField;
    this.ivBooleanFieldMark = ivBooleanFieldMark;
    this.spinnerImage = spinnerImage;
    this.spinnerView = spinnerView;
    this.textInputErrorMessageContainer = textInputErrorMessageContainer;
    this.textInputErrorMessageView = textInputErrorMessageView;
    this.textInputLayout = textInputLayout;
    this.textInputOutline = textInputOutline;
    this.tvBooleanField = tvBooleanField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. It delegates to the three-argument overload with
   * null and false.
   */
  @NonNull
  public static RecyclerFormFieldItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. With attachToRoot
   * true, LayoutInflater would return the parent instead of the layout root, and bind needs the
   * layout root.
   */
  @NonNull
  public static RecyclerFormFieldItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_form_field_item_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is resolved with ViewBindings.findChildViewById, which searches below rootView.
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static RecyclerFormFieldItemMainBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // A break from this labelled block skips the return and falls through to the error. For
    // example, if file_image is absent, the first three lookups succeed, id is set to
    // R.id.file_image, and the exception names that id.
    missingId: {
      id = R.id.boolean_container;
      ConstraintLayout booleanContainer = ViewBindings.findChildViewById(rootView, id);
      if (booleanContainer == null) {
        break missingId;
      }

      id = R.id.editTextField;
      EditText editTextField = ViewBindings.findChildViewById(rootView, id);
      if (editTextField == null) {
        break missingId;
      }

      id = R.id.file_description;
      TextView fileDescription = ViewBindings.findChildViewById(rootView, id);
      if (fileDescription == null) {
        break missingId;
      }

      id = R.id.file_image;
      AppCompatImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.imageErrorMessageView;
      AppCompatImageView imageErrorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (imageErrorMessageView == null) {
        break missingId;
      }

      id = R.id.ivBooleanField;
      AppCompatImageView ivBooleanField = ViewBindings.findChildViewById(rootView, id);
      if (ivBooleanField == null) {
        break missingId;
      }

      id = R.id.ivBooleanFieldMark;
      AppCompatImageView ivBooleanFieldMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBooleanFieldMark == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      AppCompatImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      Spinner spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.textInputErrorMessageContainer;
      LinearLayoutCompat textInputErrorMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputErrorMessageContainer == null) {
        break missingId;
      }

      id = R.id.textInputErrorMessageView;
      TextView textInputErrorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (textInputErrorMessageView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputOutline;
      ShadowConstraintLayout textInputOutline = ViewBindings.findChildViewById(rootView, id);
      if (textInputOutline == null) {
        break missingId;
      }

      id = R.id.tvBooleanField;
      AppCompatTextView tvBooleanField = ViewBindings.findChildViewById(rootView, id);
      if (tvBooleanField == null) {
        break missingId;
      }

      // This point is reached only when all fourteen lookups returned non-null.
      return new RecyclerFormFieldItemMainBinding((ConstraintLayout) rootView, booleanContainer,
          editTextField, fileDescription, fileImage, imageErrorMessageView, ivBooleanField,
          ivBooleanFieldMark, spinnerImage, spinnerView, textInputErrorMessageContainer,
          textInputErrorMessageView, textInputLayout, textInputOutline, tvBooleanField);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. It
    // throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
