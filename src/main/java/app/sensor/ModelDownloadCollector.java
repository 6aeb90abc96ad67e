/*
 * Manages model downloads through WorkManager in response to emitted values. With type 0, each
 * value is a ModelDownloadRequest that becomes a two-step chain, download then save, queued under
 * a unique name built from the request id. With any other type, each value is a request id whose
 * unique work is cancelled. Both paths log through SdkLogger and return Unit without suspending.
 */
package app.sensor;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;

import com.dratetec.mobilesdk.sensorengine.internal.modeldownload.ModelDownloadWorker;
import com.dratetec.mobilesdk.sensorengine.internal.modeldownload.ModelSaveWorker;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ModelDownloadCollector implements FlowCollector {
    public final int type;
    public final ModelDownloadCanceller worker;

    public ModelDownloadCollector(ModelDownloadCanceller modelDownloadCanceller, int type) {
        this.type = type;
        this.worker = modelDownloadCanceller;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // type is fixed at construction, so one collector either only enqueues or only cancels.
        int type = this.type;
        ModelDownloadCanceller modelDownloadCanceller = this.worker;
        switch (type) {
            case 0:
                ModelDownloadRequest modelDownloadRequest = (ModelDownloadRequest) obj;
                modelDownloadCanceller.getClass();
                // The download step requires a connected network; the save request below is given
                // no constraints.
                Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, kotlin.collections.CollectionsKt.toSet(new LinkedHashSet()));
                HashMap map = new HashMap();
                map.put("Id", modelDownloadRequest.id);
                ModelInfo modelInfo = modelDownloadRequest.modelDescriptor;
                map.put("ModelType", modelInfo.modelType);
                map.put("ModelName", modelInfo.modelName);
                map.put("ModelVersion", modelInfo.modelVersion);
                map.put("FileName", modelDownloadRequest.fileName);
                map.put("DestinationDirectory", modelDownloadRequest.destinationDirectory);
                // Both workers receive the same input keys, so the save step can read the file
                // name and destination directory that the download step used.
                Data inputData = new Data(map);
                // Serializing the input here throws if it exceeds the WorkManager data size limit,
                // before any work is built.
                Data.toByteArrayInternal(inputData);
                // Failed attempts retry with exponential backoff starting at 30 seconds, and the
                // shared tag groups all model-download work.
                androidx.work.OneTimeWorkRequest downloadRequest = new androidx.work.OneTimeWorkRequest.Builder(ModelDownloadWorker.class).setInputData(inputData).setConstraints(constraints).addTag("com.dratetec.mobilesdk.sensorengine.internal.modeldownload.Request").setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS).build();
                androidx.work.OneTimeWorkRequest saveRequest = new androidx.work.OneTimeWorkRequest.Builder(ModelSaveWorker.class).setInputData(inputData).addTag("com.dratetec.mobilesdk.sensorengine.internal.modeldownload.Request").setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS).build();
                int id = modelDownloadRequest.id;
                Map logData = kotlin.collections.MapsKt.mapOf(new Pair("filename", modelInfo.toString()), new Pair("id", String.valueOf(id)));
                SdkLogger sdkLogger = SdkLogger.instance;
                String simpleName = ModelDownloadCanceller.class.getSimpleName();
                sdkLogger.logDebug(simpleName, "Model download enqueued", logData, null);
                // For example, id 7 gives a name ending in Request-7. The cancel branch builds the
                // same name, so a cancel reaches exactly the chain enqueued for that id.
                String uniqueWorkName = ("com.dratetec.mobilesdk.sensorengine.internal.modeldownload.Request-" + id);
                androidx.work.WorkManager workManagerImpl = modelDownloadCanceller.workManager;
                workManagerImpl.getClass();
                List<androidx.work.OneTimeWorkRequest> listSingletonList = Collections.singletonList(downloadRequest);
                if (listSingletonList.isEmpty()) {
                    throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
                }
                // The save step runs after the download finishes
                workManagerImpl.beginUniqueWork(uniqueWorkName, ExistingWorkPolicy.KEEP, listSingletonList).then(Collections.singletonList(saveRequest)).enqueue();
                break;
            default:
                // Any non-zero type treats the value as a Number; any other value fails with
                // ClassCastException.
                int requestId = ((Number) obj).intValue();
                modelDownloadCanceller.workManager.cancelUniqueWork("com.dratetec.mobilesdk.sensorengine.internal.modeldownload.Request-" + requestId);
                Map cancelData = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("id", String.valueOf(requestId)));
                SdkLogger sdkLogger2 = SdkLogger.instance;
                String simpleName2 = ModelDownloadCanceller.class.getSimpleName();
                // If no work exists under that name, nothing is cancelled, but the log line is
                // still written.
                sdkLogger2.logDebug(simpleName2, "Cancelled model download", cancelData, null);
                break;
        }
        return unit;
    }
}
