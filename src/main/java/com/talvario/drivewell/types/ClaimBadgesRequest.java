package com.talvario.drivewell.types;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body that claims badges by their handles.
 */
public class ClaimBadgesRequest {
    public List<String> handles = new ArrayList<>();

    public ClaimBadgesRequest(List<String> handles) {
        this.handles = handles;
    }
}
