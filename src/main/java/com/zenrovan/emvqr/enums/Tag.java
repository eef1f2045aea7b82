/*
 * Describes a serializable tag by its tag string, a compiled regex Pattern and a mandatory flag.
 */
package com.zenrovan.emvqr.enums;

import java.io.Serializable;
import java.util.regex.Pattern;

public interface Tag extends Serializable {

	Pattern getPattern();

	String getTag();

	boolean isMandatory();
}
