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
 * A view binding class for the layout file "layout_liveness_info_dialog.xml".
 * This class holds references to the views within the layout and provides a convenient way to access them.
 */
public final class LayoutLivenessInfoDialogBinding implements ViewBinding {

    /**
     * Kept apart from the named child views so that getRoot returns the exact view that bind
     * received. Every other field is a view found beneath it.
     */
    @NonNull
    private final FrameLayout rootView; // The root view of this layout, which is a FrameLayout.

    /**
     * The AppCompatImageView for displaying the information dialog accept icon in the liveness info dialog.
     *
     * @see AppCompatImageView
     * @see LayoutLivenessInfoDialogBinding
     */

    @NonNull
    public final AppCompatImageView ivInfoDialogAccept;

    /**
     * A ConstraintLayout representing the liveness information dialog constraint layout.
     */
    @NonNull
    public final ConstraintLayout livenessInfoDialogConstraint;

    /**
     * A AppCompatTextView representing the face in frame message within the liveness information dialog.
     *
     * @see AppCompatTextView
     * @see LayoutLivenessInfoDialogBinding
     */
    @NonNull
    public final AppCompatTextView tvFaceInFrame;

    /**
     * A AppCompatTextView representing a message indicating that the face is well-lit within the liveness information dialog.
     *
     * @see AppCompatTextView
     * @see LayoutLivenessInfoDialogBinding
     */


    @NonNull
    public final AppCompatTextView tvFaceIsWellLit;

    /**
     * A AppCompatTextView representing the information dialog accept message in the liveness information dialog.
     *
     * @see AppCompatTextView
     * @see LayoutLivenessInfoDialogBinding
     */

    @NonNull
    public final AppCompatTextView tvInfoDialogAccept;

    /**
     * A AppCompatTextView representing the title for the liveness information dialog.
     *
     * @see AppCompatTextView
     * @see LayoutLivenessInfoDialogBinding
     */
    @NonNull
    public final AppCompatTextView tvLivenessTitle;

    /**
     * A AppCompatTextView representing a message indicating only the user is in the frame, within the liveness information dialog.
     *
     * @see AppCompatTextView
     * @see LayoutLivenessInfoDialogBinding
     */
    @NonNull
    public final AppCompatTextView tvOnlyYouInFrame;

    /**
     * Private constructor to create an instance of LayoutLivenessInfoDialogBinding.
     *
     * @param rootView The root view of the layout.
     * @param ivInfoDialogAccept An AppCompatImageView representing the information dialog accept icon.
     * @param livenessInfoDialogConstraint A ConstraintLayout representing the liveness information dialog constraint layout.
     * @param tvFaceInFrame A AppCompatTextView representing the face in frame message.
     * @param tvFaceIsWellLit A AppCompatTextView representing a message indicating that the face is well-lit.
     * @param tvInfoDialogAccept A AppCompatTextView representing the information dialog accept message.
     * @param tvLivenessTitle A AppCompatTextView representing the title for the liveness information dialog.
     * @param tvOnlyYouInFrame A AppCompatTextView representing a message indicating only the user is in the frame.
     */

    private LayoutLivenessInfoDialogBinding(@NonNull FrameLayout rootView,
                                            @NonNull AppCompatImageView ivInfoDialogAccept,
                                            @NonNull ConstraintLayout livenessInfoDialogConstraint,
                                            @NonNull AppCompatTextView tvFaceInFrame,
                                            @NonNull AppCompatTextView tvFaceIsWellLit,
                                            @NonNull AppCompatTextView tvInfoDialogAccept,
                                            @NonNull AppCompatTextView tvLivenessTitle,
                                            @NonNull AppCompatTextView tvOnlyYouInFrame) {
        // Only bind calls this constructor, and only after each reference has been checked for
        // null. So every @NonNull field here stays filled for the life of the binding.
        this.rootView = rootView;
        this.ivInfoDialogAccept = ivInfoDialogAccept;
        this.livenessInfoDialogConstraint = livenessInfoDialogConstraint;
        this.tvFaceInFrame = tvFaceInFrame;
        this.tvFaceIsWellLit = tvFaceIsWellLit;
        this.tvInfoDialogAccept = tvInfoDialogAccept;
        this.tvLivenessTitle = tvLivenessTitle;
        this.tvOnlyYouInFrame = tvOnlyYouInFrame;
    }

    /**
     * Provides access to the root view of this layout.
     * @return The root view, which is a FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the LayoutLivenessInfoDialogBinding layout and returns the binding object.
     *
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return A LayoutLivenessInfoDialogBinding instance for the inflated layout.
     */
    @NonNull
    public static LayoutLivenessInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left unattached. The
        // caller must add it to a view tree.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the LayoutLivenessInfoDialogBinding layout and attaches it to a parent view if specified.
     *
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The parent view to which the layout should be attached (can be null).
     * @param attachToParent true if the layout should be attached to the parent view, false otherwise.
     * @return A LayoutLivenessInfoDialogBinding instance for the inflated layout.
     */
    @NonNull
    public static LayoutLivenessInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The inflater is always told not to attach, so it returns this layout's own root rather
        // than the parent. The parent is still used to build the root's layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.layout_liveness_info_dialog, parent, false);
        // When attachToParent is true the parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view still throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Binds the views in the layout to the LayoutLivenessInfoDialogBinding object.
     *
     * @param rootView The root view of the layout.
     * @return A LayoutLivenessInfoDialogBinding instance with references to the views.
     */

    @NonNull
    public static LayoutLivenessInfoDialogBinding bind(@NonNull View rootView) {
        // Set just before each search, so after a break out of the block it holds the ID of the
        // view that was not found.
        int id;
        // Breaking out of this labeled block is the only way to reach the exception below. A full
        // pass returns from inside it.
        missingId: {
            // Views are checked in this fixed order and the first missing one stops the search.
            // The error then names only that one ID, even if several views are absent.
            id = R.id.ivInfoDialogAccept;
            AppCompatImageView ivInfoDialogAccept = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoDialogAccept == null) {
                break missingId;
            }

            id = R.id.livenessInfoDialogConstraint;
            ConstraintLayout livenessInfoDialogConstraint = ViewBindings.findChildViewById(rootView, id);
            if (livenessInfoDialogConstraint == null) {
                break missingId;
            }

            id = R.id.tvFaceInFrame;
            AppCompatTextView tvFaceInFrame = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceInFrame == null) {
                break missingId;
            }

            id = R.id.tvFaceIsWellLit;
            AppCompatTextView tvFaceIsWellLit = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceIsWellLit == null) {
                break missingId;
            }

            id = R.id.tvInfoDialogAccept;
            AppCompatTextView tvInfoDialogAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoDialogAccept == null) {
                break missingId;
            }

            id = R.id.tvLivenessTitle;
            AppCompatTextView tvLivenessTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLivenessTitle == null) {
                break missingId;
            }

            id = R.id.tvOnlyYouInFrame;
            AppCompatTextView tvOnlyYouInFrame = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlyYouInFrame == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout. Any other root type fails here
            // with a ClassCastException rather than the missing-view error.
            return new LayoutLivenessInfoDialogBinding((FrameLayout) rootView, ivInfoDialogAccept,
                    livenessInfoDialogConstraint, tvFaceInFrame, tvFaceIsWellLit, tvInfoDialogAccept, tvLivenessTitle,
                    tvOnlyYouInFrame);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. An ID
        // these resources do not know makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing, never by returning null, so callers need no null
        // checks on the binding or its @NonNull fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
