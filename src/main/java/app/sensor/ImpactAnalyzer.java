/*
 * Contract that analyzes impact data into a Flow, given an integer sample limit and an integer
 * offset.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.impact.ImpactData;

import kotlinx.coroutines.flow.Flow;

public interface ImpactAnalyzer {
    Flow analyze(ImpactData impactData, int maxSamples, int msOffset);
}
