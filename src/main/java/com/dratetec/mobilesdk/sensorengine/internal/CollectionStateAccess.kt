package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CollectionState

// True while the state code is STATE_ACTIVE (1); idle (0) and unknown (-1) are not collecting.
internal val CollectionState.isCollecting: Boolean
    get() = state == CollectionState.STATE_ACTIVE
