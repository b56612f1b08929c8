// Local stand-in for the Places SDK's Autocomplete (the widget API is not served here).
// Google's place search screen is a host this machine lacks: the built Intent (action ACTION_SEARCH)
// carries the request as extras (mode, fields, type filter); the screen's answer is a result Intent
// with the chosen Place under EXTRA_PLACE, or a Status under EXTRA_STATUS for RESULT_ERROR.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import java.util.ArrayList;
import java.util.List;

public class Autocomplete {

    public static final String ACTION_SEARCH = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    public static final String EXTRA_MODE = "places_mode";
    public static final String EXTRA_FIELDS = "places_fields";
    public static final String EXTRA_TYPE_FILTER = "places_type_filter";
    public static final String EXTRA_PLACE = "places_place";
    public static final String EXTRA_STATUS = "places_status";

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }

    public static class IntentBuilder {
        private final Intent intent = new Intent(ACTION_SEARCH);

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            intent.putExtra(EXTRA_MODE, mode);
            intent.putExtra(EXTRA_FIELDS, new ArrayList<>(fields));
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            intent.putExtra(EXTRA_TYPE_FILTER, typeFilter);
            return this;
        }

        public Intent build(Context context) {
            return intent;
        }
    }
}
