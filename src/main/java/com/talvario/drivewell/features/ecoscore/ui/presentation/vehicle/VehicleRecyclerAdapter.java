/*
 * Shows vehicle classes in a RecyclerView and takes each row's title and description text from
 * MarketingMaterialsManager rather than from the VehicleType itself. Binding derives two lookup
 * keys from the vehicle id, fills the row, and shows a tick when the id equals rowToHighLight. The
 * view holder listens for taps on the row's vehicleInfo view and passes the VehicleType at its
 * current adapter position to the callback.
 */
package com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.databinding.VehicleDetailsItemsBinding;
import com.talvario.drivewell.features.ecoscore.data.VehicleType;

import java.util.List;
import java.util.Locale;

public final class VehicleRecyclerAdapter extends RecyclerView.Adapter<VehicleRecyclerAdapter.VehicleListViewViewHolder> {

    private final IVehicleRecyclerAdapter iVehicleRecyclerAdapter;
    private final MarketingMaterialsManager marketingMaterialsManager;
    /**
     * Compared against the raw vehicle id, not the uppercased key suffix or the display title, and
     * may be null because it is not checked.
     */
    private final String rowToHighLight;
    private final List<VehicleType> vehicles;

    /**
     * Implemented by the host; it receives the whole VehicleType selected, not just its id.
     */
    public interface IVehicleRecyclerAdapter {
        void showVehicleClassScreen(VehicleType vehicleType);
    }

    public VehicleRecyclerAdapter(List<VehicleType> vehicles, IVehicleRecyclerAdapter iVehicleRecyclerAdapter, MarketingMaterialsManager marketingMaterialsManager, String rowToHighLight) {
        Intrinsics.checkNotNullParameter(vehicles, "vehicles");
        Intrinsics.checkNotNullParameter(iVehicleRecyclerAdapter, "iVehicleRecyclerAdapter");
        Intrinsics.checkNotNullParameter(marketingMaterialsManager, "marketingMaterialsManager");
        this.vehicles = vehicles;
        this.iVehicleRecyclerAdapter = iVehicleRecyclerAdapter;
        this.marketingMaterialsManager = marketingMaterialsManager;
        this.rowToHighLight = rowToHighLight;
    }

    @Override
    public int getItemCount() {
        return this.vehicles.size();
    }

    @Override
    public VehicleListViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        VehicleDetailsItemsBinding inflate = VehicleDetailsItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new VehicleListViewViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(VehicleListViewViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        VehicleType vehicleType = this.vehicles.get(position);
        MarketingMaterialsManager marketingMaterialsManager = this.marketingMaterialsManager;
        String id = vehicleType.getId();
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the uppercasing independent of the device language, so keys resolve
        // the same in every locale; for example, id "van" yields VEHICLE_CLASS_NAME_VAN.
        String nameKeySuffix = id.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(nameKeySuffix, "toUpperCase(...)");
        String text = marketingMaterialsManager.resolve("VEHICLE_CLASS_NAME_".concat(nameKeySuffix)).getText();
        MarketingMaterialsManager marketingMaterialsManager2 = this.marketingMaterialsManager;
        String id2 = vehicleType.getId();
        String descriptionKeySuffix = id2.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(descriptionKeySuffix, "toUpperCase(...)");
        // Uses the same suffix as the title key, so id "van" looks up
        // VEHICLE_CLASS_DESCRIPTION_VAN; both texts are whatever resolve returns for their key.
        String text2 = marketingMaterialsManager2.resolve("VEHICLE_CLASS_DESCRIPTION_".concat(descriptionKeySuffix)).getText();
        VehicleDetailsItemsBinding binding = holder.getBinding();
        binding.title.setText(text);
        binding.description.setText(text2);
        // A case-sensitive, null-tolerant comparison of the original id, so rowToHighLight must
        // use the id's exact casing.
        if (Intrinsics.areEqual(vehicleType.getId(), this.rowToHighLight)) {
            holder.getBinding().tick.setVisibility(View.VISIBLE);
        }
    }

    public final class VehicleListViewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final VehicleDetailsItemsBinding binding;

        public VehicleListViewViewHolder(VehicleDetailsItemsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // Only the vehicleInfo view is wired, so taps elsewhere in the row do nothing.
            binding.vehicleInfo.setOnClickListener(this);
        }

        public final VehicleDetailsItemsBinding getBinding() {
            return this.binding;
        }

        @Override
        public void onClick(View view) {
            Integer viewId;
            if (view != null) {
                viewId = Integer.valueOf(view.getId());
            } else {
                viewId = null;
            }
            int vehicleInfoId = R.id.vehicleInfo;
            // A null view or any other id ignores the click.
            if (viewId != null && viewId.intValue() == vehicleInfoId) {
                // The vehicle is looked up at click time, so it matches the data currently bound
                // to this holder.
                VehicleRecyclerAdapter.this.iVehicleRecyclerAdapter.showVehicleClassScreen(VehicleRecyclerAdapter.this.vehicles.get(getAdapterPosition()));
            }
        }
    }
}
