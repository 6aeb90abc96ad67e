package com.talvario.drivewell.adapters;

import android.content.Context;
import android.content.res.TypedArray;

import com.talvario.sdk.types.UserTransportationMode;

import java.util.List;

/**
 * The transportation modes of the driving section of the label dialog (driver, passenger, ...).
 */
public class TransportationModeAdapterForDriving extends TransportationModeAdapter {
    public TransportationModeAdapterForDriving(Context context, List<String> titleList, TypedArray drawableResIs, List<UserTransportationMode> modeList, boolean dummyItem) {
        super(context, titleList, drawableResIs, modeList, dummyItem);
    }
}
