/*
 * Callback that receives an integer progress value each time onProgress is called.
 */
package app.sensor;

public interface ProgressListener {
    void onProgress(int progress);
}
