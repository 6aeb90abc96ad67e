/*
 * One adapter class implements many unrelated callback interfaces, and the int kind set at
 * construction picks the branch taken by encode, build, select, the media initializers, construct
 * and test, while the other methods ignore kind. Its work includes writing byte buffers or GIF
 * data to files, building model loaders, and comparing local and remote module versions. It also
 * opens and closes ParcelFileDescriptors, wraps component factories, parses crash-reporting
 * settings JSON and creates collections. Two static helpers give a chart fill level and the
 * session generator. Instances hold no state besides kind.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

import chartdata.LineData;
import chartdata.LineDataSet;

import chartprovider.LineDataProvider;

import components.ComponentSpec;
import components.RegistrarProcessor;

import crash.SessionSettings;

import decode.DecodeListener;

import diskcache.FileCache;
import diskcache.OpenerAdapter;

import dynamite.ModuleVersions;
import dynamite.VersionPolicy;
import dynamite.VersionSource;

import engine.CacheWriter;
import engine.FeatureFlags;
import engine.Resource;

import events.ActivityEvent;
import events.ActivityEventListener;

import executor.ThrowableHandler;

import firebase.FirebaseApp;

import functions.ValueFunction;
import functions.ValuePredicate;

import gif.AnimatedGif;

import gifdecoder.FrameDecoder;

import load.CacheKey;
import load.DataEncoder;
import load.EncodeOptions;
import load.ResultEncoder;

import manager.LifecycleListener;
import manager.LifecycleSource;
import manager.ListenerRegistry;

import model.DescriptorOpener;
import model.FileModelLoader;
import model.ForwardingLoader;
import model.ImageUrl;
import model.Loader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.UrlLoader;

import selection.SelectionResult;

import settings.Settings;
import settings.SettingsParser;

import tasks.PendingTask;
import tasks.TaskContinuation;

import trace.NamedFactory;

import util.BufferFiles;

import video.ByteBufferDataSource;
import video.ExtractorInitializer;
import video.RetrieverInitializer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.sessions.SessionGenerator;
import com.google.gson.internal.ObjectConstructor;
import com.squareup.picasso.w_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiModeAdapter implements SettingsParser, RegistrarProcessor, ObjectConstructor, ActivityEventListener, w_2, ValueFunction, ValuePredicate, FileCache, DecodeListener, LoaderFactory, DataEncoder, DescriptorOpener, ExtractorInitializer, RetrieverInitializer, ResultEncoder, ListenerRegistry, LifecycleSource, ThrowableHandler, VersionSource, VersionPolicy, TaskContinuation{
    public static volatile MultiModeAdapter instance;
    public int kind;

    /**
     * The no-argument form uses kind 0, which falls to the default branch of every switch in this
     * class.
     */
    public MultiModeAdapter(){
        this(0, null);
    }

    public MultiModeAdapter(int kind){
        this.kind = kind;
    }

    /**
     * The second argument is ignored, and only kind is stored.
     */
    public MultiModeAdapter(int kind, Object o){
        this.kind = kind;
    }

    @Override
    public File get(CacheKey key) {
        return null;
    }

    @Override
    public boolean encode(Object o, File file, EncodeOptions options) {
        // Kind 3 expects o to be a ByteBuffer. Every other kind expects a Resource wrapping an
        // AnimatedGif, and a mismatched object fails with ClassCastException. A write failure
        // becomes a false return rather than an exception.
        switch(kind){
            case 3: {
                ByteBuffer byteBuffer = (ByteBuffer) o;
                try {
                    BufferFiles.writeToFile(byteBuffer, file);
                    return true;
                } catch (IOException e) {
                    return false;
                }
            }
            default: {
                AnimatedGif gif = (AnimatedGif) ((Resource)o).get();
                try {
                    // asReadOnlyBuffer gives a view with its own position, so writing it out does
                    // not move the decoder's buffer position or let the writer change its bytes.
                    BufferFiles.writeToFile(((FrameDecoder) gif.state.frameLoader.decoder).rawData.asReadOnlyBuffer(), file);
                    return true;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                    return false;
                }
            }
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        // SOURCE is returned for every options value, whatever the kind.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public void handle(Throwable th) {
        // The throwable is only logged, and only when the tag is loggable at ERROR; it is never
        // rethrown.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", th);
        }
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        // Kind 2 builds a file loader around an OpenerAdapter given this adapter, whose open,
        // close and getDataClass handle read-only ParcelFileDescriptors. Kind 6 forwards to the
        // registry's Uri-to-ParcelFileDescriptor loader. Any other kind wraps the registry's
        // ImageUrl-to-InputStream loader.
        return switch (kind) {
            case 2 -> new FileModelLoader(0, new OpenerAdapter(1, this));
            case 6 -> new ForwardingLoader(registry.build(Uri.class, ParcelFileDescriptor.class), 0);
            default -> new UrlLoader(registry.build(ImageUrl.class, InputStream.class));
        };
    }

    @Override
    public void put(CacheKey key, CacheWriter writer) {
    }

    @Override
    public int getLocalVersion(Context context, String str) {
        return ModuleVersions.getLocalVersion(context, str);
    }

    @Override
    public int getRemoteVersion(Context context, String str, boolean flag) {
        return ModuleVersions.getRemoteVersion(context, str, flag);
    }

    @Override
    public SelectionResult select(Context context, String str, VersionSource source) {
        // Both branches give 0 only when local and remote are both 0, and otherwise give -1 or 1;
        // they differ on ties. Kind 22 gives -1 when local >= remote, so local 3 and remote 3
        // yields -1, while local 5 and remote 7 yields 1. The default gives 1 when remote >=
        // local, so 3 and 3 yields 1, while local 7 and remote 5 yields -1.
        return switch (kind) {
            case 22: {
                SelectionResult result = new SelectionResult();
                result.localVersion = source.getLocalVersion(context, str);
                result.remoteVersion = source.getRemoteVersion(context, str, true);
                int local = result.localVersion;
                int selection = 0;
                int remote = result.remoteVersion;
                if (local != 0 || remote != 0) {
                    selection = local >= remote ? -1 : 1;
                }
                result.selection = selection;
                yield result;
            }
            default: {
                SelectionResult result = new SelectionResult();
                result.localVersion = source.getLocalVersion(context, str);
                result.remoteVersion = source.getRemoteVersion(context, str, true);
                int local = result.localVersion;
                int selection = 0;
                int remote = result.remoteVersion;
                if (local != 0 || remote != 0) {
                    selection = remote >= local ? 1 : -1;
                }
                result.selection = selection;
                yield result;
            }
        };
    }

    @Override
    public void initializeExtractor(MediaExtractor mediaExtractor, Object o) throws IOException {
        // Kind 9 reads from an in-memory ByteBuffer through a ByteBufferDataSource. Every other
        // kind expects a ParcelFileDescriptor and hands over its file descriptor, and a wrong type
        // throws ClassCastException.
        switch(kind){
            case 9: {
                ByteBuffer byteBuffer = (ByteBuffer) o;
                mediaExtractor.setDataSource(new ByteBufferDataSource(byteBuffer));
                return;
            }
            default: {
                mediaExtractor.setDataSource(((ParcelFileDescriptor) o).getFileDescriptor());
                return;
            }
        }
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object o) {
        // Uses the same kind split as initializeExtractor, so one adapter must receive the same
        // data type for both.
        switch(kind){
            case 9: {
                ByteBuffer byteBuffer = (ByteBuffer) o;
                mediaMetadataRetriever.setDataSource(new ByteBufferDataSource(byteBuffer));
                return;
            }
            default: {
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) o).getFileDescriptor());
                return;
            }
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Order is kept: each component appears once in the result, at its original position.
        ArrayList arrayList = new ArrayList();
        for (ComponentSpec component : (List<ComponentSpec>) componentRegistrar.getComponents()) {
            String str = component.name;
            // Only named components are rebuilt. The copy keeps every other field and replaces the
            // factory with a NamedFactory carrying the name and the original component, while
            // unnamed components pass through unchanged.
            if(str != null){
                component = new ComponentSpec(str, component.providedInterfaces, component.dependencies, component.instantiation, component.type, new NamedFactory(str, 1, component), component.publishedEvents);
            }

            arrayList.add(component);
        }

        return arrayList;
    }

    @Override
    public void onDecodeComplete(Bitmap bitmap, BitmapPool pool) {
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(Object o) throws IOException {
        ((ParcelFileDescriptor) o).close();
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // Listeners are started at once on registration and removal does nothing, so this source
        // never stops them.
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    @Override
    public void teardown() {
    }

    @Override
    public void onEvent(ActivityEvent event) {
    }

    @Override
    public void attach(Activity activity) {
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // The descriptor is opened read-only and is released through close. A missing file throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Settings parseSettings(MultiModeAdapter multiModeAdapter, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        // Missing keys fall back to defaults: a 3600-second cache, 10.0 uploads per minute, a
        // backoff base of 1.2 and a 60-second backoff step.
        int optInt = json.optInt("cache_duration", 3600);
        double optDouble = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = json.optDouble("on_demand_backoff_base", 1.2d);
        int optInt2 = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionSettings sessionSettings;
        // Without a session object, optInt on an empty JSONObject yields the default of 8 custom
        // exception events.
        if (json.has("session")) {
            sessionSettings = new SessionSettings(json.getJSONObject("session").optInt("max_custom_exception_events", 8));
        } else {
            sessionSettings = new SessionSettings(new JSONObject().optInt("max_custom_exception_events", 8));
        }
        // Unlike the other keys, features is required: getJSONObject throws JSONException when it
        // is absent. Inside it, reports default to on, while ANRs and build IDs default to off.
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        boolean collectBuildIds = features.optBoolean("collect_build_ids", false);

        FeatureFlags featureFlags = new FeatureFlags(collectReports, collectAnrs, collectBuildIds);
        // Widening to long makes 1000 * cacheDuration a long product. With the 3600 default, the
        // expiry is now plus 3,600,000 milliseconds.
        long cacheDuration = optInt;
        // Without an explicit expiry the cache duration (seconds) is counted from now.
        return new Settings(json.has("expires_at") ? json.optLong("expires_at") : System.currentTimeMillis() + 1000 * cacheDuration, sessionSettings, featureFlags, optDouble, optDouble2, optInt2);
    }

    @Override
    public Object then(PendingTask task) {
        // A failure is only logged, and the continuation yields null whether or not the task
        // succeeded.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    @Override
    public Object construct() {
        // Kind 11 gives a LinkedHashSet, 12 an ArrayList and 13 a ConcurrentHashMap. Every other
        // kind gets a LinkedHashMap, so the default keeps insertion order.
        return switch (kind) {
            case 11 -> new LinkedHashSet<>();
            case 12 -> new ArrayList<>();
            case 13 -> new ConcurrentHashMap<>();
            default -> new LinkedHashMap<>();
        };
    }

    @Override
    public Object apply(Object object) {
        // The argument must be a non-null String, since System.getProperty throws for a null key.
        // An unset property returns null.
        return System.getProperty((String) object);
    }

    @Override
    public boolean test(Object o) {
        // Kind 24 rejects every value, and all other kinds accept every value; the argument itself
        // is never examined.
        return switch(kind){
            case 24 -> false;
            default -> true;
        };
    }


    // Y value the area under the line is filled down (or up) to.
    public static float getLineFillBoundary(LineDataSet dataSet, LineDataProvider provider) {
        // Starts from the chart's visible Y range. If this data set has values on both sides of
        // zero (yMax > 0 and yMin < 0), the fill goes to 0. Otherwise the chart maximum becomes 0
        // when the line data rises above zero, and the chart minimum becomes 0 when it falls below
        // zero. A set with yMin >= 0 then fills to that minimum, and any other set fills to the
        // maximum. Example: set yMin 2, line data yMin -1, chart min -1 gives 0; line data yMin 1
        // and chart min 0.5 gives 0.5.
        float yChartMax = provider.getYChartMax();
        float yChartMin = provider.getYChartMin();
        LineData lineData = provider.getLineData();
        float fillBoundary = 0.0f;
        // The negated comparisons also send NaN bounds into this branch.
        if (!(dataSet.yMax > 0.0f) || !(dataSet.yMin < 0.0f)) {
            if (lineData.yMax > 0.0f) {
                yChartMax = 0.0f;
            }

            if (lineData.yMin < 0.0f) {
                yChartMin = 0.0f;
            }

            fillBoundary = dataSet.yMin >= 0.0f ? yChartMin : yChartMax;
        }

        return fillBoundary;
    }

    public static SessionGenerator getSessionGenerator() {
        // Looks the generator up among the default FirebaseApp's components.
        // checkNotNullExpressionValue throws a NullPointerException instead of returning null when
        // the lookup yields nothing.
        Object generator = FirebaseApp.getInstance().get(SessionGenerator.class);
        Intrinsics.checkNotNullExpressionValue(generator, "Firebase.app[SessionGenerator::class.java]");
        return (SessionGenerator) generator;

    }

}
