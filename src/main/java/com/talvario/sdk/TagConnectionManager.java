package com.talvario.sdk;

import com.talvario.sdk.internal.tag.TagConnectionFlow;
import com.talvario.sdk.internal.tag.TagMuleManager;

/**
 * One connection session with a tag (download of the tag's trips and impacts over GATT). Only the
 * constructor that {@link TagConnectionManagerFactoryImpl} calls: the BLE connection engine itself
 * is not part of this build, so a session holds its collaborators and does nothing.
 */
public class TagConnectionManager {
    final CoreEnv coreEnv;
    final TagEnv tagEnv;
    final TagConnectionListener listener;
    final TagStatusManager tagStatusManager;
    final TagDb tagDb;
    final TagMuleManager tagMuleManager;
    final TagSynchronousAccess tagSynchronousAccess;
    final ImpactManagerObservable impactManagerObservable;
    final TagConnectionFlow tagConnectionFlow;

    public TagConnectionManager(CoreEnv coreEnv, TagEnv tagEnv, TagConnectionListener listener,
                                TagStatusManager tagStatusManager, TagDb tagDb, TagMuleManager tagMuleManager,
                                TagSynchronousAccess tagSynchronousAccess, ImpactManagerObservable impactManagerObservable,
                                TagConnectionFlow tagConnectionFlow) {
        this.coreEnv = coreEnv;
        this.tagEnv = tagEnv;
        this.listener = listener;
        this.tagStatusManager = tagStatusManager;
        this.tagDb = tagDb;
        this.tagMuleManager = tagMuleManager;
        this.tagSynchronousAccess = tagSynchronousAccess;
        this.impactManagerObservable = impactManagerObservable;
        this.tagConnectionFlow = tagConnectionFlow;
        CLog.w("TagConnectionManager", "tag connection sessions are not supported in this build");
    }
}
