package app.sensor;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a converter factory chosen by length or given directly.
 */
public final class ConverterHolder {
    public final dagger.internal.Factory converter;

    public ConverterHolder(int length) {
        Object converter;
        
        // Kind 2 gets the phone-data converter, 5 the activity-recognition mapper, 6 the
        // trigger-event mapper and any other kind the display-state mapper; mappers with
        // dependencies use the other constructor.
        switch (length) {
            case 2:
                converter = new SwitchingProvider(16);
                break;
            case 5:
                converter = new SwitchingProvider(4);
                break;
            case 6:
                converter = new NoArgComponentFactory(25);
                break;
            default:
                converter = new SwitchingProvider(10);
                break;
        }
        this.converter = (dagger.internal.Factory) converter;
    }

    public ConverterHolder(@NotNull dagger.internal.Factory componentFactory) {
        this.converter = componentFactory;
    }
}
