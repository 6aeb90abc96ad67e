package com.talvario.sdk.util;

import com.talvario.sdk.CLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Utils to help with Network requests and responses
 */
public class HttpUtils
{
    private static final String TAG = "HttpUtils";
    /**
     * Limit in characters on the printed body; longer bodies are cut and marked truncated.
     */
    public static final Integer MAX_HTTP_BODY_LENGTH = 2500;

    public static final String CMT_API_HEADER_KEY = "X-Cmt-Api-Key";
    public static final String CMT_AWS_ACCESS_KEY_HEADER_KEY = "X-Cmt-Aws-Access-Key";
    public static final String CMT_AWS_SECRET_KEY_HEADER_KEY = "X-Cmt-Aws-Secret-Key";
    public static final String CMT_AWS_SESSION_TOKEN_HEADER_KEY = "X-Cmt-Aws-Session-Token";
    public static final String CMT_DEVICE_ID_HEADER_KEY = "X-Cmt-Deviceid";
    public static final String CMT_LOCALE_HEADER_KEY = "X-Cmt-Locale";
    public static final String CMT_SESSION_ID_HEADER_KEY = "X-Cmt-Session-id";
    public static final String CMT_TIMESTAMP_HEADER_KEY = "X-Cmt-Timestamp";
    public static final String CMT_USER_ID_HEADER_KEY = "X-Cmt-Userid";
    public static final String CMT_VERSION_HEADER_KEY = "X-Cmt-Version";
    public static final String CONTENT_ENCODING_HEADER_KEY = "Content-Encoding";
    public static final String CONTENT_TYPE_HEADER_KEY = "Content-Type";
    public static final String CONTENT_SIZE_HEADER_KEY = "Content-Size";
    public static final String CONTENT_RANGE_HEADER_KEY = "Content-Range";

    /**
     * Not read by any code in this class.
     */
    static final Set<String> WHITELISTED_HEADER_KEYS = Collections.unmodifiableSet( new HashSet<>(Arrays.asList(
            HttpUtils.CONTENT_ENCODING_HEADER_KEY,
            HttpUtils.CONTENT_TYPE_HEADER_KEY,
            HttpUtils.CMT_DEVICE_ID_HEADER_KEY,
            HttpUtils.CMT_LOCALE_HEADER_KEY,
            HttpUtils.CMT_TIMESTAMP_HEADER_KEY,
            HttpUtils.CMT_VERSION_HEADER_KEY ) ));

    /**
     * Matched case-sensitively against header names, so a name differing only in case is logged
     * unshortened.
     */
    static final Set<String> SENSITIVE_HEADER_KEYS = Collections.unmodifiableSet( new HashSet<>(Arrays.asList(
            HttpUtils.CMT_API_HEADER_KEY,
            HttpUtils.CMT_AWS_ACCESS_KEY_HEADER_KEY,
            HttpUtils.CMT_AWS_SECRET_KEY_HEADER_KEY,
            HttpUtils.CMT_AWS_SESSION_TOKEN_HEADER_KEY,
            HttpUtils.CMT_SESSION_ID_HEADER_KEY ) ));

    /**
     * Matched only against top-level keys; nested objects are copied untouched.
     */
    static final Set<String> SENSITIVE_BODY_KEYS = Collections.unmodifiableSet( new HashSet<>(Arrays.asList(
            "session_id",
            "access_key",
            "secret_key",
            "session_token",
            "facebook_token",
            "push_token" ) ));

    private static final String CMT_PRETTY_PRINT_BODY_KEY = "body";
    private static final String CMT_PRETTY_PRINT_CODE_KEY = "code";
    private static final String CMT_PRETTY_PRINT_HEADERS_KEY = "headers";
    private static final String CMT_PRETTY_PRINT_METHOD_KEY = "method";
    private static final String CMT_PRETTY_PRINT_TRUNCATED_KEY = "truncated";
    private static final String CMT_PRETTY_PRINT_URL_KEY = "url";

    /**
     * Pretty prints an HTTP request
     * @param request The Http request to be pretty printed
     * @param requestBody The request body
     * @param shouldTruncate whether the request body should be included
     * @return A pretty string representation of an HTTP request
     */
    public static String prettyPrint(Request request, String requestBody, boolean shouldTruncate)
    {
        JsonObject requestJson = getJsonForRequest( request, requestBody, shouldTruncate );
        return "Request JSON: " + getStringFromJson(requestJson);
    }

    /**
     * Pretty prints an HTTP response
     * @param response The Http response to be pretty printed
     * @param responseBody The response body
     * @return A pretty string representation of an HTTP response
     */
    public static String prettyPrint(Response response, String responseBody)
    {
        JsonObject responseJson = getJsonForResponse( response, responseBody );
        return "Response JSON: " + getStringFromJson(responseJson);
    }

    /**
     * Add the safe string representation of the HTTP body to the given JSON, truncating as necessary,
     * and adding boolean for whether or not the body was truncated
     * @param json The JSON to add the HTTP body to
     * @param body The raw HTTP body to be added
     */
    public static void addSafeBodyToJson(JsonObject json,
                                         String body)
    {
        // Null or empty body yields an empty object and truncated=false.
        if (body != null && !body.isEmpty())
        {
            // A body that is not a JSON object is added as plain text.
            JsonObject bodyJson = null;
            try
            {
                bodyJson = HttpUtils.getJsonFromString(body);
            }
            catch (RuntimeException e)
            {
                bodyJson = null;
            }
            JsonObject safeBody = bodyJson != null ? HttpUtils.getSafeJsonFromBodyJson(bodyJson) : null;
            String safeBodyStr = safeBody != null ? HttpUtils.getStringFromJson(safeBody) : body;

            if (safeBodyStr.length() <= MAX_HTTP_BODY_LENGTH)
            {
                json.add(CMT_PRETTY_PRINT_BODY_KEY, safeBody != null ? safeBody : new JsonPrimitive(body));
                json.addProperty(CMT_PRETTY_PRINT_TRUNCATED_KEY, false);
            }
            else
            {
                // Add "..." where body was cut off and an extra "}" in case it was cut off
                json.addProperty( CMT_PRETTY_PRINT_BODY_KEY, safeBodyStr.substring( 0, MAX_HTTP_BODY_LENGTH ) + "...}");
                json.addProperty(CMT_PRETTY_PRINT_TRUNCATED_KEY, true);
            }
        }
        else
        {
            json.add(CMT_PRETTY_PRINT_BODY_KEY, new JsonObject());
            json.addProperty(CMT_PRETTY_PRINT_TRUNCATED_KEY, false);
        }
    }

    /**
     * Check to see if the given HTTP request has a header with a non-empty value
     * @param request The Http request to have its headers checked
     * @param key A header key to be checked for non-emptyness
     * @return true if the header is contained within the Http request and its value is non-empty
     */
    public static boolean checkHttpRequestHasHeader(Request request, String key)
    {
        // Looks up the header twice; true only when present and non-empty.
        return request.headers().get( key ) != null && !request.headers().get( key ).isEmpty();
    }

    /**
     * Convert an HTTP response message and http response into a pretty printed JSON in the structure:
     * <h3>
     * {
     *     code: integer
     *     url: string,
     *     truncated: boolean
     *     body: dict
     * }
     * </h3>
     *
     * @param response The http response
     * @param responseBody The http response body
     *
     * @return The JSON in the structure described above
     */
    public static JsonObject getJsonForResponse(Response response, String responseBody)
    {
        JsonObject responseJson = new JsonObject();
        responseJson.addProperty(CMT_PRETTY_PRINT_CODE_KEY, response.code());
        responseJson.addProperty( CMT_PRETTY_PRINT_URL_KEY, response.request().url().toString() );
        addSafeBodyToJson( responseJson, responseBody);

        return responseJson;
    }

    /**
     * Convert an HTTP request message and http request into a pretty printed JSON in the structure:
     * <h3>
     * {
     *     method: string
     *     url: string,
     *     headers: {dict},
     *     body: {dict}
     * }
     * </h3>
     * @param request The http request
     * @param requestBody The http request body
     * @param truncate whether the request body should be included
     *
     * @return The JSON in the structure described above
     */
    public static JsonObject getJsonForRequest(Request request, String requestBody,
                                               boolean truncate)
    {
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty( CMT_PRETTY_PRINT_METHOD_KEY, request.method() );
        requestJson.addProperty( CMT_PRETTY_PRINT_URL_KEY, request.url().toString() );
        requestJson.add(CMT_PRETTY_PRINT_HEADERS_KEY, HttpUtils.getSafeJsonFromHeaders( request.headers() ));
        // Despite its name, true means the body is included, still capped at MAX_HTTP_BODY_LENGTH.
        if ( truncate )
        {
            addSafeBodyToJson( requestJson, requestBody );
        }

        return requestJson;
    }

    /**
     * Parses the provided JSON string into a JSON object
     * @param jsonString the JSON string to be parsed
     * @return The parsed JSON object
     */
    private static JsonObject getJsonFromString(String jsonString)
    {
        return GsonHelper.getGson().fromJson(jsonString, JsonObject.class);
    }

    /**
     * Given the JSON for a body of the request or response, go through each field and respond as follows:
     * For each key,
     *      -If the json field is a primitive and the key is sensitive, shorten the string value
     *      -Otherwise just keep the key as is
     *
     * @param json The JSON body of the request or response
     * @return A copy of the JSON body with sensitive values shortened
     */
    public static JsonObject getSafeJsonFromBodyJson(JsonObject json)
    {
        JsonObject safeJson = new JsonObject();
        // Builds a new object; sensitive primitive values are replaced by their shortened form.
        for (String key : json.keySet())
        {
            JsonElement element = json.get( key );
            if (element instanceof JsonPrimitive)
            {
                if (HttpUtils.SENSITIVE_BODY_KEYS.contains( key ))
                {
                    safeJson.addProperty( key, StringUtils.getShortenedString( element.getAsString() ));
                }
                else
                {
                    safeJson.add( key, element );
                }
            }
            else
            {
                safeJson.add( key, element );
            }
        }
        return safeJson;
    }

    /**
     * Given the http headers, return a safe JSON of the headers, shortening the values of
     * sensitive headers such as keys, tokens and session id to keep them out of logs
     *
     * @param headers The HTTP headers for the http request or response
     *
     * @return A safe JSON of the http headers
     */
    public static JsonObject getSafeJsonFromHeaders(Headers headers)
    {
        JsonObject headersJson = new JsonObject();
        // Case-insensitive set collapses names like "content-type" and "Content-Type" into one
        // key.
        Set<String> headerKeys = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

        for (int i = 0; i < headers.size(); i++)
        {
            headerKeys.add(headers.name( i ));
        }
        // Loop through each key and retrieve all of its values
        for (String key : Collections.unmodifiableSet( headerKeys ))
        {
            if (HttpUtils.SENSITIVE_HEADER_KEYS.contains( key ))
            {
                if (headers.values( key ).size() > 1)
                {
                    CLog.w(TAG, "Header " + key + " includes more than one value");
                }
                // addProperty overwrites, so with several values only the last remains in the
                // JSON.
                for (String value : headers.values( key ))
                {
                    headersJson.addProperty( key, StringUtils.getShortenedString( value ));
                }
            }
            else
            {
                for (String value : headers.values( key ))
                {
                    headersJson.addProperty( key, value );
                }
            }
        }

        return headersJson;
    }

    /**
     * Get the string representation of the given JSON
     *
     * @param json The JSON to make a string representation of
     *
     * @return The string representation of the given JSON
     */
    private static String getStringFromJson(JsonObject json)
    {
        // An empty object returns "{}" without building a Gson.
        if (json.size() == 0)
        {
            return "{}";
        }

        Gson gson = GsonHelper.getGson();
        return gson.toJson(json);
    }
}
