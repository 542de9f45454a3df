/*
 * Binds the fragment_video_record_review layout to typed final fields. These cover a SurfaceView
 * preview, play and use images, retake and use texts, and a nested binding for an included finish
 * layout. The inflate overloads feed the inflated root to bind, and bind alone calls the private
 * constructor after every required view is found. Lookups run in a fixed order, and the first
 * missing id is reported by resource name in a NullPointerException. The root must be a
 * ConstraintLayout, which getRoot returns.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentVideoRecordReviewBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  /**
   * Its type is SurfaceView, unlike the image fields around it, so content reaches it through its
   * surface and not through an image setter.
   */
  @NonNull
  public final SurfaceView ivPreviewVideo;

  @NonNull
  public final AppCompatImageView ivUseVideo;

  @NonNull
  public final AppCompatTextView tvRetake;

  @NonNull
  public final AppCompatTextView tvUseVideo;

  /**
   * A binding for the included layout, built by bind from that layout's root view, not a View.
   */
  @NonNull
  public final LayoutVideoRecordingFinishBinding videoRecordingFinish;

  /**
   * Private; reached only from bind once every lookup has succeeded, so all fields are non-null.
   */
  private FragmentVideoRecordReviewBinding(@NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlayVideo, @NonNull SurfaceView ivPreviewVideo,
      @NonNull AppCompatImageView ivUseVideo, @NonNull AppCompatTextView tvRetake,
      @NonNull AppCompatTextView tvUseVideo,
      @NonNull LayoutVideoRecordingFinishBinding videoRecordingFinish) {
    this.rootView = rootView;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPreviewVideo = ivPreviewVideo;
    this.ivUseVideo = ivUseVideo;
    this.tvRetake = tvRetake;
    this.tvUseVideo = tvUseVideo;
    this.videoRecordingFinish = videoRecordingFinish;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root for bind,
    // while parent still supplies LayoutParams. A true attachToParent requires a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_video_record_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecordReviewBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ivPlayVideo;
      AppCompatImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivPreviewVideo;
      SurfaceView ivPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewVideo == null) {
        break missingId;
      }

      id = R.id.ivUseVideo;
      AppCompatImageView ivUseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivUseVideo == null) {
        break missingId;
      }

      id = R.id.tvRetake;
      AppCompatTextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tvUseVideo;
      AppCompatTextView tvUseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseVideo == null) {
        break missingId;
      }

      id = R.id.videoRecordingFinish;
      // This is the last lookup, and its result must exist before the nested bind below can run on
      // it.
      View videoRecordingFinish = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordingFinish == null) {
        break missingId;
      }
      // Whatever the nested bind throws propagates straight out of this method, not through the
      // missing-id path.
      LayoutVideoRecordingFinishBinding binding_videoRecordingFinish = LayoutVideoRecordingFinishBinding.bind(videoRecordingFinish);

      return new FragmentVideoRecordReviewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          ivPlayVideo, ivPreviewVideo, ivUseVideo, tvRetake, tvUseVideo, binding_videoRecordingFinish);
    }
    // id holds the last value assigned before the break. For example, if ivUseVideo is missing,
    // the message carries the resource name for ivUseVideo, and tvRetake and later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
