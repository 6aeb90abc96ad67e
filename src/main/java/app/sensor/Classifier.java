/*
 * Suspending classification that takes a ModelSaveRequest and resumes with a ModelSaveResult.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.ModelSaveResult;

import kotlin.coroutines.Continuation;

public interface Classifier {

    Object classify(ModelSaveRequest predictor, Continuation<? super ModelSaveResult> continuation);
}
