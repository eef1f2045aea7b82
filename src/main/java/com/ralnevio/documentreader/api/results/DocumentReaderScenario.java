package com.ralnevio.documentreader.api.results;

public class DocumentReaderScenario {
    public String name, caption, description;
    public boolean uvTorch, seriesProcessMode;
}
