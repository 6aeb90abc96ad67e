/*
 * Suspending upload of a batch list that completes with Unit, plus a raw Flow per TableGroup whose
 * element type the interface leaves undeclared.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch;
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.TableGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UploaderDatabaseAccessor {
    Object uploadBatches(List<DataBatch> batches, Continuation<? super Unit> continuation);

    kotlinx.coroutines.flow.Flow flowForTable(TableGroup tableGroup);
}
