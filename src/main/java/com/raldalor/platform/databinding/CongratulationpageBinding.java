/*
 * Binds the congratulationpage layout's views to typed public fields, so callers get the views
 * without doing their own id lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind can also be called on a view that is already inflated. It finds each required
 * child by id, casts the root to RelativeLayout and builds the binding through the private
 * constructor. If a required child is absent, bind throws instead of returning a partly filled
 * binding, so every field of a returned instance is non-null.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class CongratulationpageBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; r1 holds this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final AppCompatTextView btnName;

    @NonNull
    public final MaterialCardView continueButton;

    @NonNull
    public final RelativeLayout continueLayOut;

    @NonNull
    public final RelativeLayout imageLay;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final LinearLayout linlayval;

    /**
     * Not looked up by id: bind fills it with the root view itself, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout r1;

    @NonNull
    public final RelativeLayout relayoutImage;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final RelativeLayout successLay;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvSuccess;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null.
     */
    private CongratulationpageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
            @NonNull AppCompatTextView btnName, @NonNull MaterialCardView continueButton,
            @NonNull RelativeLayout continueLayOut, @NonNull RelativeLayout imageLay,
            @NonNull AppCompatImageView imgLogo, @NonNull LinearLayout linlayval, @NonNull RelativeLayout r1,
            @NonNull RelativeLayout relayoutImage, @NonNull ScrollView scrollView1,
            @NonNull RelativeLayout successLay, @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatTextView tvSuccess) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.btnName = btnName;
        this.continueButton = continueButton;
        this.continueLayOut = continueLayOut;
        this.imageLay = imageLay;
        this.imgLogo = imgLogo;
        this.linlayval = linlayval;
        this.r1 = r1;
        this.relayoutImage = relayoutImage;
        this.scrollView1 = scrollView1;
        this.successLay = successLay;
        this.tvMessage = tvMessage;
        this.tvSuccess = tvSuccess;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static CongratulationpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CongratulationpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attach is false lets the inflater build the root's layout params
        // from parent without adding the root; the next step adds it only when asked. When
        // attachToParent is true, parent must be non-null for addView to work.
        View root = inflater.inflate(R.layout.congratulationpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CongratulationpageBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept in id for the error message.
        ImageView appIcon;
        AppCompatTextView btnName;
        MaterialCardView continueButton;
        RelativeLayout continueLayOut;
        RelativeLayout imageLay;
        AppCompatImageView imgLogo;
        LinearLayout linlayval;
        RelativeLayout relayoutImage;
        ScrollView scrollView1;
        RelativeLayout successLay;
        AppCompatTextView tvMessage;
        AppCompatTextView tvSuccess;
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id naming the first
        // missing view in this order. For example, with appIcon present and btnName absent, the
        // break at the btnName check leaves id equal to R.id.btnName. Control reaches the code
        // after the block only through such a break, because the block's last statement returns.
        missingId:
        {
            id = R.id.appIcon;
            appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.btnName;
            btnName = ViewBindings.findChildViewById(rootView, id);
            if (btnName == null) {
                break missingId;
            }

            id = R.id.continueButton;
            continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.continueLayOut;
            continueLayOut = ViewBindings.findChildViewById(rootView, id);
            if (continueLayOut == null) {
                break missingId;
            }

            id = R.id.imageLay;
            imageLay = ViewBindings.findChildViewById(rootView, id);
            if (imageLay == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.linlayval;
            linlayval = ViewBindings.findChildViewById(rootView, id);
            if (linlayval == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout; any other root type makes this cast throw
            // ClassCastException instead of the missing-view error below.
            RelativeLayout r1 = (RelativeLayout) rootView;

            id = R.id.relayoutImage;
            relayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (relayoutImage == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            scrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.successLay;
            successLay = ViewBindings.findChildViewById(rootView, id);
            if (successLay == null) {
                break missingId;
            }

            id = R.id.tv_message;
            tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_success;
            tvSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccess == null) {
                break missingId;
            }

            return new CongratulationpageBinding((RelativeLayout) rootView, appIcon, btnName, continueButton,
                    continueLayOut, imageLay, imgLogo, linlayval, r1, relayoutImage, scrollView1, successLay,
                    tvMessage, tvSuccess);
        }
        // getResourceName turns the int id into its readable package:type/name form for the
        // message. This local may share its name with the block label because Java keeps labels
        // and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException here reports a missing layout child, not a null argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
