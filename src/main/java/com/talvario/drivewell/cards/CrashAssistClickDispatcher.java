/*
 * Forwards a click to one of five static click handlers on a CrashAssistCardManager, picked by the
 * action index given at construction, so each button of the crash assist card can share this one
 * listener type.
 */
package com.talvario.drivewell.cards;

import android.view.View;

public final class CrashAssistClickDispatcher implements View.OnClickListener {
  public final int action;
  public final CrashAssistCardManager owner;

  public CrashAssistClickDispatcher(
      CrashAssistCardManager crashAssistCardManager, int i) {
    this.action = i;
    this.owner = crashAssistCardManager;
  }

  @Override
  public final void onClick(View v) {
    int i = this.action;
    CrashAssistCardManager crashAssistCardManager = this.owner;
    switch (i) {
      case 0:
        CrashAssistCardManager.onFirstClick(crashAssistCardManager, v);
        break;
      case 1:
        CrashAssistCardManager.onSecondClick(crashAssistCardManager, v);
        break;
      case 2:
        CrashAssistCardManager.onThirdClick(crashAssistCardManager, v);
        break;
      case 3:
        CrashAssistCardManager.onFourthClick(crashAssistCardManager, v);
        break;
      // Any action outside 0 to 3, negatives included, reaches the fifth handler.
      default:
        CrashAssistCardManager.onFifthClick(crashAssistCardManager, v);
        break;
    }
  }
}
