package com.telrofen.welcome_sdk;

/** Settings shared by all the SDK's screens: close and exit behaviour, recognition thresholds, language, theme. */
public class CommonConfig {
    private final boolean showCloseButton;
    private final boolean showExitConfirmation;
    private final float recognitionThreshold;
    private final float spoofThreshold;
    private final float idGlareThreshold;
    private final float idBlurThreshold;
    private final String localizationLanguage;
    private final ThemeConfiguration themeConfiguration;
    private final boolean showDelayedOnboardingIntroScreen;

    public CommonConfig(boolean showCloseButton, boolean showExitConfirmation, float recognitionThreshold,
            float spoofThreshold, float idGlareThreshold, float idBlurThreshold, String localizationLanguage,
            ThemeConfiguration themeConfiguration, boolean showDelayedOnboardingIntroScreen) {
        this.showCloseButton = showCloseButton;
        this.showExitConfirmation = showExitConfirmation;
        this.recognitionThreshold = recognitionThreshold;
        this.spoofThreshold = spoofThreshold;
        this.idGlareThreshold = idGlareThreshold;
        this.idBlurThreshold = idBlurThreshold;
        this.localizationLanguage = localizationLanguage;
        this.themeConfiguration = themeConfiguration;
        this.showDelayedOnboardingIntroScreen = showDelayedOnboardingIntroScreen;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public boolean isShowExitConfirmation() {
        return showExitConfirmation;
    }

    public float getRecognitionThreshold() {
        return recognitionThreshold;
    }

    public float getSpoofThreshold() {
        return spoofThreshold;
    }

    public float getIdGlareThreshold() {
        return idGlareThreshold;
    }

    public float getIdBlurThreshold() {
        return idBlurThreshold;
    }

    public String getLocalizationLanguage() {
        return localizationLanguage;
    }

    public ThemeConfiguration getThemeConfiguration() {
        return themeConfiguration;
    }

    public boolean isShowDelayedOnboardingIntroScreen() {
        return showDelayedOnboardingIntroScreen;
    }
}
