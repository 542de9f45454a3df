/*
 * Binds the fragment_video_record layout to typed final fields. These cover a CameraView, a
 * RecordButton, a BlinkView, instruction and progress texts, a tooltip image, a tutorial
 * container, a bottom view and a nested binding for the camera permission layout. inflate always
 * hands the layout root to bind, and bind is the only path to the private constructor. bind looks
 * up each required id in a fixed order. It builds the nested LayoutCameraPermissionBinding in the
 * middle of that sequence and throws with the resource name of the first id it cannot find.
 * Callers must treat the root as a ConstraintLayout, which getRoot returns.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.sdk.getidlib.R;
import com.sdk.getidlib.ui.view.blink.BlinkView;
import com.sdk.getidlib.ui.view.customViews.RecordButton;

public final class FragmentVideoRecordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final BlinkView blinkView;

  @NonNull
  public final RecordButton btnCapture;

  @NonNull
  public final AppCompatImageButton btnVideoRecorded;

  /**
   * Holds a nested binding built from the included layout's root, not the View itself. Views
   * inside that layout are reached through this object.
   */
  @NonNull
  public final LayoutCameraPermissionBinding cameraPermission;

  @NonNull
  public final CameraView cameraVideoRecording;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final AppCompatTextView tvReadableText;

  @NonNull
  public final AppCompatTextView videoRecordingInstruction;

  @NonNull
  public final AppCompatImageView videoRecordingTooltipImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout videoRecordingTutorialLayout;

  @NonNull
  public final View viewBottom;

  /**
   * Only bind calls this, after all eleven lookups and the nested bind have succeeded, so every
   * field is non-null.
   */
  private FragmentVideoRecordBinding(@NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull BlinkView blinkView,
      @NonNull RecordButton btnCapture, @NonNull AppCompatImageButton btnVideoRecorded,
      @NonNull LayoutCameraPermissionBinding cameraPermission,
      @NonNull CameraView cameraVideoRecording, @NonNull TextView progressText,
      @NonNull AppCompatTextView tvReadableText,
      @NonNull AppCompatTextView videoRecordingInstruction,
      @NonNull AppCompatImageView videoRecordingTooltipImage,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout videoRecordingTutorialLayout,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.blinkView = blinkView;
    this.btnCapture = btnCapture;
    this.btnVideoRecorded = btnVideoRecorded;
    this.cameraPermission = cameraPermission;
    this.cameraVideoRecording = cameraVideoRecording;
    this.progressText = progressText;
    this.tvReadableText = tvReadableText;
    this.videoRecordingInstruction = videoRecordingInstruction;
    this.videoRecordingTooltipImage = videoRecordingTooltipImage;
    this.videoRecordingTutorialLayout = videoRecordingTutorialLayout;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root for bind. The parent
    // still supplies LayoutParams, and adding is done here by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecordBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.blinkView;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // It returns null when rootView is not a ViewGroup, so such a root fails on this first id.
      BlinkView blinkView = ViewBindings.findChildViewById(rootView, id);
      if (blinkView == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      RecordButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnVideoRecorded;
      AppCompatImageButton btnVideoRecorded = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoRecorded == null) {
        break missingId;
      }

      id = R.id.cameraPermission;
      // Looked up as a plain View because it is the root of an included layout. Its typed children
      // come from the nested bind call below.
      View cameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermission == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. Anything its bind throws
      // propagates out of this method at once, so later ids are not checked and the missing-id
      // message below is not produced for it.
      LayoutCameraPermissionBinding binding_cameraPermission = LayoutCameraPermissionBinding.bind(cameraPermission);

      id = R.id.camera_video_recording;
      CameraView cameraVideoRecording = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoRecording == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tvReadableText;
      AppCompatTextView tvReadableText = ViewBindings.findChildViewById(rootView, id);
      if (tvReadableText == null) {
        break missingId;
      }

      id = R.id.video_recording_instruction;
      AppCompatTextView videoRecordingInstruction = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordingInstruction == null) {
        break missingId;
      }

      id = R.id.video_recording_tooltip_image;
      AppCompatImageView videoRecordingTooltipImage = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordingTooltipImage == null) {
        break missingId;
      }

      id = R.id.video_recording_tutorial_layout;
      androidx.constraintlayout.widget.ConstraintLayout videoRecordingTutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordingTutorialLayout == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root throws
      // ClassCastException here, even though all lookups passed.
      return new FragmentVideoRecordBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          blinkView, btnCapture, btnVideoRecorded, binding_cameraPermission, cameraVideoRecording,
          progressText, tvReadableText, videoRecordingInstruction, videoRecordingTooltipImage,
          videoRecordingTutorialLayout, viewBottom);
    }
    // Only the first gap in lookup order is reported. For example, if both tvReadableText and
    // viewBottom are missing, tvReadableText is checked first, so only its name appears in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
