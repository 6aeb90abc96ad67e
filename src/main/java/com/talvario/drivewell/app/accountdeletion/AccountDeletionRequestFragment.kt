/*
 * Lets a signed-in user ask for their account to be deleted by posting a support email request to
 * the server. On each start the fragment subscribes to the user's profile and copies selected
 * fields into mProfileDataMap. The view shows marketing-driven text and a request button whose
 * click opens a yes/no popup. Choosing yes runs sendRequestToServer, which joins a message body
 * with profile metadata formatted through marketing templates and posts it as JSON. On an HTTP 200
 * reply it stores a flag and moves to the brick wall screen; any other reply or failure ends in an
 * error popup.
 */
package com.talvario.drivewell.app.accountdeletion

import io.reactivex.functions.Consumer
import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.talvario.drivewell.R
import com.talvario.drivewell.app.AppPrefs
import com.talvario.drivewell.app.DwFragment
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.managers.models.AccountDeletionData
import com.talvario.drivewell.managers.models.AccountDeletionMetaData
import com.talvario.drivewell.managers.models.AccountDeletionRequest
import com.talvario.drivewell.managers.models.AccountDeletionResponse
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.util.ErrorCodeToErrorMessage
import com.talvario.drivewell.util.FrontendUtilities
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.UserManager
import com.talvario.sdk.types.Profile

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.EmptyCompletableObserver

import java.util.LinkedHashMap

/**
 * Visible strings come from MarketingMaterialsManager when it has a value for the key, otherwise
 * from string resources, so each one has a fallback.
 */
class AccountDeletionRequestFragment : DwFragment() {

    companion object {
        /**
         * Relative path handed to PassThruRequester.post as the target of the deletion request.
         */
        private const val EMAIL_ENDPOINT = "/mobile/v3/email_support"

        @JvmStatic
        fun newInstance(): DwFragment = AccountDeletionRequestFragment()

        /**
         * A click routed to this screen acts as the request deletion button.
         */
        @JvmStatic
        fun onViewClicked(fragment: AccountDeletionRequestFragment, view: View) {
            // Finds the button in the fragment's current view; before the view exists or after it
            // is destroyed, the null-checked calls make this do nothing.
            fragment.view?.findViewById<View>(R.id.btn_request_delete)?.callOnClick()
        }

        const val TAG = "AccountDeletionRequestFragment"

        /** Button handler of the account deletion popups: closes the popup. */
        @JvmStatic
        fun onDismissPopup(dialog: android.content.DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** Yes button of the deletion confirmation, for AccountDeletionDialogClickListener. */
        @JvmStatic
        fun onFirstDialogClick(fragment: AccountDeletionRequestFragment, dialogInterface: android.content.DialogInterface, which: Int) {
            // Logs the acknowledge event and dismisses before sending, the same steps as the
            // positive button that showAccountDeletionAlert builds itself.
            fragment.analyticsLogger.logEvent(AppAnalyticsScreenDw.ACCOUNT_DELETION_SCREEN, AppAnalyticsScreenDw.ACCOUNT_DELETION_REQUEST_POPUP_ACKNOWLEDGE)
            dialogInterface.dismiss()
            fragment.sendRequestToServer()
        }

        /** No button of the deletion confirmation, for AccountDeletionDialogClickListener. */
        @JvmStatic
        fun onSecondDialogClick(fragment: AccountDeletionRequestFragment, dialogInterface: android.content.DialogInterface, which: Int) {
            // Only logs the cancel event and closes the popup; nothing is sent.
            fragment.analyticsLogger.logEvent(AppAnalyticsScreenDw.ACCOUNT_DELETION_SCREEN, AppAnalyticsScreenDw.ACCOUNT_DELETION_REQUEST_POPUP_CANCEL)
            dialogInterface.dismiss()
        }
    }

    /**
     * Set in onCreate from the hosting activity, and looked up again by getMetaData if it is still
     * null at send time.
     */
    var userManager: UserManager? = null
    /**
     * Handle of the running profile subscription. The observer's onSubscribe writes it, and it is
     * cleared on completion or in onPause, so profile updates stop once the screen pauses.
     */
    private var profileDisposable: Disposable? = null
    /**
     * Profile values under fixed keys. Entries are only added or overwritten, never removed, so a
     * field missing from a later profile keeps its earlier value.
     */
    private val mProfileDataMap = LinkedHashMap<String, String?>()
    /**
     * Stays null until onViewCreated. Until then every marketing lookup falls back to string
     * resources and metadata formatting returns null.
     */
    private var marketingMaterialManager: MarketingMaterialsManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CLog.v(TAG, "init AccountDeletionRequestFragment")
        // Layout and title ids go into inherited fields in onCreate, which runs before the view is
        // created.
        mLayoutResId = R.layout.account_deletion_request_fragment
        mTitleResId = R.string.acct_delete_fragment_title
        userManager = UserManager.get(mActivity)
    }

    override fun onPause() {
        super.onPause()
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.ACCOUNT_DELETION_SCREEN, false)
        // Disposing here and refetching in onStart means a profile stream is live only between
        // onStart and onPause.
        profileDisposable?.let {
            it.dispose()
            profileDisposable = null
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.ACCOUNT_DELETION_SCREEN, true)
    }

    override fun onStart() {
        super.onStart()
        // fetchProfile is called here once every fragment start.
        fetchProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        marketingMaterialManager = MarketingMaterialsManager.get(mActivity)
        // The description uses the html form of the marketing material, and its links open outside
        // the app through gotoExternalUrl.
        val requestInfoTextView = view.findViewById<TextView>(R.id.request_account_description_txt)
        val requestInfoText = getMarketingTextHtmlString(
            "REQUEST_ACCOUNT_DELETION_DESCRIPTION", R.string.request_account_description_default_text, true
        )
        requestInfoTextView.text = Html.fromHtml(requestInfoText)
        FrontendUtilities.configureOnClickForUrls(requestInfoTextView, Consumer<String> { url: String ->
            FrontendUtilities.gotoExternalUrl(
                mActivity,
                url
            )
        })
        val requestDeletionBtn = view.findViewById<Button>(R.id.btn_request_delete)
        // The button label uses the plain text form, falling back to the fragment's title string.
        val buttonText = getMarketingTextHtmlString(
            "REQUEST_ACCOUNT_DELETION_BUTTON_TEXT", R.string.acct_delete_fragment_title, false
        )
        requestDeletionBtn.text = buttonText

        requestDeletionBtn.setOnClickListener {
            analyticsLogger.logEvent(AppAnalyticsScreenDw.ACCOUNT_DELETION_SCREEN, AppAnalyticsScreenDw.ACCOUNT_DELETION_REQUEST_BUTTON)
            // The four texts are resolved on every click. okText is null because yes and no are
            // both given, which selects the confirmation branch.
            showAccountDeletionAlert(
                getMarketingTextHtmlString("REQUEST_ACCOUNT_DELETION_POPUP_TITLE", R.string.request_account_title_popup_default_text, false),
                getMarketingTextHtmlString("REQUEST_ACCOUNT_DELETION_POPUP_DESCRIPTION", R.string.request_account_description_popup_default_text, false),
                getMarketingTextHtmlString("YesString", R.string.title_yes, false),
                getMarketingTextHtmlString("NoString", R.string.title_no, false),
                null
            )
        }
    }

    private fun fetchProfile() {
        // The observer is local; it reaches the fragment only through profileDisposable and
        // processProfileChanges.
        val profilesubscriber: Observer<Profile> = object : Observer<Profile> {
            override fun onSubscribe(d: Disposable) {
                profileDisposable = d
            }

            override fun onError(e: Throwable) {
                // Errors are only logged. The map keeps whatever it held, so a later request goes
                // out with fewer or older fields.
                CLog.e(TAG, "GetProfileResponse $e")
            }

            override fun onComplete() {
                // Completion disposes and clears the handle, so onPause finds nothing left to
                // dispose.
                profileDisposable?.let {
                    it.dispose()
                    profileDisposable = null
                }
            }

            override fun onNext(profile: Profile) {
                processProfileChanges(profile)
            }
        }
        // requireContext throws if the fragment is detached; the fragment is attached during
        // onStart, where this runs.
        UserManager.get(requireContext()).getProfile<Profile>(Profile::class.java, profilesubscriber)
    }

    private fun processProfileChanges(profile: Profile?) {
        // A null profile changes nothing; each non-null field overwrites its key.
        profile?.let { profile1 ->
            CLog.i(TAG, "Received profile data for account deletion")
            profile1.accountId?.let { accountID ->
                mProfileDataMap["ACCOUNT_ID"] = accountID
            }
            profile1.customerKey?.let { customerKey ->
                mProfileDataMap["CUSTOMER_KEY"] = customerKey
            }

            profile1.username?.let { username ->
                mProfileDataMap["USERNAME"] = username
            }
            profile1.mobile?.let { mobileNumber ->
                mProfileDataMap["MOBILE_NUM"] = mobileNumber
            }

            // The first name is written before the last name is examined, so with both set the
            // name is rebuilt from scratch: "Ana" and "Ruiz" give "Ana Ruiz".
            profile1.firstName?.let { firstName ->
                mProfileDataMap["FULL_NAME_KEY"] = firstName
            }
            // With no first name in this profile, the last name is appended to any name still
            // stored from earlier, or stands alone on an empty map, where "Ruiz" gives "Ruiz".
            profile1.lastName?.let { lastName ->
                if (mProfileDataMap.containsKey("FULL_NAME_KEY") && mProfileDataMap["FULL_NAME_KEY"] != null) {
                    val nameStr = mProfileDataMap["FULL_NAME_KEY"] + " " + lastName
                    mProfileDataMap["FULL_NAME_KEY"] = nameStr
                } else {
                    mProfileDataMap["FULL_NAME_KEY"] = lastName
                }
            }

        }
    }

    /**
     * Fills one format template from marketing material with value. It returns null when the
     * manager or material is missing, the template or value is null or empty, or String.format
     * throws. For example, template "Phone: %s" with "5551234" gives "Phone: 5551234".
     */
    private fun getFormattedStringValueForProperty(key: String, value: String?): String? {
        var formattedValue: String? = null
        marketingMaterialManager?.resolve(key)?.let { marketingMaterial ->
            if (marketingMaterial.text != null && marketingMaterial.text.isNotEmpty() && value != null) {
                if (value.isNotEmpty()) {
                    try {
                        // Only one argument is passed, so a template with two placeholders throws,
                        // is caught below, and leaves null.
                        formattedValue = String.format(marketingMaterial.text, value)

                    } catch (e: Exception) {
                        CLog.e(
                            TAG,
                            "Unable to parse the property for $key", e
                        )
                    }
                }
            }
        }

        return formattedValue
    }

    /**
     * Each setter gets a possibly null formatted value, so absent profile fields or templates
     * leave those properties null. The result is the toString of AccountDeletionMetaData, which
     * getMetaData appends to the message body.
     */
    private fun getMetDataMessage(email: String?): String {
        val accountDeletionMetaData = AccountDeletionMetaData()
        accountDeletionMetaData.apply {
            setEmail(getFormattedStringValueForProperty("REQUEST_ACCOUNT_DELETION_EMAIL_FORMAT", email))
            setMobileNum(
                getFormattedStringValueForProperty(
                    "REQUEST_ACCOUNT_DELETION_MOBILENUMBER_FORMAT",
                    mProfileDataMap["MOBILE_NUM"]
                )
            )
            setAccountId(
                getFormattedStringValueForProperty(
                    "REQUEST_ACCOUNT_DELETION_ACCOUNT_ID_FORMAT",
                    mProfileDataMap["ACCOUNT_ID"]
                )
            )
            setUsername(
                getFormattedStringValueForProperty(
                    "REQUEST_ACCOUNT_DELETION_USERNAME_FORMAT",
                    mProfileDataMap["USERNAME"]
                )
            )
            setCustomerKey(
                getFormattedStringValueForProperty(
                    "REQUEST_ACCOUNT_DELETION_CUSTOMER_KEY_FORMAT",
                    mProfileDataMap["CUSTOMER_KEY"]
                )
            )
            setName(
                getFormattedStringValueForProperty(
                    "REQUEST_ACCOUNT_DELETION_FULLNAME_FORMAT",
                    mProfileDataMap["FULL_NAME_KEY"]
                )
            )

            // The short user id is set only when its template has text. A formatting failure
            // stores an empty string instead of leaving it unset.
            marketingMaterialManager?.resolve("REQUEST_ACCOUNT_DELETION_SHORT_USER_ID_FORMAT")?.let { partialUserIdMarketingMaterial ->
                if (!TextUtils.isEmpty(partialUserIdMarketingMaterial.text)) {
                    try {
                        val shortUserId = String.format(
                            partialUserIdMarketingMaterial.text, userManager!!.userID
                        )
                        setShortUserId(shortUserId)
                    } catch (e: Exception) {
                        setShortUserId("")
                    }
                }
            }
        }
        return accountDeletionMetaData.toString()
    }

    /**
     * Builds the payload that sendRequestToServer serializes. A null email becomes an empty
     * string, while the message body still carries the metadata.
     */
    private fun getMetaData(email: String?): AccountDeletionData {
        if (userManager == null) {
            userManager = UserManager.get(requireContext())
        }
        // The message body and metadata are joined with no separator, so any spacing must come
        // from the marketing text or the metadata string.
        val userMessage = getMarketingTextHtmlString(
            "REQUEST_ACCOUNT_DELETION_MESSAGE_BODY", R.string.acct_delete_support_message_body, false
        ) + getMetDataMessage(email)

        CLog.i(TAG, "Updated params for account deletion from profile")
        return AccountDeletionData(
            if (email == null) "" else email,
            userMessage,
            AccountDeletionRequest()
        )
    }

    /**
     * shouldFetchHtml picks the html or the text field of the material. Only a null field, an
     * unresolved key or a missing manager falls back to the resource, so an empty marketing string
     * is returned as is.
     */
    private fun getMarketingTextHtmlString(key: String, @StringRes stringRes: Int, shouldFetchHtml: Boolean): String {
        marketingMaterialManager?.resolve(key)?.let { marketingMaterial ->
            val marketingText: String? = if (shouldFetchHtml) {
                marketingMaterial.html
            } else {
                marketingMaterial.text
            }
            if (marketingText != null) {
                return marketingText
            }
        }
        return requireContext().getString(stringRes)
    }

    private fun sendRequestToServer() {
        val gson = Gson()
        // getMetaData reads mProfileDataMap at this moment, so a request sent before the profile
        // observer delivered goes out without those fields.
        val emailSupportRequest = gson.toJson(getMetaData(userManager?.userEmail))
        PassThruRequester.get(mActivity).post(
            EMAIL_ENDPOINT,
            emailSupportRequest,
            String::class.java,
            AccountDeletionResponse::class.java,
            object : Observer<AccountDeletionResponse> {
                override fun onSubscribe(d: Disposable) {
                    CLog.i(TAG, "Subscribed to AccountDeletionRequestFragment")
                }

                override fun onError(e: Throwable) {
                    CLog.e(TAG, "Error when trying to delete account. Request failed. ", e)
                    // A failure that arrives after the user has left the screen shows nothing.
                    if (!isAdded) return
                    ErrorCodeToErrorMessage.showErrorInDialog(
                        requireActivity(), e, TAG, R.array.server_error, R.string.title_ok, R.string.acct_error_server, R.string.btn_cancel
                    )
                }

                override fun onComplete() {
                    CLog.i(TAG, "Request to delete observer completed in AccountDeletionRequestFragment")
                }

                override fun onNext(emailSupportResponse: AccountDeletionResponse) {
                    val httpCode = emailSupportResponse.httpCode
                    // Only exactly 200 counts as success; a 204, for example, takes the error
                    // branch and shows the error popup.
                    if (httpCode == 200) {
                        CLog.i(TAG, "Successfully received response AccountDeletionRequestFragment onNext $emailSupportResponse")
                        // The flag is stored before navigating to the brick wall screen, which is
                        // created with true.
                        AppPrefs.get()
                            .edit()
                            .putBoolean("REQUESTED_ACCOUNT_DELETION_KEY", true)
                            .apply()
                        mActivity.showFragment(
                            "AccountDeletionBrickWallFragment",
                            AccountDeletionBrickWallFragment.newInstance(true)
                        )
                    } else {
                        CLog.e(TAG, "Issue with response AccountDeletionRequestFragment onNext httpCode $httpCode and $emailSupportResponse")
                        handleError()
                    }
                }
            })
    }

    private fun handleError() {
        // The popup has to be shown on the main thread
        Completable.fromRunnable { showErrorPopup() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyCompletableObserver())
    }

    /**
     * The error popup uses the message as its title and passes only an OK label, so
     * showAccountDeletionAlert takes its single-button branch.
     */
    private fun showErrorPopup() {
        val message = getMarketingTextHtmlString("REQUEST_ACCOUNT_DELETION_ERROR_TEXT", R.string.account_deletion_request_failed_toast, false)
        val button = getMarketingTextHtmlString("OKString", R.string.title_ok, false)
        showAccountDeletionAlert(message, null, null, null, button)
    }

    /**
     * When yesText and noText are both non-null, it shows a non-cancelable confirmation whose yes
     * button calls sendRequestToServer. Otherwise it adds one OK button if okText is given; with
     * none of them the popup has no buttons.
     */
    private fun showAccountDeletionAlert(title: String, message: String?, yesText: String?, noText: String?, okText: String?) {
        val alertDialog = AlertDialog.Builder(requireActivity())
        alertDialog.setCustomTitle(alertCustomTitleDialog(title))
        message?.let {
            alertDialog.setMessage(message)
        }
        if (yesText != null && noText != null) {
            alertDialog.setPositiveButton(yesText) { dialogInterface, _ ->
                analyticsLogger.logEvent(AppAnalyticsScreenDw.ACCOUNT_DELETION_SCREEN, AppAnalyticsScreenDw.ACCOUNT_DELETION_REQUEST_POPUP_ACKNOWLEDGE)
                dialogInterface.dismiss()
                sendRequestToServer()
            }
                .setNegativeButton(noText) { dialogInterface, _ ->
                    analyticsLogger.logEvent(AppAnalyticsScreenDw.ACCOUNT_DELETION_SCREEN, AppAnalyticsScreenDw.ACCOUNT_DELETION_REQUEST_POPUP_CANCEL)
                    dialogInterface.dismiss()
                }
            // Non-cancelable, so back presses or outside taps cannot close the confirmation
            // without a logged yes or no.
            alertDialog.setCancelable(false)
        } else {
            okText?.let {
                alertDialog.setNeutralButton(okText) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            }
        }
        alertDialog.create()
        alertDialog.show()
        // Logged for every popup this method shows, including the error popup.
        mActivity.analyticsLogger.logCustomEvent(
            AppAnalyticsScreenDw.ACCOUNT_DELETION_SCREEN,
            "popup_appear", AppAnalyticsScreenDw.ACCOUNT_DELETION_CONFIRMATION_POPUP, null
        )
    }

    /**
     * Builds the heading view with fixed padding and a color from resources; the title text is set
     * as given, without html parsing.
     */
    private fun alertCustomTitleDialog(message: String): TextView {
        val title = TextView(mActivity)
        title.text = message
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        val textColor = ContextCompat.getColor(mActivity, R.color.popup_heading_color)
        title.setTextColor(textColor)
        // setPadding takes raw pixels, so the visible gap changes with screen density.
        title.setPadding(90, 65, 65, 0)
        title.setAutoSizeTextTypeUniformWithConfiguration(10, 18, 2, 2)
        return title
    }
}
