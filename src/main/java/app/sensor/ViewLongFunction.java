/*
 * Function object whose only working member is the two-argument apply, which casts its arguments
 * to a View and a Long and returns DwFragment.mapToView of them. It satisfies RxJava's BiFunction
 * and the commons-lang FailableBiFunction with that one method. Every other interface method is a
 * no-op: the numeric ones return 0 and the consumers ignore their arguments.
 */
package app.sensor;

import android.view.View;

import com.talvario.drivewell.app.DwFragment;

import io.reactivex.functions.BiFunction;
import org.apache.commons.lang3.function.FailableBiFunction;

import org.apache.commons.lang3.function.FailableLongToDoubleFunction;
import org.apache.commons.lang3.function.FailableLongToIntFunction;
import org.apache.commons.lang3.function.FailableObjDoubleConsumer;
import org.apache.commons.lang3.function.FailableObjIntConsumer;
import org.apache.commons.lang3.function.FailableObjLongConsumer;
import org.apache.commons.lang3.function.FailableToDoubleBiFunction;
import org.apache.commons.lang3.function.FailableToDoubleFunction;
import org.apache.commons.lang3.function.FailableToIntBiFunction;
import org.apache.commons.lang3.function.FailableToIntFunction;
import org.apache.commons.lang3.function.FailableToLongBiFunction;
import org.apache.commons.lang3.function.FailableToLongFunction;

public final class ViewLongFunction implements BiFunction, FailableBiFunction, FailableLongToDoubleFunction, FailableLongToIntFunction, FailableObjDoubleConsumer, FailableObjIntConsumer, FailableObjLongConsumer, FailableToDoubleBiFunction, FailableToDoubleFunction, FailableToIntBiFunction, FailableToIntFunction, FailableToLongBiFunction, FailableToLongFunction {
    public ViewLongFunction() {
    }

    /**
     * The argument is ignored; this builds the same object as the no-argument constructor.
     */
    public ViewLongFunction(Object sourceTag) {
    }

    @Override // org.apache.commons.lang3.function.FailableToLongBiFunction
    public long applyAsLong(Object first, Object second) {
        // Returns 0 for any inputs, as do all applyAs methods in this class.
        return 0;
    }

    @Override // org.apache.commons.lang3.function.FailableToLongFunction
    public long applyAsLong(Object obj) {
        return 0;
    }

    @Override // org.apache.commons.lang3.function.FailableToIntBiFunction
    public int applyAsInt(Object first, Object second) {
        return 0;
    }

    @Override // org.apache.commons.lang3.function.FailableToIntFunction
    public int applyAsInt(Object obj) {
        return 0;
    }

    @Override // org.apache.commons.lang3.function.FailableToDoubleBiFunction
    public double applyAsDouble(Object first, Object second) {
        return 0;
    }

    @Override // org.apache.commons.lang3.function.FailableToDoubleFunction
    public double applyAsDouble(Object obj) {
        return 0;
    }

    /**
     * The three accept overloads differ only in the primitive type of the second argument, and all
     * ignore both arguments.
     */
    @Override // org.apache.commons.lang3.function.FailableObjLongConsumer
    public void accept(Object obj, long value) {
        // NOP
    }

    /**
     * Does nothing with either argument.
     */
    @Override // org.apache.commons.lang3.function.FailableObjIntConsumer
    public void accept(Object obj, int value) {
        // The argument order is reversed here: value comes first, then obj.
        // NOP
    }

    @Override // org.apache.commons.lang3.function.FailableLongToIntFunction
    public int applyAsInt(long value) {
        return 0;
    }

    @Override // org.apache.commons.lang3.function.FailableObjDoubleConsumer
    public void accept(Object obj, double value) {
        // NOP
    }

    @Override // org.apache.commons.lang3.function.FailableLongToDoubleFunction
    public double applyAsDouble(long value) {
        return 0;
    }

    /**
     * One method serves both BiFunction interfaces because both declare apply with two Object
     * parameters after erasure.
     */
    @Override // io.reactivex.functions.BiFunction, FailableBiFunction
    public Object apply(Object view, Object tick) {
        // A first argument that is not a View, or a second that is not a Long, throws
        // ClassCastException here; a null tick passes the cast.
        return DwFragment.mapToView((View) view, (Long) tick);
    }
}
