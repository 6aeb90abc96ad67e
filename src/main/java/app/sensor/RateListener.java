package app.sensor;

/**
 * Callback that receives a new integer rate.
 */
public interface RateListener {
    void onRateChanged(int rate);
}
