package ids;

import storage.DefaultKeyValueStore;
import storage.KeyValueStore;
import util.IdGenerator;

/**
 * Provides the browser ID kept in storage, generating and storing
 * a new one when none is stored yet.
 */
public final class BrowserIdProvider implements IdSource {
 public BrowserIdProvider(KeyValueStore storage) {
  this.storage = storage;
 }
 
 public String getBrowserId() {
  String browserId = ((DefaultKeyValueStore)this.storage).get("browser_id");
  String newBrowserId;
  if (browserId != null && browserId.length() != 0) {
   newBrowserId = browserId;
  } else {
   newBrowserId = IdGenerator.newId();
   ((DefaultKeyValueStore)this.storage).put("browser_id", newBrowserId);
  }
  return newBrowserId;
 }
 
 public final KeyValueStore storage;
}
