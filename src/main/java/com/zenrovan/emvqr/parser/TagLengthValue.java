/*
 * Holds one tag-length-value element, with tag, length and value set once by the constructor and
 * then exposed only through getters.
 */
package com.zenrovan.emvqr.parser;

public class TagLengthValue {
    private String tag;
    /**
     * Stored as passed in, and never checked against the value string's length.
     */
    private int length;
    private String value;

    public TagLengthValue(String tag, int length, String value) {
        super();
        this.tag = tag;
        this.length = length;
        this.value = value;
    }

    public int getLength() {
        return length;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}
