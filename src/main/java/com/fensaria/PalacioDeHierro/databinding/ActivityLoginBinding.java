/*
 * Gives typed access to the views of the login layout. inflate builds the tree from
 * R.layout.activity_login and passes its root to bind, which resolves each required child by id in
 * a fixed order. If every id resolves, bind builds a binding holding final references to those
 * views. If one fails, it throws with the resource name of the first id that failed. The layout
 * root is used twice, both as the value of getRoot() and as llaWelcomeLogin.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

/**
 * Only bind can create instances, since the constructor is private. Implementing ViewBinding
 * exposes getRoot() to code that works with bindings generically.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Top-level view of the login layout, and the same object stored in llaWelcomeLogin.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button acceptChangePassBtn;

    @NonNull
    public final Button btnEnterLogin;

    @NonNull
    public final Button btnForgotLogin;

    @NonNull
    public final ImageButton btnMedicalEmergencyLogin;

    @NonNull
    public final Button button4;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button cancelChangePassBtn;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imgLogo1Login;

    @NonNull
    public final ImageView imgLogoLogin;

    @NonNull
    public final ImageView imgPaswLogin;

    @NonNull
    public final TextView lblInfVerLog;

    /**
     * Filled by casting rootView rather than by an id lookup, so it is never a separate child
     * view.
     */
    @NonNull
    public final RelativeLayout llaWelcomeLogin;

    @NonNull
    public final RelativeLayout lnlyContent;

    /**
     * The three ordForm_overlay views keep underscored ids. Their field names drop the underscores
     * and capitalize the next letter, so R.id.ordForm_overlay_bgBtn becomes ordFormOverlayBgBtn.
     */
    @NonNull
    public final Button ordFormOverlayBgBtn;

    @NonNull
    public final TextView ordFormOverlayLblTV;

    @NonNull
    public final ProgressBar ordFormOverlayLoaderPB;

    @NonNull
    public final RelativeLayout relChangePassLogin;

    @NonNull
    public final RelativeLayout reloverlayLogin;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final EditText txtPasswLogin;

    @NonNull
    public final TextView txvGreetLogin;

    @NonNull
    public final TextView txvNameLogin;

    /**
     * Stores each reference without checks. Callers cannot reach it directly, so every argument
     * has already been found non-null by bind.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull Button acceptChangePassBtn, @NonNull Button btnEnterLogin,
            @NonNull Button btnForgotLogin, @NonNull ImageButton btnMedicalEmergencyLogin,
            @NonNull Button button4, @NonNull Button button5, @NonNull Button cancelChangePassBtn,
            @NonNull ImageView imageView6, @NonNull ImageView imgLogo1Login,
            @NonNull ImageView imgLogoLogin, @NonNull ImageView imgPaswLogin,
            @NonNull TextView lblInfVerLog, @NonNull RelativeLayout llaWelcomeLogin,
            @NonNull RelativeLayout lnlyContent, @NonNull Button ordFormOverlayBgBtn,
            @NonNull TextView ordFormOverlayLblTV, @NonNull ProgressBar ordFormOverlayLoaderPB,
            @NonNull RelativeLayout relChangePassLogin, @NonNull RelativeLayout reloverlayLogin,
            @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView22,
            @NonNull TextView textView24, @NonNull EditText txtPasswLogin,
            @NonNull TextView txvGreetLogin, @NonNull TextView txvNameLogin) {
        this.rootView = rootView;
        this.acceptChangePassBtn = acceptChangePassBtn;
        this.btnEnterLogin = btnEnterLogin;
        this.btnForgotLogin = btnForgotLogin;
        this.btnMedicalEmergencyLogin = btnMedicalEmergencyLogin;
        this.button4 = button4;
        this.button5 = button5;
        this.cancelChangePassBtn = cancelChangePassBtn;
        this.imageView6 = imageView6;
        this.imgLogo1Login = imgLogo1Login;
        this.imgLogoLogin = imgLogoLogin;
        this.imgPaswLogin = imgPaswLogin;
        this.lblInfVerLog = lblInfVerLog;
        this.llaWelcomeLogin = llaWelcomeLogin;
        this.lnlyContent = lnlyContent;
        this.ordFormOverlayBgBtn = ordFormOverlayBgBtn;
        this.ordFormOverlayLblTV = ordFormOverlayLblTV;
        this.ordFormOverlayLoaderPB = ordFormOverlayLoaderPB;
        this.relChangePassLogin = relChangePassLogin;
        this.reloverlayLogin = reloverlayLogin;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView22 = textView22;
        this.textView24 = textView24;
        this.txtPasswLogin = txtPasswLogin;
        this.txvGreetLogin = txvGreetLogin;
        this.txvNameLogin = txvNameLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that llaWelcomeLogin refers to.
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the returned root is detached, and the caller must
        // attach getRoot() before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root instead of
        // parent. A given parent still provides layout params for that root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so when a lookup fails it names the view that was
        // missing.
        int id;
        // A null result at any step breaks out of this block past the return, straight to the
        // throw. Because the steps run in order, only the earliest missing id appears in the
        // message.
        missingId: {
            id = R.id.acceptChangePassBtn;
            // Returns null when no view below rootView carries the id. A view with the id but of
            // another class fails on the cast with ClassCastException instead.
            Button acceptChangePassBtn = ViewBindings.findChildViewById(rootView, id);
            if (acceptChangePassBtn == null) {
                break missingId;
            }

            id = R.id.btnEnterLogin;
            Button btnEnterLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnEnterLogin == null) {
                break missingId;
            }

            id = R.id.btnForgotLogin;
            Button btnForgotLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnForgotLogin == null) {
                break missingId;
            }

            id = R.id.btnMedicalEmergencyLogin;
            ImageButton btnMedicalEmergencyLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnMedicalEmergencyLogin == null) {
                break missingId;
            }

            id = R.id.button4;
            Button button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.button5;
            Button button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.cancelChangePassBtn;
            Button cancelChangePassBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelChangePassBtn == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imgLogo1Login;
            ImageView imgLogo1Login = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo1Login == null) {
                break missingId;
            }

            id = R.id.imgLogoLogin;
            ImageView imgLogoLogin = ViewBindings.findChildViewById(rootView, id);
            if (imgLogoLogin == null) {
                break missingId;
            }

            id = R.id.imgPaswLogin;
            ImageView imgPaswLogin = ViewBindings.findChildViewById(rootView, id);
            if (imgPaswLogin == null) {
                break missingId;
            }

            id = R.id.lblInfVerLog;
            TextView lblInfVerLog = ViewBindings.findChildViewById(rootView, id);
            if (lblInfVerLog == null) {
                break missingId;
            }

            // id is not updated for this step, and a root that is not a RelativeLayout fails here
            // with ClassCastException, not with the missing-id message.
            RelativeLayout llaWelcomeLogin = (RelativeLayout) rootView;

            id = R.id.lnlyContent;
            RelativeLayout lnlyContent = ViewBindings.findChildViewById(rootView, id);
            if (lnlyContent == null) {
                break missingId;
            }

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

            id = R.id.relChangePassLogin;
            RelativeLayout relChangePassLogin = ViewBindings.findChildViewById(rootView, id);
            if (relChangePassLogin == null) {
                break missingId;
            }

            id = R.id.reloverlayLogin;
            RelativeLayout reloverlayLogin = ViewBindings.findChildViewById(rootView, id);
            if (reloverlayLogin == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.txtPasswLogin;
            EditText txtPasswLogin = ViewBindings.findChildViewById(rootView, id);
            if (txtPasswLogin == null) {
                break missingId;
            }

            id = R.id.txvGreetLogin;
            TextView txvGreetLogin = ViewBindings.findChildViewById(rootView, id);
            if (txvGreetLogin == null) {
                break missingId;
            }

            id = R.id.txvNameLogin;
            TextView txvNameLogin = ViewBindings.findChildViewById(rootView, id);
            if (txvNameLogin == null) {
                break missingId;
            }

            // Runs only when all lookups succeeded. rootView appears both as the root and, through
            // the earlier cast, as llaWelcomeLogin.
            return new ActivityLoginBinding((RelativeLayout) rootView, acceptChangePassBtn, btnEnterLogin, btnForgotLogin, btnMedicalEmergencyLogin, button4, button5, cancelChangePassBtn, imageView6, imgLogo1Login, imgLogoLogin, imgPaswLogin, lblInfVerLog, llaWelcomeLogin, lnlyContent, ordFormOverlayBgBtn, ordFormOverlayLblTV, ordFormOverlayLoaderPB, relChangePassLogin, reloverlayLogin, textView18, textView19, textView22, textView24, txtPasswLogin, txvGreetLogin, txvNameLogin);
        }
        // For example, if btnForgotLogin is absent, the two earlier lookups have already
        // succeeded, id equals R.id.btnForgotLogin, and the message carries that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view never yields a partial binding or a null return; bind always ends in this
        // exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
