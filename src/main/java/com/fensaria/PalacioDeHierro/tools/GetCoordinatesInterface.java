package com.fensaria.PalacioDeHierro.tools;

/**
 * Callbacks of the provider coordinates download, implemented
 * by MapsTrackingActivity. Downloader reports a network failure to it when the download has no
 * listener.
 */
public interface GetCoordinatesInterface {

    void getFinish();

    void dlgetCoorFinished(String lat, String lon, String degrees);

    void dlgetCoorError(String title, String msg);
}
