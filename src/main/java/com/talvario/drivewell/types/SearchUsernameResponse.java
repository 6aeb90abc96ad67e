package com.talvario.drivewell.types;

import com.talvario.drivewell.types.v2.AppServerResponseV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of search_username: the matching user names.
 */
public class SearchUsernameResponse extends AppServerResponseV2 {
    public List<String> usernames = new ArrayList<>();
}
