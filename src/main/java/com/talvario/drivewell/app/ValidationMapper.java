package com.talvario.drivewell.app;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Shared callback: the fragment constructor supports apply, the context and intent constructor
 * supports o; each leaves the other's fields null.
 */
public final class ValidationMapper implements a4.e_2, n2.a_2 {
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
        return fragment.validateEntries(validation, fields, (String) value);
    }

    @Override
    public final Object o(n2.g_2 task) {
        Object ignored = com.google.firebase.messaging.j_2.c;
        // Only a task result of 402 triggers the second call; any other result is returned
        // unchanged.
        if (((Integer) task.h()) != 402) {
            return task;
        } else {
            return com.google.firebase.messaging.j_2.a(context, intent, validation).e(new n.a_2(14), new b3.a_2(9));
        }
    }
}
