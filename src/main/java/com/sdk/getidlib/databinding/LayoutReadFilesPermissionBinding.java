/*
 * Binds the read-files-permission layout, whose views are two images, a button and two texts held
 * in a root ConstraintLayout. Both inflate overloads end in bind, which takes the root by cast,
 * finds each child by ID in a fixed order and either returns a fully populated object or throws a
 * NullPointerException naming the first view it could not find.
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

public final class LayoutReadFilesPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clReadPermission;

    @NonNull
    public final AppCompatImageView ivError;

    @NonNull
    public final AppCompatImageView ivPb;

    @NonNull
    public final AppCompatButton tvGoToSettings;

    @NonNull
    public final AppCompatTextView tvPermision;

    @NonNull
    public final AppCompatTextView tvPermissionDescription;

    /**
     * Private, so bind is the only way to build one; it stores the references without checking
     * them and relies on bind having rejected nulls.
     */
    private LayoutReadFilesPermissionBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout clReadPermission,
                                             @NonNull AppCompatImageView ivError, @NonNull AppCompatImageView ivPb,
                                             @NonNull AppCompatButton tvGoToSettings,
                                             @NonNull AppCompatTextView tvPermision,
                                             @NonNull AppCompatTextView tvPermissionDescription) {
        this.rootView = rootView;
        this.clReadPermission = clReadPermission;
        this.ivError = ivError;
        this.ivPb = ivPb;
        this.tvGoToSettings = tvGoToSettings;
        this.tvPermision = tvPermision;
        this.tvPermissionDescription = tvPermissionDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReadFilesPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReadFilesPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent only lends layout parameters, and the manual addView
        // below means a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_read_files_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReadFilesPermissionBinding bind(@NonNull View rootView) {
        int id;
        // id is declared without a value; the compiler accepts the read after the block only
        // because every break comes after an assignment, so adding a break before the first
        // assignment would not compile.
        missingId: {
            // Taken first and without an ID: clReadPermission is the root itself, and the cast
            // throws ClassCastException if the root is a different view type.
            ConstraintLayout clReadPermission = (ConstraintLayout) rootView;

            id = R.id.ivError;
            AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.iv_pb;
            AppCompatImageView ivPb = ViewBindings.findChildViewById(rootView, id);
            if (ivPb == null) {
                break missingId;
            }

            id = R.id.tvGoToSettings;
            AppCompatButton tvGoToSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvGoToSettings == null) {
                break missingId;
            }

            id = R.id.tvPermision;
            AppCompatTextView tvPermision = ViewBindings.findChildViewById(rootView, id);
            if (tvPermision == null) {
                break missingId;
            }

            id = R.id.tvPermissionDescription;
            AppCompatTextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionDescription == null) {
                break missingId;
            }

            // rootView is cast a second time here, so clReadPermission and the root field end up
            // as the same object.
            return new LayoutReadFilesPermissionBinding((ConstraintLayout) rootView, clReadPermission, ivError, ivPb,
                    tvGoToSettings, tvPermision, tvPermissionDescription);
        }
        // For example, with ivError and iv_pb present but tvGoToSettings absent, id is
        // R.id.tvGoToSettings here, getResourceName turns it into its full resource name, and the
        // thrown message carries that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
