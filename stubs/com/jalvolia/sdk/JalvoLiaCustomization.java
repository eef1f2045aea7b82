// Stand-in for the face-capture SDK com.jalvolia.sdk (not served): the look of its capture screens.
package com.jalvolia.sdk;

public class JalvoLiaCustomization {
}
