/*
 * Inflates or wraps a form field layout with a divider, an EditText, an icon and a second divider
 * under a RelativeLayout root. bind resolves the children in order and casts the root before the
 * last lookup. It returns a binding only when all four are present, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FieldContractNumberBinding {
    private final RelativeLayout rootView;

    /**
     * A plain View, so bind looks it up without a cast. It is the first lookup, so a layout
     * lacking it is reported under R.id.contract_divider.
     */
    @NonNull
    public final View contractDivider;

    @NonNull
    public final EditText contractEditText;

    @NonNull
    public final ImageView contractIcon;

    /**
     * Holds the root itself, not a separate child; bind passes the cast root for both this field
     * and rootView.
     */
    @NonNull
    public final RelativeLayout contractLayout;

    @NonNull
    public final View registerTokenBelowLine;

    @NonNull
    public static FieldContractNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, then adds the root to parent only when attachToParent is
     * true. A null parent in that case throws at addView.
     */
    @NonNull
    public static FieldContractNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.field_contract_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private FieldContractNumberBinding(@NonNull RelativeLayout rootView, @NonNull View contractDivider, @NonNull EditText contractEditText, @NonNull ImageView contractIcon, @NonNull RelativeLayout contractLayout, @NonNull View registerTokenBelowLine) {
        this.rootView = rootView;
        this.contractDivider = contractDivider;
        this.contractEditText = contractEditText;
        this.contractIcon = contractIcon;
        this.contractLayout = contractLayout;
        this.registerTokenBelowLine = registerTokenBelowLine;
    }

    /**
     * The lookups run divider, edit text and icon, then the root cast, then
     * register_token_below_line. Each lookup runs only if the one before it returned non-null.
     */
    @NonNull
    public static FieldContractNumberBinding bind(@NonNull View rootView) {
        int id = R.id.contract_divider;
        View contractDivider = ViewBindings.findChildViewById(rootView, R.id.contract_divider);
        if (contractDivider != null) {
            id = R.id.contract_edit_text;
            EditText contractEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.contract_edit_text);
            if (contractEditText != null) {
                id = R.id.contract_icon;
                ImageView contractIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.contract_icon);
                if (contractIcon != null) {
                    // The root is cast only after three lookups succeed. A root that is not a
                    // RelativeLayout fails with ClassCastException only when the divider, edit
                    // text and icon all exist.
                    RelativeLayout contractLayout = (RelativeLayout) rootView;
                    id = R.id.register_token_below_line;
                    View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, R.id.register_token_below_line);
                    if (registerTokenBelowLine != null) {
                        return new FieldContractNumberBinding(contractLayout, contractDivider, contractEditText, contractIcon, contractLayout, registerTokenBelowLine);
                    }
                }
            }
        }
        // id holds the last ID assigned. Example: if contract_icon is missing, id is
        // R.id.contract_icon, because the chain stopped before id moved on to
        // register_token_below_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
