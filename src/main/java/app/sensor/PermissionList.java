/*
 * Builds, once at construction, the Android permission names that apply to the running API level,
 * and returns that same list on each getNames call.
 */
package app.sensor;

import java.util.ArrayList;
import java.util.List;

public final class PermissionList implements NameListProvider {
    public final BuildInfo buildMaster;

    public final ArrayList permissions;

    public PermissionList(BuildInfo buildMaster) {

        super();
        this.buildMaster = buildMaster;

        // Fine location and phone state apply on every level, and each passing check appends its
        // names in order, so when all three checks hold the list has six names.
        ArrayList permList = kotlin.collections.CollectionsKt.arrayListOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE");

        if (this.buildMaster.isApi29OrLater()) {
            String[] elements2 = {"android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.ACTIVITY_RECOGNITION"};
            permList.addAll(kotlin.collections.CollectionsKt.listOf(elements2));
        }

        if (this.buildMaster.isApi31OrLater()) {
            permList.add("android.permission.BLUETOOTH_CONNECT");
        }

        if (this.buildMaster.isApi33OrLater()) {
            permList.add("android.permission.POST_NOTIFICATIONS");
        }

        this.permissions = permList;
    }

    @Override
    public List getNames() {
        return permissions;
    }
}
