package com.talvario.sdk;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Runs a tag authorization ({@link TagAuthorizer#authorizeTag}) when the observable is subscribed.
 */
public final class AuthorizeOnSubscribe implements ObservableOnSubscribe<Object> {
    private final TagAuthorizer authorizer;

    public AuthorizeOnSubscribe(TagAuthorizer authorizer) {
        this.authorizer = authorizer;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        authorizer.authorizeTag(emitter);
    }
}
