// Stand-in for the class React Native's autolinking generates: it hands on the React Native library packages
// the app links (those present in this repository that MainApplication does not add itself).
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
  private final ReactNativeHost reactNativeHost;

  public PackageList(ReactNativeHost reactNativeHost) {
    this.reactNativeHost = reactNativeHost;
  }

  public List<ReactPackage> getPackages() {
    return new ArrayList<>(java.util.Arrays.<ReactPackage>asList(new com.reactlibrary.react.NorrebexPackage()));
  }
}
