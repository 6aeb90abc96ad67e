/*
 * Stateless Dagger factory for TagConnectionFlowImpl. create always returns one shared factory
 * held by a holder class, while get and newInstance build a fresh TagConnectionFlowImpl on each
 * call.
 */
package com.talvario.sdk.internal.tag;

import dagger.internal.Factory;

public final class TagConnectionFlowImpl_Factory implements Factory {

    public static abstract class InstanceHolder {
        /**
         * Initialized when InstanceHolder is first used, under JVM class-initialization rules.
         */
        private static final TagConnectionFlowImpl_Factory instance = new TagConnectionFlowImpl_Factory();

        public static TagConnectionFlowImpl_Factory getInstance() {
            return instance;
        }
    }

    public TagConnectionFlowImpl_Factory() {
        super();
    }

    public static final TagConnectionFlowImpl_Factory create() {
        return TagConnectionFlowImpl_Factory.InstanceHolder.getInstance();
    }

    public static final TagConnectionFlowImpl newInstance() {
        return new TagConnectionFlowImpl();
    }

    @Override
    public TagConnectionFlowImpl get() {
        return TagConnectionFlowImpl_Factory.newInstance();
    }
}
