/*
 * Binds the contactsupport layout's views to typed public fields, so callers can reach its text
 * labels, its four AppCompatEditText inputs, its containers and its submit card without their own
 * id lookups. inflate inflates the layout and hands the root to bind, which can also be called on
 * a view that is already inflated. bind finds 25 children by id, takes r1 from the root itself and
 * passes all of them to the private constructor. The first absent child stops binding with an
 * exception, so a returned instance never holds a null field.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldalor.platform.R;
import com.google.android.material.card.MaterialCardView;

public final class ContactsupportBinding implements ViewBinding {
    /**
     * getRoot returns this object; r1 refers to the same view, because bind passes the root cast
     * to RelativeLayout for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final AppCompatTextView btnName;

    @NonNull
    public final RelativeLayout emaillay;

    @NonNull
    public final RelativeLayout emaillays;

    @NonNull
    public final AppCompatTextView emailtexttext;

    /**
     * One of four AppCompatEditText fields, together with etphno, etquerry and etusername; this
     * class only stores the references and never reads or changes their text.
     */
    @NonNull
    public final AppCompatEditText etemail;

    @NonNull
    public final AppCompatEditText etphno;

    @NonNull
    public final AppCompatEditText etquerry;

    @NonNull
    public final AppCompatEditText etusername;

    @NonNull
    public final LinearLayout linlayval;

    @NonNull
    public final RelativeLayout loginLay;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView nametext;

    @NonNull
    public final RelativeLayout nametextlay;

    @NonNull
    public final AppCompatTextView numberquerytext;

    @NonNull
    public final RelativeLayout phlay;

    @NonNull
    public final RelativeLayout phlays;

    @NonNull
    public final AppCompatTextView phtext;

    @NonNull
    public final AppCompatTextView qstext;

    @NonNull
    public final RelativeLayout querrylay;

    @NonNull
    public final RelativeLayout queslaytext;

    /**
     * Not found by id: it is the root view cast to RelativeLayout, so it is the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout r1;

    @NonNull
    public final RelativeLayout relayoutimage;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final MaterialCardView submit;

    @NonNull
    public final RelativeLayout usernameLay;

    /**
     * Reached only from bind after all 25 lookups and the root cast have succeeded; the arguments
     * are stored as given, one per field.
     */
    private ContactsupportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull AppCompatTextView btnName, @NonNull RelativeLayout emaillay, @NonNull RelativeLayout emaillays,
            @NonNull AppCompatTextView emailtexttext, @NonNull AppCompatEditText etemail,
            @NonNull AppCompatEditText etphno, @NonNull AppCompatEditText etquerry,
            @NonNull AppCompatEditText etusername, @NonNull LinearLayout linlayval,
            @NonNull RelativeLayout loginLay, @NonNull AppCompatTextView name, @NonNull AppCompatTextView nametext,
            @NonNull RelativeLayout nametextlay, @NonNull AppCompatTextView numberquerytext,
            @NonNull RelativeLayout phlay, @NonNull RelativeLayout phlays, @NonNull AppCompatTextView phtext,
            @NonNull AppCompatTextView qstext, @NonNull RelativeLayout querrylay,
            @NonNull RelativeLayout queslaytext, @NonNull RelativeLayout r1,
            @NonNull RelativeLayout relayoutimage, @NonNull ScrollView scrollView1,
            @NonNull MaterialCardView submit, @NonNull RelativeLayout usernameLay) {
        this.rootView = rootView;
        this.back = back;
        this.btnName = btnName;
        this.emaillay = emaillay;
        this.emaillays = emaillays;
        this.emailtexttext = emailtexttext;
        this.etemail = etemail;
        this.etphno = etphno;
        this.etquerry = etquerry;
        this.etusername = etusername;
        this.linlayval = linlayval;
        this.loginLay = loginLay;
        this.name = name;
        this.nametext = nametext;
        this.nametextlay = nametextlay;
        this.numberquerytext = numberquerytext;
        this.phlay = phlay;
        this.phlays = phlays;
        this.phtext = phtext;
        this.qstext = qstext;
        this.querrylay = querrylay;
        this.queslaytext = queslaytext;
        this.r1 = r1;
        this.relayoutimage = relayoutimage;
        this.scrollView1 = scrollView1;
        this.submit = submit;
        this.usernameLay = usernameLay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attach, so the root gets no
     * container layout params.
     */
    @NonNull
    public static ContactsupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactsupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated detached, with parent used only to build the root's layout
        // params. The root is then added by hand when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.contactsupport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the root of a contactsupport hierarchy. Children are looked up beneath rootView,
     * and rootView itself is cast to RelativeLayout twice, once for r1 and once for the
     * constructor's first argument.
     */
    @NonNull
    public static ContactsupportBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept in id for the error message.
        int id;
        // Before each search, id is set to the id being looked up, so breaking out leaves id
        // holding the id of the first view not found. For example, if the first eight lookups
        // succeed and etusername is absent, id equals R.id.etusername when the block is left.
        missingId:
        {
            id = R.id.back;
            // findChildViewById is generic, so its result is cast to the declared type of the
            // local it is assigned to. A view that has the right id but an incompatible class
            // makes the assignment throw ClassCastException instead of taking the missing-view
            // path.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btnName;
            AppCompatTextView btnName = ViewBindings.findChildViewById(rootView, id);
            if (btnName == null) {
                break missingId;
            }

            id = R.id.emaillay;
            RelativeLayout emaillay = ViewBindings.findChildViewById(rootView, id);
            if (emaillay == null) {
                break missingId;
            }

            id = R.id.emaillays;
            RelativeLayout emaillays = ViewBindings.findChildViewById(rootView, id);
            if (emaillays == null) {
                break missingId;
            }

            id = R.id.emailtexttext;
            AppCompatTextView emailtexttext = ViewBindings.findChildViewById(rootView, id);
            if (emailtexttext == null) {
                break missingId;
            }

            id = R.id.etemail;
            AppCompatEditText etemail = ViewBindings.findChildViewById(rootView, id);
            if (etemail == null) {
                break missingId;
            }

            id = R.id.etphno;
            AppCompatEditText etphno = ViewBindings.findChildViewById(rootView, id);
            if (etphno == null) {
                break missingId;
            }

            id = R.id.etquerry;
            AppCompatEditText etquerry = ViewBindings.findChildViewById(rootView, id);
            if (etquerry == null) {
                break missingId;
            }

            id = R.id.etusername;
            AppCompatEditText etusername = ViewBindings.findChildViewById(rootView, id);
            if (etusername == null) {
                break missingId;
            }

            id = R.id.linlayval;
            LinearLayout linlayval = ViewBindings.findChildViewById(rootView, id);
            if (linlayval == null) {
                break missingId;
            }

            id = R.id.loginLay;
            RelativeLayout loginLay = ViewBindings.findChildViewById(rootView, id);
            if (loginLay == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nametext;
            AppCompatTextView nametext = ViewBindings.findChildViewById(rootView, id);
            if (nametext == null) {
                break missingId;
            }

            id = R.id.nametextlay;
            RelativeLayout nametextlay = ViewBindings.findChildViewById(rootView, id);
            if (nametextlay == null) {
                break missingId;
            }

            id = R.id.numberquerytext;
            AppCompatTextView numberquerytext = ViewBindings.findChildViewById(rootView, id);
            if (numberquerytext == null) {
                break missingId;
            }

            id = R.id.phlay;
            RelativeLayout phlay = ViewBindings.findChildViewById(rootView, id);
            if (phlay == null) {
                break missingId;
            }

            id = R.id.phlays;
            RelativeLayout phlays = ViewBindings.findChildViewById(rootView, id);
            if (phlays == null) {
                break missingId;
            }

            id = R.id.phtext;
            AppCompatTextView phtext = ViewBindings.findChildViewById(rootView, id);
            if (phtext == null) {
                break missingId;
            }

            id = R.id.qstext;
            AppCompatTextView qstext = ViewBindings.findChildViewById(rootView, id);
            if (qstext == null) {
                break missingId;
            }

            id = R.id.querrylay;
            RelativeLayout querrylay = ViewBindings.findChildViewById(rootView, id);
            if (querrylay == null) {
                break missingId;
            }

            id = R.id.queslaytext;
            RelativeLayout queslaytext = ViewBindings.findChildViewById(rootView, id);
            if (queslaytext == null) {
                break missingId;
            }

            // This cast comes after the first 21 id lookups (back through queslaytext), so a root
            // of the wrong type is detected only once those have succeeded. A missing child among
            // them is reported first.
            RelativeLayout r1 = (RelativeLayout) rootView;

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

            id = R.id.submit;
            MaterialCardView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.usernameLay;
            RelativeLayout usernameLay = ViewBindings.findChildViewById(rootView, id);
            if (usernameLay == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The root is cast again here for the
            // rootView argument, so rootView and r1 end up as the same object.
            return new ContactsupportBinding((RelativeLayout) rootView, back, btnName, emaillay, emaillays,
                    emailtexttext, etemail, etphno, etquerry, etusername, linlayval, loginLay, name, nametext,
                    nametextlay, numberquerytext, phlay, phlays, phtext, qstext, querrylay, queslaytext, r1,
                    relayoutimage, scrollView1, submit, usernameLay);
        }
        // Converts the int id left by the break into its package:type/name resource name. The
        // local and the label are both called missingId, which Java allows because labels and
        // variables do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for a required child absent from the layout. No binding is returned, so callers
        // never see an instance with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
