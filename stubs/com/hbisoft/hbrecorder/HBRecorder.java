// Stand-in for HBRecorder's screen recorder (com.hbisoft.hbrecorder, not served): a device recorder the SDK only hands on.
package com.hbisoft.hbrecorder;

public class HBRecorder {
}
