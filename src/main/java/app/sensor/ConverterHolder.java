package app.sensor;

import converters.Converters;
import fallback.FallbackConverters;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a converter factory chosen by length or given directly.
 */
public final class ConverterHolder {
    public final dagger.internal.Factory converter;

    public ConverterHolder(int length) {
        Object converter;
        
        // Lengths 2, 5 and 6 each get their own converter; any other length, including 0 or a
        // negative value, gets the fallback.
        switch (length) {
            case 2:
                converter = Converters.TYPE_TWO;
                break;
            case 5:
                converter = Checks.TYPE_FIVE;
                break;
            case 6:
                converter = Converters.TYPE_SIX;
                break;
            default:
                converter = FallbackConverters.DEFAULT;
                break;
        }
        this.converter = (dagger.internal.Factory) converter;
    }

    public ConverterHolder(@NotNull dagger.internal.Factory componentFactory) {
        this.converter = componentFactory;
    }
}
