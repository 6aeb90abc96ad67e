/*
 * Binds one captured argument at construction and, on each apply, combines it with the input in
 * the call that kind selects. Kinds 0 to 7 each pick one call, and any other kind value falls to
 * the default. Both values are cast to the types the chosen call expects, so a mismatch throws
 * ClassCastException at apply time.
 */
package com.talvario.sdk.sensorflow;

import com.talvario.sdk.sensorflowinterface.SensorFlowAlgorithmState;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class CapturingFunction implements Function {
  public final int kind;
  public final Object argument;

  public CapturingFunction(int kind, Object argument) {
    this.kind = kind;
    this.argument = argument;
  }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                // Uses argument as the enum values array and the input entry's Integer value as an
                // index into it, so an entry whose value is 2 yields argument[2].
                return SensorFlowImpl.toAlgorithmState((SensorFlowAlgorithmState[]) argument,
                        (Map.Entry) input);
            case 1:
                return org.apache.commons.compress.compressors.FileNameUtil.a((Map.Entry) argument,
                        (String) input);
            case 2:
                // Returns the input path relative to the captured base path, e.g. base /a and
                // input /a/b/c give b/c.
                return ((Path) argument).relativize((Path) input);
            case 3:
                return org.apache.commons.lang3.Functions.n((org.apache.commons.lang3.Functions
                                .FailableFunction) argument,
                        input);
            case 4:
                return org.apache.commons.lang3.Streams.ArrayCollector.b((org.apache.commons.lang3.Streams.ArrayCollector) argument, (List) input);
            case 5:
                return org.apache.commons.lang3.concurrent.Memoizer.d((org.apache.commons.lang3.concurrent.Computable) argument, input);
            case 6:
                return org.apache.commons.lang3.exception.ExceptionUtils.a((String) input,
                        (Throwable) argument);
            case 7:
                return org.apache.commons.lang3.function.Failable.s((org.apache.commons.lang3
                                .function.FailableFunction) argument,
                        input);
            default:
                return org.apache.commons.lang3.stream.Streams.ArrayCollector.b((org.apache.commons.lang3.stream.Streams.ArrayCollector) argument, (List) input);
        }
    }
}
