/*
 * Server response carrying a list of streaks beside the inherited status and body.
 */
package com.talvario.drivewell.types.v2;

import com.talvario.drivewell.features.streaks.data.model.Streaks;

import java.util.List;

public class GetStreaksResponse extends AppServerResponseV2{

    public List<Streaks.Streak> streaks;
}
