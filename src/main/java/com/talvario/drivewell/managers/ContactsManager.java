/*
 * Builds a snapshot of the contacts on the device, with their email addresses and phone numbers,
 * from the Android contacts provider. loadContacts starts a thread running LoadContactsTask, which
 * picks a query from the email and phone flags and walks the cursor, grouping rows by contact id.
 * It hands each finished group to addContact, which decides whether to keep it. The resulting
 * SimpleContacts replaces mContacts and is posted on the event bus and to the optional callback,
 * both from the worker thread; onPause drops the cached snapshot.
 */
package com.talvario.drivewell.managers;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.util.Patterns;

import com.talvario.drivewell.types.PhoneNumber;
import com.talvario.drivewell.types.SimpleContact;
import com.talvario.drivewell.types.SimpleContacts;
import com.talvario.sdk.AbstractManager;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.Callback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Snapshot of the contacts on the device.
 */
@Deprecated
public class ContactsManager extends AbstractManager {

	private static final String TAG = "ContactsManager";
	final int MAX_CONTACTS = 5000;

	public class LoadContactsTask implements Runnable {
        /**
         * Values containing this substring are skipped; null turns the filter off.
         */
        final String ignore;
        final boolean isEmailEnabled;
		final boolean isPhoneEnabled;
		final Callback<SimpleContacts> callback;
		/**
		 * Limits the Data table to email and phone rows, and is used only for the Data-table
		 * queries.
		 */
		String selection = Data.MIMETYPE+" in (?, ?)";
		String[] selectionArgs = new String[]{ Email.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE};
		public LoadContactsTask(boolean ie, boolean ip, String i, Callback<SimpleContacts> cb) {
			ignore = i;
			isEmailEnabled = ie;
			isPhoneEnabled = ip;
			callback = cb;
		}

		@Override
		public void run() {
			CLog.v(TAG, "LoadContactsTask");
			Cursor cursor;
			ContentResolver cr = getModel().getContext().getContentResolver();
			Uri uri = Contacts.CONTENT_URI;

			// The email-only and phone-only cases query their own URIs with PROJECTION and drop
			// rows whose display name is null or empty. Every other flag combination, including
			// both flags off, queries the Data table for both row kinds, and all queries are
			// sorted by display name.
			if(isEmailEnabled && !isPhoneEnabled){
				cursor = cr.query(Email.CONTENT_URI,
						PROJECTION,
						"((" + ContactsContract.Contacts.DISPLAY_NAME + " NOTNULL) AND (" +
								ContactsContract.Contacts.DISPLAY_NAME + " != '' ))",
						null,
						ContactsContract.Contacts.DISPLAY_NAME);
			}
			else if(!isEmailEnabled && isPhoneEnabled){
				cursor = cr.query(Phone.CONTENT_URI,
						PROJECTION,
						"((" + ContactsContract.Contacts.DISPLAY_NAME + " NOTNULL) AND (" +
								ContactsContract.Contacts.DISPLAY_NAME + " != '' ))",
						null,
						ContactsContract.Contacts.DISPLAY_NAME);
			}
			else if(isEmailEnabled && isPhoneEnabled){
				cursor = cr.query(ContactsContract.Data.CONTENT_URI, projection,
						selection, selectionArgs,
						ContactsContract.Contacts.DISPLAY_NAME);
			}
			else{
				cursor = cr.query(ContactsContract.Data.CONTENT_URI, projection,
						selection, selectionArgs,
						ContactsContract.Contacts.DISPLAY_NAME);
			}

			HashSet<String> skipDups = new HashSet<String>();

            SimpleContacts mContactsTemp = new SimpleContacts();
			// A null cursor still publishes an empty snapshot.
			if (cursor != null) {
				try {
					// Email.ADDRESS, Email.DATA and Phone.NUMBER all name the data1 column, so the
					// email index reads the value of either row kind.
					final int columnIndexRowId = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID);
                    final int columnIndexName = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
					final int columnIndexEmailData = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);
					final int columnIndexPhoneData = cursor.getColumnIndex(Phone.NUMBER);
					final int columnIndexType = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE);
                    final int columnIndexPhotoUri = cursor.getColumnIndex("data7");
					columnIndexLookupKey = cursor.getColumnIndex(Contacts.LOOKUP_KEY);


					ArrayList<String> mEmails = new ArrayList<String>();
					ArrayList<PhoneNumber> mPhones = new ArrayList<PhoneNumber>();
					String email;
					String name = "";
					String lookupKey="";
					String photoUri= "";
					boolean isPhone;
					boolean isEmail;
					// -1 means no contact has been seen yet, so the first row starts a group
					// without a flush.
					int lastRowId = -1;
					// After the loop the last group is flushed as well; on an empty cursor that
					// call sees empty lists and only logs a skip.
					while (cursor.moveToNext()) {
						int id = cursor.getInt(columnIndexRowId);
						email = cursor.getString(columnIndexEmailData);
						// The row's photo value is kept aside and only assigned to photoUri after
						// the flush below, so a flushed contact keeps its own photo value.
						String currentPhotoUri = cursor.getString(columnIndexPhotoUri);
						isEmail = false;
						isPhone = false;
						if(email!= null) {
							// The kind of a value comes from Patterns matching, not from the row's
							// MIME type: text matching the email pattern is treated as an email,
							// and otherwise a match with the phone pattern makes it a phone
							// number.
							isEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches();
                            isPhone = Patterns.PHONE.matcher(email).matches();
						}
						int type = cursor.getInt(columnIndexType);
						String currentLookupKey = cursor.getString(columnIndexLookupKey);
						String currentName = cursor.getString(columnIndexName);
						// when entering a new rowId, we stop the current Contact
						if (lastRowId != id && lastRowId != -1) {
                            addContactViaManager(ContactsManager.this, mEmails, mPhones, isEmailEnabled, isPhoneEnabled, name, lookupKey, photoUri, mContactsTemp);
                        }
						// check for filters
						if (email != null && email.replace(" ", "").length() != 0
								&& (ignore == null || !email.contains(ignore))) {
							if (isEmail
									&& !mEmails.contains(email)) {
								// don't add duplicate email addresses that appear in the Contacts
								if (!skipDups.contains(email)) {
									mEmails.add(email);
									skipDups.add(email);
								}
							} else if (isPhone && !mPhones.contains(email)) {
							    mPhones.add(new PhoneNumber(email, type));
                            }
						}
						lastRowId = id;
						name = currentName;
						lookupKey = currentLookupKey;
						photoUri = currentPhotoUri;
					}

                    // add the last contact
                    addContactViaManager(ContactsManager.this, mEmails, mPhones, isEmailEnabled, isPhoneEnabled, name, lookupKey, photoUri, mContactsTemp);
                } finally {
					cursor.close();
				}
			}
			// mContacts is replaced only after the whole cursor has been read, so a partial result
			// is never stored.
			synchronized (this) {
				mContacts = mContactsTemp;
			}
            BusProvider.getInstance().post(mContacts);
			if (callback!=null)
				callback.post(mContacts);
		}
	}

	public void loadContacts(final boolean ie,
			final boolean ip, final String ignore) {
		loadContacts(ie, ip, ignore, null);
	}

	/**
	 * Loads the contacts on a new thread. All matches to 'ignore' will be excluded.
	 * @param callback supply a callback here and get your contacts after the queries is finished
	 */
	public void loadContacts(final boolean ie,
			final boolean ip, final String ignore, final Callback<SimpleContacts> callback) {
		// Each call starts its own thread, and when loads overlap the one that finishes last
		// leaves its snapshot in mContacts.
		Thread t = new Thread(new LoadContactsTask(ie, ip, ignore, callback));
		t.start();
	}

	SimpleContacts mContacts = null;
	int columnIndexRowId = -1;
	int columnIndexLookupKey = -1;
	int columnIndexName = -1;
	int mColumnEmailData = -1;

	String[] projection = null;

    /**
     * Serves the email-only and phone-only queries; its Phone names resolve to shared columns,
     * data1 for the value and data2 for the type, so they also work on the email URI.
     */
    static final String[] PROJECTION =
        {
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            "data7"
        };

	public ContactsManager(Model m) {
		super(m);

		// Projection for the Data-table queries, whose columns the task reads by name.
		this.projection = new String[]{
				Data.MIMETYPE,
				Data.CONTACT_ID,
				ContactsContract.Contacts.DISPLAY_NAME,
				Email.DATA,
				ContactsContract.CommonDataKinds.Phone.TYPE,
				"data7",
				Data.LOOKUP_KEY
		};
	}

	/**
	 * Empty groups are skipped, and when only one kind is requested, a group lacking that kind is
	 * skipped even if it has the other. Kept groups are copied into new lists because the caller
	 * reuses and clears its lists.
	 */
	private void addContact(List<String> emails, List<PhoneNumber> phones, boolean ie, boolean ip, String name, String lookupKey, String photoUri, SimpleContacts mContactsTemp) {

		if (emails.isEmpty() && phones.isEmpty())
			CLog.v(TAG, "skipping contact last Contact: no email or phone");
		// only emails are requested and there is no email
		else if(ie && !ip && emails.isEmpty()){
			CLog.v(TAG, "skipping contact last Contact: no email");
		}
		// only phone numbers are requested and there is no phone number
		else if(ip && !ie && phones.isEmpty()){
			CLog.v(TAG, "skipping contact last Contact: no phone");
		}
		else if(ip && ie && phones.isEmpty() && emails.isEmpty()){
			CLog.v(TAG, "skipping contact last Contact: no phone or email");
		}
		else {
			CLog.v(TAG, "Adding contact: last Contact emails: " + emails.toString() + " phones: " + phones.toString());
			mContactsTemp.add(new SimpleContact(name, lookupKey, new ArrayList<String>(emails), new ArrayList<PhoneNumber>(phones), photoUri));
		}
		// The lists are cleared on every path, so the next contact starts empty.
		emails.clear();
        phones.clear();
	}

    /**
     * Static bridge through which LoadContactsTask reaches the private addContact, passing the
     * untyped lists straight through.
     */
    public static void addContactViaManager(ContactsManager cm, ArrayList emails, ArrayList phones, boolean ie, boolean ip, String name, String lookupKey, String photoUri, SimpleContacts mContactsTemp) {
        cm.addContact(emails, phones, ie, ip, name, lookupKey, photoUri, mContactsTemp);
    }

	/**
	 * Drops the cached snapshot, but a load still running sets it again when it finishes.
	 */
	public void onPause() {
		synchronized(this) {
			mContacts = null;
		}
	}

}
