package com.talvario.drivewell.types;

/**
 * Request body of search_username: the start of the user names to look for.
 */
public class SearchUsernameRequest {
    public String username;

    public SearchUsernameRequest(String username) {
        this.username = username;
    }
}
