/*
 * Builds outgoing JSON messages and parses incoming ones for a Bluetooth link in which each
 * message names a central and a peripheral by MAC address and port. Request builders start from
 * buildBaseJson, add a BtMessageType value under "type" plus any handle or hex data, and return
 * the serialized string. Parsers read single fields from a received JsonObject or turn it into
 * Android GATT objects and mock device, scan record and scan result types. Service lists nest
 * service objects, each holding characteristic objects with a UUID, property names and a handle.
 */
package com.talvario.sdk.bluetooth;

import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class BtJSONUtilKt {
   /**
    * Fills the four addressing fields that every request except the connect request carries;
    * callers add "type" and any payload.
    */
   private static final JsonObject buildBaseJson(String pmac, String cmac, int pport, int cport) {
      JsonObject json = new JsonObject();
      json.addProperty("central", cmac);
      json.addProperty("peripheral", pmac);
      json.addProperty("cport", cport);
      json.addProperty("pport", pport);
      return json;
   }

   public static final CmtBluetoothDevice getBluetoothDeviceFromJson(JsonObject jsonObject) {
      // checkNotNullParameter throws a NullPointerException naming the parameter when it is null,
      // and each public method here starts with the same check.
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      // Only the "mac" field is read, and the device is a mock built from that address.
      return new CmtBluetoothDeviceMock(getMacFromJson(jsonObject));
   }

   /**
    * Turns a JSON characteristic into a BluetoothGattCharacteristic by OR-ing Android property and
    * permission bits for each listed property name. For example ["Read","Notify"] gives properties
    * 2 | 16 = 18 and permission 1, and since bit 4 is not set the write type is 2.
    */
   public static final BluetoothGattCharacteristic getCharFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      String uuid = jsonObject.get("characteristic_uuid").getAsString();
      Intrinsics.checkNotNullExpressionValue(uuid, "getAsString(...)");
      int properties = 0;
      JsonArray propertyArray = jsonObject.get("properties").getAsJsonArray();
      int size = propertyArray.size();
      int i = 0;
      int perm = 0;

      for(; i < size; ++i) {
         String property = propertyArray.get(i).getAsString();
         Intrinsics.checkNotNullExpressionValue(property, "getAsString(...)");
         Locale locale = Locale.getDefault();
         Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
         // Names are matched case-insensitively after lowercasing with the default locale, and an
         // unrecognised name adds no bits.
         String prop = property.toLowerCase(locale);
         Intrinsics.checkNotNullExpressionValue(prop, "toLowerCase(...)");
         switch (prop) {
            case "read":
               // 2 is PROPERTY_READ and 1 PERMISSION_READ; write and write-without-response both
               // grant PERMISSION_WRITE (16), with property 8 or 4 respectively.
               properties |= 2;
               perm |= 1;
               break;
            case "write":
               properties |= 8;
               perm |= 16;
               break;
            case "writewithoutresponse":
               properties |= 4;
               perm |= 16;
               break;
            case "notify":
               properties |= 16;
               break;
            case "indicate":
               properties |= 32;
               break;
         }
      }

      BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(uuid), properties, perm);
      // A characteristic that allows writing without response (property 4) gets write type 1,
      // WRITE_TYPE_NO_RESPONSE; every other one gets 2, WRITE_TYPE_DEFAULT, even when it is not
      // writable at all.
      if ((properties & 4) != 0) {
         characteristic.setWriteType(1);
      } else {
         characteristic.setWriteType(2);
      }

      return characteristic;
   }

   /**
    * Unlike the other request builders, this one skips buildBaseJson and carries no pport.
    */
   public static final String getConnectRequestJsonString(String pmac, String cmac, int cport) {
      Intrinsics.checkNotNullParameter(pmac, "pmac");
      Intrinsics.checkNotNullParameter(cmac, "cmac");
      JsonObject obj = new JsonObject();
      obj.addProperty("type", BtMessageType.CONNECT.getValue());
      obj.addProperty("central", cmac);
      obj.addProperty("peripheral", pmac);
      obj.addProperty("cport", cport);
      String result = obj.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   public static final byte[] getDataFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      // The "data" field is hex text decoded by StringUtil.hexToBytes, and a null result makes
      // checkNotNull throw rather than return null.
      byte[] data = StringUtil.hexToBytes(jsonObject.get("data").getAsString());
      Intrinsics.checkNotNull(data);
      return data;
   }

   public static final String getDisconnectJsonString(String pmac, String cmac, int pport, int cport) {
      Intrinsics.checkNotNullParameter(pmac, "pmac");
      Intrinsics.checkNotNullParameter(cmac, "cmac");
      JsonObject obj = buildBaseJson(pmac, cmac, pport, cport);
      obj.addProperty("type", BtMessageType.DISCONNECT.getValue());
      String result = obj.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   public static final String getDiscoverServicesRequestJsonString(String pmac, String cmac, int pport, int cport) {
      Intrinsics.checkNotNullParameter(pmac, "pmac");
      Intrinsics.checkNotNullParameter(cmac, "cmac");
      JsonObject obj = buildBaseJson(pmac, cmac, pport, cport);
      obj.addProperty("type", BtMessageType.DISCOVER.getValue());
      String result = obj.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   /**
    * A message without "handle" throws a NullPointerException here, because Gson's get returns
    * null for an absent key; the other single-field readers behave the same way.
    */
   public static final int getHandleFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      return jsonObject.get("handle").getAsInt();
   }

   /**
    * Maps each characteristic UUID across all services to its handle. Parsing and reprinting the
    * UUID gives keys in the canonical form of UUID.toString, so differently cased inputs map to
    * the same key, and a UUID that appears in two services keeps the handle seen last.
    */
   public static final Map<String, Integer> getHandleMapFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      HashMap<String, Integer> map = new HashMap<>();
      Object services = jsonObject.get("services");
      Intrinsics.checkNotNullExpressionValue(services, "getAsJsonArray(...)");
      int serviceCount = ((JsonArray)services).size();

      for(int i = 0; i < serviceCount; ++i) {
         JsonObject service = ((JsonArray)services).get(i).getAsJsonObject();
         Object characteristics = service.get("characteristics");
         int characteristicLength = ((JsonArray)characteristics).size();

         for(int k = 0; k < characteristicLength; ++k) {
            JsonObject charObject = ((JsonArray)characteristics).get(k).getAsJsonObject();
            String uuid = UUID.fromString(charObject.get("characteristic_uuid").getAsString()).toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            map.put(uuid, charObject.get("handle").getAsInt());
         }
      }

      return map;
   }

   public static final String getIndicateDoneJsonString(String pmac, String cmac, int pport, int cport, int handle) {
      Intrinsics.checkNotNullParameter(pmac, "pmac");
      Intrinsics.checkNotNullParameter(cmac, "cmac");
      JsonObject obj = buildBaseJson(pmac, cmac, pport, cport);
      obj.addProperty("handle", handle);
      obj.addProperty("type", BtMessageType.INDICATE_DONE.getValue());
      String result = obj.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   /**
    * The flag is sent under "request_response", the same key getRequestResponseFromJson reads from
    * received messages.
    */
   public static final String getKeepAliveJsonString(String pmac, String cmac, int pport, int cport, boolean responseRequested) {
      Intrinsics.checkNotNullParameter(pmac, "pmac");
      Intrinsics.checkNotNullParameter(cmac, "cmac");
      JsonObject obj = buildBaseJson(pmac, cmac, pport, cport);
      obj.addProperty("type", BtMessageType.KEEPALIVE.getValue());
      obj.addProperty("request_response", responseRequested);
      String result = obj.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   public static final String getMacFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      String mac = jsonObject.get("mac").getAsString();
      Intrinsics.checkNotNullExpressionValue(mac, "getAsString(...)");
      return mac;
   }

   public static final int getPPortFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      return jsonObject.get("pport").getAsInt();
   }

   public static final String getReadRequestJson(String pmac, String cmac, int pport, int cport, int handle) {
      Intrinsics.checkNotNullParameter(pmac, "pmac");
      Intrinsics.checkNotNullParameter(cmac, "cmac");
      JsonObject obj = buildBaseJson(pmac, cmac, pport, cport);
      obj.addProperty("type", BtMessageType.READ.getValue());
      obj.addProperty("handle", handle);
      String result = obj.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   public static final boolean getRequestResponseFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      return jsonObject.get("request_response").getAsBoolean();
   }

   public static final int getRssiFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      return jsonObject.get("rssi").getAsInt();
   }

   public static final CmtScanRecord getScanRecordFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      return new CmtScanRecordMock(getDataFromJson(jsonObject));
   }

   /**
    * All three parts come from one object: hex "data" for the scan record, "mac" for the device
    * and "rssi" for the signal strength.
    */
   public static final CmtScanResult getScanResultFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      CmtScanRecord scanRecord = getScanRecordFromJson(jsonObject);
      CmtBluetoothDevice device = getBluetoothDeviceFromJson(jsonObject);
      int rssi = getRssiFromJson(jsonObject);
      return new CmtScanResultMock(scanRecord, rssi, device);
   }

   /**
    * Always builds a primary service, since no service type is read from the JSON, and adds one
    * characteristic per entry in "characteristics" through getCharFromJson.
    */
   public static final BluetoothGattService getServiceFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      String prop = jsonObject.get("service_uuid").getAsString();
      Intrinsics.checkNotNullExpressionValue(prop, "getAsString(...)");
      BluetoothGattService service = new BluetoothGattService(UUID.fromString(prop), BluetoothGattService.SERVICE_TYPE_PRIMARY);
      JsonArray charObjects = jsonObject.get("characteristics").getAsJsonArray();
      int i = charObjects.size();

      for(int index = 0; index < i; ++index) {
         BluetoothGattCharacteristic characteristic = getCharFromJson(charObjects.get(index).getAsJsonObject());
         service.addCharacteristic(characteristic);
      }

      return service;
   }

   /**
    * The list keeps the order of the "services" array, and an empty array gives an empty list.
    */
   public static final List<BluetoothGattService> getServicesListFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      Object servicesArrayJson = jsonObject.get("services").getAsJsonArray();
      ArrayList<BluetoothGattService> services = new ArrayList<>();
      int i = ((JsonArray)servicesArrayJson).size();

      for(int index = 0; index < i; ++index) {
         services.add(getServiceFromJson(((JsonArray)servicesArrayJson).get(index).getAsJsonObject()));
      }

      return services;
   }

   public static final int getStatusFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      return jsonObject.get("status").getAsInt();
   }

   public static final BtMessageType getTypeFromJson(JsonObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      // Maps the "type" string through BtMessageType.getTypeFromString, and the not-null check
      // throws if that lookup returns null.
      BtMessageType type = BtMessageType.getTypeFromString(jsonObject.get("type").getAsString());
      Intrinsics.checkNotNullExpressionValue(type, "getTypeFromString(...)");
      return type;
   }

   /**
    * shouldGetResponse picks the message type, WRITE when a response is wanted and COMMAND
    * otherwise. The payload bytes travel under "data" as hex text built by StringUtil.getHex.
    */
   public static final String getWriteRequestJson(String pmac, String cmac, int pport, int cport, int handle, boolean shouldGetResponse, byte[] data) {
      Intrinsics.checkNotNullParameter(pmac, "pmac");
      Intrinsics.checkNotNullParameter(cmac, "cmac");
      Intrinsics.checkNotNullParameter(data, "data");
      JsonObject obj = buildBaseJson(pmac, cmac, pport, cport);
      if (shouldGetResponse) {
         obj.addProperty("type", BtMessageType.WRITE.getValue());
      } else {
         obj.addProperty("type", BtMessageType.COMMAND.getValue());
      }

      obj.addProperty("handle", handle);
      obj.addProperty("data", StringUtil.getHex(data, null));
      String result = obj.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
