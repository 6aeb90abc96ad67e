/*
 * Forwards a dialog button press to one of twelve static handlers, picked by an integer kind fixed
 * at construction, so one listener class can stand in for many dialog callbacks. The dialog and
 * the pressed button index are passed through unchanged. The listener keeps no state besides the
 * kind, so one instance can serve several dialogs of the same kind.
 */
package com.talvario.drivewell.adapters;

import android.content.DialogInterface;

import com.talvario.drivewell.app.accountdeletion.AccountDeletionRequestFragment;
import com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle.VehicleClassFragment;
import com.talvario.drivewell.features.familysharing.ui.create.FamilyDecisionFragment;
import com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsFragment;
import com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsViewModel;
import com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinByCodeFragment;
import com.talvario.drivewell.widgets.ProfilePhotoHandler;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
  /**
   * Values 0 to 10 each select their own case; every other value reaches the default handler.
   */
  public final int kind;

  public DialogButtonListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.kind) {
      case 0:
        TripAdapter.ignoreDialogClick(dialog, which);
        return;
      case 1:
        TripAdapter.dismissDialog(dialog, which);
        return;
      // VehiclesAdapter.editField builds its negative button with kind 2, which lands here and
      // only dismisses the dialog.
      case 2:
        VehiclesAdapter.dismissDialog(dialog, which);
        return;
      case 3:
        AccountDeletionRequestFragment.onDismissPopup(dialog, which);
        return;
      case 4:
        VehicleClassFragment.onSuccessDialogDismissed(dialog, which);
        return;
      case 5:
        FamilyDecisionFragment.onAcknowledgeDialogClick(dialog, which);
        return;
      case 6:
        FamilySharingDetailsFragment.dismissDialog(dialog, which);
        return;
      case 7:
        FamilySharingDetailsViewModel.dismissLocationDialog(dialog, which);
        return;
      case 8:
        FamilySharingDetailsViewModel.dismissMemberDialog(dialog, which);
        return;
      case 9:
        FamilySharingDetailsViewModel.dismissSelfProfileDialog(dialog, which);
        return;
      case 10:
        FamilyJoinByCodeFragment.onDialogClick(dialog, which);
        return;
      // Any kind outside 0 to 10, such as 11 or a negative number, ends up here.
      default:
        ProfilePhotoHandler.onDeleteCancelled(dialog, which);
    }
  }
}
