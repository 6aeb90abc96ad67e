package app.sensor;

import errors.ErrorBlock;

public interface ErrorCallback {
    void onError(ErrorBlock errorBlock);
}
