/*
 * Holds typed references to the views of the activity_register layout listed below, so an activity
 * can reach them without its own findViewById calls. A caller gets an instance in one of two ways.
 * The inflate methods create the layout from R.layout.activity_register and hand the new root to
 * bind. bind can also be called alone when the view tree already exists. bind looks up each child
 * by its R.id in a fixed order and passes all of them, plus the root, to the private constructor,
 * so any instance it returns has every field set; when a required child cannot be found it throws
 * instead of returning a partly filled object.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

/**
 * Immutable after construction: every field is final and is set once by the private constructor,
 * which in this class only bind calls, so the references stay tied to the single view tree bind
 * received.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Exposed through getRoot; rlaParentLogin refers to this same RelativeLayout object because
     * bind builds both from the one rootView.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below refers, once bind returns, to a view inside getRoot()'s tree; its
     * declared type matches the class bind assigns it to, so changing a view's class in the layout
     * needs the same change here, in the constructor and in bind.
     */
    @NonNull
    public final CheckBox acceCheBox;

    @NonNull
    public final Button acceptBtn;

    @NonNull
    public final Button acceptPrivBtn;

    @NonNull
    public final Button btnClosePopUpPoliticsRegister;

    @NonNull
    public final Button btnClosePopUpRegister;

    @NonNull
    public final Button btnForgetRegister;

    @NonNull
    public final Button btnSendRegister;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final FrameLayout flaPolicyRegister;

    @NonNull
    public final ImageButton imbBackButtonRegister;

    @NonNull
    public final ImageButton imbFindPolRegister;

    @NonNull
    public final ImageView imgInfoPolRegister;

    @NonNull
    public final ImageView imgWelcomeRegister;

    @NonNull
    public final RelativeLayout llaChildRegister;

    @NonNull
    public final RelativeLayout ln;

    /**
     * Bound from R.id.ordForm_overlay_bgBtn; the underscores in the id are dropped in the field
     * name, as for the two overlay fields that follow.
     */
    @NonNull
    public final Button ordFormOverlayBgBtn;

    @NonNull
    public final TextView ordFormOverlayLblTV;

    @NonNull
    public final ProgressBar ordFormOverlayLoaderPB;

    @NonNull
    public final RelativeLayout relFindPolRegister;

    @NonNull
    public final RelativeLayout relFindPoliticRegister;

    @NonNull
    public final RelativeLayout reloverlayReg;

    @NonNull
    public final RelativeLayout rlaChildRegister;

    /**
     * Not looked up as a child: bind casts the root view itself to RelativeLayout, so this field
     * and rootView always hold the same object.
     */
    @NonNull
    public final RelativeLayout rlaParentLogin;

    @NonNull
    public final RelativeLayout rllyFormData;

    @NonNull
    public final RelativeLayout rllyPopInfoReg;

    @NonNull
    public final Spinner spnCodReg;

    @NonNull
    public final Button termBtn;

    @NonNull
    public final CheckBox termChBox;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final EditText txtCardRegister;

    @NonNull
    public final EditText txtEmailRegister;

    @NonNull
    public final EditText txtPhoneNumRegister;

    @NonNull
    public final EditText txtPolicyRegister;

    @NonNull
    public final TextView txvFillDataRegister;

    @NonNull
    public final TextView txvTitleRegister;

    private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox acceCheBox,
            @NonNull Button acceptBtn, @NonNull Button acceptPrivBtn,
            @NonNull Button btnClosePopUpPoliticsRegister,
            @NonNull Button btnClosePopUpRegister, @NonNull Button btnForgetRegister,
            @NonNull Button btnSendRegister, @NonNull Button cancelBtn,
            @NonNull FrameLayout flaPolicyRegister, @NonNull ImageButton imbBackButtonRegister,
            @NonNull ImageButton imbFindPolRegister, @NonNull ImageView imgInfoPolRegister,
            @NonNull ImageView imgWelcomeRegister,
            @NonNull RelativeLayout llaChildRegister, @NonNull RelativeLayout ln,
            @NonNull Button ordFormOverlayBgBtn, @NonNull TextView ordFormOverlayLblTV,
            @NonNull ProgressBar ordFormOverlayLoaderPB,
            @NonNull RelativeLayout relFindPolRegister,
            @NonNull RelativeLayout relFindPoliticRegister,
            @NonNull RelativeLayout reloverlayReg, @NonNull RelativeLayout rlaChildRegister,
            @NonNull RelativeLayout rlaParentLogin, @NonNull RelativeLayout rllyFormData,
            @NonNull RelativeLayout rllyPopInfoReg, @NonNull Spinner spnCodReg, @NonNull Button termBtn,
            @NonNull CheckBox termChBox, @NonNull TextView textView20, @NonNull TextView textView21,
            @NonNull EditText txtCardRegister, @NonNull EditText txtEmailRegister,
            @NonNull EditText txtPhoneNumRegister, @NonNull EditText txtPolicyRegister,
            @NonNull TextView txvFillDataRegister, @NonNull TextView txvTitleRegister) {
        // Parameters are ordered by field name with rootView first, and bind passes arguments by
        // position; swapping two parameters of the same type, such as two Buttons, would still
        // compile but bind the wrong views.
        this.rootView = rootView;
        this.acceCheBox = acceCheBox;
        this.acceptBtn = acceptBtn;
        this.acceptPrivBtn = acceptPrivBtn;
        this.btnClosePopUpPoliticsRegister = btnClosePopUpPoliticsRegister;
        this.btnClosePopUpRegister = btnClosePopUpRegister;
        this.btnForgetRegister = btnForgetRegister;
        this.btnSendRegister = btnSendRegister;
        this.cancelBtn = cancelBtn;
        this.flaPolicyRegister = flaPolicyRegister;
        this.imbBackButtonRegister = imbBackButtonRegister;
        this.imbFindPolRegister = imbFindPolRegister;
        this.imgInfoPolRegister = imgInfoPolRegister;
        this.imgWelcomeRegister = imgWelcomeRegister;
        this.llaChildRegister = llaChildRegister;
        this.ln = ln;
        this.ordFormOverlayBgBtn = ordFormOverlayBgBtn;
        this.ordFormOverlayLblTV = ordFormOverlayLblTV;
        this.ordFormOverlayLoaderPB = ordFormOverlayLoaderPB;
        this.relFindPolRegister = relFindPolRegister;
        this.relFindPoliticRegister = relFindPoliticRegister;
        this.reloverlayReg = reloverlayReg;
        this.rlaChildRegister = rlaChildRegister;
        this.rlaParentLogin = rlaParentLogin;
        this.rllyFormData = rllyFormData;
        this.rllyPopInfoReg = rllyPopInfoReg;
        this.spnCodReg = spnCodReg;
        this.termBtn = termBtn;
        this.termChBox = termChBox;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.txtCardRegister = txtCardRegister;
        this.txtEmailRegister = txtEmailRegister;
        this.txtPhoneNumRegister = txtPhoneNumRegister;
        this.txtPolicyRegister = txtPolicyRegister;
        this.txvFillDataRegister = txvFillDataRegister;
        this.txvTitleRegister = txvTitleRegister;
    }

    /**
     * Satisfies ViewBinding; returns the view that was inflated or that bind received, typed as
     * RelativeLayout because bind casts it to that type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; with a null parent the inflater has
     * nothing to build root layout parameters from, so the caller must place the returned root,
     * for example by setting it as the activity's content.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. A non-null parent is used for the root's layout parameters,
     * and the root is added to it only when attachToParent is true; attachToParent true requires a
     * non-null parent, since addView is called on it.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so the inflater returns the layout's own root; with true it
        // would return parent, and bind would then search and cast the parent instead of the
        // inflated layout.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            // Adding the root by hand after inflation gives the same tree as letting the inflater
            // attach it, while keeping root as the value handed to bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child of rootView by id and builds the binding. It accepts a tree
     * from any source as long as the root is a RelativeLayout and the tree holds a view of the
     * expected class for each id below.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is reported below.
        int id;
        // The labeled block lets every failed lookup jump to the one error path with a single
        // break; the block's end is a return, so code after it runs only through such a break. id
        // is set before each lookup so that, after a break, it still holds the id that was not
        // found. Checks run in the listed order, so when several views are absent only the first
        // one is reported.
        missingId: {
            id = R.id.acceCheBox;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null when nothing matches. The result
            // is cast to the declared type at the assignment, so a view that exists under this id
            // but has another class raises ClassCastException here rather than taking the
            // missing-view path.
            CheckBox acceCheBox = ViewBindings.findChildViewById(rootView, id);
            if (acceCheBox == null) {
                break missingId;
            }

            id = R.id.acceptBtn;
            Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
            if (acceptBtn == null) {
                break missingId;
            }

            id = R.id.acceptPrivBtn;
            Button acceptPrivBtn = ViewBindings.findChildViewById(rootView, id);
            if (acceptPrivBtn == null) {
                break missingId;
            }

            id = R.id.btnClosePopUpPoliticsRegister;
            Button btnClosePopUpPoliticsRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnClosePopUpPoliticsRegister == null) {
                break missingId;
            }

            id = R.id.btnClosePopUpRegister;
            Button btnClosePopUpRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnClosePopUpRegister == null) {
                break missingId;
            }

            id = R.id.btnForgetRegister;
            Button btnForgetRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnForgetRegister == null) {
                break missingId;
            }

            id = R.id.btnSendRegister;
            Button btnSendRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnSendRegister == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.flaPolicyRegister;
            FrameLayout flaPolicyRegister = ViewBindings.findChildViewById(rootView, id);
            if (flaPolicyRegister == null) {
                break missingId;
            }

            id = R.id.imbBackButtonRegister;
            ImageButton imbBackButtonRegister = ViewBindings.findChildViewById(rootView, id);
            if (imbBackButtonRegister == null) {
                break missingId;
            }

            id = R.id.imbFindPolRegister;
            ImageButton imbFindPolRegister = ViewBindings.findChildViewById(rootView, id);
            if (imbFindPolRegister == null) {
                break missingId;
            }

            id = R.id.imgInfoPolRegister;
            ImageView imgInfoPolRegister = ViewBindings.findChildViewById(rootView, id);
            if (imgInfoPolRegister == null) {
                break missingId;
            }

            id = R.id.imgWelcomeRegister;
            ImageView imgWelcomeRegister = ViewBindings.findChildViewById(rootView, id);
            if (imgWelcomeRegister == null) {
                break missingId;
            }

            id = R.id.llaChildRegister;
            RelativeLayout llaChildRegister = ViewBindings.findChildViewById(rootView, id);
            if (llaChildRegister == null) {
                break missingId;
            }

            id = R.id.ln;
            RelativeLayout ln = ViewBindings.findChildViewById(rootView, id);
            if (ln == null) {
                break missingId;
            }

            // Only the R.id constant matters to the lookup; the local name differs from the id's
            // spelling, and the constructor receives it by position.
            id = R.id.ordForm_overlay_bgBtn;
            Button ordFormOverlayBgBtn = ViewBindings.findChildViewById(rootView, id);
            if (ordFormOverlayBgBtn == null) {
                break missingId;
            }

            id = R.id.ordForm_overlay_lblTV;
            TextView ordFormOverlayLblTV = ViewBindings.findChildViewById(rootView, id);
            if (ordFormOverlayLblTV == null) {
                break missingId;
            }

            id = R.id.ordForm_overlay_loaderPB;
            ProgressBar ordFormOverlayLoaderPB = ViewBindings.findChildViewById(rootView, id);
            if (ordFormOverlayLoaderPB == null) {
                break missingId;
            }

            id = R.id.relFindPolRegister;
            RelativeLayout relFindPolRegister = ViewBindings.findChildViewById(rootView, id);
            if (relFindPolRegister == null) {
                break missingId;
            }

            id = R.id.relFindPoliticRegister;
            RelativeLayout relFindPoliticRegister = ViewBindings.findChildViewById(rootView, id);
            if (relFindPoliticRegister == null) {
                break missingId;
            }

            id = R.id.reloverlayReg;
            RelativeLayout reloverlayReg = ViewBindings.findChildViewById(rootView, id);
            if (reloverlayReg == null) {
                break missingId;
            }

            id = R.id.rlaChildRegister;
            RelativeLayout rlaChildRegister = ViewBindings.findChildViewById(rootView, id);
            if (rlaChildRegister == null) {
                break missingId;
            }

            // Cast rather than looked up, because findChildViewById never matches the view it
            // starts from; a root that is not a RelativeLayout throws ClassCastException here,
            // after the earlier lookups have already run.
            RelativeLayout rlaParentLogin = (RelativeLayout) rootView;

            id = R.id.rllyFormData;
            RelativeLayout rllyFormData = ViewBindings.findChildViewById(rootView, id);
            if (rllyFormData == null) {
                break missingId;
            }

            id = R.id.rllyPopInfoReg;
            RelativeLayout rllyPopInfoReg = ViewBindings.findChildViewById(rootView, id);
            if (rllyPopInfoReg == null) {
                break missingId;
            }

            id = R.id.spnCodReg;
            Spinner spnCodReg = ViewBindings.findChildViewById(rootView, id);
            if (spnCodReg == null) {
                break missingId;
            }

            id = R.id.termBtn;
            Button termBtn = ViewBindings.findChildViewById(rootView, id);
            if (termBtn == null) {
                break missingId;
            }

            id = R.id.termChBox;
            CheckBox termChBox = ViewBindings.findChildViewById(rootView, id);
            if (termChBox == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.txtCardRegister;
            EditText txtCardRegister = ViewBindings.findChildViewById(rootView, id);
            if (txtCardRegister == null) {
                break missingId;
            }

            id = R.id.txtEmailRegister;
            EditText txtEmailRegister = ViewBindings.findChildViewById(rootView, id);
            if (txtEmailRegister == null) {
                break missingId;
            }

            id = R.id.txtPhoneNumRegister;
            EditText txtPhoneNumRegister = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoneNumRegister == null) {
                break missingId;
            }

            id = R.id.txtPolicyRegister;
            EditText txtPolicyRegister = ViewBindings.findChildViewById(rootView, id);
            if (txtPolicyRegister == null) {
                break missingId;
            }

            id = R.id.txvFillDataRegister;
            TextView txvFillDataRegister = ViewBindings.findChildViewById(rootView, id);
            if (txvFillDataRegister == null) {
                break missingId;
            }

            id = R.id.txvTitleRegister;
            TextView txvTitleRegister = ViewBindings.findChildViewById(rootView, id);
            if (txvTitleRegister == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. rootView is cast again for the
            // root field, which is why rootView and rlaParentLogin end up as one object. The
            // argument order must match the constructor's parameter order exactly.
            return new ActivityRegisterBinding((RelativeLayout) rootView, acceCheBox, acceptBtn,
                    acceptPrivBtn, btnClosePopUpPoliticsRegister, btnClosePopUpRegister,
                    btnForgetRegister, btnSendRegister, cancelBtn, flaPolicyRegister,
                    imbBackButtonRegister, imbFindPolRegister, imgInfoPolRegister,
                    imgWelcomeRegister, llaChildRegister, ln, ordFormOverlayBgBtn,
                    ordFormOverlayLblTV, ordFormOverlayLoaderPB, relFindPolRegister,
                    relFindPoliticRegister, reloverlayReg, rlaChildRegister, rlaParentLogin,
                    rllyFormData, rllyPopInfoReg, spnCodReg, termBtn, termChBox, textView20,
                    textView21, txtCardRegister, txtEmailRegister, txtPhoneNumRegister,
                    txtPolicyRegister, txvFillDataRegister, txvTitleRegister);
        }
        // id always comes from R.id, so it names a resource in this package. The name comes back
        // in package:type/entry form, for example com.fensaria.PalacioDeHierro:id/acceptBtn.
        String missingId = rootView.getResources().getResourceName(id);
        // Ends bind without a return value, so a caller either gets a fully bound object or this
        // exception; for example, if termBtn were the first absent view, the message would end
        // with the resource name of R.id.termBtn. getResourceName itself throws
        // Resources.NotFoundException if rootView's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
