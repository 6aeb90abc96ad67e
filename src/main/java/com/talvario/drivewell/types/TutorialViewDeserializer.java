package com.talvario.drivewell.types;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.drivewell.util.TutorialUtils;
import com.talvario.sdk.CLog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/*
    Custom deserializer for a TutorialView.
    The "value" field is parsed according to its JSON shape: a list, an object
    (page progress indicator) or a single primitive value.
 */
public final class TutorialViewDeserializer implements JsonDeserializer {

    @Override
    public TutorialView deserialize(JsonElement jsonElement, Type javaType, JsonDeserializationContext jsonContext) {
        if (jsonElement == null) {
            return null;
        }
        // Plain Gson fills every field except the value. That value is rebuilt below from the raw
        // element and attached afterwards.
        TutorialView view = new Gson().fromJson(jsonElement, TutorialView.class);
        // This throws IllegalStateException if the element is not a JSON object, such as an array
        // or primitive.
        JsonObject object = jsonElement.getAsJsonObject();
        // The view always receives this object, even when "value" is missing, null or fails to
        // parse. In those cases it stays as constructed here.
        TutorialValue tutorialValue = new TutorialValue();
        if (object.has("value")) {
            JsonElement value = object.get("value");
            if (!(value instanceof JsonNull)) {
                // The value is re-serialized to JSON text so the TutorialUtils Gson parses it, not
                // the Gson built above.
                String valueStr = value.toString();
                Intrinsics.checkNotNullExpressionValue(valueStr, "toString(...)");
                try {
                    // Arrays are only ever read as lists of TutorialView rows, whatever the view
                    // type.
                    if (value instanceof JsonArray) {
                        // Deal with a list of tutorial view values
                        Type listType = new TypeToken<ArrayList<ArrayList<TutorialView>>>() {}.getType();
                        Object obj = TutorialUtils.Companion.createGson()
                                .fromJson(valueStr, listType);
                        Intrinsics.checkNotNullExpressionValue(obj, "fromJson(...)");
                        tutorialValue.setList((ArrayList)obj);
                    } else if (value instanceof JsonNull) {
                        // Nothing to do here, this is a JsonNull
                    } else if (value instanceof JsonObject) {
                        // Deal with related tutorial view values
                        if (view.type() == TutorialViewType.PAGE_PROGRESS_INDICATOR) {
                            Type progressType = new TypeToken<TutorialProgressIndicator>() {
                            }.getType();
                            Object obj = TutorialUtils.Companion.createGson().fromJson(valueStr, progressType);
                            Intrinsics.checkNotNullExpressionValue(obj, "fromJson(...)");
                            tutorialValue.setProgressIndicator((TutorialProgressIndicator)obj);
                        }
                    } else {
                        // Deal with a single tutorial view value
                        tutorialValue.setValue(value.getAsString());
                    }
                } catch (JsonSyntaxException exc) {
                    // Unable to parse raw JSON data
                    CLog.e("TutorialViewDeserializer",
                            "Unable to parse tutorial view value", exc);
                }
            }
        }
        view.setTutorialValue(tutorialValue);
        return view;
    }

}
