/*
 * Holds the four child views of R.layout.avataradapter under a RelativeLayout root: two
 * ImageViews, a CircleImageView and an inner RelativeLayout. inflate passes the new root to bind,
 * which must find every child before the private constructor runs, so a binding never has a null
 * field.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvataradapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView editCV;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final CircleImageView ivProfileimage;

  @NonNull
  public final RelativeLayout relayoutimage;

  private AvataradapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView editCV,
      @NonNull ImageView ivProfile, @NonNull CircleImageView ivProfileimage,
      @NonNull RelativeLayout relayoutimage) {
    this.rootView = rootView;
    this.editCV = editCV;
    this.ivProfile = ivProfile;
    this.ivProfileimage = ivProfileimage;
    this.relayoutimage = relayoutimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvataradapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvataradapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.avataradapter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvataradapterBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id to the error below.
    int id;
    // If relayoutimage alone is absent, the first three lookups succeed and the exception names
    // relayoutimage.
    missingId: {
      id = R.id.editCV;
      ImageView editCV = ViewBindings.findChildViewById(rootView, id);
      if (editCV == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_profileimage;
      // The declared type must match the view in the layout: the lookup returns a generic type
      // that is cast on assignment, so a different class throws ClassCastException here.
      CircleImageView ivProfileimage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileimage == null) {
        break missingId;
      }

      id = R.id.relayoutimage;
      RelativeLayout relayoutimage = ViewBindings.findChildViewById(rootView, id);
      if (relayoutimage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new AvataradapterBinding((RelativeLayout) rootView, editCV, ivProfile, ivProfileimage,
          relayoutimage);
    }
    // Names the first missing child by resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
