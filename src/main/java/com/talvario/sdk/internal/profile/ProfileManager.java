/*
 * Reads and writes the user's CoreProfile through RxJava Observers and answers derived questions:
 * trial days left, email, whether the user is active, and drive detection state. The overloads
 * taking a Type let callers work with CoreProfile subtypes.
 */
package com.talvario.sdk.internal.profile;

import io.reactivex.Observer;
import com.talvario.sdk.types.CoreProfile;

import java.lang.reflect.Type;

public interface ProfileManager {
	int getDaysRemainingInTrial();

	boolean getProfile(Observer subscriber);

	<T extends CoreProfile> void getProfile(Type cls, Observer authorizeSubscriber);

	String getUserEmail();

	boolean isAfterStartRecordingDate();

	boolean isDriveDetectionActive();

	boolean isUserActive();

	boolean setProfile(CoreProfile coreProfile, Observer authorizeSubscriber);

	<T extends CoreProfile> void setProfile(Type cls, T t, Type cls2, Observer authorizeSubscriber);
}
