/*
 * Holds the identifying details of an account as plain mutable strings, each null until its setter
 * is called. toString is the only place the fields are combined. It joins whichever values are set
 * into a newline-separated block with no labels.
 */
package com.talvario.drivewell.managers.models;

public final class AccountDeletionMetaData {
    private String accountId;
    private String customerKey;
    private String email;
    private String mobileNum;
    private String name;
    private String shortUserId;
    private String username;

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getCustomerKey() {
        return this.customerKey;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getMobileNum() {
        return this.mobileNum;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShortUserId() {
        return this.shortUserId;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public final void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setShortUserId(String shortUserId) {
        this.shortUserId = shortUserId;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Output always starts with a newline and each present value is followed by one. With only
        // email "a" and name "b" set, the result is "\na\nb\n"; with nothing set, it is just "\n".
        builder.append("\n");
        // Values are emitted in a fixed order that differs from the field declarations: email,
        // mobile number, short user id, username, account id, customer key, then name.
        String email = this.email;
        // Null fields are skipped entirely rather than printed, so a line's position alone does
        // not tell which field it came from.
        if (email != null) {
            builder.append(email);
            builder.append('\n');
        }
        String mobileNum = this.mobileNum;
        if (mobileNum != null) {
            builder.append(mobileNum);
            builder.append('\n');
        }
        String shortUserId = this.shortUserId;
        if (shortUserId != null) {
            builder.append(shortUserId);
            builder.append('\n');
        }
        String username = this.username;
        if (username != null) {
            builder.append(username);
            builder.append('\n');
        }
        String accountId = this.accountId;
        if (accountId != null) {
            builder.append(accountId);
            builder.append('\n');
        }
        String customerKey = this.customerKey;
        if (customerKey != null) {
            builder.append(customerKey);
            builder.append('\n');
        }
        String name = this.name;
        if (name != null) {
            builder.append(name);
            builder.append('\n');
        }
        String result = builder.toString();
        return result;
    }
}
