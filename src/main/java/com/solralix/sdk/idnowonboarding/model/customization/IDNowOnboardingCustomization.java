/*
 * Holds the colour and image settings for the onboarding screens in one serializable object, in
 * two groups of fields whose names start with idNow and zoom. Colours are kept as strings and
 * images as int drawable resource ids, and both are read and written through plain getters and
 * setters that just return or store the field. The Android Context sits beside them but is left
 * out of serialization. Because the fields are public, callers can also read or write them
 * directly and bypass the accessors.
 */
package com.solralix.sdk.idnowonboarding.model.customization;

import android.content.Context;

import com.solralix.sdk.idnowonboarding.R;

import java.io.Serializable;

/**
 * Only the Strings and ints carry over when an instance is serialized. This lets the whole set of
 * settings travel in one piece, for example as a Serializable extra, while the Context is dropped.
 */
public class IDNowOnboardingCustomization implements Serializable {

    /**
     * Null until setAppContext is called, and again in a deserialized copy; getAppContext returns
     * it as is.
     */
    public transient Context appContext;
    /**
     * The colour defaults are plain strings, and no code here parses or checks them. Whatever
     * reads a colour must cope with a malformed value or null, because every setter below stores
     * its argument unchanged.
     */
    public String idNowTintColor = "#69ae8f";
    public String idNowSecondaryTintColor = "#69ae8f";
    public String idNowBodyColor = "#ffffff";
    public String idNowSelectedStepTintColor = "#69ae8f";
    public String idNowPendingStepTintColor = "#8F8F8F";
    public String idNowFailStepTintColor = "#69ae8f";
    public String idNowSuccessStepTintColor = "#8F8F8F";
    public String idNowBodyTextTintColor = "#353b38";
    public String idNowTextTintColor = "#353b38";
    /**
     * This default is a generated resource id, not a fixed number. Resource ids are assigned at
     * build time, so an id written into a serialized copy only points to the same drawable when
     * the reading side is the same build.
     */
    public int idNowBrandingImage = R.drawable.ic_enterprise_logo;

    public String zoomPrimaryColor ="#FFFFFF";
    public String zoomBackgroundColor = "#69ae8f";
    public int zoomBrandingImage = R.drawable.ic_enterprise_logo;
    /**
     * Image fields with no initializer start at 0, which Android never assigns as a resource id.
     * Until the matching setter runs, a reader sees 0 here, meaning no drawable was given, rather
     * than a default image.
     */
    public int zoomCancelButtonImage;
    public int zoomResultAnimationSuccessBackgroundImage;
    public int zoomResultAnimationUnsuccessBackgroundImage;
    public String zoomButtonBackgroundHighlightColor = "#69ae8f";
    public String zoomButtonTextDisabledColor = "#69ae8f";
    /**
     * This is the only colour default with eight hex digits instead of six. Any code that parses
     * these strings has to accept both lengths.
     */
    public String zoomReadyScreenOvalFillColor = "#bb69ae8f";
    public String zoomUploadProgressTrackColor = "#69ae8f";
    public String zoomProgressColor1 = "#69ae8f";
    public String zoomProgressColor2 = "#69ae8f";
    public int zoomCustomActivityIndicatorImage;
    public int zoomCameraPermissionsScreenImage;

    /**
     * Returns whatever setAppContext stored, with no fallback, so callers must check for null.
     */
    public Context getAppContext() {
        return appContext;
    }

    public String getIdNowSecondaryTintColor() {
        return idNowSecondaryTintColor;
    }

    public String getIdNowBodyTextTintColor() {
        return idNowBodyTextTintColor;
    }
    public String getIdNowBodyColor() {
        return idNowBodyColor;
    }

    public String getZoomPrimaryColor() {
        return zoomPrimaryColor;
    }

    public String getZoomButtonBackgroundHighlightColor() {
        return zoomButtonBackgroundHighlightColor;
    }

    public String getZoomButtonTextDisabledColor() {
        return zoomButtonTextDisabledColor;
    }

    public String getZoomUploadProgressTrackColor() {
        return zoomUploadProgressTrackColor;
    }

    public String getZoomProgressColor1() {
        return zoomProgressColor1;
    }

    public String getZoomProgressColor2() {
        return zoomProgressColor2;
    }

    public int getZoomCameraPermissionsScreenImage() {
        return zoomCameraPermissionsScreenImage;
    }

    /**
     * Each setter returns void, so calls cannot be chained, and none of them looks at any other
     * field. Settings can therefore be applied in any order and any number of times, and the last
     * write wins.
     */
    public void setZoomProgressColor1(String zoomProgressColor1) {
        this.zoomProgressColor1 = zoomProgressColor1;
    }

    public void setZoomProgressColor2(String zoomProgressColor2) {
        this.zoomProgressColor2 = zoomProgressColor2;
    }

    /**
     * Accepts any int, including 0 or an id that is not a drawable. Nothing is checked until a
     * reader resolves the id against the resources.
     */
    public void setZoomCameraPermissionsScreenImage(int zoomCameraPermissionsScreenImage) {
        this.zoomCameraPermissionsScreenImage = zoomCameraPermissionsScreenImage;
    }

    public void setZoomCustomActivityIndicatorImage(int zoomCustomActivityIndicatorImage) {
        this.zoomCustomActivityIndicatorImage = zoomCustomActivityIndicatorImage;
    }

    public int getZoomCustomActivityIndicatorImage() {
        return zoomCustomActivityIndicatorImage;
    }

    public void setZoomUploadProgressTrackColor(String zoomUploadProgressTrackColor) {
        this.zoomUploadProgressTrackColor = zoomUploadProgressTrackColor;
    }

    public void setZoomReadyScreenOvalFillColor(String zoomReadyScreenOvalFillColor) {
        this.zoomReadyScreenOvalFillColor = zoomReadyScreenOvalFillColor;
    }

    public void setZoomButtonBackgroundHighlightColor(String zoomButtonBackgroundHighlightColor) {
        this.zoomButtonBackgroundHighlightColor = zoomButtonBackgroundHighlightColor;
    }

    public void setZoomButtonTextDisabledColor(String zoomButtonTextDisabledColor) {
        this.zoomButtonTextDisabledColor = zoomButtonTextDisabledColor;
    }

    public String getZoomReadyScreenOvalFillColor() {
        return zoomReadyScreenOvalFillColor;
    }

    public int getZoomResultAnimationUnsuccessBackgroundImage() {
        return zoomResultAnimationUnsuccessBackgroundImage;
    }

    public void setZoomResultAnimationUnsuccessBackgroundImage(int zoomResultAnimationUnsuccessBackgroundImage) {
        this.zoomResultAnimationUnsuccessBackgroundImage = zoomResultAnimationUnsuccessBackgroundImage;
    }

    public int getZoomResultAnimationSuccessBackgroundImage() {
        return zoomResultAnimationSuccessBackgroundImage;
    }

    public void setZoomResultAnimationSuccessBackgroundImage(int zoomResultAnimationSuccessBackgroundImage) {
        this.zoomResultAnimationSuccessBackgroundImage = zoomResultAnimationSuccessBackgroundImage;
    }

    /**
     * Only the reference is stored. The instance keeps the Context reachable for as long as the
     * instance itself lives.
     */
    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public String getIdNowTextTintColor() {
        return idNowTextTintColor;
    }

    public void setIdNowBodyTextTintColor(String idNowBodyTextTintColor) {
        this.idNowBodyTextTintColor = idNowBodyTextTintColor;
    }

    public void setIdNowTextTintColor(String idNowTextTintColor) {
        this.idNowTextTintColor = idNowTextTintColor;
    }

    public void setIdNowBodyColor(String idNowBodyColor) {
        this.idNowBodyColor = idNowBodyColor;
    }

    public void setZoomPrimaryColor(String zoomPrimaryColor) {
        this.zoomPrimaryColor = zoomPrimaryColor;
    }

    public void setIdNowFailStepTintColor(String idNowFailStepTintColor) {
        this.idNowFailStepTintColor = idNowFailStepTintColor;
    }

    public void setIdNowPendingStepTintColor(String idNowPendingStepTintColor) {
        this.idNowPendingStepTintColor = idNowPendingStepTintColor;
    }

    public void setIdNowSelectedStepTintColor(String idNowSelectedStepTintColor) {
        this.idNowSelectedStepTintColor = idNowSelectedStepTintColor;
    }
    public void setIdNowSuccessStepTintColor(String idNowSuccessStepTintColor) {
        this.idNowSuccessStepTintColor = idNowSuccessStepTintColor;
    }

    public void setIdNowTintColor(String idNowTintColor) {
        this.idNowTintColor = idNowTintColor;
    }

    public void setIdNowSecondaryTintColor(String idNowSecondaryTintColor) {
        this.idNowSecondaryTintColor = idNowSecondaryTintColor;
    }

    public void setZoomBackgroundColor(String zoomBackgroundColor) {
        this.zoomBackgroundColor = zoomBackgroundColor;
    }

    public void setIdNowBrandingImage(int idNowBrandingImage) {
        this.idNowBrandingImage = idNowBrandingImage;
    }

    public void setZoomBrandingImage(int zoomBrandingImage) {
        this.zoomBrandingImage = zoomBrandingImage;
    }

    public void setZoomCancelButtonImage(int zoomCancelButtonImage) {
        this.zoomCancelButtonImage = zoomCancelButtonImage;
    }

    /**
     * The getters return the stored reference directly. Java strings are immutable, so handing
     * them out does not let a caller change this object's state.
     */
    public String getIdNowTintColor() {
        return idNowTintColor;
    }

    public String getIdNowSelectedStepTintColor() {
        return idNowSelectedStepTintColor;
    }

    public String getIdNowPendingStepTintColor() {
        return idNowPendingStepTintColor;
    }

    public int getIdNowBrandingImage() {
        return idNowBrandingImage;
    }

    public String getIdNowFailStepTintColor() {
        return idNowFailStepTintColor;
    }

    public String getIdNowSuccessStepTintColor() {
        return idNowSuccessStepTintColor;
    }

    public String getZoomBackgroundColor() {
        return zoomBackgroundColor;
    }

    public int getZoomBrandingImage() {
        return zoomBrandingImage;
    }

    /**
     * The result is 0 when setZoomCancelButtonImage was never called, because this field has no
     * default image.
     */
    public int getZoomCancelButtonImage() {
        return zoomCancelButtonImage;
    }
}
