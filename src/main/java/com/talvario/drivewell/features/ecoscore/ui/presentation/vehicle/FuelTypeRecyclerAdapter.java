/*
 * Lists fuel type strings in a RecyclerView, marks the entry equal to rowToHighLight with a tick,
 * and reports a tapped entry back through a callback interface. Each row is inflated from its view
 * binding in onCreateViewHolder and filled in onBindViewHolder. The view holder registers itself
 * as the click listener on the row's fuel type view and looks the string up by adapter position
 * when tapped.
 */
package com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.databinding.FuelTypeItemsBinding;

import java.util.List;

public final class FuelTypeRecyclerAdapter extends RecyclerView.Adapter<FuelTypeRecyclerAdapter.FuelTypeListViewViewHolder> {
    private final List<String> fuelTypeList;

    private final IFuelTypeRecyclerAdapter iFuelTypeRecyclerAdapter;
    /**
     * Unlike the other constructor arguments it is not null-checked; it is matched against list
     * entries by string equality to decide which row shows the tick.
     */
    private final String rowToHighLight;

    /**
     * Implemented by the host to react to a selection; it receives the chosen fuel type string
     * exactly as it appears in the list.
     */
    public interface IFuelTypeRecyclerAdapter {
        void showVehicleClassScreen(String str);
    }

    public FuelTypeRecyclerAdapter(List<String> fuelTypeList, IFuelTypeRecyclerAdapter iFuelTypeRecyclerAdapter, String rowToHighLight) {
        Intrinsics.checkNotNullParameter(fuelTypeList, "fuelTypeList");
        Intrinsics.checkNotNullParameter(iFuelTypeRecyclerAdapter, "iFuelTypeRecyclerAdapter");
        this.fuelTypeList = fuelTypeList;
        this.iFuelTypeRecyclerAdapter = iFuelTypeRecyclerAdapter;
        this.rowToHighLight = rowToHighLight;
    }

    @Override
    public int getItemCount() {
        return this.fuelTypeList.size();
    }

    @Override
    public FuelTypeListViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FuelTypeItemsBinding inflate = FuelTypeItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new FuelTypeListViewViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(FuelTypeListViewViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FuelTypeItemsBinding binding = holder.getBinding();
        binding.fuelType.setText(this.fuelTypeList.get(position));
        // Kotlin's null-tolerant equality is used, so a null rowToHighLight causes no exception.
        if (Intrinsics.areEqual(this.fuelTypeList.get(position), this.rowToHighLight)) {
            binding.tick.setVisibility(View.VISIBLE);
        }
    }

    public final class FuelTypeListViewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final FuelTypeItemsBinding binding;

        public FuelTypeListViewViewHolder(FuelTypeItemsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // Only the fuel type view is wired, so taps elsewhere in the row do not trigger a
            // selection.
            binding.fuelType.setOnClickListener(this);
        }

        public final FuelTypeItemsBinding getBinding() {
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
            int fuelTypeId = R.id.fuel_type;
            // A null view or any other view id makes the click a no-op.
            if (viewId != null && viewId.intValue() == fuelTypeId) {
                // The position is read at click time, so the string passed is the one currently
                // bound to this holder.
                FuelTypeRecyclerAdapter.this.iFuelTypeRecyclerAdapter.showVehicleClassScreen(FuelTypeRecyclerAdapter.this.fuelTypeList.get(getAdapterPosition()));
            }
        }
    }
}
