package ids;

import android.content.Context;

import util.AppInfo;
import util.IdGenerator;

/**
 * The IDs available to a {@link Selector}.
 *
 * The browser ID comes from the {@link IdSource}, the app ID from the {@link Context};
 * the session ID is newly generated, and the first and second IDs share
 * another newly generated ID.
 */
public final class SessionInfo {
 public final String browserId;
 public final String appId;
 public String sessionId;
 public String firstId;
 public String secondId;
 
 public SessionInfo(final Context context, final IdSource idSource) {
  this.browserId = ((BrowserIdProvider)idSource).getBrowserId();
  this.appId = AppInfo.getAppId(context);
  String uuid = IdGenerator.newId();
  this.sessionId = IdGenerator.newId();
  this.firstId = uuid;
  this.secondId = uuid;
 }
}
