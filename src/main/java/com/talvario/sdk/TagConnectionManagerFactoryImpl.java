/*
 * Builds TagConnectionManager objects. The dependencies shared by all connections are given once
 * to the constructor, and each create call combines them with a per-connection listener and
 * synchronous access into a new manager. Every argument is null-checked up front with Kotlin's
 * Intrinsics, so a null fails at construction or creation, with an exception naming the parameter,
 * rather than later inside the manager.
 */
package com.talvario.sdk;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.sdk.internal.tag.TagConnectionFlow;
import com.talvario.sdk.internal.tag.TagMuleManager;

public final class TagConnectionManagerFactoryImpl implements TagConnectionManagerFactory {
    private final CoreEnv coreEnv;
    private final TagEnv tagEnv;
    private final TagStatusManager tagStatusManager;
    private final TagDb tagDb;
    private final TagMuleManager tagMuleManager;
    private final ImpactManagerObservable impactManagerObservable;
    private final TagConnectionFlow tagConnectionFlow;

    public TagConnectionManagerFactoryImpl(CoreEnv coreEnv, TagEnv tagEnv,
                                           TagStatusManager tagStatusManager, TagDb tagDb, TagMuleManager tagMuleManager,
                                           ImpactManagerObservable impactManagerObservable,
                                           TagConnectionFlow tagConnectionFlow) {
        Intrinsics.checkNotNullParameter(coreEnv, "coreEnv");
        Intrinsics.checkNotNullParameter(tagEnv, "tagEnv");
        Intrinsics.checkNotNullParameter(tagStatusManager, "tagStatusManager");
        Intrinsics.checkNotNullParameter(tagDb, "tagDb");
        Intrinsics.checkNotNullParameter(tagMuleManager, "tagMuleManager");
        Intrinsics.checkNotNullParameter(impactManagerObservable, "impactManagerObservable");
        Intrinsics.checkNotNullParameter(tagConnectionFlow, "tagConnectionFlow");

        this.coreEnv = coreEnv;
        this.tagEnv = tagEnv;
        this.tagStatusManager = tagStatusManager;
        this.tagDb = tagDb;
        this.tagMuleManager = tagMuleManager;
        this.impactManagerObservable = impactManagerObservable;
        this.tagConnectionFlow = tagConnectionFlow;
    }

    @Override
    public TagConnectionManager create(TagConnectionListener tagConnectionListener, TagSynchronousAccess tagSynchronousAccess) {
        Intrinsics.checkNotNullParameter(tagConnectionListener, "tagConnectionListener");
        Intrinsics.checkNotNullParameter(tagSynchronousAccess, "tagSynchronousAccess");

        // A fresh manager on each call; the shared collaborators are the same instances for every
        // manager this factory makes.
        return new TagConnectionManager(coreEnv, tagEnv, tagConnectionListener, tagStatusManager,
                tagDb, tagMuleManager, tagSynchronousAccess,
                impactManagerObservable, tagConnectionFlow);
    }
}
