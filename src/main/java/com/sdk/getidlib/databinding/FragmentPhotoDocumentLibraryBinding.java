/*
 * Binds the fragment_photo_document_library layout. It holds three parallel groups of views, back,
 * front and single, each made of an add-image LinearLayout, a ConstraintLayout container, three
 * image views (img, pencil, plus) and a text view. Beside these groups are a next button, a title,
 * an ivPoweredby image and two included sub-layouts. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up all twenty-three descendants by id, wraps errorDialog and
 * readFilesPermission in their own binding types and hands everything to the private constructor.
 * A single missing view aborts the whole bind with a NullPointerException, so no partial binding
 * is returned.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentPhotoDocumentLibraryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot and filled by casting the view given
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The add_*_image_layout views are LinearLayouts while the matching *_container views are
   * ConstraintLayouts; each of the three sides has both, and bind requires all six.
   */
  @NonNull
  public final LinearLayout addBackImageLayout;

  @NonNull
  public final LinearLayout addFrontImageLayout;

  @NonNull
  public final LinearLayout addSingleImageLayout;

  @NonNull
  public final ConstraintLayout backContainer;

  /**
   * backImg, backPencil and backPlus share the type AppCompatImageView, so only the field name,
   * which follows its resource id, tells them apart; the front and single groups follow the same
   * pattern.
   */
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView backPencil;

  @NonNull
  public final AppCompatImageView backPlus;

  @NonNull
  public final AppCompatTextView backText;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Nested binding for the included error dialog layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutDocumentErrorDialogBinding errorDialog;

  @NonNull
  public final ConstraintLayout frontContainer;

  @NonNull
  public final AppCompatImageView frontImg;

  @NonNull
  public final AppCompatImageView frontPencil;

  @NonNull
  public final AppCompatImageView frontPlus;

  @NonNull
  public final AppCompatTextView frontText;

  @NonNull
  public final AppCompatImageView ivPoweredby;

  @NonNull
  public final AppCompatTextView photoDocumentLibraryTitle;

  /**
   * Nested binding for the included read-files permission layout, built from the view found under
   * R.id.readFilesPermission.
   */
  @NonNull
  public final LayoutReadFilesPermissionBinding readFilesPermission;

  @NonNull
  public final ConstraintLayout singleContainer;

  @NonNull
  public final AppCompatImageView singleImg;

  @NonNull
  public final AppCompatImageView singlePencil;

  @NonNull
  public final AppCompatImageView singlePlus;

  @NonNull
  public final AppCompatTextView singleText;

  /**
   * Private; bind is the only caller and passes the root cast to ConstraintLayout plus
   * twenty-three checked references in field order.
   */
  private FragmentPhotoDocumentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addBackImageLayout, @NonNull LinearLayout addFrontImageLayout,
      @NonNull LinearLayout addSingleImageLayout, @NonNull ConstraintLayout backContainer,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatImageView backPencil,
      @NonNull AppCompatImageView backPlus, @NonNull AppCompatTextView backText,
      @NonNull AppCompatButton btnNext, @NonNull LayoutDocumentErrorDialogBinding errorDialog,
      @NonNull ConstraintLayout frontContainer, @NonNull AppCompatImageView frontImg,
      @NonNull AppCompatImageView frontPencil, @NonNull AppCompatImageView frontPlus,
      @NonNull AppCompatTextView frontText, @NonNull AppCompatImageView ivPoweredby,
      @NonNull AppCompatTextView photoDocumentLibraryTitle,
      @NonNull LayoutReadFilesPermissionBinding readFilesPermission,
      @NonNull ConstraintLayout singleContainer, @NonNull AppCompatImageView singleImg,
      @NonNull AppCompatImageView singlePencil, @NonNull AppCompatImageView singlePlus,
      @NonNull AppCompatTextView singleText) {
    this.rootView = rootView;
    this.addBackImageLayout = addBackImageLayout;
    this.addFrontImageLayout = addFrontImageLayout;
    this.addSingleImageLayout = addSingleImageLayout;
    this.backContainer = backContainer;
    this.backImg = backImg;
    this.backPencil = backPencil;
    this.backPlus = backPlus;
    this.backText = backText;
    this.btnNext = btnNext;
    this.errorDialog = errorDialog;
    this.frontContainer = frontContainer;
    this.frontImg = frontImg;
    this.frontPencil = frontPencil;
    this.frontPlus = frontPlus;
    this.frontText = frontText;
    this.ivPoweredby = ivPoweredby;
    this.photoDocumentLibraryTitle = photoDocumentLibraryTitle;
    this.readFilesPermission = readFilesPermission;
    this.singleContainer = singleContainer;
    this.singleImg = singleImg;
    this.singlePencil = singlePencil;
    this.singlePlus = singlePlus;
    this.singleText = singleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDocumentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoDocumentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the parent only provides layout params; attachment then follows
    // attachToParent, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_photo_document_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes this throw, so inflate either returns a complete binding or fails.
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoDocumentLibraryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; each break happens right after a failed lookup, so id
    // still names that view when control reaches the error path.
    int id;
    // The labelled block has one normal exit, the return at its end, and every break skips to the
    // exception after it.
    missingId: {
      // Lookups follow alphabetical resource-name order, so with both btn_next and single_text
      // missing, the message names btn_next and single_text is never checked.
      id = R.id.add_back_image_layout;
      LinearLayout addBackImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBackImageLayout == null) {
        break missingId;
      }

      id = R.id.add_front_image_layout;
      LinearLayout addFrontImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFrontImageLayout == null) {
        break missingId;
      }

      id = R.id.add_single_image_layout;
      LinearLayout addSingleImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSingleImageLayout == null) {
        break missingId;
      }

      id = R.id.back_container;
      ConstraintLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.back_pencil;
      AppCompatImageView backPencil = ViewBindings.findChildViewById(rootView, id);
      if (backPencil == null) {
        break missingId;
      }

      id = R.id.back_plus;
      AppCompatImageView backPlus = ViewBindings.findChildViewById(rootView, id);
      if (backPlus == null) {
        break missingId;
      }

      id = R.id.back_text;
      AppCompatTextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.errorDialog;
      View errorDialog = ViewBindings.findChildViewById(rootView, id);
      if (errorDialog == null) {
        break missingId;
      }
      // The included error dialog's own children are bound here, before the front_* lookups
      // continue.
      LayoutDocumentErrorDialogBinding binding_errorDialog = LayoutDocumentErrorDialogBinding.bind(errorDialog);

      id = R.id.front_container;
      ConstraintLayout frontContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontContainer == null) {
        break missingId;
      }

      id = R.id.front_img;
      AppCompatImageView frontImg = ViewBindings.findChildViewById(rootView, id);
      if (frontImg == null) {
        break missingId;
      }

      id = R.id.front_pencil;
      AppCompatImageView frontPencil = ViewBindings.findChildViewById(rootView, id);
      if (frontPencil == null) {
        break missingId;
      }

      id = R.id.front_plus;
      AppCompatImageView frontPlus = ViewBindings.findChildViewById(rootView, id);
      if (frontPlus == null) {
        break missingId;
      }

      id = R.id.front_text;
      AppCompatTextView frontText = ViewBindings.findChildViewById(rootView, id);
      if (frontText == null) {
        break missingId;
      }

      id = R.id.iv_poweredby;
      AppCompatImageView ivPoweredby = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredby == null) {
        break missingId;
      }

      id = R.id.photo_document_library_title;
      AppCompatTextView photoDocumentLibraryTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoDocumentLibraryTitle == null) {
        break missingId;
      }

      id = R.id.readFilesPermission;
      View readFilesPermission = ViewBindings.findChildViewById(rootView, id);
      if (readFilesPermission == null) {
        break missingId;
      }
      // Same pattern for the permission layout: find its root, bind its children, then continue
      // with the single_* group.
      LayoutReadFilesPermissionBinding binding_readFilesPermission = LayoutReadFilesPermissionBinding.bind(readFilesPermission);

      id = R.id.single_container;
      ConstraintLayout singleContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleContainer == null) {
        break missingId;
      }

      id = R.id.single_img;
      AppCompatImageView singleImg = ViewBindings.findChildViewById(rootView, id);
      if (singleImg == null) {
        break missingId;
      }

      id = R.id.single_pencil;
      AppCompatImageView singlePencil = ViewBindings.findChildViewById(rootView, id);
      if (singlePencil == null) {
        break missingId;
      }

      id = R.id.single_plus;
      AppCompatImageView singlePlus = ViewBindings.findChildViewById(rootView, id);
      if (singlePlus == null) {
        break missingId;
      }

      id = R.id.single_text;
      AppCompatTextView singleText = ViewBindings.findChildViewById(rootView, id);
      if (singleText == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded; the root cast to ConstraintLayout happens only now, so
      // a root of another type fails with ClassCastException after the id checks pass.
      return new FragmentPhotoDocumentLibraryBinding((ConstraintLayout) rootView,
          addBackImageLayout, addFrontImageLayout, addSingleImageLayout, backContainer, backImg,
          backPencil, backPlus, backText, btnNext, binding_errorDialog, frontContainer, frontImg,
          frontPencil, frontPlus, frontText, ivPoweredby, photoDocumentLibraryTitle,
          binding_readFilesPermission, singleContainer, singleImg, singlePencil, singlePlus,
          singleText);
    }
    // getResourceName converts the integer id into package:type/entry form, so a failure reads
    // like "Missing required view with ID: ...:id/btn_next" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
