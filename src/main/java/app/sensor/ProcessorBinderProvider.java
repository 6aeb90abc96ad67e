package app.sensor;

import inject.ComponentFactory;
import inject.DaoRegistry;

/**
 * Factory that holds twelve registries and builds a new ProcessorBinder on every get().
 */
public final class ProcessorBinderProvider implements ComponentFactory {
    public final DaoRegistry dao1;
    public final DaoRegistry dao2;
    public final DaoRegistry dao3;
    public final DaoRegistry dao4;
    public final DaoRegistry dao5;
    public final DaoRegistry dao6;
    public final DaoRegistry dao7;
    public final DaoRegistry dao8;
    public final DaoRegistry dao9;
    public final DaoRegistry dao10;
    public final DaoRegistry dao11;
    public final DaoRegistry dao12;

    public ProcessorBinderProvider(DaoRegistry dao1,
            DaoRegistry dao2,
            DaoRegistry dao3,
            DaoRegistry dao4,
            DaoRegistry dao5,
            DaoRegistry dao6,
            DaoRegistry dao7,
            DaoRegistry dao8,
            DaoRegistry dao9,
            DaoRegistry dao10,
            DaoRegistry dao11,
            DaoRegistry dao12) {
        this.dao1 = dao1;
        this.dao2 = dao2;
        this.dao3 = dao3;
        this.dao4 = dao4;
        this.dao5 = dao5;
        this.dao6 = dao6;
        this.dao7 = dao7;
        this.dao8 = dao8;
        this.dao9 = dao9;
        this.dao10 = dao10;
        this.dao11 = dao11;
        this.dao12 = dao12;
    }

    /**
     * No caching: each call creates a new instance.
     */
    @Override
    public final Object get() {
        // The binder takes the registries by position, so their order must match this list
        // exactly.
        return new ProcessorBinder(
                this.dao1, this.dao2, this.dao3, this.dao4, this.dao5,
                this.dao6, this.dao7, this.dao8, this.dao9, this.dao10,
                this.dao11, this.dao12);
    }
}
