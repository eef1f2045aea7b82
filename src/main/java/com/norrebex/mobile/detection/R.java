package com.norrebex.mobile.detection;

public final class R {
  private R() {
  }
}
