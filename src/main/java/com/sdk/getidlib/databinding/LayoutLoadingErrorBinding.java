/*
 * Wraps the loading-error layout: inflate builds the view tree and hands it to bind, which finds
 * each required child by ID and returns an object holding them, or throws naming the first one
 * missing. The two buttons, two images and two texts become public final fields, and the root is
 * exposed under two names.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutLoadingErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatButton btnTryAgain;

    /**
     * Refers to the same object as rootView: bind takes it by casting the root rather than by a
     * child lookup.
     */
    @NonNull
    public final ConstraintLayout clLoadingError;

    @NonNull
    public final AppCompatImageView ivError;

    @NonNull
    public final AppCompatImageView ivPoweredby;

    @NonNull
    public final AppCompatTextView tvError;

    @NonNull
    public final AppCompatTextView tvErrorDescription;

    private LayoutLoadingErrorBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatButton btnTryAgain,
                                      @NonNull ConstraintLayout clLoadingError, @NonNull AppCompatImageView ivError,
                                      @NonNull AppCompatImageView ivPoweredby, @NonNull AppCompatTextView tvError,
                                      @NonNull AppCompatTextView tvErrorDescription) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnTryAgain = btnTryAgain;
        this.clLoadingError = clLoadingError;
        this.ivError = ivError;
        this.ivPoweredby = ivPoweredby;
        this.tvError = tvError;
        this.tvErrorDescription = tvErrorDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflation never attaches, so parent only lends layout parameters; the manual addView
        // below does the attaching, and a true attachToParent with a null parent would throw
        // there.
        View root = inflater.inflate(R.layout.layout_loading_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingErrorBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null; for example, if ivError and
        // ivPoweredby exist but tvError does not, id holds R.id.tvError at the break and the
        // exception message ends with that view's resource name.
        missingId: {
            id = R.id.btn_Cancel;
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_tryAgain;
            AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            // No lookup and no null check here: the root itself is used, so id is not changed, and
            // a ClassCastException follows if the root is not a ConstraintLayout.
            ConstraintLayout clLoadingError = (ConstraintLayout) rootView;

            id = R.id.ivError;
            AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.iv_poweredby;
            AppCompatImageView ivPoweredby = ViewBindings.findChildViewById(rootView, id);
            if (ivPoweredby == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvErrorDescription;
            AppCompatTextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorDescription == null) {
                break missingId;
            }

            return new LayoutLoadingErrorBinding((ConstraintLayout) rootView, btnCancel, btnTryAgain, clLoadingError,
                    ivError, ivPoweredby, tvError, tvErrorDescription);
        }
        // Reached only through a break, never by falling through, because the block always returns
        // once every view is found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
