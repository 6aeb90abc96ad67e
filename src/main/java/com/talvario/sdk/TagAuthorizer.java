/*
 * Brings a Bluetooth tag into an authorized state. It first reads a 16-byte challenge and a flag
 * byte from the tag's auth characteristic, then exits early if the tag is already authorized or
 * needs no authorization. Next it tries the locally stored session keys, and only then asks the
 * server for instructions and a new key. Installing a key writes the server's two instructions to
 * the tag, records the key in TagDb and in TagSynchronousAccess, and re-runs the local key check.
 * The caller gets one completion or an AuthorizeException carrying an AuthorizeResult.
 */
package com.talvario.sdk;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.util.Base64;


import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.internal.types.TagAuthorizationRequest;
import com.talvario.sdk.internal.types.TagAuthorizationResponse;
import com.talvario.sdk.internal.types.TagInstruction;
import com.talvario.sdk.internal.types.TagSessionKey;
import com.talvario.sdk.util.ConcurrentUtils;
import com.talvario.sdk.util.StringUtils;

import io.reactivex.Observable;
import java.util.Arrays;
import java.util.List;

class TagAuthorizer {
    /**
     * Failure kinds carried by AuthorizeException: no challenge after a retry, no server response
     * for a reason other than network failure, or no key installed after every server round.
     */
    public static enum AuthorizeResult {
        FAIL_MISSING_CHALLENGE,
        FAIL_SERVER_REJECTION,
        FAIL_MISC;
    }

    public static class AuthorizeException extends Exception {
        private static final long serialVersionUID = 543829492L;

        final AuthorizeResult result;

        public AuthorizeException(AuthorizeResult result) {
            this.result = result;
        }

        public AuthorizeResult getResult() {
            return result;
        }
    }
    private final Context context;
    private final String tagAddress;

    private final BluetoothGattCharacteristic authCharacteristic;

    private final String logTag;
    /**
     * Shared by all instances so each authorizer gets a distinct number in its log tag;
     * incremented under the class lock.
     */
    private static int nextId = 0;
    private static synchronized int nextIdValue() {
        return nextId++;
    }


    private final TagSynchronousAccess tagSynchronousAccess;
    private final TagDb tagDb;

    public TagAuthorizer(Context context, String tagAddress,
                         BluetoothGattCharacteristic auth, TagSynchronousAccess tagSynchronousAccess) {
        this(context, tagAddress, auth, tagSynchronousAccess, TagDb.get(context));
    }

    public TagAuthorizer(Context context, String tagAddress,
                            BluetoothGattCharacteristic auth, TagSynchronousAccess tagSynchronousAccess, TagDb tagDb) {
        this.context = context;
        this.tagAddress = tagAddress;

        this.authCharacteristic = auth;
        this.tagSynchronousAccess = tagSynchronousAccess;
        this.tagDb = tagDb;

        int myId = nextIdValue();
        // Uses the address's last five characters, so the address must have at least five; e.g.
        // 00:11:22:33:44:55 with id 0 gives TagAuth-44:55-0.
        this.logTag = "TagAuth-" + tagAddress.substring(tagAddress.length()-5) + "-" + myId;
    }

    /**
     * subscribeOn(io) makes the subscribe work run on an io thread, so blocking tag reads and
     * sleeps stay off the caller; the observer receives events on the ConcurrentUtils scheduler.
     */
    public void authorizeTagAsync(final Observer observer) {
        final AuthorizeOnSubscribe ao = new AuthorizeOnSubscribe(this)           ;
        Observable r = Observable.create(ao);
        r
                .subscribeOn(Schedulers.io())
                .observeOn(ConcurrentUtils.getScheduler())
                .subscribe(observer);
    }

    /**
     * Blocking. Every path ends with one onComplete or onError on the emitter.
     */
    public void authorizeTag(ObservableEmitter emitter) {

        // Read before the checks below so the auth flags that readChallenge hands to
        // tagSynchronousAccess are current.
        byte[] challenge = readChallenge();
        CLog.i(logTag, "Tag challenge read");

        if (tagSynchronousAccess.isTagAuthorized()) {
            CLog.i(logTag, "Tag already authorized");
            emitter.onComplete();
            return;
        }

        if (!tagSynchronousAccess.isTagAuthorizationRequired()) {
            CLog.i(logTag, "Auth not required");
            emitter.onComplete();
            return;
        }

        // A null challenge gets one more read after one second; a second null fails with
        // FAIL_MISSING_CHALLENGE. Each readChallenge call itself tries the characteristic twice.
        if (challenge == null) {
            CLog.w(logTag, "Failed to read challenge - retry");
            try {
                Thread.sleep(1000);
            } catch (Exception ex) {
                CLog.i(logTag, "Exception in sleep");
            }
            challenge = readChallenge();
            if (challenge == null) {
                CLog.i(logTag, "Authorize tag: Missing challenge");
                emitter.onError(new AuthorizeException(AuthorizeResult.FAIL_MISSING_CHALLENGE));
                return;
            }
        }

        // Stored keys are loaded into tagSynchronousAccess so authorizeWithKeys can try them; a
        // null result leaves it unchanged.
        List<TagSessionKey> sessionKeys = getSessionKeys();
        CLog.v(logTag, "authorizeTag: setSessionKeys " + sessionKeys);
        if (sessionKeys != null) {
            tagSynchronousAccess.setSessionKeys(sessionKeys);
        }

        // preempt server authorization if possible
        if (authorizeWithKeys()) {
            emitter.onComplete();
            return;
        }

        // At most two server rounds. A missing challenge, a network failure or a failed key
        // install moves to the next round. Any other result without a response aborts with
        // FAIL_SERVER_REJECTION, and using up both rounds gives FAIL_MISC.
        for(int i = 0; i < 2; i++) {

            challenge = readChallenge();
            if (challenge == null) {
                // readChallenge already logged the problem
                CLog.w(logTag, "Unable to read challenge on attempt " + i);
                continue;
            }

            TagAuthorizationRequest newReq = new TagAuthorizationRequest(tagAddress, challenge);
            AppServerTask<TagAuthorizationRequest, TagAuthorizationResponse> task =
                    new AppServerTagAuthorizeTask(context, newReq);

            NetworkResultStatus result = task.makeRequest();
            TagAuthorizationResponse response = task.getResponse();

            if (response == null) {
                if (result == NetworkResultStatus.NETWORK_FAILURE) {
                    continue;
                } else {
                    CLog.e(logTag, "Tag refused by server during authorize_tag call.");
                    emitter.onError(new AuthorizeException(AuthorizeResult.FAIL_SERVER_REJECTION));
                    return;
                }
            }
            // install the key; this reauthorizes the tag if required
            if (installSessionKey(response.getSessionKey(), response.instructions)) {
                emitter.onComplete();
                return;
            }
        }

        emitter.onError(new AuthorizeException(AuthorizeResult.FAIL_MISC));

    }

    /**
     * Tries key slots 0 and 1 in turn, rereading the challenge after each to pick up new auth
     * flags, and stops at the first that authorizes. If neither does, the tag is deauthorized
     * before returning false.
     */
    private boolean authorizeWithKeys() {
        CLog.i(logTag, "Authorize tag: try each key");
        for(int i = 0; i < 2; i++) {
            tagSynchronousAccess.authKey(i, authCharacteristic);
            readChallenge(); // refreshes the auth flags
            if (tagSynchronousAccess.isTagAuthorized()) {
                CLog.i(logTag, "Tag authorized with key " + i);
                return true;
            }
            CLog.i(logTag, "Failed to authorize tag with key " + i);
        }

        CLog.i(logTag, "Tag not authorized");
        tagSynchronousAccess.deauth();
        return false;
    }

    /**
     * Needs exactly two instructions; a null list, any other count or a missing characteristic
     * returns false without writing. Every instruction is written even after one fails, but the
     * key is stored and the local reauthorization run only when all writes succeed. A null key
     * still counts as installed when the writes succeed.
     */
    public boolean installSessionKey(TagSessionKey newKey, List<TagInstruction> instructions) {
        if (authCharacteristic == null) {
            CLog.e(logTag, "Cannot install key if no auth characteristic exists.");
            return false;
        }

        if (instructions == null || instructions.size() != 2) {
            CLog.w(logTag, "No instructions or wrong size in installSessionKey");
        } else {
            // upload the key onto the tag
            boolean instructionSuccess = true;
            for(TagInstruction inst : instructions) {
                byte[] instructionData = Base64.decode(inst.getData(), Base64.DEFAULT);
                CLog.i(logTag, "Writing auth instruction " + StringUtils.getHex(instructionData));
                if (!tagSynchronousAccess.write(authCharacteristic, instructionData, TagSynchronousAccess.WriteMode.Unencrypted)) {
                    instructionSuccess = false;
                    CLog.w(logTag, "Auth instruction failed");
                }
            }
            if (instructionSuccess) {
                if (newKey != null) {
                    // record the key on the phone, so that we can do local decryption.
                    storeSessionKey(newKey);
                    CLog.v(logTag, "Finished installing session key " + newKey.hash_b64);
                } else {
                    CLog.w(logTag, "Finished installSessionKey. SessionKey is null");
                }

                if (tagSynchronousAccess.isTagAuthorizationRequired()) {
                    CLog.i(logTag, "Tag requires authorization. Reauthorizing tag after key install.");
                    return authorizeWithKeys();
                }

                CLog.i(logTag, "Tag does not require authorization. Not reauthorizing tag after key install.");
                return true;
            }
        }
        CLog.w(logTag, "Unable to install new key.");
        return false;
    }

    private void storeSessionKey(TagSessionKey newKey) {
        List<TagSessionKey> oldKeys = tagDb.getSessionKeys(tagAddress);
        TagSessionKey oldKey = null;

        // The first stored key is passed as the old key only when more than one is stored; with
        // zero or one, null is passed.
        if (oldKeys.size() > 1) {
            oldKey = oldKeys.get(0);
        }

        // Store the new key in the DB
        tagDb.storeSessionKey(tagAddress, newKey, oldKey);

        // Store the new key in the TagSynchronousAccess.
        tagSynchronousAccess.addSessionKey(newKey);
    }

    public List<TagSessionKey> getSessionKeys() {
        return tagDb.getSessionKeys(tagAddress);
    }

    /**
     * Tries the read twice. Bytes 0 to 15 form the challenge and byte 16 holds the auth flags, so
     * a successful read must return at least 17 bytes. When both reads fail, a null challenge and
     * flags 0 are still passed to setChallenge, so the stored state reflects the failure.
     */
    public byte[] readChallenge() {

        if (authCharacteristic == null) {
            CLog.i(logTag, "No auth characteristic - older firmware?");
            return null;
        }

        byte[] challenge = null;
        byte authFlags = 0;

        for(int i = 0; i < 2; i++) {
            byte[] authData = tagSynchronousAccess.readCharacteristic(authCharacteristic);
            if (authData != null) {
                authFlags = authData[16];
                CLog.i(logTag, "read auth flags " + authFlags + " on attempt " + i);
                challenge = Arrays.copyOfRange(authData, 0, 16);
                break;
            }
            CLog.e(logTag, "Failed to read challenge from tag on attempt " + i);
        }

        // bit 0 of the auth flags: encryption required
        if ((authFlags & 1) == 0) {
            CLog.di(logTag, "readTagChallenge", "Encryption not required: flags " + authFlags);
        }

        tagSynchronousAccess.setChallenge(challenge, authFlags);

        return challenge;
    }

}
