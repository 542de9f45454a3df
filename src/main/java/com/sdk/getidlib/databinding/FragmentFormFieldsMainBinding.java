/*
 * Inflates or wraps the main form-fields layout next to its ConstraintLayout root. It holds the
 * accept button, an inner fields container, a NestedScrollView, a RecyclerView, three text views
 * and a padding view. Both inflate overloads hand the tree to bind, which resolves eight children
 * in a fixed order and reuses the root as formContainer. It then either builds the holder through
 * the private constructor or throws naming the first id it could not find. editFieldsContainer is
 * a separate child found by id, while formContainer is the same object as rootView.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentFormFieldsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final ConstraintLayout editFieldsContainer;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final NestedScrollView nestedScr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvPageSubtitle;

  @NonNull
  public final AppCompatTextView tvPageSubtitle2;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final View vToolbarPadding;

  private FragmentFormFieldsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccept, @NonNull ConstraintLayout editFieldsContainer,
      @NonNull ConstraintLayout formContainer, @NonNull NestedScrollView nestedScr,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvPageSubtitle,
      @NonNull AppCompatTextView tvPageSubtitle2, @NonNull AppCompatTextView tvPageTitle,
      @NonNull View vToolbarPadding) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.editFieldsContainer = editFieldsContainer;
    this.formContainer = formContainer;
    this.nestedScr = nestedScr;
    this.recyclerView = recyclerView;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageSubtitle2 = tvPageSubtitle2;
    this.tvPageTitle = tvPageTitle;
    this.vToolbarPadding = vToolbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormFieldsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormFieldsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; attaching happens below and needs a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_form_fields_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormFieldsMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after this block can name the view that caused the
    // break; the order below therefore decides which of several missing views gets reported.
    missingId: {
      id = R.id.btn_accept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.editFieldsContainer;
      ConstraintLayout editFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (editFieldsContainer == null) {
        break missingId;
      }

      // The root is reused as formContainer without a lookup, so it skips the null check and
      // leaves id on editFieldsContainer's id; a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      ConstraintLayout formContainer = (ConstraintLayout) rootView;

      id = R.id.nestedScr;
      NestedScrollView nestedScr = ViewBindings.findChildViewById(rootView, id);
      if (nestedScr == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_pageSubtitle;
      AppCompatTextView tvPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_pageSubtitle_2;
      AppCompatTextView tvPageSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_pageTitle;
      AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      // Typed as plain View, so any view type with this id is accepted; only its absence stops the
      // binding.
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      return new FragmentFormFieldsMainBinding((ConstraintLayout) rootView, btnAccept,
          editFieldsContainer, formContainer, nestedScr, recyclerView, tvPageSubtitle,
          tvPageSubtitle2, tvPageTitle, vToolbarPadding);
    }
    // The id from the last assignment becomes its package:type/name string for the message; e.g. a
    // missing tv_pageSubtitle_2 is named here once btn_accept through tv_pageSubtitle were all
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
