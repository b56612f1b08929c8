// Local stand-in for the Places SDK's Places (the widget API is not served here): it only records that it was initialized.
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {

    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }
}
