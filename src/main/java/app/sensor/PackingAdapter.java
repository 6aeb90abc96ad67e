package app.sensor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.msgpack.core.MessagePacker;

/**
 * Writes a Gson JSON tree as MessagePack: objects become maps (keys as strings), arrays become
 * arrays and JSON null becomes nil. Each primitive goes to writeField with the key of the object
 * field that holds it (the enclosing field's key for array elements, null at the top).
 */
public abstract class PackingAdapter implements JsonFieldWriter {
    public final MessagePacker packer;

    protected PackingAdapter(MessagePacker packer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packer, "packer");
        this.packer = packer;
    }

    public abstract void writeField(MessagePacker packer, String key, JsonElement element) throws IOException;

    @Override
    public final void writeValue(JsonElement element, String key) throws IOException {
        if (element == null || element.isJsonNull()) {
            this.packer.packNil();
        } else if (element.isJsonObject()) {
            Set<Map.Entry<String, JsonElement>> entries = element.getAsJsonObject().entrySet();
            this.packer.packMapHeader(entries.size());
            for (Map.Entry<String, JsonElement> entry : entries) {
                this.packer.packString(entry.getKey());
                writeValue(entry.getValue(), entry.getKey());
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            this.packer.packArrayHeader(array.size());
            for (JsonElement item : array) {
                writeValue(item, key);
            }
        } else {
            writeField(this.packer, key, element);
        }
    }
}
