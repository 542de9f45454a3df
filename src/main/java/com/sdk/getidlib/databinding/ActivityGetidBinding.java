/*
 * Binds the activity_getid layout. inflate builds the tree and hands it to bind, which looks up
 * fifteen required views under the root in a fixed order and passes them to the private
 * constructor. Four of these are included layouts, which are wrapped through the bind methods of
 * LayoutErrorScreenBinding, LayoutCriticalErrorBinding, LayoutLoadingErrorBinding and
 * LayoutLoadingDataBinding. The first view that is not found stops the lookups and raises
 * NullPointerException naming its resource. Otherwise every public field holds a non-null
 * reference that never changes.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sdk.getidlib.R;

public final class ActivityGetidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Wraps the included layout found under R.id.errorScreen. Its inner views are reached through
   * this nested binding, not through fields of this class.
   */
  @NonNull
  public final LayoutErrorScreenBinding errorScreen;

  @NonNull
  public final FrameLayout fragmentPermission;

  @NonNull
  public final FrameLayout fullScreenErrorContainer;

  @NonNull
  public final AppCompatImageButton ibBackButton;

  @NonNull
  public final AppCompatImageView ivLogoImageView;

  /**
   * Nested binding for the view under R.id.lCriticalError. It is built by
   * LayoutCriticalErrorBinding.bind, which can throw its own missing-view error.
   */
  @NonNull
  public final LayoutCriticalErrorBinding lCriticalError;

  @NonNull
  public final LayoutLoadingErrorBinding lLoadingError;

  @NonNull
  public final View loadingClickBlockingOverlay;

  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * This is the same object as rootView. bind takes it by casting the root rather than by lookup,
   * so it can never be the missing view that gets reported.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding for the view found under R.id.sendingDataView, built by
   * LayoutLoadingDataBinding.bind.
   */
  @NonNull
  public final LayoutLoadingDataBinding sendingDataView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarLeftRoundedCorner;

  @NonNull
  public final View toolbarRightRoundedCorner;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded. It only stores the references it is given.
   */
  private ActivityGetidBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull LayoutErrorScreenBinding errorScreen, @NonNull FrameLayout fragmentPermission,
      @NonNull FrameLayout fullScreenErrorContainer, @NonNull AppCompatImageButton ibBackButton,
      @NonNull AppCompatImageView ivLogoImageView, @NonNull LayoutCriticalErrorBinding lCriticalError,
      @NonNull LayoutLoadingErrorBinding lLoadingError, @NonNull View loadingClickBlockingOverlay,
      @NonNull LottieAnimationView progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull LayoutLoadingDataBinding sendingDataView, @NonNull Toolbar toolbar,
      @NonNull View toolbarLeftRoundedCorner, @NonNull View toolbarRightRoundedCorner,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.errorScreen = errorScreen;
    this.fragmentPermission = fragmentPermission;
    this.fullScreenErrorContainer = fullScreenErrorContainer;
    this.ibBackButton = ibBackButton;
    this.ivLogoImageView = ivLogoImageView;
    this.lCriticalError = lCriticalError;
    this.lLoadingError = lLoadingError;
    this.loadingClickBlockingOverlay = loadingClickBlockingOverlay;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.sendingDataView = sendingDataView;
    this.toolbar = toolbar;
    this.toolbarLeftRoundedCorner = toolbarLeftRoundedCorner;
    this.toolbarRightRoundedCorner = toolbarRightRoundedCorner;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately below. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_getid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block. Each failed lookup breaks out to the throw after the block, with id still
    // holding the failing resource. A full pass returns from inside the block, so the throw runs
    // only when a view is missing.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorScreen;
      View errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If a view inside the included error
      // screen is missing, LayoutErrorScreenBinding throws before any later id in this layout is
      // checked.
      LayoutErrorScreenBinding errorScreenBinding = LayoutErrorScreenBinding.bind(errorScreen);

      id = R.id.fragment_permission;
      FrameLayout fragmentPermission = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPermission == null) {
        break missingId;
      }

      id = R.id.fullScreenErrorContainer;
      FrameLayout fullScreenErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenErrorContainer == null) {
        break missingId;
      }

      id = R.id.ib_backButton;
      AppCompatImageButton ibBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ibBackButton == null) {
        break missingId;
      }

      id = R.id.iv_logoImageView;
      AppCompatImageView ivLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoImageView == null) {
        break missingId;
      }

      id = R.id.lCriticalError;
      View lCriticalError = ViewBindings.findChildViewById(rootView, id);
      if (lCriticalError == null) {
        break missingId;
      }
      // The same ordering applies here: LayoutCriticalErrorBinding.bind can throw before
      // lLoadingError and later ids are looked up.
      LayoutCriticalErrorBinding lCriticalErrorBinding = LayoutCriticalErrorBinding.bind(lCriticalError);

      id = R.id.lLoadingError;
      View lLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (lLoadingError == null) {
        break missingId;
      }
      LayoutLoadingErrorBinding lLoadingErrorBinding = LayoutLoadingErrorBinding.bind(lLoadingError);

      id = R.id.loadingClickBlockingOverlay;
      View loadingClickBlockingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingClickBlockingOverlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself becomes rootLayout. A root that is not a ConstraintLayout fails here with
      // ClassCastException, after the earlier lookups have already succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sendingDataView;
      View sendingDataView = ViewBindings.findChildViewById(rootView, id);
      if (sendingDataView == null) {
        break missingId;
      }
      LayoutLoadingDataBinding sendingDataViewBinding = LayoutLoadingDataBinding.bind(sendingDataView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLeftRoundedCorner;
      View toolbarLeftRoundedCorner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftRoundedCorner == null) {
        break missingId;
      }

      id = R.id.toolbarRightRoundedCorner;
      View toolbarRightRoundedCorner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightRoundedCorner == null) {
        break missingId;
      }

      id = R.id.tv_toolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public rootLayout
      // field.
      return new ActivityGetidBinding((ConstraintLayout) rootView, container, errorScreenBinding,
          fragmentPermission, fullScreenErrorContainer, ibBackButton, ivLogoImageView,
          lCriticalErrorBinding, lLoadingErrorBinding, loadingClickBlockingOverlay, progressBar,
          rootLayout, sendingDataViewBinding, toolbar, toolbarLeftRoundedCorner,
          toolbarRightRoundedCorner, tvToolbarTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a failed toolbar lookup gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
