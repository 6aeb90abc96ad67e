package com.talvario.sdk;

import android.content.Context;

/**
 * The Model a background worker uses: SimpleModel plus the trip manager.
 */
class FetchNewResultsModel extends SimpleModel {
    FetchNewResultsModel(Context context) {
        super(context);
    }

    @Override
    public TripManager getTripManager() {
        return TripManager.get(this);
    }
}
