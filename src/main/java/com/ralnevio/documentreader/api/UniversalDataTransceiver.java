/*
 * Answers requests that the native core sends through send(), one command code at a time, and
 * returns a RequestResponseData for each. Each call registers a one-count latch with SyncManager
 * under a fresh UUID key, fills the response entry stored under that key, and removes the entry
 * before returning. APDU exchange, random identifiers and notifications are answered on the
 * calling thread. HTTP requests run on a new thread, and RFID resource requests are handed to the
 * application's IRfidReaderRequest; for both, the caller blocks on the latch for up to ten
 * seconds. getCertificatesJson turns certificates or signatures from the application into the JSON
 * that goes back to the core.
 */
package com.ralnevio.documentreader.api;

import android.util.Base64;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ralnevio.common.http.HttpRequestHelper;
import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.completions.IRfidPKDCertificateCompletion;
import com.ralnevio.documentreader.api.completions.IRfidReaderRequest;
import com.ralnevio.documentreader.api.completions.IRfidTASignatureCompletion;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate;
import com.ralnevio.documentreader.api.params.rfid.authorization.PAResourcesIssuer;
import com.ralnevio.documentreader.api.params.rfid.authorization.TAChallenge;
import com.ralnevio.documentreader.api.results.DocumentReaderNotification;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.utils.Common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UniversalDataTransceiver implements CoreWrapper.DataTransceiver {
  /**
   * Used only for APDU command 100; while it is null, that command answers with failure code 1 and
   * never touches the tag.
   */
  IUniversalNfcTag nfcTag;
  DocReaderAsyncTask currentTask;
  /**
   * These are constant variables, so they can serve as case labels in the switch statements below
   * as well as JSON type values.
   */
  private final String RFID_RESOURCES_TYPE_PA_RESOURCES = "PA_Resources";
  private final String RFID_RESOURCES_TYPE_TA_RESOURCES = "TA_Resources";
  private final String RFID_RESOURCES_TYPE_TA_SIGNATURE = "TA_Signature";
  private final String RFID_RESOURCES_TYPE_KEY_MANAGEMENT = "KeyManagement";

  /**
   * Reads url, method and optional "Name: Value" header strings from the request JSON. A header
   * such as "Accept: text/plain" becomes the key "Accept" with the value "text/plain".
   */
  private RequestResponseData executeHttpRequest(RequestResponseData requestResponseData) {
    String url = "";
    String method = "GET";
    Map<String, String> httpHeaders = null;
    try {
      JSONObject jsonObject = new JSONObject(requestResponseData.getJson());
      url = jsonObject.optString("url");
      // optString yields an empty string when "method" is absent, which overrides the GET default
      // but still takes the GET branch below.
      method = jsonObject.optString("method");
      if (jsonObject.has("http_headers")) {
        httpHeaders = new HashMap<>();
        JSONArray jsonHeaders = jsonObject.getJSONArray("http_headers");
        for (int i = 0; i < jsonHeaders.length(); ++i) {
          String[] split = jsonHeaders.optString(i).split(": ");
          httpHeaders.put(split[0], split[1]);
        }
      }
    } catch (JSONException e) {
      // After a parse failure, whatever fields were read before the error are still used; if the
      // JSON itself did not parse, this sends a GET to an empty url.
      RegulaLog.d(e);
    }
    // Only the exact string "POST" sends the request buffer as a body; every other method value is
    // sent as a GET.
    if (method.equals("POST")) {
      return HttpRequestHelper.executePostHttpRequest(url, requestResponseData.getBuffer(), httpHeaders);
    } else {
      return HttpRequestHelper.executeGetHttpRequest(url, httpHeaders);
    }
  }

  @NonNull
  private String getCertificatesJson(@NonNull Object[] foundRfidElements, String scenarioStep) {
    JSONObject scenario = new JSONObject();
    try {
      // The name is set again on every pass but depends only on scenarioStep, so it is the same
      // for every element; with no elements it keeps this initial value.
      String elementName = "";
      JSONArray sdkElements = new JSONArray();
      for (Object element : foundRfidElements) {
        JSONObject certificate = new JSONObject();
        if (scenarioStep.equals(RFID_RESOURCES_TYPE_PA_RESOURCES) || scenarioStep.equals(RFID_RESOURCES_TYPE_TA_RESOURCES)) {
          // Elements must be PKDCertificate instances for these two steps and byte arrays for the
          // signature step, or the casts fail.
          certificate.put("Data", Base64.encodeToString(((PKDCertificate) element).binaryData, Base64.NO_WRAP));
        }
        switch (scenarioStep) {
          case RFID_RESOURCES_TYPE_TA_RESOURCES:
            certificate.put("PrivateKey", Base64.encodeToString(((PKDCertificate) element).privateKey, Base64.NO_WRAP));
            elementName = "TA_Certificate";
            break;
          case RFID_RESOURCES_TYPE_TA_SIGNATURE:
            certificate.put("Data", Base64.encodeToString((byte[]) element, Base64.NO_WRAP));
            elementName = "TA_Signature";
            break;
          case RFID_RESOURCES_TYPE_PA_RESOURCES:
            elementName = "PA_Certificate";
            break;
        }
        sdkElements.put(certificate);
      }
      JSONObject sdkScenario = new JSONObject();
      sdkScenario.put(elementName, sdkElements);
      scenario.put("SDK_Scenario_Step", sdkScenario);
    } catch (JSONException e) {
      // On a JSON error, the partly built result is still returned as a string.
      RegulaLog.e(e);
    }

    return scenario.toString();
  }

  /**
   * Commands 100, 101 and 400 are answered before send() returns. Every other code, including 300
   * and 102, is treated as asynchronous and waits on the latch.
   */
  private boolean isAsyncRequest(int commandResult) {
    switch (commandResult) {
      case 100:
      case 101:
      case 400:
        return false;
      default:
        return true;
    }
  }

  /**
   * The returned object is the entry SyncManager holds under this call's hash, not the request
   * that was passed in.
   */
  @Override
  @Keep
  public RequestResponseData send(RequestResponseData requestResponseData) {
    // generate hash for request/response identification
    String requestHash = UUID.randomUUID().toString();

    boolean isAsyncRequest;
    // requestResponseData is reassigned at the end of send(), so the HTTP thread captures this
    // final copy instead.
    final RequestResponseData asyncRequestData = requestResponseData;

    // A count of one is enough: each asynchronous path calls countDown exactly once. If a callback
    // runs before await, await returns at once.
    final CountDownLatch countDownLatch = new CountDownLatch(1);
    isAsyncRequest = isAsyncRequest(requestResponseData.command);
    SyncManager.getInstance().registerRequest(countDownLatch, requestHash);
    RegulaLog.d("Core code command: " + requestResponseData.command + ", hash: " + requestHash);

    switch (requestResponseData.command) {
      case 100: // APDU exchange with the NFC tag
        // Failure code 1 is the default; it stays 1 when there is no tag or the tag returns
        // nothing.
        SyncManager.getInstance().getResponseData(requestHash).command = 1;
        if (nfcTag != null) {
          byte[] receivedData = nfcTag.sendApduCommand(requestResponseData.buffer);
          SyncManager.getInstance().getResponseData(requestHash).buffer = receivedData;
          if (receivedData == null || receivedData.length == 0) {
            // An empty or null reply is replaced with these two fixed bytes, and command stays 1.
            SyncManager.getInstance().getResponseData(requestHash).buffer = new byte[]{0x6F, 0x00};
            DocumentReader.Instance().rfidReadInProgress = true;
          } else {
            SyncManager.getInstance().getResponseData(requestHash).command = 0;
          }
        }
        break;
      case 300: // HTTP request, executed on a background thread
        new Thread(new Runnable() {
          @Override
          public void run() {
            RequestResponseData result = executeHttpRequest(asyncRequestData);
            RequestResponseData responseData = SyncManager.getInstance().getResponseData(requestHash);
            // If send() has already timed out and removed the entry, the late HTTP result is
            // dropped.
            if (responseData != null) {
              responseData.command = result.command;
              responseData.json = result.json;
              responseData.buffer = result.buffer;
            }
            countDownLatch.countDown();
          }
        }).start();
        break;
      case 400: // random 16-byte identifier
        // Joins the high bits of one random UUID with the low bits of a second, separate UUID.
        byte[] genUuid = Common.concatenateByteArrays(
            Common.longToByteArray(UUID.randomUUID().getMostSignificantBits()),
            Common.longToByteArray(UUID.randomUUID().getLeastSignificantBits())
        );
        SyncManager.getInstance().getResponseData(requestHash).command = 0;
        SyncManager.getInstance().getResponseData(requestHash).buffer = genUuid;
        break;
      case 101: // notification
        // The notification fields keep their defaults if the JSON lacks "code" or "value".
        DocumentReaderNotification notification = new DocumentReaderNotification();
        try {
          JSONObject jsonObject = new JSONObject(requestResponseData.getJson());
          int code = jsonObject.getInt("code");
          int value = jsonObject.getInt("value");
          RegulaLog.d("Core code command: " + requestResponseData.command + " | code: " + code + " | value: " + value);
          notification.code = code;
          notification.value = value;
        } catch (JSONException e) {
          RegulaLog.d(e);
        }
        // The notification is attached to the current results when they exist, and to a new empty
        // results object otherwise. The response entry itself is left as registered.
        if (DocumentReader.Instance().results != null) {
          DocumentReader.Instance().results.documentReaderNotification = notification;
          DocumentReader.Instance().notifyRfidCompletion(5, DocumentReader.Instance().results, null);
        } else {
          DocumentReaderResults documentReaderResults = new DocumentReaderResults();
          documentReaderResults.documentReaderNotification = notification;
          DocumentReader.Instance().notifyRfidCompletion(5, documentReaderResults, null);
        }
        break;
      case 102: // RFID resources request
        JSONObject sdkRequest = null;
        String scenarioStep = null;
        try {
          // Reads SDK_Scenario_Step.SDK_Request; its "@Type" selects which application callback is
          // asked for resources.
          sdkRequest = (
              new JSONObject(requestResponseData.getJson()))
              .optJSONObject("SDK_Scenario_Step")
              .optJSONObject("SDK_Request");
          scenarioStep = sdkRequest.optString("@Type");
        } catch (JSONException e) {
          RegulaLog.e(e);
        }
        final JSONObject sdkRequestFinal = sdkRequest;
        final String scenarioStepFinal = scenarioStep;
        RegulaLog.d("Certificate type: " + scenarioStepFinal);
        // The response starts as success, with the request JSON echoed back. That echo is what the
        // core receives if the application never answers within the timeout.
        SyncManager.getInstance().getResponseData(requestHash).command = 0;
        if (sdkRequestFinal != null) {
          SyncManager.getInstance().getResponseData(requestHash).json = sdkRequestFinal.toString().getBytes();
        }
        IRfidReaderRequest rfidReaderRequest = DocumentReader.Instance().rfidRequest;
        // Without a type or a registered application callback, nothing would count down the latch,
        // so waiting is turned off.
        if (scenarioStepFinal == null || rfidReaderRequest == null) {
          isAsyncRequest = false;
          break;
        }
        switch (scenarioStepFinal) {
          case RFID_RESOURCES_TYPE_PA_RESOURCES:
            rfidReaderRequest.onRequestPACertificates(
                sdkRequestFinal.optJSONObject("SerialNumber").optString("#text").getBytes(),
                PAResourcesIssuer.fromJson(sdkRequestFinal.optJSONObject("Issuer")),
                new IRfidPKDCertificateCompletion() {
                  @Override
                  public void onCertificatesReceived(PKDCertificate[] certificates) {
                    RequestResponseData responseData = SyncManager.getInstance().getResponseData(requestHash);
                    // A null certificate array leaves the echoed request JSON in place but still
                    // releases the waiting caller.
                    if (certificates != null && responseData != null) {
                      responseData.json = getCertificatesJson(certificates, scenarioStepFinal).getBytes();
                    }
                    countDownLatch.countDown();
                  }
                });
            break;
          case RFID_RESOURCES_TYPE_TA_SIGNATURE:
            rfidReaderRequest.onRequestTASignature(
                TAChallenge.fromJson(sdkRequestFinal.optJSONObject("Challenge")),
                new IRfidTASignatureCompletion() {
                  @Override
                  public void onSignatureReceived(byte[] signature) {
                    RequestResponseData responseData = SyncManager.getInstance().getResponseData(requestHash);
                    if (signature != null && responseData != null) {
                      responseData.json = getCertificatesJson(new Object[]{signature}, scenarioStepFinal).getBytes();
                    }
                    countDownLatch.countDown();
                  }
                }
            );
            break;
          case RFID_RESOURCES_TYPE_TA_RESOURCES:
            rfidReaderRequest.onRequestTACertificates(
                sdkRequestFinal.optString("CAR"),
                new IRfidPKDCertificateCompletion() {
                  @Override
                  public void onCertificatesReceived(PKDCertificate[] certificates) {
                    RequestResponseData responseData = SyncManager.getInstance().getResponseData(requestHash);
                    if (certificates != null && responseData != null) {
                      responseData.json = getCertificatesJson(certificates, scenarioStepFinal).getBytes();
                    }
                    countDownLatch.countDown();
                  }
                }
            );
            break;
          default:
            // unsupported resource type: answer without waiting
            isAsyncRequest = false;
            break;
        }
        break;
    }

    // wait for async response
    if (isAsyncRequest) {
      try {
        // wait up to 10 seconds.
        // if there was no response (fail), resume
        countDownLatch.await(10, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        RegulaLog.d(e);
      }
    }

    // The entry is read before it is removed; callbacks that arrive after removal find null and
    // only count down.
    requestResponseData = SyncManager.getInstance().getResponseData(requestHash);
    SyncManager.getInstance().removeResponseData(requestHash);
    SyncManager.getInstance().removeCountDownLatch(requestHash);

    RegulaLog.d("Return async value for hash: " + requestHash);

    return requestResponseData;
  }
}
