package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Range operations suspend and complete with Unit or the matching rows; insert is the only
 * blocking method.
 */
public interface BatchStore<T extends BaseData> {
    Object deleteInRange(long start, long end, Continuation<? super Unit> continuation);

    Object insertAll(List<T> list, Continuation<? super Unit> continuation);

    Object queryInRange(long limit, long beforeTime, Continuation<? super List<T>> continuation);

    void insert(T... items);
}
