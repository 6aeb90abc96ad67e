package app.sensor;

import app.support.MultiModeAdapter;

public final class RecordWrapperFactory implements ExitHandlerFactory {
    public final MultiModeAdapter source;

    public RecordWrapperFactory(MultiModeAdapter multiModeAdapter) {
        this.source = multiModeAdapter;
    }

    @Override
    public final ExitHandler createExitHandler(ExitHandlerInput input) {
        // Throws NullPointerException when source is null. The handler itself is built only from
        // input.
        this.source.getClass();
        return new ExitHandler(input);
    }
}
