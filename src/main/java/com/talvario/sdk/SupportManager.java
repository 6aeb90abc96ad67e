/*
 * Turns support and map-feedback requests into POST calls to the app server's email_support path,
 * filling in the signed-in user's email from UserManager. Each public method calls checkReady,
 * builds an EmailSupportRequest, wraps it in an inner task and hands the task to the model's task
 * scheduler as a unique task together with the caller's callback, which receives the parsed
 * response.
 */
package com.talvario.sdk;

import com.talvario.sdk.AbstractManager;
import com.talvario.sdk.types.EmailSupportRequest;
import com.talvario.sdk.types.EmailSupportResponse;
import com.talvario.sdk.types.MapFeedbackRequest;
import com.talvario.sdk.types.MapFeedbackResponse;
import com.talvario.sdk.types.QueuedNetworkCallback;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SupportManager extends AbstractManager {
    final UserManager userManager;

    public SupportManager(Model model) {
        super(model);
        userManager = UserManager.get(model.getContext());
    }

    public void emailSupportRequest(EmailSupportRequest request, QueuedNetworkCallback<EmailSupportResponse> callback) {
        checkReady();
        // The caller's request object is changed in place, and only when it has no email, so an
        // address the caller gave is kept.
        if (request.email == null)
            request.email = userManager.getUserEmail();

        EmailSupportRequestTask task = new EmailSupportRequestTask(request, callback, model);
        model.getTaskScheduler().runUniqueTask(task, callback);
    }

    public void mapFeedbackRequest(MapFeedbackRequest request, QueuedNetworkCallback<MapFeedbackResponse> callback) {
        checkReady();
        // Map feedback has no path of its own: the whole request is serialized to JSON with the
        // model's Gson and sent as the text of an email support request, which always gets the
        // user's email.
        Type type = new TypeToken<MapFeedbackRequest>(){}.getType();
        String jsonText = model.getGson().toJson(request, type);
        EmailSupportRequest emailRequest = new EmailSupportRequest(jsonText);
        emailRequest.email = userManager.getUserEmail();

        MapFeedbackRequestTask task = new MapFeedbackRequestTask(emailRequest, callback, model);
        model.getTaskScheduler().runUniqueTask(task, callback);
    }

    public class EmailSupportRequestTask extends AppServerAsyncTask {
        public EmailSupportRequestTask(EmailSupportRequest request, QueuedNetworkCallback callback, Model model) {
            super(AppServerAsyncTask.HttpMethod.POST, "/mobile/v3/email_support", request,
                    new TypeToken<EmailSupportRequest>(){}.getType(),
                    new TypeToken<EmailSupportResponse>(){}.getType(),
                    callback, "EmailSupportRequestTask", model);
        }
    }

    /**
     * Posts to the same path with the same body type as EmailSupportRequestTask; only the response
     * type it parses and the task name differ.
     */
    public class MapFeedbackRequestTask extends AppServerAsyncTask {
        public MapFeedbackRequestTask(EmailSupportRequest request, QueuedNetworkCallback callback, Model model) {
            super(AppServerAsyncTask.HttpMethod.POST, "/mobile/v3/email_support", request,
                    new TypeToken<EmailSupportRequest>(){}.getType(),
                    new TypeToken<MapFeedbackResponse>(){}.getType(),
                    callback, "MapFeedbackRequestTask", model);
        }
    }
}
