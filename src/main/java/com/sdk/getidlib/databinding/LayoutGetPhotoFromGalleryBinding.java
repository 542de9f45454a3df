/*
 * Binds the gallery-upload layout, a FrameLayout root holding a ConstraintLayout and two
 * TextViews, to typed fields. inflate creates the tree and delegates to bind, which finds the
 * three children in order. bind either constructs the binding or throws with the first missing
 * id's name.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutGetPhotoFromGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout photoGalleryLayout;

  @NonNull
  public final TextView tvPhotoFromGallery;

  @NonNull
  public final TextView tvUpload;

  /**
   * Only bind constructs this, after all three children have been found.
   */
  private LayoutGetPhotoFromGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout photoGalleryLayout, @NonNull TextView tvPhotoFromGallery,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.photoGalleryLayout = photoGalleryLayout;
    this.tvPhotoFromGallery = tvPhotoFromGallery;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetPhotoFromGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetPhotoFromGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here. When attachToParent is true, the addView below adds the root, and a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_get_photo_from_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetPhotoFromGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds whichever id is being searched, so after a break it names the missing view. If
    // photoGalleryLayout is absent, neither TextView is looked up.
    missingId: {
      id = R.id.photoGalleryLayout;
      ConstraintLayout photoGalleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoGalleryLayout == null) {
        break missingId;
      }

      id = R.id.tvPhotoFromGallery;
      TextView tvPhotoFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoFromGallery == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a FrameLayout. Otherwise a ClassCastException is
      // thrown.
      return new LayoutGetPhotoFromGalleryBinding((FrameLayout) rootView, photoGalleryLayout,
          tvPhotoFromGallery, tvUpload);
    }
    // Converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
