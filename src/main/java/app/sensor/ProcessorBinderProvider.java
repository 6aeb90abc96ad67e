/*
 * Dagger factory that builds a ProcessorBinder from twelve injected providers. It keeps the
 * providers themselves and passes them on unresolved, so no dependency is obtained in this class.
 */
package app.sensor;


public final class ProcessorBinderProvider implements dagger.internal.Factory {
    public final javax.inject.Provider dao1;
    public final javax.inject.Provider dao2;
    public final javax.inject.Provider dao3;
    public final javax.inject.Provider dao4;
    public final javax.inject.Provider dao5;
    public final javax.inject.Provider dao6;
    public final javax.inject.Provider dao7;
    public final javax.inject.Provider dao8;
    public final javax.inject.Provider dao9;
    public final javax.inject.Provider dao10;
    public final javax.inject.Provider dao11;
    public final javax.inject.Provider dao12;

    public ProcessorBinderProvider(javax.inject.Provider dao1,
            javax.inject.Provider dao2,
            javax.inject.Provider dao3,
            javax.inject.Provider dao4,
            javax.inject.Provider dao5,
            javax.inject.Provider dao6,
            javax.inject.Provider dao7,
            javax.inject.Provider dao8,
            javax.inject.Provider dao9,
            javax.inject.Provider dao10,
            javax.inject.Provider dao11,
            javax.inject.Provider dao12) {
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

    @Override
    public final Object get() {
        // Each call constructs a fresh ProcessorBinder and nothing is cached here. Argument order
        // must match the ProcessorBinder constructor; all twelve share the raw Provider type, so a
        // swap would still compile.
        return new ProcessorBinder(
                this.dao1, this.dao2, this.dao3, this.dao4, this.dao5,
                this.dao6, this.dao7, this.dao8, this.dao9, this.dao10,
                this.dao11, this.dao12);
    }
}
