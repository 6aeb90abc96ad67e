/*
 * Stand-in for the native sensor-flow engine (libsensorflow) behind
 * com.talvario.sdk.sensorflow.SensorFlowImpl, which can't be had. It lets the project's code run on
 * the JVM host: an engine handle that counts the samples it is given, no algorithms, so no states
 * and no events. The location fixes it is given go on into the filter engine it was handed at
 * newSensorFlow (its pushLocationAsJSON: the trip file's location lines, as {"ts" ms, "lat", "lon"}).
 * build/prepare.py compiles it with gcc into target/native.
 */
#include <stdio.h>
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

typedef struct {
    long samples;
    long flags;
    jobject filterEngine;
} sensor_flow;

#define FN(name) JNICALL Java_com_talvario_sdk_sensorflow_SensorFlowImpl_##name

static void count(jlong handle) {
    if (handle) {
        ((sensor_flow *) (intptr_t) handle)->samples++;
    }
}

JNIEXPORT jlong FN(newSensorFlow)(JNIEnv *env, jclass cls, jobject wrapper, jstring dataDir, jobject modelFiles,
                                   jobject delegate, jobject filterEngine, jobject assets) {
    sensor_flow *sf = calloc(1, sizeof(sensor_flow));
    sf->filterEngine = filterEngine ? (*env)->NewGlobalRef(env, filterEngine) : NULL;
    return (jlong) (intptr_t) sf;
}

JNIEXPORT void FN(deleteSensorFlow)(JNIEnv *env, jclass cls, jlong handle) {
    sensor_flow *sf = (sensor_flow *) (intptr_t) handle;
    if (sf && sf->filterEngine) {
        (*env)->DeleteGlobalRef(env, sf->filterEngine);
    }
    free(sf);
}

JNIEXPORT void FN(addAccelerometer)(JNIEnv *env, jclass cls, jlong h, jdouble t, jdouble x, jdouble y, jdouble z) { count(h); }
JNIEXPORT void FN(addGyroscope)(JNIEnv *env, jclass cls, jlong h, jdouble t, jdouble x, jdouble y, jdouble z) { count(h); }
JNIEXPORT void FN(addMagnetometer)(JNIEnv *env, jclass cls, jlong h, jdouble t, jdouble x, jdouble y, jdouble z) { count(h); }
JNIEXPORT void FN(addUserAcceleration)(JNIEnv *env, jclass cls, jlong h, jdouble t, jdouble x, jdouble y, jdouble z) { count(h); }
JNIEXPORT void FN(addQuaternion)(JNIEnv *env, jclass cls, jlong h, jdouble t, jdouble x, jdouble y, jdouble z, jdouble w) { count(h); }
JNIEXPORT void FN(addPressure)(JNIEnv *env, jclass cls, jlong h, jdouble t, jdouble kpa) { count(h); }
JNIEXPORT void FN(addLocation)(JNIEnv *env, jclass cls, jlong h, jdouble t, jdouble lat, jdouble lon, jdouble alt,
                               jdouble hAcc, jdouble vAcc, jdouble speed, jdouble dir, jdouble speedAcc,
                               jdouble dirAcc, jboolean valid) {
    count(h);
    sensor_flow *sf = (sensor_flow *) (intptr_t) h;
    if (sf && sf->filterEngine) {
        char json[128];
        snprintf(json, sizeof json, "{\"ts\":%.0f,\"lat\":%.7f,\"lon\":%.7f}", t * 1000.0, lat, lon);
        jmethodID push = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, sf->filterEngine), "pushLocationAsJSON",
                                             "(Ljava/lang/String;Z)V");
        (*env)->CallVoidMethod(env, sf->filterEngine, push, (*env)->NewStringUTF(env, json), JNI_TRUE);
    }
}

JNIEXPORT jobject FN(getAlgorithmStates)(JNIEnv *env, jclass cls, jlong handle) {
    jclass map = (*env)->FindClass(env, "java/util/HashMap");
    return (*env)->NewObject(env, map, (*env)->GetMethodID(env, map, "<init>", "()V"));
}

JNIEXPORT jstring FN(moduleVersion)(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "stand-in");
}

JNIEXPORT void FN(onSensorCollectionChanged)(JNIEnv *env, jclass cls, jlong h, jlong flags) {
    if (h) {
        ((sensor_flow *) (intptr_t) h)->flags = flags;
    }
}

JNIEXPORT void FN(onFilterEngineImpact)(JNIEnv *env, jclass cls, jlong h, jboolean isTag, jdouble t, jint ago) {}
JNIEXPORT void FN(onModelServiceDownloadCompleted)(JNIEnv *env, jclass cls, jlong h, jint state, jboolean resumable) {}
JNIEXPORT void FN(setModuleLogger)(JNIEnv *env, jclass cls, jobject logger) {}
JNIEXPORT void FN(setModuleLogLevel)(JNIEnv *env, jclass cls, jint level) {}
JNIEXPORT void FN(setRemoteConfig)(JNIEnv *env, jclass cls, jlong h, jobject settings) {}
