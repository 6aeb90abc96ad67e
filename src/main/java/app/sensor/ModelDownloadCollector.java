package app.sensor;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.s_2;
import androidx.work.t_2;
import androidx.work.impl.D_2;
import androidx.work.impl.H_2;
import androidx.work.impl.x_2;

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

/**
 * Type 0 enqueues a model download and save chain; any other type treats the value as an id and
 * cancels that work.
 */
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
        int type = this.type;
        ModelDownloadCanceller modelDownloadCanceller = this.worker;
        switch (type) {
            case 0:
                ModelDownloadRequest modelDownloadRequest = (ModelDownloadRequest) obj;
                modelDownloadCanceller.getClass();
                // Download waits for a connected network; no other constraint is set.
                Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, kotlin.collections.s_2.l1(new LinkedHashSet()));
                HashMap map = new HashMap();
                map.put("Id", modelDownloadRequest.id);
                ModelInfo modelInfo = modelDownloadRequest.modelDescriptor;
                map.put("ModelType", modelInfo.modelType);
                map.put("ModelName", modelInfo.modelName);
                map.put("ModelVersion", modelInfo.modelVersion);
                map.put("FileName", modelDownloadRequest.fileName);
                map.put("DestinationDirectory", modelDownloadRequest.destinationDirectory);
                // Both workers get the same input data, so the save step sees the file name and
                // destination.
                Data inputData = new Data(map);
                Data.e(inputData);
                // Download retries back off exponentially from 30 seconds.
                t_2 downloadRequest = (t_2) ((s_2) ((s_2) ((s_2) ((s_2) new s_2(ModelDownloadWorker.class, 0).h(inputData)).f(constraints)).a("com.dratetec.mobilesdk.sensorengine.internal.modeldownload.Request")).e(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)).b();
                // The save step has no network constraint, as it only runs after the download.
                t_2 saveRequest = (t_2) ((s_2) ((s_2) ((s_2) new s_2(ModelSaveWorker.class, 0).h(inputData)).a("com.dratetec.mobilesdk.sensorengine.internal.modeldownload.Request")).e(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)).b();
                int id = modelDownloadRequest.id;
                Map logData = kotlin.collections.x_2.D1(new Pair("filename", modelInfo.toString()), new Pair("id", String.valueOf(id)));
                SdkLogger sdkLogger = SdkLogger.instance;
                String simpleName = ModelDownloadCanceller.class.getSimpleName();
                sdkLogger.logDebug(simpleName, "Model download enqueued", logData, null);
                // Unique name per id; the cancel branch builds the same string to find the work.
                String uniqueWorkName = D_2.i("com.dratetec.mobilesdk.sensorengine.internal.modeldownload.Request-", id);
                H_2 workManagerImpl = (H_2) modelDownloadCanceller.workManager;
                workManagerImpl.getClass();
                List<t_2> listSingletonList = Collections.singletonList(downloadRequest);
                if (listSingletonList.isEmpty()) {
                    throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
                }
                // The save step runs after the download finishes
                new x_2(workManagerImpl, uniqueWorkName, ExistingWorkPolicy.KEEP, listSingletonList, null).a0(Collections.singletonList(saveRequest)).X();
                break;
            default:
                // Any type other than 0 expects a Number; other values throw a ClassCastException.
                int requestId = ((Number) obj).intValue();
                // Cancels by unique name, covering both the download and the chained save.
                modelDownloadCanceller.workManager.a("com.dratetec.mobilesdk.sensorengine.internal.modeldownload.Request-" + requestId);
                Map cancelData = D_2.r("id", String.valueOf(requestId));
                SdkLogger sdkLogger2 = SdkLogger.instance;
                String simpleName2 = ModelDownloadCanceller.class.getSimpleName();
                sdkLogger2.logDebug(simpleName2, "Cancelled model download", cancelData, null);
                break;
        }
        return unit;
    }
}
