/*
 * Interface that turns an impact sequence's data into a BackoffDecision for retrying its upload.
 */
package com.talvario.sdk.internal.impact;

import com.talvario.sdk.util.BackoffDecision;
import java.util.LinkedHashMap;
import java.util.Map;

public interface ImpactUploadRetryDelayProvider {
    BackoffDecision backOff(ImpactSequenceData impactSequenceData);
}
