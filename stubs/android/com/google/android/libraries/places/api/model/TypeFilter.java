// Local stand-in for the Places SDK's TypeFilter: the kind of place the search screen offers.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
