/*
 * Binds the fragment_nfc layout to typed fields. Both inflate overloads inflate the layout and
 * delegate to bind. bind finds ten descendants by id, wraps the included cameraPermission layout
 * in its own binding, reuses the root view as rootLayout and then calls the private constructor.
 * Any required view that is absent aborts bind with a NullPointerException naming its id, so a
 * returned binding never has a null field.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentNfcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonScanDocument;

  /**
   * Nested binding for the included permission layout; its children are reached through this
   * object, not through lookups in this class.
   */
  @NonNull
  public final LayoutCameraPermissionBinding cameraPermission;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final ImageView ivNfcInstructions;

  @NonNull
  public final AppCompatTextView pageTitleView;

  /**
   * Not a child view: bind stores the root itself here, so rootLayout and getRoot return one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView svNfcInstructions;

  @NonNull
  public final TextView tvNfcInstructions1;

  @NonNull
  public final TextView tvNfcInstructions2;

  @NonNull
  public final TextView tvNfcInstructions3;

  @NonNull
  public final View vToolbarPadding;

  /**
   * Only bind calls this, after every lookup succeeded, so all arguments are non-null views from
   * one tree.
   */
  private FragmentNfcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonScanDocument,
      @NonNull LayoutCameraPermissionBinding cameraPermission,
      @NonNull ConstraintLayout clActionButtonContainer, @NonNull ImageView ivNfcInstructions,
      @NonNull AppCompatTextView pageTitleView, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView svNfcInstructions, @NonNull TextView tvNfcInstructions1,
      @NonNull TextView tvNfcInstructions2, @NonNull TextView tvNfcInstructions3,
      @NonNull View vToolbarPadding) {
    this.rootView = rootView;
    this.buttonScanDocument = buttonScanDocument;
    this.cameraPermission = cameraPermission;
    this.clActionButtonContainer = clActionButtonContainer;
    this.ivNfcInstructions = ivNfcInstructions;
    this.pageTitleView = pageTitleView;
    this.rootLayout = rootLayout;
    this.svNfcInstructions = svNfcInstructions;
    this.tvNfcInstructions1 = tvNfcInstructions1;
    this.tvNfcInstructions2 = tvNfcInstructions2;
    this.tvNfcInstructions3 = tvNfcInstructions3;
    this.vToolbarPadding = vToolbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container to resolve against;
    // callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand only when asked; the parent still supplies layout
    // params, and it must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name the view whose lookup returned
    // null.
    int id;
    missingId: {
      // Checks run in alphabetical order of resource name; with pageTitleView and
      // tv_nfc_instructions2 both missing, the message names pageTitleView and the later one is
      // never reached.
      id = R.id.buttonScanDocument;
      AppCompatButton buttonScanDocument = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanDocument == null) {
        break missingId;
      }

      id = R.id.cameraPermission;
      View cameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermission == null) {
        break missingId;
      }
      // Binds the included layout's own children right after its root is found, before the
      // remaining lookups.
      LayoutCameraPermissionBinding binding_cameraPermission = LayoutCameraPermissionBinding.bind(cameraPermission);

      id = R.id.cl_actionButtonContainer;
      ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.iv_nfc_instructions;
      ImageView ivNfcInstructions = ViewBindings.findChildViewById(rootView, id);
      if (ivNfcInstructions == null) {
        break missingId;
      }

      id = R.id.pageTitleView;
      AppCompatTextView pageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it sets no id and can never be the view
      // named in the error; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sv_nfc_instructions;
      ScrollView svNfcInstructions = ViewBindings.findChildViewById(rootView, id);
      if (svNfcInstructions == null) {
        break missingId;
      }

      id = R.id.tv_nfc_instructions1;
      TextView tvNfcInstructions1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcInstructions1 == null) {
        break missingId;
      }

      id = R.id.tv_nfc_instructions2;
      TextView tvNfcInstructions2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcInstructions2 == null) {
        break missingId;
      }

      id = R.id.tv_nfc_instructions3;
      TextView tvNfcInstructions3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcInstructions3 == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      return new FragmentNfcBinding((ConstraintLayout) rootView, buttonScanDocument,
          binding_cameraPermission, clActionButtonContainer, ivNfcInstructions, pageTitleView,
          rootLayout, svNfcInstructions, tvNfcInstructions1, tvNfcInstructions2, tvNfcInstructions3,
          vToolbarPadding);
    }
    // Reached only through a break; converts the recorded integer id into its package:type/entry
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
