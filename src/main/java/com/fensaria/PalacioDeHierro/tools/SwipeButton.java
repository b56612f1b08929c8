package com.fensaria.PalacioDeHierro.tools;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.IOException;

/**
 * A button the user drags to the right to confirm an action.
 * While dragging, the gradient colours of the items are drawn up to the finger. Released past
 * the items' confirm fraction of the width, it shows the confirm text in the post-confirmation
 * colour and calls onSwipeConfirm(); otherwise the previous text comes back. It can be swiped
 * again afterwards. Without items it behaves as a plain Button.
 */
public class SwipeButton extends Button {

    /**Opciones y acción del swipe.*/
    private SwipeButtonCustomItems swipeButtonCustomItems;
    /**Color original del texto.*/
    private final ColorStateList colText;
    /**Texto antes de presionar.*/
    private CharSequence strLastText = "";
    /**X donde empezó el arrastre y desplazamiento actual.*/
    private float fltStartX = 0, fltDragX = 0;
    /**Se pasó la fracción de confirmación en este arrastre.*/
    private boolean blnPassed = false;
    /**Pintura del degradado.*/
    private final Paint paint = new Paint();

    /**
     * Inicializador desde XML.
     * @param context context
     * @param attrs attrs
     */
    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        colText = getTextColors();
    }

    /**
     * Cambia el texto del botón; también será el texto al presionar y al confirmar.
     * @param strText texto
     */
    public void setButtonText(String strText) {
        setText(strText);
        if (swipeButtonCustomItems != null) {
            swipeButtonCustomItems.setButtonPressText(strText).setActionConfirmText(strText);
        }
    }

    public void setSwipeButtonCustomItems(SwipeButtonCustomItems items) {
        swipeButtonCustomItems = items;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeButtonCustomItems == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fltStartX = event.getX();
                fltDragX = 0;
                blnPassed = false;
                strLastText = getText();
                setTextColor(colText);
                setText(swipeButtonCustomItems.getButtonPressText());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                fltDragX = Math.max(0, event.getX() - fltStartX);
                // With a width of 0 (not laid out) any drag to the right counts.
                if (fltDragX > 0 && fltDragX >= swipeButtonCustomItems.getActionConfirmDistanceFraction() * getWidth()) {
                    blnPassed = true;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    endSwipe(blnPassed);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                endSwipe(false);
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Termina el arrastre: confirma o deja el texto anterior.
     * @param blnConfirm se confirma la acción
     */
    private void endSwipe(boolean blnConfirm) {
        fltDragX = 0;
        blnPassed = false;
        if (!blnConfirm) {
            setText(strLastText);
            return;
        }
        setText(swipeButtonCustomItems.getActionConfirmText());
        setTextColor(swipeButtonCustomItems.getPostConfirmationColor());
        try {
            swipeButtonCustomItems.onSwipeConfirm();
        } catch (IOException e) {
            Log.i("SwipeButton", "Error en onSwipeConfirm: " + e.getMessage());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (swipeButtonCustomItems != null && fltDragX > 0) {
            // Color 1 al inicio, color 2 bajo el dedo y color 3 al final del ancho del color medio.
            float fltEnd = fltDragX + Math.max(1, swipeButtonCustomItems.getGradientColor2Width());
            paint.setShader(new LinearGradient(0, 0, fltEnd, 0,
                    new int[]{swipeButtonCustomItems.getGradientColor1(), swipeButtonCustomItems.getGradientColor2(), swipeButtonCustomItems.getGradientColor3()},
                    new float[]{0, fltDragX / fltEnd, 1}, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, Math.min(fltEnd, getWidth()), getHeight(), paint);
        }
        super.onDraw(canvas);
    }
}
