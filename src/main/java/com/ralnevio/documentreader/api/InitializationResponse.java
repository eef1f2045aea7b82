/*
 * Holds the license-check outcome from the core's init reply: response code, message, status, logo
 * flag and RFID flag. loadFromJson fills these values, and InitTask reads them to set readiness
 * and choose the completion error.
 */
package com.ralnevio.documentreader.api;

import androidx.annotation.Nullable;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

class InitializationResponse {

	public InitializationResponse() {

	}

	/**
	 * Defaults to 0, which equals lic_OK, until loadFromJson finds an errorCode.
	 */
	private int mResponseCode;
	private String mMessage;
	private boolean mStatus = false;
	private boolean mShowLogo = false;
	private boolean mRfidAvaliable;

	{
		// The initializer runs before the constructor body, so a response that is never loaded
		// reports Not checked.
		mMessage = "Not checked";
	}

	void loadFromJson(JSONObject json) {
		if (json == null) return;

		// Fields are assigned in order. A missing initialized object therefore still keeps the
		// license fields just read and leaves only mRfidAvaliable unchanged, while a missing
		// license object changes nothing.
		try {
			JSONObject license = json.getJSONObject("license");
			mMessage = license.optString("message", "Not checked");
			mShowLogo = license.optBoolean("showLogo", false);
			mStatus = license.optBoolean("status", false);
			mResponseCode = license.optInt("errorCode", InitTask.eLicensingResult.lic_OK);

			JSONObject initialized = json.getJSONObject("initialized");
			mRfidAvaliable = initialized.optBoolean("rfid", false);
		} catch (Exception e) {
			RegulaLog.d(e);
		}
	}

	int getResponseCode() {
		return mResponseCode;
	}

	@Nullable
	public String getMessage() {
		return mMessage;
	}

	public boolean isRfidAvailable() {
		return mRfidAvaliable;
	}

	public boolean isShowLogo() {
		return mShowLogo;
	}

	public boolean isStatus() {
		return mStatus;
	}
}
