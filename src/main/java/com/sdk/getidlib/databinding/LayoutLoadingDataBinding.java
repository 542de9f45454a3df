/*
 * Holds typed references to the views of the loading-data layout, a Lottie animation and a title
 * text; both inflate overloads build the tree and end in bind, which finds those views below the
 * root and returns them wrapped in one object or throws when one is absent.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sdk.getidlib.R;

/**
 * Instances come only from bind, since the constructor is private; each field is assigned once and
 * is non-null by the time the object exists.
 */
public final class LayoutLoadingDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView sendingDataProgressBar;

    @NonNull
    public final TextView sendingDataTitle;

    private LayoutLoadingDataBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LottieAnimationView sendingDataProgressBar, @NonNull TextView sendingDataTitle) {
        this.rootView = rootView;
        this.sendingDataProgressBar = sendingDataProgressBar;
        this.sendingDataTitle = sendingDataTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters;
        // attaching is done by hand below, which means a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_loading_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingDataBinding bind(@NonNull View rootView) {
        // id keeps the last ID looked up, so when a lookup returns null and breaks out of the
        // labeled block, the code after it reports exactly that view.
        int id;
        missingId: {
            id = R.id.sendingDataProgressBar;
            LottieAnimationView sendingDataProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (sendingDataProgressBar == null) {
                break missingId;
            }

            id = R.id.sendingDataTitle;
            TextView sendingDataTitle = ViewBindings.findChildViewById(rootView, id);
            if (sendingDataTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutLoadingDataBinding((ConstraintLayout) rootView, sendingDataProgressBar, sendingDataTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
