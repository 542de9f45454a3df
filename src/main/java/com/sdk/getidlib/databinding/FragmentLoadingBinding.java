/*
 * Binds the fragment_loading layout. inflate inflates it and passes the root to bind, which looks
 * up two included sub-layouts by id, wraps each in its own binding type and builds the instance.
 * The root itself doubles as loadingContainer, so that field and getRoot return the same
 * ConstraintLayout. A missing included layout makes bind throw rather than return.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LayoutLoadingErrorBinding loadingError;

  @NonNull
  public final LayoutSendingDataBinding sendingData;

  private FragmentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingContainer, @NonNull LayoutLoadingErrorBinding loadingError,
      @NonNull LayoutSendingDataBinding sendingData) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingError = loadingError;
    this.sendingData = sendingData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the parent's layout params while honouring
    // attachToParent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view, not a child found by id, so no id is recorded for it; a
      // root that is not a ConstraintLayout fails here with ClassCastException before any lookup.
      ConstraintLayout loadingContainer = (ConstraintLayout) rootView;

      id = R.id.loadingError;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The included layout's children are bound right after its root is found, before sendingData
      // is looked up.
      LayoutLoadingErrorBinding binding_loadingError = LayoutLoadingErrorBinding.bind(loadingError);

      id = R.id.sendingData;
      View sendingData = ViewBindings.findChildViewById(rootView, id);
      if (sendingData == null) {
        break missingId;
      }
      LayoutSendingDataBinding binding_sendingData = LayoutSendingDataBinding.bind(sendingData);

      return new FragmentLoadingBinding((ConstraintLayout) rootView, loadingContainer,
          binding_loadingError, binding_sendingData);
    }
    // id still holds the lookup that failed, loadingError or sendingData, so the message names
    // whichever of the two was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
