// Local stand-in for the Places SDK's AutocompleteActivity: only its result code for a failed search (2, as documented).
package com.google.android.libraries.places.widget;

public class AutocompleteActivity {

    public static final int RESULT_ERROR = 2;
}
