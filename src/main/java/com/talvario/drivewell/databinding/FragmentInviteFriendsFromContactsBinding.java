/*
 * Gives typed access to the fragment_invite_friends_from_contacts layout: a search field, a
 * contacts list with a loading indicator, a header, and views with no-contacts and suggested-email
 * texts. bind searches the root's children for eight ids in a fixed order and casts the root to
 * RelativeLayout. If any id is not found, no binding is built and a NullPointerException names
 * that id. The inflate overloads inflate the layout and finish in bind. A built binding has no
 * null fields.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class FragmentInviteFriendsFromContactsBinding {
    public final LinearLayout contactsHeader;
    public final ListView contactsList;
    public final ProgressBar contactsLoading;
    public final LinearLayout contactsNoContactsFoundLayout;
    public final RelativeLayout contactsPseudoResult;
    public final EditText contactsSearchEditText;
    /**
     * Holds the same object as rootView, because bind passes the root for both. This field is not
     * a separate child.
     */
    public final RelativeLayout driveListLayout;
    public final TextView noContactFoundText;
    public final TextView suggestedEmailAddress;

    private final RelativeLayout rootView;

    private FragmentInviteFriendsFromContactsBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, ListView listView, ProgressBar progressBar, LinearLayout linearLayout2, RelativeLayout relativeLayout2, EditText editText, RelativeLayout relativeLayout3, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.contactsHeader = linearLayout;
        this.contactsList = listView;
        this.contactsLoading = progressBar;
        this.contactsNoContactsFoundLayout = linearLayout2;
        this.contactsPseudoResult = relativeLayout2;
        this.contactsSearchEditText = editText;
        this.driveListLayout = relativeLayout3;
        this.noContactFoundText = textView;
        this.suggestedEmailAddress = textView2;
    }

    /**
     * Lookup order is contactsHeader, contactsList, contacts_loading,
     * contacts_no_contacts_found_layout, contacts_pseudo_result, contacts_search_edit_text,
     * no_contact_found_text, then suggested_email_address. missingId is updated before each step,
     * so it names the first one absent. For example, with the first six present and
     * no_contact_found_text absent, the message names no_contact_found_text and
     * suggested_email_address is never searched.
     */
    public static FragmentInviteFriendsFromContactsBinding bind(View view) {
        int missingId = R.id.contactsHeader;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contactsHeader);
        if (linearLayout != null) {
            missingId = R.id.contactsList;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, R.id.contactsList);
            if (listView != null) {
                missingId = R.id.contacts_loading;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.contacts_loading);
                if (progressBar != null) {
                    missingId = R.id.contacts_no_contacts_found_layout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contacts_no_contacts_found_layout);
                    if (linearLayout2 != null) {
                        missingId = R.id.contacts_pseudo_result;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.contacts_pseudo_result);
                        if (relativeLayout != null) {
                            missingId = R.id.contacts_search_edit_text;
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.contacts_search_edit_text);
                            if (editText != null) {
                                // The root cast sits between the sixth and seventh lookups. A root
                                // that is not a RelativeLayout therefore throws ClassCastException
                                // here, even when one of the last two children is also absent. The
                                // local named relativeLayout above is the contacts_pseudo_result
                                // child, not the root.
                                RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                missingId = R.id.no_contact_found_text;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.no_contact_found_text);
                                if (textView != null) {
                                    missingId = R.id.suggested_email_address;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.suggested_email_address);
                                    if (textView2 != null) {
                                        // relativeLayout2 is passed in two constructor slots, as
                                        // rootView and as driveListLayout. getRootView() and the
                                        // driveListLayout field therefore return one object.
                                        return new FragmentInviteFriendsFromContactsBinding(relativeLayout2, linearLayout, listView, progressBar, linearLayout2, relativeLayout, editText, relativeLayout2, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The resource name of the id that failed is added
        // to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentInviteFriendsFromContactsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * attachToRoot is false, so the parent only shapes the layout parameters. The view is added by
     * hand when attachToParent is true, which needs a non-null viewGroup.
     */
    public static FragmentInviteFriendsFromContactsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_invite_friends_from_contacts, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
