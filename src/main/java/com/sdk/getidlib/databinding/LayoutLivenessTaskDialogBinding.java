package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

/**
 * A view binding class for the layout file "layout_liveness_task_dialog.xml".
 * This class holds references to the views within the layout and provides a convenient way to access them.
 */
public final class LayoutLivenessTaskDialogBinding implements ViewBinding {

    /**
     * The view passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final FrameLayout rootView; // The root view of this layout, which is a FrameLayout.


    /**
     * Represents the task icon image view within the liveness task dialog.
     * <p>
     * <b>UseCase:</b> Used to display the task icon within the dialog.
     * </p>
     */

    @NonNull
    public final AppCompatImageView ivTask;

    /**
     * Represents the constraint layout of the liveness task dialog.
     * <p>
     * <b>UseCase:</b> Used to manage the layout of the liveness task dialog.
     * </p>
     */
    @NonNull
    public final ConstraintLayout livenessTaskDialogConstraint;

    /**
     * Represents the task text view within the liveness task dialog.
     * <p>
     * <b>UseCase:</b> Used to display the task within the dialog.
     * </p>
     */
    @NonNull
    public final AppCompatTextView tvTask;

    /**
     * Private constructor to create an instance of LayoutLivenessTaskDialogBinding.
     *
     * @param rootView The root view of the layout.
     * @param ivTask An AppCompatImageView representing the task icon image view.
     * @param livenessTaskDialogConstraint A ConstraintLayout representing the constraint layout of the liveness task dialog.
     * @param tvTask A AppCompatTextView representing the task text view.
     */

    private LayoutLivenessTaskDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivTask,
                                            @NonNull ConstraintLayout livenessTaskDialogConstraint, @NonNull AppCompatTextView tvTask) {
        // Reached only from bind, once ivTask, the constraint layout and tvTask have all been
        // found.
        this.rootView = rootView;
        this.ivTask = ivTask;
        this.livenessTaskDialogConstraint = livenessTaskDialogConstraint;
        this.tvTask = tvTask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLivenessTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLivenessTaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflated without attaching so the returned view is this layout's root. The parent only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.layout_liveness_task_dialog, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLivenessTaskDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the message below names the view whose search failed.
        int id;
        missingId: {
            // The order is ivTask, then the constraint layout, then tvTask. If several are
            // missing, only the first in this order is reported.
            id = R.id.ivTask;
            AppCompatImageView ivTask = ViewBindings.findChildViewById(rootView, id);
            if (ivTask == null) {
                break missingId;
            }

            id = R.id.livenessTaskDialogConstraint;
            ConstraintLayout livenessTaskDialogConstraint = ViewBindings.findChildViewById(rootView, id);
            if (livenessTaskDialogConstraint == null) {
                break missingId;
            }

            id = R.id.tvTask;
            AppCompatTextView tvTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new LayoutLivenessTaskDialogBinding((FrameLayout) rootView, ivTask, livenessTaskDialogConstraint,
                    tvTask);
        }
        // Reached only through a break, with id holding the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
