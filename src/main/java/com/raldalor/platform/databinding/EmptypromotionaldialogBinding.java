/*
 * Holds typed references to the views of the empty-promotion dialog layout, whose root must be a
 * RelativeLayout. Both inflate overloads funnel into bind, which fetches each of the eight child
 * views by id in declaration order. It throws on the first missing one, naming it, and only a
 * complete set reaches the private constructor. No field here aliases the root; each of the eight
 * comes from a lookup.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class EmptypromotionaldialogBinding implements ViewBinding {
    /**
     * Returned by getRoot and otherwise private; it is the inflated layout's top view, not one of
     * the looked-up children.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView chktext;

    @NonNull
    public final MaterialCardView gotowalletCard;

    @NonNull
    public final RelativeLayout linlayval;

    @NonNull
    public final ImageView nointernetlogo;

    @NonNull
    public final AppCompatTextView nointernettext;

    @NonNull
    public final RelativeLayout nolay;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final AppCompatTextView tryagaintext;

    /**
     * Stores the already-checked views without validation, so it stays private and is reached only
     * through bind.
     */
    private EmptypromotionaldialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView chktext, @NonNull MaterialCardView gotowalletCard,
            @NonNull RelativeLayout linlayval, @NonNull ImageView nointernetlogo,
            @NonNull AppCompatTextView nointernettext, @NonNull RelativeLayout nolay,
            @NonNull ScrollView scrollView1, @NonNull AppCompatTextView tryagaintext) {
        this.rootView = rootView;
        this.chktext = chktext;
        this.gotowalletCard = gotowalletCard;
        this.linlayval = linlayval;
        this.nointernetlogo = nointernetlogo;
        this.nointernettext = nointernettext;
        this.nolay = nolay;
        this.scrollView1 = scrollView1;
        this.tryagaintext = tryagaintext;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptypromotionaldialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to place getRoot in a
        // window or hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptypromotionaldialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the layout's root, not the parent, which is what
        // bind expects; the parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.emptypromotionaldialog, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptypromotionaldialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept, for the error below.
        int id;
        missingId: {
            // The first null in this sequence decides the reported id; once one view is missing,
            // the later views are not looked up at all.
            id = R.id.chktext;
            AppCompatTextView chktext = ViewBindings.findChildViewById(rootView, id);
            if (chktext == null) {
                break missingId;
            }

            id = R.id.gotowalletCard;
            MaterialCardView gotowalletCard = ViewBindings.findChildViewById(rootView, id);
            if (gotowalletCard == null) {
                break missingId;
            }

            id = R.id.linlayval;
            RelativeLayout linlayval = ViewBindings.findChildViewById(rootView, id);
            if (linlayval == null) {
                break missingId;
            }

            id = R.id.nointernetlogo;
            ImageView nointernetlogo = ViewBindings.findChildViewById(rootView, id);
            if (nointernetlogo == null) {
                break missingId;
            }

            id = R.id.nointernettext;
            AppCompatTextView nointernettext = ViewBindings.findChildViewById(rootView, id);
            if (nointernettext == null) {
                break missingId;
            }

            id = R.id.nolay;
            RelativeLayout nolay = ViewBindings.findChildViewById(rootView, id);
            if (nolay == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.tryagaintext;
            AppCompatTextView tryagaintext = ViewBindings.findChildViewById(rootView, id);
            if (tryagaintext == null) {
                break missingId;
            }

            // Reached only with all eight views found; the cast throws ClassCastException if the
            // layout's root is some other view type.
            return new EmptypromotionaldialogBinding((RelativeLayout) rootView, chktext,
                    gotowalletCard, linlayval, nointernetlogo, nointernettext, nolay, scrollView1,
                    tryagaintext);
        }
        // Turns the kept numeric id into a readable name such as "com.raldalor.platform:id/nolay"
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an unchecked NullPointerException carrying the resource name,
        // so a layout edit that drops an id fails on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
