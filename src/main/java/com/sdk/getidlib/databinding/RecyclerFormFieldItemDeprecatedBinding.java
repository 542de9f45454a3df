/*
 * Wraps one row of the form-field list, whose ConstraintLayout root holds an edit field inside a
 * TextInputLayout area, file image and description views, and a boolean row with container, icons
 * and label. A row exposes all of these views whatever kind of field it shows, and all eight are
 * required. bind looks them up in a fixed order and throws on the first one it cannot find. Both
 * inflate overloads end in bind.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.sdk.getidlib.R;

public final class RecyclerFormFieldItemDeprecatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout booleanContainer;

  /**
   * Found by its own ID, not through textInputLayout, so bind does not check that it sits inside
   * that layout.
   */
  @NonNull
  public final EditText editTextField;

  @NonNull
  public final TextView fileDescription;

  @NonNull
  public final AppCompatImageView fileImage;

  @NonNull
  public final AppCompatImageView ivBooleanField;

  @NonNull
  public final AppCompatImageView ivBooleanFieldMark;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView tvBooleanField;

  private RecyclerFormFieldItemDeprecatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout booleanContainer, @NonNull EditText editTextField,
      @NonNull TextView fileDescription, @NonNull AppCompatImageView fileImage,
      @NonNull AppCompatImageView ivBooleanField, @NonNull AppCompatImageView ivBooleanFieldMark,
      @NonNull TextInputLayout textInputLayout, @NonNull AppCompatTextView tvBooleanField) {
    this.rootView = rootView;
    this.booleanContainer = booleanContainer;
    this.editTextField = editTextField;
    this.fileDescription = fileDescription;
    this.fileImage = fileImage;
    this.ivBooleanField = ivBooleanField;
    this.ivBooleanFieldMark = ivBooleanFieldMark;
    this.textInputLayout = textInputLayout;
    this.tvBooleanField = tvBooleanField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFormFieldItemDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFormFieldItemDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // done below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_form_field_item_deprecated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFormFieldItemDeprecatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break exits with id naming the missing view; if
    // boolean_container and editTextField exist but file_description does not, file_description is
    // reported.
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

      // findChildViewById casts its result to the declared type unchecked, so a view of another
      // class under this ID fails with ClassCastException at this assignment.
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvBooleanField;
      AppCompatTextView tvBooleanField = ViewBindings.findChildViewById(rootView, id);
      if (tvBooleanField == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root is cast to
      // ConstraintLayout here, which throws if bind got a root of another type.
      return new RecyclerFormFieldItemDeprecatedBinding((ConstraintLayout) rootView, booleanContainer,
          editTextField, fileDescription, fileImage, ivBooleanField, ivBooleanFieldMark,
          textInputLayout, tvBooleanField);
    }
    // The numeric ID left by the break is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
