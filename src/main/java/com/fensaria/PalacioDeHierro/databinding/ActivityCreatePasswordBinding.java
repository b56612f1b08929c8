/*
 * Holds typed references to the views of the create-password layout, so callers can reach them
 * without repeated findViewById calls. The static inflate methods build the view tree from
 * R.layout.activity_create_password and hand its root to bind. bind looks up each required child
 * in a fixed order. It then either constructs the binding or throws an exception naming the first
 * id it could not find. After construction the instance only stores references: every field is
 * final and assigned once, so a binding always reflects the single tree it was bound to.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.fensaria.PalacioDeHierro.R;

/**
 * Implements ViewBinding so that code handling bindings generically can call getRoot(). Instances
 * come only from bind, because the constructor is private.
 */
public final class ActivityCreatePasswordBinding implements ViewBinding {
    /**
     * The layout's top-level RelativeLayout. It is the same object as llaParentCreatePassw,
     * because bind fills that field by casting the root instead of searching for it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSendCreatePassw;

    /**
     * Typed as plain View, so any widget class that carries this id satisfies the lookup without
     * needing a narrower type.
     */
    @NonNull
    public final View button;

    @NonNull
    public final Button buttonToggle;

    @NonNull
    public final LinearLayout dotsIndicator;

    @NonNull
    public final ImageView downloadLayDownloadAdImg;

    @NonNull
    public final Button downloadLayDownloadFrm;

    @NonNull
    public final TextView downloadLayDownloadLbl;

    @NonNull
    public final ProgressBar downloadLayDownloadPB;

    @NonNull
    public final ImageButton imbBackButtonCreatePassw;

    @NonNull
    public final Button imgBtnAcceptPol;

    @NonNull
    public final Button imgBtnNoAcceptPol;

    @NonNull
    public final ImageView imgTitleWebPol;

    /**
     * Not found by id. bind assigns rootView itself here, so this field always equals getRoot().
     */
    @NonNull
    public final RelativeLayout llaParentCreatePassw;

    @NonNull
    public final RelativeLayout llaParentCreatePasswo;

    @NonNull
    public final LinearLayout lnlyWebPol;

    @NonNull
    public final RelativeLayout loadViewCreatePassword;

    /**
     * Both this ViewPager and viewPager, a ViewPager2, are required, and bind fails if either id
     * is absent from the tree.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final RelativeLayout rlaBarPhotoCamera;

    @NonNull
    public final RelativeLayout rllyPopUpInfo;

    @NonNull
    public final RelativeLayout rllyWebPol;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView txtAvsPol;

    /**
     * The two password EditTexts are bound as separate required views. Nothing in this class reads
     * or compares their text.
     */
    @NonNull
    public final EditText txtPassw1CreatePassw;

    @NonNull
    public final EditText txtPassw2CreatePassw;

    @NonNull
    public final TextView txvAskCreatePassw;

    @NonNull
    public final TextView txvErrorPasswCreatePassw;

    @NonNull
    public final TextView txvTitleCreatePassw;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final WebView webViewPol;

    /**
     * The constructor checks nothing and only stores references. Because it is private, every
     * argument it receives has already been found non-null by bind.
     */
    private ActivityCreatePasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSendCreatePassw, @NonNull View button, @NonNull Button buttonToggle,
            @NonNull LinearLayout dotsIndicator, @NonNull ImageView downloadLayDownloadAdImg,
            @NonNull Button downloadLayDownloadFrm, @NonNull TextView downloadLayDownloadLbl,
            @NonNull ProgressBar downloadLayDownloadPB, @NonNull ImageButton imbBackButtonCreatePassw,
            @NonNull Button imgBtnAcceptPol, @NonNull Button imgBtnNoAcceptPol,
            @NonNull ImageView imgTitleWebPol, @NonNull RelativeLayout llaParentCreatePassw,
            @NonNull RelativeLayout llaParentCreatePasswo, @NonNull LinearLayout lnlyWebPol,
            @NonNull RelativeLayout loadViewCreatePassword, @NonNull ViewPager pager,
            @NonNull RelativeLayout rlaBarPhotoCamera, @NonNull RelativeLayout rllyPopUpInfo,
            @NonNull RelativeLayout rllyWebPol, @NonNull TextView textView6,
            @NonNull TextView textView7, @NonNull TextView txtAvsPol,
            @NonNull EditText txtPassw1CreatePassw, @NonNull EditText txtPassw2CreatePassw,
            @NonNull TextView txvAskCreatePassw, @NonNull TextView txvErrorPasswCreatePassw,
            @NonNull TextView txvTitleCreatePassw, @NonNull ViewPager2 viewPager,
            @NonNull WebView webViewPol) {
        this.rootView = rootView;
        this.btnSendCreatePassw = btnSendCreatePassw;
        this.button = button;
        this.buttonToggle = buttonToggle;
        this.dotsIndicator = dotsIndicator;
        this.downloadLayDownloadAdImg = downloadLayDownloadAdImg;
        this.downloadLayDownloadFrm = downloadLayDownloadFrm;
        this.downloadLayDownloadLbl = downloadLayDownloadLbl;
        this.downloadLayDownloadPB = downloadLayDownloadPB;
        this.imbBackButtonCreatePassw = imbBackButtonCreatePassw;
        this.imgBtnAcceptPol = imgBtnAcceptPol;
        this.imgBtnNoAcceptPol = imgBtnNoAcceptPol;
        this.imgTitleWebPol = imgTitleWebPol;
        this.llaParentCreatePassw = llaParentCreatePassw;
        this.llaParentCreatePasswo = llaParentCreatePasswo;
        this.lnlyWebPol = lnlyWebPol;
        this.loadViewCreatePassword = loadViewCreatePassword;
        this.pager = pager;
        this.rlaBarPhotoCamera = rlaBarPhotoCamera;
        this.rllyPopUpInfo = rllyPopUpInfo;
        this.rllyWebPol = rllyWebPol;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.txtAvsPol = txtAvsPol;
        this.txtPassw1CreatePassw = txtPassw1CreatePassw;
        this.txtPassw2CreatePassw = txtPassw2CreatePassw;
        this.txvAskCreatePassw = txvAskCreatePassw;
        this.txvErrorPasswCreatePassw = txvErrorPasswCreatePassw;
        this.txvTitleCreatePassw = txvTitleCreatePassw;
        this.viewPager = viewPager;
        this.webViewPol = webViewPol;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root, which is the same view held in llaParentCreatePassw.
        return rootView;
    }

    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree. With no parent, the root gets no layout params from a container,
        // and the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, while a given parent still supplies layout params. Attaching by hand afterwards
        // lets bind receive the layout root.
        View root = inflater.inflate(R.layout.activity_create_password, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreatePasswordBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the constructor call and
        // falling through to the throw at the end. Lookups run in a fixed order, so when several
        // views are missing only the first is reported.
        missingId: {
            id = R.id.btnSendCreatePassw;
            // findChildViewById searches beneath rootView and returns null when no view has the
            // id. The result is cast to the declared type, so a view of another class under this
            // id fails with ClassCastException rather than the missing-id error.
            Button btnSendCreatePassw = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCreatePassw == null) {
                break missingId;
            }

            id = R.id.button;
            View button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_toggle;
            Button buttonToggle = ViewBindings.findChildViewById(rootView, id);
            if (buttonToggle == null) {
                break missingId;
            }

            id = R.id.dotsIndicator;
            LinearLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.download_lay_downloadAdImg;
            ImageView downloadLayDownloadAdImg = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayDownloadAdImg == null) {
                break missingId;
            }

            id = R.id.download_lay_downloadFrm;
            Button downloadLayDownloadFrm = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayDownloadFrm == null) {
                break missingId;
            }

            id = R.id.download_lay_downloadLbl;
            TextView downloadLayDownloadLbl = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayDownloadLbl == null) {
                break missingId;
            }

            id = R.id.download_lay_downloadPB;
            ProgressBar downloadLayDownloadPB = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayDownloadPB == null) {
                break missingId;
            }

            id = R.id.imbBackButtonCreatePassw;
            ImageButton imbBackButtonCreatePassw = ViewBindings.findChildViewById(rootView, id);
            if (imbBackButtonCreatePassw == null) {
                break missingId;
            }

            id = R.id.imgBtnAcceptPol;
            Button imgBtnAcceptPol = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnAcceptPol == null) {
                break missingId;
            }

            id = R.id.imgBtnNoAcceptPol;
            Button imgBtnNoAcceptPol = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnNoAcceptPol == null) {
                break missingId;
            }

            id = R.id.imgTitleWebPol;
            ImageView imgTitleWebPol = ViewBindings.findChildViewById(rootView, id);
            if (imgTitleWebPol == null) {
                break missingId;
            }

            // The root is cast rather than searched for, and id is left unchanged. If the root is
            // not a RelativeLayout, a ClassCastException is thrown here and the missing-id message
            // is never reached.
            RelativeLayout llaParentCreatePassw = (RelativeLayout) rootView;

            id = R.id.llaParentCreatePasswo;
            RelativeLayout llaParentCreatePasswo = ViewBindings.findChildViewById(rootView, id);
            if (llaParentCreatePasswo == null) {
                break missingId;
            }

            id = R.id.lnlyWebPol;
            LinearLayout lnlyWebPol = ViewBindings.findChildViewById(rootView, id);
            if (lnlyWebPol == null) {
                break missingId;
            }

            id = R.id.loadViewCreatePassword;
            RelativeLayout loadViewCreatePassword = ViewBindings.findChildViewById(rootView, id);
            if (loadViewCreatePassword == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.rlaBarPhotoCamera;
            RelativeLayout rlaBarPhotoCamera = ViewBindings.findChildViewById(rootView, id);
            if (rlaBarPhotoCamera == null) {
                break missingId;
            }

            id = R.id.rllyPopUpInfo;
            RelativeLayout rllyPopUpInfo = ViewBindings.findChildViewById(rootView, id);
            if (rllyPopUpInfo == null) {
                break missingId;
            }

            id = R.id.rllyWebPol;
            RelativeLayout rllyWebPol = ViewBindings.findChildViewById(rootView, id);
            if (rllyWebPol == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.txtAvsPol;
            TextView txtAvsPol = ViewBindings.findChildViewById(rootView, id);
            if (txtAvsPol == null) {
                break missingId;
            }

            id = R.id.txtPassw1CreatePassw;
            EditText txtPassw1CreatePassw = ViewBindings.findChildViewById(rootView, id);
            if (txtPassw1CreatePassw == null) {
                break missingId;
            }

            id = R.id.txtPassw2CreatePassw;
            EditText txtPassw2CreatePassw = ViewBindings.findChildViewById(rootView, id);
            if (txtPassw2CreatePassw == null) {
                break missingId;
            }

            id = R.id.txvAskCreatePassw;
            TextView txvAskCreatePassw = ViewBindings.findChildViewById(rootView, id);
            if (txvAskCreatePassw == null) {
                break missingId;
            }

            id = R.id.txvErrorPasswCreatePassw;
            TextView txvErrorPasswCreatePassw = ViewBindings.findChildViewById(rootView, id);
            if (txvErrorPasswCreatePassw == null) {
                break missingId;
            }

            id = R.id.txvTitleCreatePassw;
            TextView txvTitleCreatePassw = ViewBindings.findChildViewById(rootView, id);
            if (txvTitleCreatePassw == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.webViewPol;
            WebView webViewPol = ViewBindings.findChildViewById(rootView, id);
            if (webViewPol == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The same rootView is passed twice: once
            // for the root field and once, already cast, as llaParentCreatePassw.
            return new ActivityCreatePasswordBinding((RelativeLayout) rootView, btnSendCreatePassw,
                    button, buttonToggle, dotsIndicator, downloadLayDownloadAdImg,
                    downloadLayDownloadFrm, downloadLayDownloadLbl, downloadLayDownloadPB,
                    imbBackButtonCreatePassw, imgBtnAcceptPol, imgBtnNoAcceptPol, imgTitleWebPol,
                    llaParentCreatePassw, llaParentCreatePasswo, lnlyWebPol, loadViewCreatePassword,
                    pager, rlaBarPhotoCamera, rllyPopUpInfo, rllyWebPol, textView6, textView7,
                    txtAvsPol, txtPassw1CreatePassw, txtPassw2CreatePassw, txvAskCreatePassw,
                    txvErrorPasswCreatePassw, txvTitleCreatePassw, viewPager, webViewPol);
        }
        // id still holds the value of the lookup that failed. For example, if every view before
        // pager was found but pager is absent, the message carries the full resource name of
        // R.id.pager.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: a missing view always ends here with this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
