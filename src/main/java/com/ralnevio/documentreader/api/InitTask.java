/*
 * Runs the reader's one-time initialization on a background thread and reports the outcome on the
 * main thread. doInBackground installs a new data transceiver on the shared DocumentReader
 * singleton, builds a JSON request from the init parameters, the core process parameters and the
 * Base64 license, and passes it, with the bytes from getResourceDat, to the core wrapper. The JSON
 * reply fills the singleton's license data, initialization response, version, ready flag, status
 * text and scenario lists. onPostExecute then maps the stored response code to an exception code,
 * calls the completion and clears it.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.content.res.AssetManager;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.util.Base64;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.InitParam;
import com.ralnevio.documentreader.api.results.DocReaderVersion;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;
import com.ralnevio.documentreader.api.results.DocumentReaderScenarioFull;
import com.ralnevio.documentreader.api.utils.Common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.security.AppUtils;
import app.security.CryptoUtil;
import security.KeySource;
import security.StringDecoder;
import app.security.XorshiftRandom;

/**
 * Takes no input and reports no progress or result; doInBackground writes everything to
 * DocumentReader singleton fields, and onPostExecute reads them back on the main thread.
 */
class InitTask extends AsyncTask<Void, Object, Void> {
	private byte[] license;
	private IDocumentReaderInitCompletion completion;
	/**
	 * get() can return null once the Context is collected; the NFC lookup at the end of
	 * doInBackground treats that as having no adapter.
	 */
	WeakReference<Context> contextRef;
	
	InitTask(Context context, byte[] license, IDocumentReaderInitCompletion completion) {
		contextRef = new WeakReference<>(context);
		this.license = license;
		this.completion = completion;
	}

	/**
	 * Response codes from the core's license check. onPostExecute maps most of them to 100 plus
	 * the value (1 becomes 101, 10 becomes 110), and any value not listed here becomes exception
	 * code 3.
	 */
	static class eLicensingResult {
		public static final int lic_OK = 0;
		public static final int lic_LicenseAbsentOrCorrupted = 1;
		public static final int lic_InvalidDate = 2;
		public static final int lic_InvalidVersion = 3;
		public static final int lic_InvalidDeviceID = 4;
		public static final int lic_InvalidSystemOrAppID = 5;
		public static final int lic_NoCapabilities = 6;
		public static final int lic_NoAuthenticity = 7;
		public static final int lic_NoDatabase = 10;
		public static final int lic_DatabaseIncorrect = 11;
	}

	// Reads the resource data asset through an asset accessor resolved by reflection
	private byte[] getResourceDat() {
		Context context;
		String className;
		Class<?> clazz;
		Class<?>[] classes;
		Object[] objects;
		String methodName;
		Method method;
		AssetManager assets;
		String fileName;
		InputStream inputStream;
		ByteArrayOutputStream outputStream;

		try {
			context = contextRef.get();
			className = StringDecoder.decodeString("", (short) (KeySource.readConfigValue() ^ 0x140F), (short) (KeySource.readConfigValue() ^ 0x106D));
			// The class and method names are built at run time. The method is looked up with an
			// empty parameter list and invoked on the Context with no arguments, and its return
			// value is cast to AssetManager.
			clazz = Class.forName(className);
			classes = new Class<?>[0];
			objects = new Object[0];
			methodName = CryptoUtil.decodeWords("", (short) (XorshiftRandom.nextInt2() ^ 0xFFFFCD99));
			try {
				method = clazz.getMethod(methodName, classes);
				try {
					method.setAccessible(true);
					assets = (AssetManager) method.invoke(context, objects);
				} catch (InvocationTargetException e) {
					// Unwraps the invoked method's own exception, so the IOException handler below
					// or the outer sneakyThrow sees the real cause rather than the reflection
					// wrapper.
					throw e.getCause();
				}
			} catch (IOException e) {
				// An IOException from the invoked accessor makes the method return null, and
				// initialize then receives no resource data.
				RegulaLog.d(e);
				return null;
			}

			fileName = AppUtils.decodeString("", (short) (XorshiftRandom.nextInt2() ^ 0xFFFFFC8A));
			try {
				inputStream = assets.open(fileName);
				outputStream = new ByteArrayOutputStream();
				try {
					int c;
					// Copies the asset into memory one byte at a time. If a read fails, the error
					// is logged and the bytes copied so far are still returned.
					while ((c = inputStream.read()) != -1) {
						outputStream.write(c);
					}
					inputStream.close();
				} catch (IOException e) {
					RegulaLog.e(e);
				}
				return outputStream.toByteArray();

			} catch (IOException e) {
				// If the asset cannot be opened, the method falls through to the final return
				// null.
				RegulaLog.d(e);
			}
		} catch (Throwable throwable) {
			// Any other failure, including reflection errors, is rethrown unchecked through
			// sneakyThrow, so it escapes doInBackground instead of becoming null.
			throw sneakyThrow(throwable);
		}

		return null;
 	}

	@Override
	protected Void doInBackground(Void... params) {
		// The core wrapper and the singleton are given the same transceiver instance, so both use
		// one channel.
		UniversalDataTransceiver dataTransceiver = new UniversalDataTransceiver();
		DocumentReader.Instance().coreWrapper.setTransceiver(dataTransceiver);
		DocumentReader.Instance().transceiver = dataTransceiver;

		JSONObject jsonObject = new JSONObject();
		JSONObject systemInfo = new JSONObject();

		// The request holds initParam and processParam. systemInfo is nested as a JSON string
		// rather than as an object, and it carries the license as Base64 with no line breaks.
		Common.safePutKeyValue(jsonObject, "initParam",
				new InitParam(DocumentReader.Instance().legacyResourcesPath, DocumentReader.Instance().resourcesPath).toJson());

		Common.safePutKeyValue(jsonObject, "processParam", DocumentReader.Instance().processParams().getCoreJson());

		Common.safePutKeyValue(systemInfo, "license", Base64.encodeToString(license, Base64.NO_WRAP));

		Common.safePutKeyValue(jsonObject, "systemInfo", systemInfo.toString());

		// getResourceDat runs here on the background thread, and a null result from it is passed
		// to initialize as is.
		String result = DocumentReader.Instance().coreWrapper.initialize(contextRef.get(), 12100,
				getResourceDat(), jsonObject.toString());

		RegulaLog.d("License result: " + result);
		JSONObject json = null;
		// A reply that is not valid JSON is logged and leaves json null. That branch only sets
		// readerStatus, so onPostExecute reads whatever initializationResponse already held.
		try {
			json = new JSONObject(result);
		} catch (Exception e) {
			RegulaLog.d(e);
		}

		if (json != null) {
			// licenseData reads only the license sub-object, while initializationResponse reads
			// the whole reply, including its license and initialized objects.
			DocumentReader.Instance().licenseData.loadFromJson(json.optJSONObject("license"));
			DocumentReader.Instance().initializationResponse.loadFromJson(json);
			DocumentReader.Instance().version = DocReaderVersion.fromJson(json.optJSONObject("coreInfo"));
			// The ready flag and the status text come from the status and message that
			// loadFromJson parsed on the line above, so these calls must stay in this order.
			DocumentReader.Instance().setReady(
					DocumentReader.Instance().initializationResponse.isStatus());
			DocumentReader.Instance().readerStatus =
					DocumentReader.Instance().initializationResponse.getMessage();

			JSONArray scenario = json.optJSONArray("scenario");
			if (scenario != null) {
				// fullScenarios is replaced on each successful parse, but availableScenarios is
				// only appended to, so a second init adds every scenario to it again.
				DocumentReader.Instance().fullScenarios = new ArrayList<>();
				for (int i = 0; i < scenario.length(); i++) {
					// Entries that fromJson returns as null are left out of both lists. Each
					// parsed entry is also copied into a reduced DocumentReaderScenario that
					// carries five of its fields.
					DocumentReaderScenarioFull scenarioFull = DocumentReaderScenarioFull.fromJson(scenario.optString(i));
					if (scenarioFull != null) {
						DocumentReader.Instance().fullScenarios.add(scenarioFull);
						DocumentReaderScenario scenario1 = new DocumentReaderScenario();
						scenario1.name = scenarioFull.name;
						scenario1.caption = scenarioFull.caption;
						scenario1.description = scenarioFull.description;
						scenario1.uvTorch = scenarioFull.uvTorch;
						scenario1.seriesProcessMode = scenarioFull.seriesProcessMode;
						DocumentReader.Instance().availableScenarios.add(scenario1);
					}
				}
			}

			// Test scenarios are added only on devices that CameraUtil flags, and only after
			// fullScenarios exists, because addTestScenarios returns early when it is null.
			if (CameraUtil.isWP7Device()) {
				ProxyFunctionality.addTestScenarios();
			}

			Context context = contextRef != null ? contextRef.get() : null;
			NfcAdapter mNfcAdapter = context != null ? NfcAdapter.getDefaultAdapter(context) : null;
			// rfidEnabled is true only when a Context is still available and that Context yields a
			// default NFC adapter.
			DocumentReader.Instance().rfidEnabled = !(mNfcAdapter == null);

			RegulaLog.d("API version: 5.6.4832");

		} else {
			DocumentReader.Instance().readerStatus = "Init error";
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		InitializationResponse initializationResponse = DocumentReader.Instance()
				.initializationResponse;

		// Every branch passes the current ready state, together with either null or an exception
		// built from the response message.
		switch (initializationResponse.getResponseCode()) {
			case eLicensingResult.lic_OK:
				completion.onInitCompleted(DocumentReader.Instance().getDocumentReaderIsReady(), null);
				break;
			case eLicensingResult.lic_LicenseAbsentOrCorrupted:
				completion.onInitCompleted(DocumentReader.Instance().getDocumentReaderIsReady(),
						new DocumentReaderException(101,
								initializationResponse.getMessage()));
				break;
			case eLicensingResult.lic_InvalidDate:
				completion.onInitCompleted(DocumentReader.Instance().getDocumentReaderIsReady(),
						new DocumentReaderException(102,
								initializationResponse.getMessage()));
				break;
			case eLicensingResult.lic_InvalidVersion:
				completion.onInitCompleted(DocumentReader.Instance().getDocumentReaderIsReady(),
						new DocumentReaderException(103,
								initializationResponse.getMessage()));
				break;
			case eLicensingResult.lic_InvalidDeviceID:
				completion.onInitCompleted(DocumentReader.Instance().getDocumentReaderIsReady(),
						new DocumentReaderException(104, initializationResponse.getMessage()));
				break;
			case eLicensingResult.lic_InvalidSystemOrAppID:
				completion.onInitCompleted(DocumentReader.Instance().getDocumentReaderIsReady(),
						new DocumentReaderException(105, initializationResponse.getMessage()));
				break;
			case eLicensingResult.lic_NoCapabilities:
				completion.onInitCompleted(DocumentReader.Instance().getDocumentReaderIsReady(),
						new DocumentReaderException(106, initializationResponse.getMessage()));
				break;
			case eLicensingResult.lic_NoAuthenticity:
				completion.onInitCompleted(DocumentReader.Instance().getDocumentReaderIsReady(),
						new DocumentReaderException(107, initializationResponse.getMessage()));
				break;
			case eLicensingResult.lic_NoDatabase:
				completion.onInitCompleted(DocumentReader.Instance().getDocumentReaderIsReady(),
						new DocumentReaderException(110, initializationResponse.getMessage()));
				break;
			case eLicensingResult.lic_DatabaseIncorrect:
				completion.onInitCompleted(DocumentReader.Instance().getDocumentReaderIsReady(),
						new DocumentReaderException(111, initializationResponse.getMessage()));
				break;
			default:
				completion.onInitCompleted(DocumentReader.Instance().getDocumentReaderIsReady(),
						new DocumentReaderException(3, initializationResponse.getMessage()));
				break;
		}

		// Clearing the field releases the callback once it has been delivered.
		completion = null;
	}

	/**
	 * Swaps the callback that onPostExecute will use. onPostExecute calls it without a null check,
	 * so it must be non-null when the task finishes.
	 */
	void setCompletion(IDocumentReaderInitCompletion initCompletion) {
		completion = initCompletion;
	}

	// Rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
