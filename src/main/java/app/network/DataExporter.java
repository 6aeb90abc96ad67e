/*
 * Contract for loading a Uri, resetting, and exposing event and state Flows.
 */
package app.network;

import android.net.Uri;

import kotlinx.coroutines.flow.Flow;

public interface DataExporter {

    Flow eventFlow( );

    void loadUri(Uri uri);

    void reset();

    Flow stateFlow();
}
