/*
 * Wraps the video-recording-finish layout, whose ConstraintLayout root also serves as
 * clVideoRecordingFinish. It exposes a status image, two descriptive text views and a next image
 * and label. Both inflate overloads end in bind. bind casts the root and then requires five
 * children in a fixed order, throwing on the first one it cannot find.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutVideoRecordingFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoRecordingFinish;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivVideoRecordedFinishNext;

  @NonNull
  public final TextView shortDescr;

  @NonNull
  public final AppCompatTextView tvVideoRecordedFinishNext;

  @NonNull
  public final TextView videoRecorded;

  private LayoutVideoRecordingFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoRecordingFinish, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatImageView ivVideoRecordedFinishNext, @NonNull TextView shortDescr,
      @NonNull AppCompatTextView tvVideoRecordedFinishNext, @NonNull TextView videoRecorded) {
    this.rootView = rootView;
    this.clVideoRecordingFinish = clVideoRecordingFinish;
    this.ivStatus = ivStatus;
    this.ivVideoRecordedFinishNext = ivVideoRecordedFinishNext;
    this.shortDescr = shortDescr;
    this.tvVideoRecordedFinishNext = tvVideoRecordedFinishNext;
    this.videoRecorded = videoRecorded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoRecordingFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoRecordingFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches; attaching happens below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_recording_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoRecordingFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout clVideoRecordingFinish = (ConstraintLayout) rootView;

    // clVideoRecordingFinish comes from the cast above, not from a lookup, so only five children
    // are searched. That cast throws ClassCastException if rootView is not a ConstraintLayout.
    int id;
    // id keeps the ID just searched, so a break leaves it naming the missing view; if short_descr
    // is absent, ivStatus and ivVideoRecordedFinishNext pass and short_descr is reported.
    missingId: {
      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivVideoRecordedFinishNext;
      AppCompatImageView ivVideoRecordedFinishNext = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecordedFinishNext == null) {
        break missingId;
      }

      id = R.id.short_descr;
      TextView shortDescr = ViewBindings.findChildViewById(rootView, id);
      if (shortDescr == null) {
        break missingId;
      }

      id = R.id.tvVideoRecordedFinishNext;
      AppCompatTextView tvVideoRecordedFinishNext = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRecordedFinishNext == null) {
        break missingId;
      }

      id = R.id.video_recorded;
      TextView videoRecorded = ViewBindings.findChildViewById(rootView, id);
      if (videoRecorded == null) {
        break missingId;
      }

      return new LayoutVideoRecordingFinishBinding((ConstraintLayout) rootView,
          clVideoRecordingFinish, ivStatus, ivVideoRecordedFinishNext, shortDescr,
          tvVideoRecordedFinishNext, videoRecorded);
    }
    // getResourceName turns the failing numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
