/*
 * Acts as many unrelated callbacks on two untyped slots, first and second, plus a kind code; the
 * slot types depend on the constructor used. Its roles include Glide data-fetch callbacks that
 * forward to a source-load job while their request is still active, and a registry of type entries
 * grouped by bucket name. Others are per-key lock release with pooling, HTML node serialization,
 * font-result delivery on a Handler, and Room invalidation subscriptions. It also caches
 * service-availability codes and does Gson object construction. kind matters only for default slot
 * setup and construct(); other methods cast the slots directly, so each works only on an instance
 * built for its role.
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;
import app.availability.ServiceAvailability;
import app.callback.ValueSink;
import app.decoder.HeaderListener;
import app.diskcache.KeyLock;
import app.diskcache.KeyLockPool;
import app.fonts.FontCallbackTask;
import app.fonts.FontResult;
import app.html.HtmlNode;
import app.html.WriteSettings;
import app.imageload.CacheStrategy;
import app.imageload.LoadCallback;
import app.imageload.SourceKey;
import app.imageload.SourceLoadJob;
import app.load.LoadKey;
import app.load.LoadOptions;
import app.modelload.LoadRequest;
import app.modelload.LoaderFactory;
import app.pool.ObjectPool;
import app.registry.TypeEntry;
import app.reports.ReportFileStore;
import app.resource.DrawableResource;
import app.runnables.TaskRunnable;
import app.stream.Emitter;
import app.stream.EmitterSource;
import app.tasks.ResultContinuation;
import app.tasks.TaskResult;
import app.text.FontRequestListener;
import app.ui.HostListener;
import app.ui.HostView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import io.reactivex.disposables.Disposables;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.jsoup.SerializationException;

public final class FetcherHolder implements EmitterSource, DataFetcher.DataCallback, ResultContinuation, ObjectConstructor, ValueSink {
    /**
     * Chooses the branch in construct() and the default slot setup in the int constructor.
     */
    public int kind;
    public Object first;
    public Object second;

    /**
     * kind 7 sets up the bucket list and bucket map used by getOrCreateList, and 9 sets up only
     * the map. 8, 10 and 18 leave both slots null. Any other code prepares the lock map and the
     * KeyLockPool used by releaseLock.
     */
    public FetcherHolder(int i) {
        this.kind = i;
        if (i != 18) {
            switch (i) {
                case 7:
                    this.first = new ArrayList();
                    this.second = new HashMap();
                    return;
                case 8:
                    return;
                case 9:
                    this.second = new HashMap();
                    return;
                case 10:
                    return;
                default:
                    this.first = new HashMap();
                    this.second = new KeyLockPool(0);
                    return;
            }
        }
    }

    public FetcherHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public FetcherHolder(HostView second, HostListener first) {
        this.kind = 11;
        this.second = second;
        this.first = first;
    }

    public FetcherHolder(ObjectPool pool) {
        this(new LoaderFactory(pool));
    }

    /**
     * Same fields as the (kind, first, second) constructor, but the arguments come in the order
     * second, first, kind.
     */
    public FetcherHolder(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * kind 12 with an empty availability cache; getAvailabilityCode fills it.
     */
    public FetcherHolder(ServiceAvailability second) {
        this.kind = 12;
        this.first = new SparseIntArray();
        Intrinsics.checkNotNull(second);
        this.second = second;
    }

    /**
     * The insertion adapter is built with this holder and the same database that first keeps.
     */
    public FetcherHolder(RoomDatabase first) {
        this.kind = 0;
        this.first = first;
        this.second = new DaoInsertAdapter(this, first, 3);
    }

    public FetcherHolder(LoaderFactory first) {
        this.kind = 5;
        this.second = new androidx.room.z_2(3);
        this.first = first;
    }

    /**
     * HeaderListener receives the requested size and options during decoding. Any result other
     * than AnimatedImageDrawable is rejected with an IOException instead of being wrapped.
     */
    public static DrawableResource decodeAnimatedDrawable(ImageDecoder.Source source, int width, int height, LoadOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderListener(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new DrawableResource(2, (AnimatedImageDrawable) drawable);
    }

    /**
     * If the fixed resource id cannot be resolved, the context's own package name is returned
     * instead.
     */
    public static String resolvePackageName(Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources().getResourcePackageName(2131886526);
        } catch (Resources.NotFoundException e1) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    @Override
    public final void accept(Object obj) {
        ((Consumer) this.first).accept(obj);
    }

    /**
     * Creates an empty file named by first under the store's root directory. An IOException is
     * logged and swallowed, and an existing file is left as is.
     */
    public final void createMarkerFile() {
        try {
            ReportFileStore holder = (ReportFileStore) this.second;
            String name = (String) this.first;
            holder.getClass();
            new File((File) holder.rootDir, name).createNewFile();
        } catch (IOException e1) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.first), e1);
        }
    }

    /**
     * Acts only while this request is still the job's active one, so a late failure from a
     * replaced request is ignored. The failure is reported against the job's original key together
     * with the fetcher's data source.
     */
    @Override
    public final void onLoadFailed(Exception e1) {
        SourceLoadJob holder = (SourceLoadJob) this.second;
        LoadRequest current = (LoadRequest) this.first;
        LoadRequest active = holder.activeRequest;
        if (active != null && active == current) {
            SourceLoadJob holder2 = (SourceLoadJob) this.second;
            LoadRequest request = (LoadRequest) this.first;
            LoadCallback callback = holder2.callback;
            SourceKey key = holder2.originalKey;
            DataFetcher fetcher = request.fetcher;
            callback.onFetchFailed(key, e1, fetcher, fetcher.getDataSource());
        }
    }

    /**
     * Data from a cacheable source is parked on the job, and the job is rescheduled to continue
     * from it. Null data, or data from a non-cacheable source, goes straight to onFetchReady with
     * both the source key and the original key. Callbacks for a replaced request are ignored.
     */
    @Override
    public final void onDataReady(Object data) {
        SourceLoadJob holder = (SourceLoadJob) this.second;
        LoadRequest current = (LoadRequest) this.first;
        LoadRequest active = holder.activeRequest;
        if (active != null && active == current) {
            SourceLoadJob holder2 = (SourceLoadJob) this.second;
            LoadRequest request = (LoadRequest) this.first;
            CacheStrategy strategy = holder2.helper.cacheStrategy;
            if (data != null && strategy.isCacheable(request.fetcher.getDataSource())) {
                holder2.pendingData = data;
                holder2.callback.reschedule();
                return;
            }
            LoadCallback callback = holder2.callback;
            LoadKey sourceKey = request.sourceKey;
            DataFetcher fetcher = request.fetcher;
            callback.onFetchReady(sourceKey, data, fetcher, fetcher.getDataSource(), holder2.originalKey);
        }
    }

    /**
     * first records bucket names in order of first use, without duplicates. second maps each name
     * to its mutable entry list, created empty on first request and returned live to the caller.
     */
    public final synchronized List getOrCreateList(String str) {
        if (!((List) this.first).contains(str)) {
            ((List) this.first).add(str);
        }
        List list = (List) ((Map) this.second).get(str);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.second).put(str, list);
        }
        return list;
    }

    /**
     * Scans buckets in registration order. A result type is collected when the entry's source type
     * accepts cls and the result is a subtype of cls2, and each result type is collected once. An
     * entry from InputStream to Bitmap matches a query for (FileInputStream, Object).
     */
    public final synchronized ArrayList findRegisteredTypes(Class cls, Class cls2) {
        ArrayList list;
        list = new ArrayList();
        for (String str : (List<String>) this.first) {
            List list2 = (List) ((Map) this.second).get(str);
            if (list2 == null) {
                continue;
            } else {
                for (TypeEntry entry : (List<TypeEntry>) list2) {
                    if (entry.sourceType.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.resultType) && !list.contains(entry.resultType)) {
                        list.add(entry.resultType);
                    }
                }
            }
        }
        return list;
    }

    public final void serializeTo(HtmlNode node, int i) {
        try {
            // The checked IOException is rethrown as jsoup's unchecked SerializationException.
            node.writeHead((Appendable) this.first, i, (WriteSettings) this.second);
        } catch (IOException e1) {
            throw new SerializationException(e1);
        }
    }

    /**
     * Result code 0 posts the typeface to the listener; any other code posts the failure code.
     * Both go through the Handler, so the listener runs on that handler's thread.
     */
    public final void postResult(FontResult result) {
        int resultCode = result.resultCode;
        if (resultCode == 0) {
            FontRequestListener listener = (FontRequestListener) this.first;
            ((Handler) this.second).post(new FontCallbackTask(this, listener, result.typeface, 0));
        } else {
            FontRequestListener listener = (FontRequestListener) this.first;
            ((Handler) this.second).post(new TaskRunnable(this, listener, resultCode, 4));
        }
    }

    /**
     * Lowers the lock's holder count under this object's monitor. At zero, the lock leaves the map
     * and goes back to the pool if the pool has fewer than 10 spare locks. Going from 2 to 1 keeps
     * it mapped. The write lock itself is unlocked only after the map is updated.
     */
    public final void releaseLock(String str) {
        KeyLock lock;
        synchronized (this) {
            Object obj = ((Map) this.first).get(str);
            java.util.Objects.requireNonNull(obj, "Argument must not be null");
            lock = (KeyLock) obj;
            int holders = lock.interestedThreads;
            // A count below 1 means this key was released more often than it was acquired.
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + lock.interestedThreads);
            }
            if ((lock.interestedThreads = holders - 1) == 0) {
                KeyLock removed = (KeyLock) ((Map) this.first).remove(str);
                // The removed entry must be the lock just counted down; any other object there
                // means the map and counts disagree.
                if (removed.equals(lock)) {
                    KeyLockPool pool = (KeyLockPool) this.second;
                    synchronized (pool.queue) {
                        if (pool.queue.size() < 10) {
                            pool.queue.offer(removed);
                        }
                    }
                } else {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + str);
                }
            }
        }
        lock.writeLock.unlock();
    }

    public final void subscribeInvalidation(Emitter emitter) {
        // Watches the table names in second. The observer is registered, and its removal tied to
        // the emitter's disposal, only if the emitter is not already cancelled.
        androidx.room.o_2 observer = new androidx.room.o_2(this, (String[]) this.second, emitter);
        if (!emitter.isCancelled()) {
            ((RoomDatabase) this.first).getInvalidationTracker().a(observer);
            emitter.setDisposable(Disposables.a(new androidx.room.I_2(this, observer)));
        }
        if (!emitter.isCancelled()) {
            // Emits one RxRoom.NOTHING at once, before any table change, unless the emitter was
            // cancelled meanwhile.
            emitter.onNext(RxRoom.NOTHING);
        }
    }

    @Override
    public final Object then(TaskResult task) {
        try {
            // The task argument is not read; the result comes entirely from the Callable in first.
            return ((Callable) this.first).call();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown unchanged.
     * The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final void writeNonTextNode(HtmlNode node, int i) {
        // Nodes whose name is "#text" get no tail output.
        if (!node.nodeName().equals("#text")) {
            try {
                node.writeTail((Appendable) this.first, i, (WriteSettings) this.second);
            } catch (IOException e1) {
                throw new SerializationException(e1);
            }
        }
    }

    /**
     * Uses the value client.h() returns (minVersion) as the cache key in first. A hit returns the
     * stored code. On a miss the cached code is 0 or the service's answer, and it is stored under
     * minVersion, so later calls skip the service. With {17: 0} cached and minVersion 15, the scan
     * finds 17 and caches 15 → 0.
     */
    public final int getAvailabilityCode(Context context, com.google.android.gms.common.api.c_2 client) {
        int i;
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNull(client);
        int minVersion = client.h();
        int code = ((SparseIntArray) this.first).get(minVersion, -1);
        if (code == -1) {
            // A cached success for a higher required version also counts as success here.
            i = 0;
            while (true) {
                if (i >= ((SparseIntArray) this.first).size()) {
                    code = -1;
                    break;
                }
                int keyAt = ((SparseIntArray) this.first).keyAt(i);
                if (keyAt <= minVersion || ((SparseIntArray) this.first).get(keyAt) != 0) {
                    i++;
                } else {
                    code = 0;
                    break;
                }
            }
            if (code == -1) {
                code = ((ServiceAvailability) this.second).getAvailability(context, minVersion);
            }
            ((SparseIntArray) this.first).put(minVersion, code);
            return code;
        }
        return code;
    }

    @Override
    public final Object construct() {
        // kind 19 builds an instance through UnsafeAllocator without running a constructor. Every
        // other kind throws JsonIOException with first as its message.
        switch (this.kind) {
            case 19:
                try {
                    return UnsafeAllocator.INSTANCE.newInstance((Class) this.first);
                } catch (Exception e1) {
                    throw new RuntimeException("Unable to create instance of " + ((Class) this.first) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e1);
                }
            default:
                throw new JsonIOException((String) this.first);
        }
    }
}
