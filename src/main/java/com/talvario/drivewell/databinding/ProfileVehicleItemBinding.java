/*
 * Binds one profile_vehicle_item row, a LinearLayout with two TextViews for a vehicle's nickname
 * and tag values. inflate creates a detached row and passes it to bind. bind finds both TextViews
 * and builds the binding only when both are there. Each inflated row needs its own binding,
 * because the lookups search only under the root they are given.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class ProfileVehicleItemBinding {
    private final LinearLayout rootView;

    public final TextView profileVehicleNicknameValue;

    public final TextView profileVehicleTagValue;

    private ProfileVehicleItemBinding(LinearLayout rootView, TextView profileVehicleNicknameValue,
            TextView profileVehicleTagValue) {
        this.rootView = rootView;
        this.profileVehicleNicknameValue = profileVehicleNicknameValue;
        this.profileVehicleTagValue = profileVehicleTagValue;
    }

    /**
     * Searches only under this row's root. When several rows in one list reuse the same IDs, each
     * binding therefore picks up its own TextViews. If the nickname view is missing, the message
     * names profile_vehicle_nickname_value and the tag view is never searched.
     */
    public static ProfileVehicleItemBinding bind(View rootView) {
        int id = R.id.profile_vehicle_nickname_value;
        TextView findChildViewById = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_vehicle_nickname_value);
        if (findChildViewById != null) {
            id = R.id.profile_vehicle_tag_value;
            TextView findChildViewById2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_vehicle_tag_value);
            if (findChildViewById2 != null) {
                // Both TextViews were found. The root is then cast to LinearLayout, which throws
                // ClassCastException if the row's root is another type.
                return new ProfileVehicleItemBinding((LinearLayout) rootView, findChildViewById, findChildViewById2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ProfileVehicleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The row is inflated detached. It is attached to parent only when attachToParent is true, so list
     * adapters can pass false and add the row themselves.
     */
    public static ProfileVehicleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_vehicle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
