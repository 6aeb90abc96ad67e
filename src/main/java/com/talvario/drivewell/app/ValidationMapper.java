/*
 * Serves two roles, chosen by the constructor: with a fragment and a field list it is the RxJava
 * Function that validates invite fields, and with a context and an intent it is a Play services
 * Task Continuation.
 */
package com.talvario.drivewell.app;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import io.reactivex.functions.Function;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.List;

public final class ValidationMapper implements Function, Continuation {
	public final boolean validation;
	public final InviteDriversFragment fragment;
	public final List fields;
	public final Context context;
	public final Intent intent;

	public ValidationMapper(Context context_, Intent intent_, boolean validation_) {
		validation = validation_;
        intent = intent_;
        context = context_;
        fragment = null;
        fields = null;
	}

	public ValidationMapper(InviteDriversFragment fragment_, boolean validation_, List fields_) {
		validation = validation_;
        fragment = fragment_;
        fields = fields_;
        intent = null;
        context = null;
	}

	@Override
	public final Object apply(Object value) {
        // Delegates to validateEntries; the flag picks pair or single validation, which fixes the
        // type of the returned object.
        return fragment.validateEntries(validation, fields, (String) value);
    }

    @Override
    public final Object then(Task task) {
        // A result of 402 starts the messaging service with the stored context and intent; any
        // other result returns the task unchanged.
        if (((Integer) task.getResult()) != 402) {
            return task;
        } else {
            return new FcmBroadcastProcessor(context).startMessagingService(context, intent);
        }
    }
}
