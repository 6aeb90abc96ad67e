/*
 * Chooses which recorder-state handler to build from the new-state key carried in the collector
 * parameters. It holds one factory for each driving-state key. createState compares the key
 * against the DrivingState constants in turn and hands the same params to the factory whose key
 * matches. The factories are injected through the constructor and never change, so the mapping
 * from key to factory is fixed for the instance's life. A key that matches none of the constants
 * ends in an exception instead of a default state.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class DetectorFactorySelector implements StateFactory
{

    /**
     * The fourteen fields pair one-to-one with the fourteen keys tested in createState, so a new
     * key needs a field, a constructor argument and a branch.
     */
    public final DrivingTripBuilder oneCmtDrivingFactory;
    public final ConfigDrivenSettingsProvider oneCmtNotDrivingFactory;
    public final PausedStateFactory pausedFactory;
    public final SensorStateProvider ubiCooldownFactory;
    public final UbiDrivingStateFactory ubiDrivingFactory;
    public final GeofencingStateFactory ubiGeofencingFactory;
    public final UbiMovingStateFactory ubiMovingFactory;
    /**
     * This factory answers the key DrivingState.ubiRequesting, whose name differs from the
     * field's.
     */
    public final RequestingStateFactory ubiRequestingLocationFactory;
    public final UbiWarmupStateFactory ubiWarmupFactory;
    public final TripConfigurationProvider externalDetectorDrivingFactory;
    public final NotDrivingProfileFactory externalDetectorNotDrivingFactory;
    public final CollectorConfigFactory aaosDrivingFactory;
    public final AaosNotDrivingFactory aaosNotDrivingFactory;
    public final ManualTriggerFactory manualFactory;

    public DetectorFactorySelector(DrivingTripBuilder oneCmtDriving, ConfigDrivenSettingsProvider oneCmtNotDriving, PausedStateFactory paused, SensorStateProvider ubiCooldown, UbiDrivingStateFactory ubiDriving, GeofencingStateFactory ubiGeofencing, UbiMovingStateFactory ubiMoving, RequestingStateFactory ubiRequestingLocation, UbiWarmupStateFactory ubiWarmup, TripConfigurationProvider extDriving, NotDrivingProfileFactory extNotDriving, CollectorConfigFactory aaosDriving, AaosNotDrivingFactory aaosNotDriving, ManualTriggerFactory manual)
    {
        // A null factory fails here with the field name in the message, so createState can call
        // any factory without a null check.
        Intrinsics.checkNotNullParameter(oneCmtDriving, "oneCmtDrivingFactory");
        Intrinsics.checkNotNullParameter(oneCmtNotDriving, "oneCmtNotDrivingFactory");
        Intrinsics.checkNotNullParameter(paused, "pausedFactory");
        Intrinsics.checkNotNullParameter(ubiCooldown, "ubiCooldownFactory");
        Intrinsics.checkNotNullParameter(ubiDriving, "ubiDrivingFactory");
        Intrinsics.checkNotNullParameter(ubiGeofencing, "ubiGeofencingFactory");
        Intrinsics.checkNotNullParameter(ubiMoving, "ubiMovingFactory");
        Intrinsics.checkNotNullParameter(ubiRequestingLocation, "ubiRequestingLocationFactory");
        Intrinsics.checkNotNullParameter(ubiWarmup, "ubiWarmupFactory");
        Intrinsics.checkNotNullParameter(extDriving, "externalDetectorDrivingFactory");
        Intrinsics.checkNotNullParameter(extNotDriving, "externalDetectorNotDrivingFactory");
        Intrinsics.checkNotNullParameter(aaosDriving, "aaosDrivingFactory");
        Intrinsics.checkNotNullParameter(aaosNotDriving, "aaosNotDrivingFactory");
        Intrinsics.checkNotNullParameter(manual, "manualFactory");

        this.oneCmtDrivingFactory = oneCmtDriving;
        this.oneCmtNotDrivingFactory = oneCmtNotDriving;
        this.pausedFactory = paused;
        this.ubiCooldownFactory = ubiCooldown;
        this.ubiDrivingFactory = ubiDriving;
        this.ubiGeofencingFactory = ubiGeofencing;
        this.ubiMovingFactory = ubiMoving;
        this.ubiRequestingLocationFactory = ubiRequestingLocation;
        this.ubiWarmupFactory = ubiWarmup;
        this.externalDetectorDrivingFactory = extDriving;
        this.externalDetectorNotDrivingFactory = extNotDriving;
        this.aaosDrivingFactory = aaosDriving;
        this.aaosNotDrivingFactory = aaosNotDriving;
        this.manualFactory = manual;
    }

    /**
     * Returns whatever the chosen factory's createHandler returns; this class adds no caching of
     * its own.
     */
    @Override
    public final RecorderState createState(CollectorParams params)
    {
        Intrinsics.checkNotNullParameter(params, "params");
        
        // The key is read once from params.config, and the same params object is then passed
        // unchanged to the chosen factory, which may read other parts of it.
        NamedEntity key = params.config.getNewState();

        // Intrinsics.areEqual compares with equals and tolerates null on either side. The first
        // matching constant wins, so the order of tests matters only if two constants are equal.
        // Example: a key equal to DrivingState.paused fails the first three tests and returns
        // pausedFactory.createHandler(params).
        if (Intrinsics.areEqual(key, DrivingState.manual))
            return this.manualFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.oneCmtDriving))
            return this.oneCmtDrivingFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.oneCmtNotDriving))
            return this.oneCmtNotDrivingFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.paused))
            return this.pausedFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.ubiCooldown))
            return this.ubiCooldownFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.ubiDriving))
            return this.ubiDrivingFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.ubiGeofencing))
            return this.ubiGeofencingFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.ubiMoving))
            return this.ubiMovingFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.ubiRequesting))
            return this.ubiRequestingLocationFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.ubiWarmup))
            return this.ubiWarmupFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.extDriving))
            return this.externalDetectorDrivingFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.extNotDriving))
            return this.externalDetectorNotDrivingFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.aaosDriving))
            return this.aaosDrivingFactory.createHandler(params);
         else if (Intrinsics.areEqual(key, DrivingState.aaosNotDriving))
            return this.aaosNotDrivingFactory.createHandler(params);
        else
        {
            // Reached when the key equals none of the fourteen constants, for example a key added
            // to DrivingState without a branch here; no state is returned and the caller gets
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
    }
}
