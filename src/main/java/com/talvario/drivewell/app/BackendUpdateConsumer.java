/*
 * Routes one RxJava Consumer callback to the invite-drivers fragment: mode 0 treats the value as
 * an Integer backend result, any other mode as a Throwable to log.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Consumer;

public final class BackendUpdateConsumer implements Consumer {
	public final int mode;
	public final InviteDriversFragment fragment;

	public BackendUpdateConsumer(InviteDriversFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
  	public final void accept(Object value) {
		switch (this.mode) {
			case 0:
				fragment.handleBackendResult((Integer) value);
				break;
			default:
				fragment.logProfileFieldsError((Throwable) value);
		}

	}
}
