// Stand-in for the class React Native's autolinking generates: it hands on the React Native library packages
// the app links (those present in this repository that MainApplication does not add itself).
package com.facebook.react;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {}

  public List<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
        new com.reactlibrary.react.NorrebexPackage(),
        new com.calrolor.CalroLorPackage()));
  }
}
