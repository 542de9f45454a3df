/*
 * Wraps the edit-profile screen's layout so its views are held as typed fields instead of repeated
 * id lookups. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or call bind directly on a view they already inflated. bind looks up each child
 * view by id in a fixed order. On the first one absent it throws with that id's resource name.
 * Only when every lookup succeeds does it call the private constructor, so every public field of a
 * built object is non-null. The root itself must be a RelativeLayout, as bind casts it.
 */
package com.raldalor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class EditprofileBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; setUsernameLay refers to this same view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView avatarlist;

    @NonNull
    public final ImageView back;

    @NonNull
    public final AppCompatTextView btnName;

    @NonNull
    public final MaterialCardView continueButton;

    @NonNull
    public final RelativeLayout continueLayOut;

    @NonNull
    public final AppCompatEditText edUsername;

    @NonNull
    public final CircleImageView ivProfile;

    @NonNull
    public final LinearLayout linlayval;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final RelativeLayout profileIamgeLay;

    @NonNull
    public final RelativeLayout relayoutimage;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final RelativeLayout selectTextlay;

    @NonNull
    public final TextView selecttext;

    @NonNull
    public final RelativeLayout setLay;

    /**
     * Not looked up by id: bind hands in the root view itself, so this field and getRoot return
     * the same object.
     */
    @NonNull
    public final RelativeLayout setUsernameLay;

    @NonNull
    public final RelativeLayout usernameLay;

    @NonNull
    public final TextView usernameText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor only stores them.
     */
    private EditprofileBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView avatarlist,
            @NonNull ImageView back, @NonNull AppCompatTextView btnName,
            @NonNull MaterialCardView continueButton, @NonNull RelativeLayout continueLayOut,
            @NonNull AppCompatEditText edUsername, @NonNull CircleImageView ivProfile,
            @NonNull LinearLayout linlayval, @NonNull AppCompatTextView name,
            @NonNull RelativeLayout profileIamgeLay, @NonNull RelativeLayout relayoutimage,
            @NonNull ScrollView scrollView1, @NonNull RelativeLayout selectTextlay,
            @NonNull TextView selecttext, @NonNull RelativeLayout setLay,
            @NonNull RelativeLayout setUsernameLay, @NonNull RelativeLayout usernameLay,
            @NonNull TextView usernameText) {
        this.rootView = rootView;
        this.avatarlist = avatarlist;
        this.back = back;
        this.btnName = btnName;
        this.continueButton = continueButton;
        this.continueLayOut = continueLayOut;
        this.edUsername = edUsername;
        this.ivProfile = ivProfile;
        this.linlayval = linlayval;
        this.name = name;
        this.profileIamgeLay = profileIamgeLay;
        this.relayoutimage = relayoutimage;
        this.scrollView1 = scrollView1;
        this.selectTextlay = selectTextlay;
        this.selecttext = selecttext;
        this.setLay = setLay;
        this.setUsernameLay = setUsernameLay;
        this.usernameLay = usernameLay;
        this.usernameText = usernameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditprofileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not turned into layout params and
        // nothing is attached; the caller adds getRoot to a hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditprofileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left false here and done by hand below, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.editprofile, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditprofileBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept, for the error below.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the error names the
            // first one in this sequence; for example, with both back and name missing, id still
            // holds back's id when the break happens.
            id = R.id.avatarlist;
            RecyclerView avatarlist = ViewBindings.findChildViewById(rootView, id);
            if (avatarlist == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btnName;
            AppCompatTextView btnName = ViewBindings.findChildViewById(rootView, id);
            if (btnName == null) {
                break missingId;
            }

            id = R.id.continueButton;
            MaterialCardView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.continueLayOut;
            RelativeLayout continueLayOut = ViewBindings.findChildViewById(rootView, id);
            if (continueLayOut == null) {
                break missingId;
            }

            id = R.id.edUsername;
            AppCompatEditText edUsername = ViewBindings.findChildViewById(rootView, id);
            if (edUsername == null) {
                break missingId;
            }

            // The Java field is ivProfile while the resource entry is iv_profile, so a missing
            // view here is reported under the underscored name.
            id = R.id.iv_profile;
            CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.linlayval;
            LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
            if (linlayval == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.profileIamgeLay;
            RelativeLayout profileIamgeLay = ViewBindings.findChildViewById(rootView, id);
            if (profileIamgeLay == null) {
                break missingId;
            }

            id = R.id.relayoutimage;
            RelativeLayout relayoutimage = ViewBindings.findChildViewById(rootView, id);
            if (relayoutimage == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.selectTextlay;
            RelativeLayout selectTextlay = ViewBindings.findChildViewById(rootView, id);
            if (selectTextlay == null) {
                break missingId;
            }

            id = R.id.selecttext;
            TextView selecttext = ViewBindings.findChildViewById(rootView, id);
            if (selecttext == null) {
                break missingId;
            }

            id = R.id.setLay;
            RelativeLayout setLay = ViewBindings.findChildViewById(rootView, id);
            if (setLay == null) {
                break missingId;
            }

            // findChildViewById searches below the root, so the root's own entry is taken by a
            // cast; this throws ClassCastException, not the NullPointerException below, if the
            // layout's root is not a RelativeLayout.
            RelativeLayout setUsernameLay = (RelativeLayout) rootView;

            id = R.id.usernameLay;
            RelativeLayout usernameLay = ViewBindings.findChildViewById(rootView, id);
            if (usernameLay == null) {
                break missingId;
            }

            id = R.id.usernameText;
            TextView usernameText = ViewBindings.findChildViewById(rootView, id);
            if (usernameText == null) {
                break missingId;
            }

            // Reached only when no lookup broke out, so every argument here is non-null.
            return new EditprofileBinding((RelativeLayout) rootView, avatarlist, back, btnName,
                    continueButton, continueLayOut, edUsername, ivProfile, linlayval, name,
                    profileIamgeLay, relayoutimage, scrollView1, selectTextlay, selecttext, setLay,
                    setUsernameLay, usernameLay, usernameText);
        }
        // getResourceName gives "package:type/entry", for example "com.raldalor.platform:id/back",
        // so the message names the missing view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see an unchecked NullPointerException, so a layout that lacks one of these ids
        // fails at bind time, before any field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
