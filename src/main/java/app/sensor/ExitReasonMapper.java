package app.sensor;

/**
 * The ApplicationExitInfo reason-label mapping ProcessExitReasonProvider is built with; the
 * provider applies the labels itself (EXIT SELF ... OTHER, else UNKNOWN), so this holds no state.
 */
public final class ExitReasonMapper {
}
