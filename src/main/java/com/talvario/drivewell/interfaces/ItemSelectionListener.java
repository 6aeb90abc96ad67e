package com.talvario.drivewell.interfaces;

/**
 * Told which item of a list the user selected.
 */
public interface ItemSelectionListener {
    void onItemSelected(int position);
}
