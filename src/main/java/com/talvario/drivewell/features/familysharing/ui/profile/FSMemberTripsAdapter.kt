/*
 * Binds each DriveObj in a fixed list to a family trip row showing start time, duration and
 * distance, vehicle name, map thumbnail, transportation label icon and a rating or status text.
 * Start and end addresses are reverse-geocoded in a per-holder IO coroutine that the next bind
 * cancels, and the text is then written on the main thread. Map thumbnails come from MapHandler's
 * cache when present; otherwise a request is sent through MapHandler's channel from the adapter's
 * own main-thread scope, and its callback fills the image. The label from
 * FamilyUtils.getEffectiveLabel decides the status text, rating bar tier and text colors, and row
 * taps go to the listener.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.databinding.FamilyTripContainerBinding
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.features.familysharing.ui.common.MapHandler
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.drivewell.util.TripUtils
import com.talvario.sdk.CLog
import com.talvario.sdk.types.DriveStartStopMethod
import com.talvario.sdk.types.UserTransportationMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.HashMap
import java.util.Locale

/**
 * The adapter is itself a CoroutineScope on the main dispatcher with a SupervisorJob, so a failed
 * thumbnail launch does not cancel the other launches in this scope.
 */
class FSMemberTripsAdapter(
    val profileDriveObj: List<DriveObj>,
    val mActivity: DwApp,
    val vehicleInfo: HashMap<Long, String>,
    val listener: ClickListener,
) : RecyclerView.Adapter<FSMemberTripsAdapter.MemberViewHolder>(),
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {
    /**
     * Stays null when Geocoder.isPresent() is false; otherwise a new Geocoder replaces it each
     * time a view holder is created.
     */
    var mCoder: Geocoder? = null

    inner class MemberViewHolder(val binding: FamilyTripContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Keeps the holder's in-flight address lookup so the next bind can cancel it before
         * starting its own.
         */
        var locationJob: Job? = null
    }

    /**
     * Passing false leaves the row detached, because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = FamilyTripContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        geocoderEnable()
        return MemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val obj = profileDriveObj[position]
        // These are vars because the coroutine assigns them; each stays null when its lookup is
        // skipped or an IOException is thrown before it is reached.
        var startlocLabel: List<Address>? = null
        var endlocLabel: List<Address>? = null
        // The same label is reused for address formatting, time formatting, the status text, the
        // rating tier and the label icon.
        val effectiveLabel = FamilyUtils.INSTANCE.getEffectiveLabel(obj)

        // Resolve start and end addresses off the main thread, then show them on the main thread
        holder.locationJob?.cancel()
        // Launched in a fresh IO scope rather than the adapter's scope, so only the holder's own
        // job can cancel it.
        holder.locationJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                // A trip without a start skips this lookup; startlocLabel then stays null and the
                // row shows the unknown-location text even if the end resolves.
                obj.start?.let { startlocLabel = FamilyUtils.INSTANCE.getFromLocationAwait(mCoder, it.lat, it.lon) }
                endlocLabel = FamilyUtils.INSTANCE.getFromLocationAwait(mCoder, obj.end.lat, obj.end.lon)
            } catch (e: IOException) {
                // Only IOException is caught; the lists assigned before the failure keep their
                // values and the rest stay null, which leads to the fallback text below.
                CLog.e("FSMemberTripsAdapter", "getFromLocation timeout exception = " + e.message)
            }
            // The holder's previous lookup is cancelled on rebind, so the label written here
            // belongs to the position currently bound to the holder. The
            // text is always written, falling back to the unknown-location string when either
            // lookup is empty or threw.
            withContext(Dispatchers.Main) {
                holder.binding.driveLocationTextView.visibility = View.VISIBLE
                holder.binding.driveLocationTextView.text =
                    if (!startlocLabel.isNullOrEmpty() && !endlocLabel.isNullOrEmpty()) FamilyUtils.INSTANCE.getFormatLocation(
                        startlocLabel,
                        endlocLabel,
                        mActivity,
                        effectiveLabel
                    ) else mActivity.resources.getString(R.string.trip_details_location_unkw)
            }
        }

        val vehicleName = getVehicleName(obj)
        if (vehicleName != null) {
            holder.binding.driveVehicleName.visibility = View.VISIBLE
            holder.binding.driveVehicleName.text = vehicleName
        } else {
            holder.binding.driveVehicleName.visibility = View.GONE
        }

        // The start time is formatted in a zone built from the trip's utcOffset, not the device
        // zone. Clearing the text when there is no start keeps a recycled row from showing the
        // previous trip's time.
        if (obj.start != null) {
            val driveStartTime = obj.start.ts
            val timeZone = FamilyUtils.INSTANCE.getTimeZomeFromOffset(obj.utcOffset)
            val txtTime = FamilyUtils.INSTANCE.getFormatDateTime(driveStartTime, timeZone, mActivity, effectiveLabel)
            holder.binding.driveStartTimeTextView.text = txtTime
        } else {
            holder.binding.driveStartTimeTextView.text = ""
        }

        val durationMillis = FamilyUtils.INSTANCE.getDurationMillis(obj)
        if (durationMillis != null) {
            val time = FamilyUtils.INSTANCE.formatDuration(durationMillis, mActivity)
            // Untagged drives show distance and duration through an HTML format string; tagged
            // drives show the duration alone.
            if (!obj.tagDrive) {
                val distance = FamilyUtils.INSTANCE.formatDistance(obj.distanceMapmatchedKm, mActivity)
                holder.binding.driveDistanceForDurationTextView.text = HtmlCompat.fromHtml(
                    String.format(
                        mActivity.getString(R.string.trip_details_time_distance_format),
                        distance,
                        time
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                holder.binding.driveDistanceForDurationTextView.text = String.format(
                    mActivity.getString(R.string.trip_details_time_tag_format),
                    time
                )
            }
        }

        // A cache hit sets the bitmap at once; a miss goes to the asynchronous request path.
        val thumb: Bitmap? = displayMap(obj)
        if (thumb != null) {
            holder.binding.map.setImageBitmap(thumb)
        } else {
            displayMapDetails(obj, holder.binding)
        }

        // For example, a DRIVER trip whose stopReason is "user_label" in any case gets the
        // labeled-as-non-driving text, and an untagged DRIVER trip with starRating -1 gets the
        // incomplete-trip text. Zero means no status text, and the rating logic decides what to
        // show.
        val statusId =
            if (effectiveLabel === UserTransportationMode.DRIVER) {
                if (obj.stopReason.equals(DriveStartStopMethod.USER_LABEL.name, ignoreCase = true)) {
                    R.string.trip_details_labeled_as_non_driving
                } else if (!obj.tagDrive && obj.starRating < 0) {
                    R.string.trip_details_incomplete_trip
                } else {
                    0
                }
            } else {
                0
            }

        showHideRatingBar(statusId, effectiveLabel, obj, holder.binding)

        // The label icon appears only when an effective label exists and the config enables trip
        // labelling.
        val shouldEnableTripLabelling = ConfigUtils.shouldEnableTripLabelling(mActivity)
        if (effectiveLabel != null && shouldEnableTripLabelling) {
            holder.binding.driveLabelImageView.visibility = View.VISIBLE
            displayTranspotationLabel(effectiveLabel, obj, holder.binding)
        } else {
            holder.binding.driveLabelImageView.visibility = View.GONE
        }

        // The callback receives the whole list and the position captured when this row was bound.
        holder.binding.tripLayout.setOnClickListener {
            listener.onRecyclerViewItemClick(profileDriveObj, position)
        }
    }

    override fun getItemCount(): Int {
        return profileDriveObj.size
    }

    /**
     * The cache is keyed by the drive id, and a miss gives null through the nullable cast.
     */
    private fun displayMap(obj: DriveObj): Bitmap? {
        val key = obj.id
        return MapHandler.INSTANCE.mCache.get(key) as Bitmap?
    }

    private fun displayMapDetails(obj: DriveObj, binding: FamilyTripContainerBinding) {
        // Runs in the adapter's main scope because send can suspend until the channel accepts the
        // request.
        launch {
            // The observer writes into the binding passed to this call, and onError falls back to
            // a placeholder drawable.
            val request = FSMemberTripsFragment.MapRequest(obj, object : MapObserver<Bitmap> {
                override fun onResponse(t: Bitmap) {
                    binding.map.setImageBitmap(t)
                }

                override fun onError(e: Throwable) {
                    binding.map.setImageResource(R.drawable.ic_thumb_postage)
                }
            })

            MapHandler.INSTANCE.thumbnailRequests.send(request)
        }
    }

    private fun displayTranspotationLabel(
        tws: UserTransportationMode,
        obj: DriveObj,
        binding: FamilyTripContainerBinding,
    ) {
        // Tagged drives always use the drive icon; other drives take the icon that FamilyUtils
        // maps from the label.
        if (obj.tagDrive) {
            binding.driveLabelImageView.setImageResource(R.drawable.fm_move__stop_ic_icon_nav_drive)
        } else {
            val res =
                FamilyUtils.INSTANCE.getImageResId(tws, mActivity)
            binding.driveLabelImageView.setImageResource(res)
        }

        // Text is left uncolored only for untagged DRIVER or DRIVER_NO_DISTRACTION trips. For
        // example, a PASSENGER trip, or a tagged DRIVER trip, gets grey start-time and distance
        // text.
        if (tws === UserTransportationMode.DRIVER || tws === UserTransportationMode.DRIVER_NO_DISTRACTION) {
            if (!obj.tagDrive) return
        }
        binding.driveStartTimeTextView.setTextColor(
            ContextCompat.getColor(
                mActivity, R.color.trip_details_grey
            )
        )
        binding.driveDistanceForDurationTextView.setTextColor(
            ContextCompat.getColor(
                mActivity, R.color.trip_details_grey
            )
        )

    }

    /**
     * Called from onCreateViewHolder, so the geocoder exists before the first bind uses it.
     */
    private fun geocoderEnable() {
        if (Geocoder.isPresent()) {
            mCoder = Geocoder(mActivity, Locale.getDefault())
        }
    }

    /**
     * vehicleId is converted to Long to match the map's keys; a missing key gives null, and the
     * caller hides the vehicle name view.
     */
    private fun getVehicleName(obj: DriveObj): String? {
        return vehicleInfo[obj.vehicleId.toLong()]
    }

    /**
     * Leaves at most one of the three rating bars or the status text visible. A nonzero stringID
     * shows that status text, tagged drives show nothing, and non-driving labels show the
     * non-driving or unscored text. Every other case picks a bar tier from the rating.
     */
    private fun showHideRatingBar(
        stringID: Int, tws: UserTransportationMode?,
        obj: DriveObj, binding: FamilyTripContainerBinding,
    ) {

        // Only the container is hidden here; the bar visibilities below are still set, so they
        // take effect only if the container is shown.
        if (ConfigUtils.shouldHideRatingBar(mActivity)) {
            binding.ratingBarContainer.visibility = View.GONE
        }

        if (stringID != 0) {
            binding.driveRatingBar.visibility = View.GONE
            binding.driveRatingBarLow.visibility = View.GONE
            binding.driveRatingBarMedium.visibility = View.GONE
            binding.driveStatusTextView.text = mActivity.getString(stringID)
            binding.driveStatusTextView.visibility = View.VISIBLE
        } else {
            if (obj.tagDrive) {
                binding.driveRatingBar.visibility = View.GONE
                binding.driveRatingBarLow.visibility = View.GONE
                binding.driveRatingBarMedium.visibility = View.GONE
                binding.driveStatusTextView.visibility = View.GONE
            } else {
                binding.driveStatusTextView.visibility = View.GONE
                // The rating starts as starRating and is replaced by passengerStarRating for
                // DRIVER_NO_DISTRACTION trips.
                var rating = obj.starRating
                if (TripUtils.isTransportationLabelNonDriving(tws)) {
                    binding.driveRatingBar.visibility = View.GONE
                    binding.driveRatingBarLow.visibility = View.GONE
                    binding.driveRatingBarMedium.visibility = View.GONE
                    val stringResId = if (ConfigUtils.shouldHideScoreText(mActivity)) {
                        R.string.trip_details_unscored
                    } else {
                        R.string.trip_details_non_driving
                    }
                    binding.driveStatusTextView.text = mActivity.getString(stringResId)
                    binding.driveStatusTextView.visibility = View.VISIBLE
                } else if (tws === UserTransportationMode.DRIVER_NO_DISTRACTION) {
                    rating = obj.passengerStarRating
                    // Tiers are inclusive at their upper bound. A rating at or below RATING_LOW
                    // uses the low bar, a rating above that up to RATING_MEDIUM uses the medium
                    // bar, and anything higher uses the full bar, so a rating exactly equal to
                    // RATING_MEDIUM lands in the medium tier.
                    if (rating <= DwApp.RATING_LOW) {
                        binding.driveRatingBar.visibility = View.GONE
                        binding.driveRatingBarLow.visibility = View.VISIBLE
                        binding.driveRatingBarLow.rating = rating.toFloat()
                        binding.driveRatingBarMedium.visibility = View.GONE
                        binding.driveStatusTextView.visibility = View.GONE
                    } else if (rating <= DwApp.RATING_MEDIUM) {
                        binding.driveRatingBar.visibility = View.GONE
                        binding.driveRatingBarLow.visibility = View.GONE
                        binding.driveRatingBarMedium.rating = rating.toFloat()
                        binding.driveRatingBarMedium.visibility = View.VISIBLE
                        binding.driveStatusTextView.visibility = View.GONE
                    } else {
                        binding.driveRatingBar.rating = rating.toFloat()
                        binding.driveRatingBar.visibility = View.VISIBLE
                        binding.driveRatingBarLow.visibility = View.GONE
                        binding.driveRatingBarMedium.visibility = View.GONE
                        binding.driveStatusTextView.visibility = View.GONE
                    }

                } else {
                    if (rating <= DwApp.RATING_LOW) {
                        binding.driveRatingBar.visibility = View.GONE
                        binding.driveRatingBarLow.visibility = View.VISIBLE
                        binding.driveRatingBarLow.rating = rating.toFloat()
                        binding.driveRatingBarMedium.visibility = View.GONE
                        binding.driveStatusTextView.visibility = View.GONE
                    } else if (rating <= DwApp.RATING_MEDIUM) {
                        binding.driveRatingBar.visibility = View.GONE
                        binding.driveRatingBarLow.visibility = View.GONE
                        binding.driveRatingBarMedium.rating = rating.toFloat()
                        binding.driveRatingBarMedium.visibility = View.VISIBLE
                        binding.driveStatusTextView.visibility = View.GONE
                    } else {
                        binding.driveRatingBar.rating = rating.toFloat()
                        binding.driveRatingBar.visibility = View.VISIBLE
                        binding.driveRatingBarLow.visibility = View.GONE
                        binding.driveRatingBarMedium.visibility = View.GONE
                        binding.driveStatusTextView.visibility = View.GONE
                    }
                }
                // The low-battery icon is set only on untagged drives without a status string, by
                // comparing stopReason to the enum name while ignoring case.
                if (obj.stopReason.equals(DriveStartStopMethod.LOW_BATTERY.name, ignoreCase = true)) {
                    binding.lowBatteryIcon.visibility = View.VISIBLE
                } else {
                    binding.lowBatteryIcon.visibility = View.GONE
                }
            }
        }
    }
}
