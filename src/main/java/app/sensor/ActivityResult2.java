package app.sensor;

import java.util.List;

public interface ActivityResult2 {
    long getTimestamp();

    List getActivities();
}
