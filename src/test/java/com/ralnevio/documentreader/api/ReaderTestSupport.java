package com.ralnevio.documentreader.api;

import com.ralnevio.documentreader.api.results.DocumentReaderResults;

// Puts the DocumentReader singleton back to a reader that has not been initialised.
public class ReaderTestSupport {
    public static void reset() {
        DocumentReader reader = DocumentReader.Instance();
        reader.deinitializeReader();
        reader.resetConfiguration();
        reader.resetState();
        reader.coreWrapper = null;
        reader.transceiver = null;
        reader.resourcesPath = reader.legacyResourcesPath = reader.tempPath = null;
        reader.initializationResponse = new InitializationResponse();
        reader.licenseData = new License();
        reader.results = new DocumentReaderResults();
        reader.fullScenarios = null;
    }
}
