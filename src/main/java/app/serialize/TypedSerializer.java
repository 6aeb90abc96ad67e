package app.serialize;

import app.sensor.PackingAdapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

import org.msgpack.core.MessagePacker;

/**
 * A JSON-tree packer whose string values go through serialize; booleans and numbers are packed as
 * they are (whole numbers of an integer type as integers, every other number as a double).
 */
public abstract class TypedSerializer<T> extends PackingAdapter {
    protected TypedSerializer(MessagePacker packer) {
        super(packer);
    }

    public abstract void serialize(MessagePacker packer, T value) throws IOException;

    @Override
    @SuppressWarnings("unchecked")
    public final void writeField(MessagePacker packer, String key, JsonElement element) throws IOException {
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            packer.packBoolean(primitive.getAsBoolean());
        } else if (primitive.isNumber()) {
            Number number = primitive.getAsNumber();
            if (number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte) {
                packer.packLong(number.longValue());
            } else if (number instanceof BigInteger) {
                packer.packBigInteger((BigInteger) number);
            } else if (number instanceof Double || number instanceof Float || number instanceof BigDecimal) {
                packer.packDouble(number.doubleValue());
            } else {
                // A number parsed from text (LazilyParsedNumber) keeps its written form.
                String text = number.toString();
                if (text.indexOf('.') < 0 && text.indexOf('e') < 0 && text.indexOf('E') < 0) {
                    packer.packLong(Long.parseLong(text));
                } else {
                    packer.packDouble(Double.parseDouble(text));
                }
            }
        } else {
            serialize(packer, (T) primitive.getAsString());
        }
    }
}
