/*
 * Declares three score history fetches for an id that differ only in time span. Each takes a
 * Continuation and returns Object, which is the JVM form of a Kotlin suspend function, and
 * resolves to a ServerResponse of ScoreHistoryResponse.
 */
package com.talvario.drivewell.features.trends.data.service;

import com.talvario.drivewell.app.ServerResponse;
import com.talvario.drivewell.features.trends.data.model.ScoreHistoryResponse;

import kotlin.coroutines.Continuation;

public interface ITrendsService {
    Object getCumulativeScoreHistory(long id, Continuation<? super ServerResponse<ScoreHistoryResponse>> continuation);

    Object getNinetyOneScoreHistory(long id, Continuation<? super ServerResponse<ScoreHistoryResponse>> continuation);

    Object getScoreHistory(long id, Continuation<? super ServerResponse<ScoreHistoryResponse>> continuation);
}
