/*
 * Serializes a Kotlin String as raw JSON instead of as a quoted string. With a streaming JSON
 * encoder the text is emitted as an unquoted literal. With a JSON decoder, whatever element is
 * found is turned back into its JSON text. Other encoders and decoders treat the value as a plain
 * string. The descriptor reports a primitive string kind named RawJsonString.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.internal.JsonEncodingException;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

public final class RawJsonStringSerializer implements KSerializer {
   public static final RawJsonStringSerializer INSTANCE = new RawJsonStringSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException for any value that is not a String.
      encodeRawString(encoder, (String) value);
   }

   // Writes the string as unquoted JSON when the encoder is a JSON encoder.
   public final void encodeRawString(Encoder encoder, String value) {
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(value, "value");
      if (encoder instanceof StreamingJsonEncoder) {
         StreamingJsonEncoder jsonEncoder = (StreamingJsonEncoder) encoder;
         JsonNull.INSTANCE.getClass();
         // Only the exact text null is refused. Anything else, including blank or malformed text,
         // is written verbatim, so the caller must pass valid JSON.
         if (Intrinsics.areEqual(value, "null")) {
            throw new JsonEncodingException("Creating a literal unquoted value of 'null' is forbidden. If you want to create JSON null literal, use JsonNull object, otherwise, use JsonPrimitive");
         }
         JsonPrimitive literal = JsonElementKt.JsonUnquotedLiteral(value);
         jsonEncoder.encodeSerializableValue(JsonElementSerializer.INSTANCE, literal);
      } else {
         encoder.encodeString(value);
      }

   }

   @Override
   public final String deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
      // Re-serializing the element drops the input's whitespace, so { "a" : 1 } comes back as
      // {"a":1}, and a JSON string keeps its surrounding quotes.
      return decoder instanceof JsonDecoder ? ((JsonDecoder) decoder).decodeJsonElement().toString() : decoder.decodeString();
   }

   private RawJsonStringSerializer() {
   }

   static {
      SerialDescriptor serialDescriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("RawJsonString", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
      descriptor = serialDescriptor;
   }
}
