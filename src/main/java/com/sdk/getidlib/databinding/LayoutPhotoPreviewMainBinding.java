/*
 * Binds the photo-preview layout, which holds an image view, two texts, two buttons and a few
 * containers and spacer views. inflate creates the tree and passes it to bind; bind looks up each
 * view below the root, throws naming the first required view it cannot find, and returns an object
 * with every view as a public final field. Two of those fields may be null when the inflated
 * layout variant lacks them, so callers must check them before use.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sdk.getidlib.R;

public final class LayoutPhotoPreviewMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clActionButtonContainer2;

    @NonNull
    public final ConstraintLayout clPhotoPreview;

    /**
     * Null whenever the inflated layout has no view with this ID; bind does not reject its
     * absence.
     */
    @Nullable
    public final ConstraintLayout clStepsContainer;

    /**
     * May be null for the same reason as clStepsContainer.
     */
    @Nullable
    public final View gradientView;

    @NonNull
    public final ShapeableImageView ivPreview;

    @NonNull
    public final AppCompatTextView tvPageSubtitle;

    @NonNull
    public final AppCompatTextView tvPageTitle;

    @NonNull
    public final AppCompatButton tvRetake;

    @NonNull
    public final AppCompatButton tvUsePhoto;

    @NonNull
    public final View vToolbarPadding;

    private LayoutPhotoPreviewMainBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout clActionButtonContainer2,
                                          @NonNull ConstraintLayout clPhotoPreview,
                                          @Nullable ConstraintLayout clStepsContainer, @Nullable View gradientView,
                                          @NonNull ShapeableImageView ivPreview, @NonNull AppCompatTextView tvPageSubtitle,
                                          @NonNull AppCompatTextView tvPageTitle, @NonNull AppCompatButton tvRetake,
                                          @NonNull AppCompatButton tvUsePhoto, @NonNull View vToolbarPadding) {
        this.rootView = rootView;
        this.clActionButtonContainer2 = clActionButtonContainer2;
        this.clPhotoPreview = clPhotoPreview;
        this.clStepsContainer = clStepsContainer;
        this.gradientView = gradientView;
        this.ivPreview = ivPreview;
        this.tvPageSubtitle = tvPageSubtitle;
        this.tvPageTitle = tvPageTitle;
        this.tvRetake = tvRetake;
        this.tvUsePhoto = tvUsePhoto;
        this.vToolbarPadding = vToolbarPadding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPhotoPreviewMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhotoPreviewMainBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters;
        // the addView below attaches by hand, so passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_photo_preview_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhotoPreviewMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_actionButtonContainer2;
            ConstraintLayout clActionButtonContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (clActionButtonContainer2 == null) {
                break missingId;
            }

            // Same object as the root; taken by cast, so no ID is involved, and the cast throws
            // ClassCastException on a root of another type.
            ConstraintLayout clPhotoPreview = (ConstraintLayout) rootView;

            // Optional views: not present in every layout variant
            id = R.id.cl_stepsContainer;
            // No break here: a null result is stored as is. id is still reassigned, but every
            // later break follows a fresh assignment, so an optional ID never ends up in the error
            // message; any new required check must likewise set id before its lookup.
            ConstraintLayout clStepsContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.gradient_view;
            View gradientView = ViewBindings.findChildViewById(rootView, id);

            // From here all lookups are required again and checked in order; if tv_pageTitle were
            // the first missing view, id would hold R.id.tv_pageTitle at the break and the views
            // after it would never be searched.
            id = R.id.ivPreview;
            ShapeableImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.tv_pageSubtitle;
            AppCompatTextView tvPageSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPageSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_pageTitle;
            AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTitle == null) {
                break missingId;
            }

            id = R.id.tvRetake;
            AppCompatButton tvRetake = ViewBindings.findChildViewById(rootView, id);
            if (tvRetake == null) {
                break missingId;
            }

            id = R.id.tvUsePhoto;
            AppCompatButton tvUsePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvUsePhoto == null) {
                break missingId;
            }

            id = R.id.v_toolbarPadding;
            View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
            if (vToolbarPadding == null) {
                break missingId;
            }

            // The root and clPhotoPreview are passed as the same reference, so getRoot() and
            // clPhotoPreview return one object.
            return new LayoutPhotoPreviewMainBinding((ConstraintLayout) rootView, clActionButtonContainer2,
                    clPhotoPreview, clStepsContainer, gradientView, ivPreview, tvPageSubtitle, tvPageTitle, tvRetake,
                    tvUsePhoto, vToolbarPadding);
        }
        // Reached only through a break; getResourceName turns the last assigned id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
