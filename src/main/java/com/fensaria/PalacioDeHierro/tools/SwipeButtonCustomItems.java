package com.fensaria.PalacioDeHierro.tools;

import java.io.IOException;

/**
 * Options of a SwipeButton and the action run when a swipe
 * is confirmed. The setters return this object so they can be chained.
 */
public abstract class SwipeButtonCustomItems {

    /**Texto mientras se presiona el botón.*/
    private String strButtonPressText = "";
    /**Colores del degradado.*/
    private int intGradientColor1 = 0, intGradientColor2 = 0, intGradientColor3 = 0;
    /**Ancho en pixeles del color medio del degradado.*/
    private int intGradientColor2Width = 0;
    /**Color del texto tras confirmar.*/
    private int intPostConfirmationColor = 0;
    /**Fracción del ancho que hay que arrastrar para confirmar (0-1).*/
    private double dblActionConfirmDistanceFraction = 0.7;
    /**Texto tras confirmar.*/
    private String strActionConfirmText = "";

    /**
     * Se llama al soltar el botón después de arrastrarlo más allá de la fracción de confirmación.
     */
    public abstract void onSwipeConfirm() throws IOException;

    public SwipeButtonCustomItems setButtonPressText(String strText) {
        strButtonPressText = strText;
        return this;
    }

    public SwipeButtonCustomItems setGradientColor1(int intColor) {
        intGradientColor1 = intColor;
        return this;
    }

    public SwipeButtonCustomItems setGradientColor2(int intColor) {
        intGradientColor2 = intColor;
        return this;
    }

    public SwipeButtonCustomItems setGradientColor2Width(int intWidth) {
        intGradientColor2Width = intWidth;
        return this;
    }

    public SwipeButtonCustomItems setGradientColor3(int intColor) {
        intGradientColor3 = intColor;
        return this;
    }

    public SwipeButtonCustomItems setPostConfirmationColor(int intColor) {
        intPostConfirmationColor = intColor;
        return this;
    }

    public SwipeButtonCustomItems setActionConfirmDistanceFraction(double dblFraction) {
        dblActionConfirmDistanceFraction = dblFraction;
        return this;
    }

    public SwipeButtonCustomItems setActionConfirmText(String strText) {
        strActionConfirmText = strText;
        return this;
    }

    public String getButtonPressText() {
        return strButtonPressText;
    }

    public int getGradientColor1() {
        return intGradientColor1;
    }

    public int getGradientColor2() {
        return intGradientColor2;
    }

    public int getGradientColor2Width() {
        return intGradientColor2Width;
    }

    public int getGradientColor3() {
        return intGradientColor3;
    }

    public int getPostConfirmationColor() {
        return intPostConfirmationColor;
    }

    public double getActionConfirmDistanceFraction() {
        return dblActionConfirmDistanceFraction;
    }

    public String getActionConfirmText() {
        return strActionConfirmText;
    }
}
