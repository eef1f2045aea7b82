/*
 * Public view of the license sub-object from the init reply, holding the expiry date, an optional
 * country list and the RFID flag. loadFromJson fills these values and the getters hand them out.
 */
package com.ralnevio.documentreader.api;

import androidx.annotation.Nullable;

import com.ralnevio.common.utils.RegulaLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class License {
	private Date expiryDate;
	private ArrayList<String> countryFilter;
	private boolean isRfidAvailable;

	void loadFromJson(JSONObject jsonObject) {
		try {
			// expiryDate arrives in seconds and is scaled to milliseconds, so 1000 becomes
			// 1000000.
			expiryDate = jsonObject.has("expiryDate") ?
					new Date(jsonObject.getLong("expiryDate") * 1000) : null;
			// A value such as "US, DE" becomes [US, DE]. An absent or empty value leaves
			// countryFilter as it was, which is null on a fresh object.
			String filter = jsonObject.optString("countryFilter");
			if (filter != null && !filter.isEmpty()) {
				countryFilter = new ArrayList<>();
				String[] strings = filter.split(",");
				for (String string : strings) {
					countryFilter.add(string.trim());
				}
			}
			isRfidAvailable = jsonObject.has("info") && jsonObject.optJSONObject("info").
					optBoolean("rfid");
		} catch (Exception e) {
			RegulaLog.d(e);
		}
	}

	@Nullable
	public List<String> getCountryFilter() {
		// Returns a copy, so callers cannot change the stored list.
		return countryFilter != null ? new ArrayList<>(countryFilter) : null;
	}

	@Nullable
	public Date getExpiryDate() {
		return expiryDate;
	}

	public boolean isRfidAvailable() {
		return isRfidAvailable;
	}
}
