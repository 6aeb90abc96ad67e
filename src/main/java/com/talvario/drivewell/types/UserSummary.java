/*
 * Holds a user's dashboard summary as public fields and writes it to JSON through the shared Gson
 * from GsonHelper. The SerializableToJSON methods supply the concrete type to serialize and the
 * generic type of a ResultSegment that wraps it. equals and hashCode compare only score, maxScore,
 * tickets, lastTripRating, competitionMode, getQuoteText, customerMode, latestBadge and
 * tripMetrics. Two summaries that differ only in HTML text, team, dashboard note or webview
 * therefore count as equal.
 */
package com.talvario.drivewell.types;

import com.talvario.drivewell.types.groups.SerializableToJSON;
import com.talvario.sdk.types.Team;
import com.talvario.sdk.types.TripMetrics;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserSummary implements SerializableToJSON {
	public float score = -1.0f;
	public int maxScore = 100;
	public int tickets = 0;
	public int lastTripRating;
	public String getQuoteText;
	public String customerMode;
	public boolean competitionMode;
	public Badge latestBadge;
	public TripMetrics tripMetrics;
	public String scoreCalculationDescriptionHtml;
	public Team team;
	public String qualificationInfoHtml;
	public DashboardNote dashboardNote;
	public String dashboardMainWebview;


	public boolean isCompetitionMode() {
		return competitionMode;
	}

	/**
	 * Non-static inner class, so each instance is tied to an enclosing UserSummary instance.
	 */
	public class DashboardNote {
		public int id;
		public String contents;

		@Override
		public String toString() {
			return "DashboardNote{" +
					"id=" + id +
					", contents='" + contents + '\'' +
					'}';
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof UserSummary)) return false;
		UserSummary that = (UserSummary) o;

		// Floats are compared with !=, so a NaN score never equals itself, and 0.0 equals -0.0.
		if (score != that.score) return false;
		if (maxScore != that.maxScore) return false;
		if (tickets != that.tickets) return false;
		if (lastTripRating != that.lastTripRating) return false;
		if (competitionMode != that.competitionMode) return false;
		if (getQuoteText != null ? !getQuoteText.equals(that.getQuoteText) : that.getQuoteText != null)
			return false;
		if (customerMode != null ? !customerMode.equals(that.customerMode) : that.customerMode != null)
			return false;
		if (latestBadge != null ? !latestBadge.equals(that.latestBadge) : that.latestBadge != null)
			return false;
		return (tripMetrics != null ? tripMetrics.equals(that.tripMetrics) : that.tripMetrics == null);
	}

	@Override
	public int hashCode() {
		// Truncates score to int, so 87.6 and 87.2 both start from 87; equal scores still give
		// equal hashes, which keeps hashCode consistent with equals.
		int result = (int) score;
		result = 31 * result + maxScore;
		result = 31 * result + tickets;
		result = 31 * result + lastTripRating;
		result = 31 * result + (getQuoteText != null ? getQuoteText.hashCode() : 0);
		result = 31 * result + (customerMode != null ? customerMode.hashCode() : 0);
		result = 31 * result + (competitionMode ? 1 : 0);
		result = 31 * result + (latestBadge != null ? latestBadge.hashCode() : 0);
		result = 31 * result + (tripMetrics != null ? tripMetrics.hashCode() : 0);
		return result;
	}


	@Override
	public String toString() {
		// The trailing super.toString() adds Object's default form, the class name, @ and the hex
		// hash code.
		return "UserSummary{" +
				"score=" + String.format("%.1f", score) +
				", maxScore=" + maxScore +
				", tickets=" + tickets +
				", lastTripRating=" + lastTripRating +
				", getQuoteText='" + getQuoteText + '\'' +
				", customerMode='" + customerMode + '\'' +
				", competitionMode=" + competitionMode +
				", latestBadge=" + latestBadge +
				", tripMetrics=" + tripMetrics +
				", scoreCalculationDescriptionHtml='" + scoreCalculationDescriptionHtml + '\'' +
				", team='" + team + '\'' +
				", qualificationInfoHtml='" + qualificationInfoHtml + '\'' +
				", dashboardNote=" + dashboardNote +
				"} " + super.toString();
	}
	@Override
	public String toJSONString() {
		// Passes the declared type explicitly, so Gson serializes as UserSummary rather than
		// inferring the type from the runtime object.
		return GsonHelper.getGson().toJson(this, getSerializableType());
	}

	@Override
	public Type getResultSegmentType() {
		// The anonymous TypeToken subclass keeps the generic argument, so the result is
		// ResultSegment<UserSummary> rather than the raw ResultSegment.
		return new TypeToken<ResultSegment<UserSummary>>() {
		}.getType();
	}


	@Override
	public Type getSerializableType() {
		return UserSummary.class;
	}
}
