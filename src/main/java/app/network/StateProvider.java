package app.network;

import kotlinx.coroutines.flow.Flow;

public interface StateProvider {

    Flow stateFlow( );
}
