/*
 * Builds and shows modal AlertDialogs for an Activity, each posted through runOnUiThread so
 * callers may invoke them from any thread. One static method shows a dialog that notifies no one.
 * The instance methods report taps to whichever listener was last registered through the two
 * setters, and do nothing on a tap while that listener is null. Each button reads the listener
 * field when it is tapped, not when the dialog is built, so a listener set after show but before
 * the tap still receives it.
 */
package com.fensaria.PalacioDeHierro.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fensaria.PalacioDeHierro.app.AppDelegate;

public class MessageManager {
    /**
     * Receives the typed text, or the cancel, from showLabelMessage; assigned by
     * setOnLabeledClickedListener.
     */
    private LabeledClickedListener _lcListener;
    /**
     * butListener receives taps from the single, double and custom dialogs and is assigned by
     * setOnButtonClickedListener.
     */
    private ButtonClickedListener _bcListener, butListener = null;

    /**
     * Needs no instance. The single Aceptar button only closes the dialog, and
     * setCancelable(false) keeps back presses and outside taps from dismissing it, so that button
     * is the only way out.
     */
    public static void showStaticMessage(final Activity actActivity, final String strTitle, final String strMessage) {
        actActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(actActivity);
                builder.setMessage(strMessage)
                        .setTitle(strTitle)
                        .setCancelable(false)
                        .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //no hay que hacer nada
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Same non-cancelable one-button dialog as showStaticMessage, but the tap also calls
     * butListener.onAcceptClicked when a listener is set.
     */
    public void showSingleMessage(final Activity actActivity, final String strTitle, final String strMessage) {
        actActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(actActivity);
                builder.setMessage(strMessage)
                        .setTitle(strTitle)
                        .setCancelable(false)
                        .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (butListener != null)
                                    butListener.onAcceptClicked();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Non-cancelable two-button dialog: the positive button reports onAcceptClicked and the
     * negative button reports onCancelClicked to butListener.
     */
    public void showDoubleMessage(final Activity actActivity, final String strTitle, final String strMsg) {
        AppDelegate.actActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(actActivity);
                builder.setMessage(strMsg)
                        .setTitle(strTitle)
                        .setCancelable(false)
                        .setPositiveButton("Cancelar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (butListener != null)
                                    butListener.onAcceptClicked();
                            }
                        })
                        .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (butListener != null)
                                    butListener.onCancelClicked();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Lets the caller label both buttons and passes the tapped label to onCustomClicked, so a
     * listener tells the buttons apart only by text; with equal btn1 and btn2 it cannot. This
     * dialog keeps the builder's default cancelable setting, so back or an outside tap closes it
     * without any callback.
     */
    public void showCustomMessage(final Activity act, final String title, final String msg, final String btn1, final String btn2) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setMessage(msg).setTitle(title)
                        .setPositiveButton(btn1, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (butListener != null)
                                    butListener.onCustomClicked(btn1);
                            }
                        })
                        .setNegativeButton(btn2, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (butListener != null)
                                    butListener.onCustomClicked(btn2);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    public void showLabelMessage(final Activity act, final String title, final String msg, String hint) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The text field is created inside run so it belongs to the UI thread and is
                // placed under the message by setView; hint is its placeholder.
                final EditText et = new EditText(act);
                et.setHint(hint);
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setMessage(msg)
                        .setTitle(title)
                        .setView(et)
                        .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Both buttons hide the soft keyboard first, using the field's
                                // window token, so it does not stay up after the dialog closes.
                                InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                // The text is read at tap time; an empty field gives an empty
                                // string. As in showCustomMessage, a back-press dismissal reaches
                                // no listener.
                                if (_lcListener != null)
                                    _lcListener.onAcceptClicked(et.getText().toString());
                            }
                        })
                        .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                if (_lcListener != null)
                                    _lcListener.onCancelClicked();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Replaces any earlier listener, including for dialogs already on screen; passing null stops
     * callbacks.
     */
    public void setOnLabeledClickedListener(LabeledClickedListener lcListener) {
        _lcListener = lcListener;
    }

    /**
     * Replaces any earlier listener, including for dialogs already on screen; passing null stops
     * callbacks.
     */
    public void setOnButtonClickedListener(ButtonClickedListener butListener) {
        this.butListener = butListener;
    }

    /**
     * onAcceptClicked and onCancelClicked serve showSingleMessage and showDoubleMessage, and
     * onCustomClicked receives the button label from showCustomMessage. Implementers must supply
     * all three even if they use only one kind of dialog.
     */
    public interface ButtonClickedListener {
        void onAcceptClicked();

        void onCancelClicked();

        void onCustomClicked(String label);
    }

    /**
     * onAcceptClicked receives the field's text as shown at the moment Aceptar is tapped.
     */
    public interface LabeledClickedListener {
        void onAcceptClicked(String string);

        void onCancelClicked();
    }
}
