/*
 * Binds a vehicle detail screen with a ScrollView root to two buttons, two LinearLayout sections
 * and nine detail rows, each row being a nested FragmentVehicleDetailRowBinding. inflate inflates
 * the layout and delegates to bind, which walks the thirteen children in a fixed order. bind binds
 * each row as soon as its root view is found, and builds the object only when all are present.
 * Because each row is bound by FragmentVehicleDetailRowBinding.bind, a row that exists but lacks
 * one of its own children throws from inside that call. That error names the row child's resource
 * rather than one from this class.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class FragmentVehicleDetailBinding {
    public final Button button;
    public final Button buttonEditVehicle;
    /**
     * All nine row fields share one type, so each row exposes the same title, body, navigation
     * image and bottom border views.
     */
    public final FragmentVehicleDetailRowBinding lastConnected;
    public final LinearLayout linVehicleSection;
    public final FragmentVehicleDetailRowBinding mac;
    public final FragmentVehicleDetailRowBinding make;
    public final FragmentVehicleDetailRowBinding model;
    public final FragmentVehicleDetailRowBinding nickname;
    public final FragmentVehicleDetailRowBinding registration;
    private final ScrollView rootView;
    public final FragmentVehicleDetailRowBinding status;
    public final LinearLayout tagLayout;
    public final FragmentVehicleDetailRowBinding version;
    public final FragmentVehicleDetailRowBinding vin;

    public static FragmentVehicleDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentVehicleDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach set to false and then attaches through addView, so attachToParent
        // true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131624175, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootView();
    }

    public ScrollView getRootView() {
        return this.rootView;
    }

    public static FragmentVehicleDetailBinding bind(View view) {
        // Tracks the id of the view being looked up, for the error message
        int id = 2131427552;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131427552);
        if (button != null) {
            id = 2131427556;
            Button button2 = (Button) ViewBindings.findChildViewById(view, 2131427556);
            if (button2 != null) {
                id = 2131428237;
                // Each row is fetched as an untyped View and passed to the row binding. The row's
                // lookups then run inside that row's own subtree, so the same child ids can repeat
                // across all nine rows and each row binding picks up only its own views.
                View findView = ViewBindings.findChildViewById(view, 2131428237);
                if (findView != null) {
                    FragmentVehicleDetailRowBinding bind = FragmentVehicleDetailRowBinding.bind(findView);
                    // id advances only after the row bind returns. A row with a missing inner
                    // child has already thrown by then, so the outer id never names a row's inner
                    // views.
                    id = 2131428325;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131428325);
                    if (linearLayout != null) {
                        id = 2131428357;
                        View findView2 = ViewBindings.findChildViewById(view, 2131428357);
                        if (findView2 != null) {
                            FragmentVehicleDetailRowBinding bind2 = FragmentVehicleDetailRowBinding.bind(findView2);
                            id = 2131428362;
                            View findView3 = ViewBindings.findChildViewById(view, 2131428362);
                            if (findView3 != null) {
                                FragmentVehicleDetailRowBinding bind3 = FragmentVehicleDetailRowBinding.bind(findView3);
                                id = 2131428463;
                                View findView4 = ViewBindings.findChildViewById(view, 2131428463);
                                if (findView4 != null) {
                                    FragmentVehicleDetailRowBinding bind4 = FragmentVehicleDetailRowBinding.bind(findView4);
                                    id = 2131428531;
                                    View findView5 = ViewBindings.findChildViewById(view, 2131428531);
                                    if (findView5 != null) {
                                        FragmentVehicleDetailRowBinding bind5 = FragmentVehicleDetailRowBinding.bind(findView5);
                                        id = 2131428755;
                                        View findView6 = ViewBindings.findChildViewById(view, 2131428755);
                                        if (findView6 != null) {
                                            FragmentVehicleDetailRowBinding bind6 = FragmentVehicleDetailRowBinding.bind(findView6);
                                            id = 2131428978;
                                            View findView7 = ViewBindings.findChildViewById(view, 2131428978);
                                            if (findView7 != null) {
                                                FragmentVehicleDetailRowBinding bind7 = FragmentVehicleDetailRowBinding.bind(findView7);
                                                id = 2131429045;
                                                // Lookups follow the constructor's argument order,
                                                // which is why this layout is checked between the
                                                // status and version rows.
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131429045);
                                                if (linearLayout2 != null) {
                                                    id = 2131429320;
                                                    View findView8 = ViewBindings.findChildViewById(view, 2131429320);
                                                    if (findView8 != null) {
                                                        FragmentVehicleDetailRowBinding bind8 = FragmentVehicleDetailRowBinding.bind(findView8);
                                                        id = 2131429340;
                                                        View findView9 = ViewBindings.findChildViewById(view, 2131429340);
                                                        if (findView9 != null) {
                                                            // The ninth row is bound inline as the last
                                                            // constructor argument, so its inner lookups run
                                                            // after every other row has bound. The root is cast
                                                            // without a lookup, and a non-ScrollView root throws
                                                            // ClassCastException.
                                                            return new FragmentVehicleDetailBinding((ScrollView) view, button, button2, bind, linearLayout, bind2, bind3, bind4, bind5, bind6, bind7, linearLayout2, bind8, FragmentVehicleDetailRowBinding.bind(findView9));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any outer lookup returns null. If the buttons and earlier rows are found
        // but the registration row's root is missing, id was set to that row's id before its
        // lookup, and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Arguments arrive in lookup order: the root, the two buttons, the first row, the first
     * section layout, six rows, the tag layout, then the last two rows.
     */
    private FragmentVehicleDetailBinding(ScrollView scrollView, Button button, Button button2, FragmentVehicleDetailRowBinding fragmentVehicleDetailRowBinding, LinearLayout linearLayout, FragmentVehicleDetailRowBinding fragmentVehicleDetailRowBinding2, FragmentVehicleDetailRowBinding fragmentVehicleDetailRowBinding3, FragmentVehicleDetailRowBinding fragmentVehicleDetailRowBinding4, FragmentVehicleDetailRowBinding fragmentVehicleDetailRowBinding5, FragmentVehicleDetailRowBinding fragmentVehicleDetailRowBinding6, FragmentVehicleDetailRowBinding fragmentVehicleDetailRowBinding7, LinearLayout linearLayout2, FragmentVehicleDetailRowBinding fragmentVehicleDetailRowBinding8, FragmentVehicleDetailRowBinding fragmentVehicleDetailRowBinding9) {
        this.rootView = scrollView;
        this.button = button;
        this.buttonEditVehicle = button2;
        this.lastConnected = fragmentVehicleDetailRowBinding;
        this.linVehicleSection = linearLayout;
        this.mac = fragmentVehicleDetailRowBinding2;
        this.make = fragmentVehicleDetailRowBinding3;
        this.model = fragmentVehicleDetailRowBinding4;
        this.nickname = fragmentVehicleDetailRowBinding5;
        this.registration = fragmentVehicleDetailRowBinding6;
        this.status = fragmentVehicleDetailRowBinding7;
        this.tagLayout = linearLayout2;
        this.version = fragmentVehicleDetailRowBinding8;
        this.vin = fragmentVehicleDetailRowBinding9;
    }
}
