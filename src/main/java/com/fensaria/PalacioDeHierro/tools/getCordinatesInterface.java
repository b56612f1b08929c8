package com.fensaria.PalacioDeHierro.tools;

/**
 * Callbacks of the provider coordinates download, implemented
 * by MapsTrackingActivity. Downloader casts the current activity to this on a network failure.
 */
public interface getCordinatesInterface {

    void getFinish();

    void dlgetCoorFinished(String lat, String lon, String degrees);

    void dlgetCoorError(String title, String msg);
}
