/*
 * Receives a String from an RxJava stream and forwards it, with its TOSAcceptanceField, to a click
 * handler: index 0 goes to the mobile licence handler, every other index to the privacy policy
 * handler.
 */
package com.talvario.drivewell.app.registrationFields;

import io.reactivex.functions.Consumer;

public final class TosAcceptanceConsumer implements Consumer {
    public final int index;
    public final TOSAcceptanceField field;

    public TosAcceptanceConsumer(TOSAcceptanceField tOSAcceptanceField, int i) {
        this.index = i;
        this.field = tOSAcceptanceField;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.index;
        TOSAcceptanceField tOSAcceptanceField = this.field;
        // The cast assumes the stream emits Strings; any other element type throws here.
        String str = (String) obj;
        switch (i) {
            case 0:
                TOSAcceptanceField.onMobileLicenceClicked(tOSAcceptanceField, str);
                return;
            default:
                TOSAcceptanceField.onPrivacyPolicyClicked(tOSAcceptanceField, str);
                return;
        }
    }
}
