/*
 * Implements the three score history fetches. Each builds a query string, turns it and the id into
 * a URI through TrendsUtils, and passes the URI, the ScoreHistoryResponse class and the
 * continuation to the inherited synchronousRequestGet. That result is returned unchanged. The
 * methods differ only in the ISO 8601 duration written into both page_size and max_age.
 */
package com.talvario.drivewell.features.trends.data.service;

import com.talvario.drivewell.app.ServerResponse;
import com.talvario.drivewell.app.service.BaseService;
import com.talvario.drivewell.features.trends.data.model.ScoreHistoryResponse;
import com.talvario.drivewell.util.TrendsUtils;

import kotlin.coroutines.Continuation;

public final class TrendsService extends BaseService implements ITrendsService {

    @Override // com.talvario.drivewell.features.trends.data.service.ITrendsService
    public Object getCumulativeScoreHistory(long id, Continuation<? super ServerResponse<ScoreHistoryResponse>> continuation) {
        String query;
        // P1Y is an ISO 8601 duration of one year, used for both parameters.
        query = "?page_size=P1Y&max_age=P1Y";
        return this.synchronousRequestGet(TrendsUtils.Companion.getScoreHistoryUri(id, query), ScoreHistoryResponse.class, continuation);
    }

    @Override // com.talvario.drivewell.features.trends.data.service.ITrendsService
    public Object getNinetyOneScoreHistory(long id, Continuation<? super ServerResponse<ScoreHistoryResponse>> continuation) {
        String query;
        // P91D is a duration of ninety-one days.
        query = "?page_size=P91D&max_age=P91D";
        return this.synchronousRequestGet(TrendsUtils.Companion.getScoreHistoryUri(id, query), ScoreHistoryResponse.class, continuation);
    }

    @Override // com.talvario.drivewell.features.trends.data.service.ITrendsService
    public Object getScoreHistory(long id, Continuation<? super ServerResponse<ScoreHistoryResponse>> continuation) {
        String query;
        // P14D is a duration of fourteen days, the shortest of the three spans.
        query = "?page_size=P14D&max_age=P14D";
        return this.synchronousRequestGet(TrendsUtils.Companion.getScoreHistoryUri(id, query), ScoreHistoryResponse.class, continuation);
    }
}
