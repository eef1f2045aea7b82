package app.security;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

/** The bound service's side: answers each request on its reply messenger (what 2, the request's bundle). */
class MessengerHandler extends Handler {
    final RemoteBindService service;

    MessengerHandler(RemoteBindService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.replyTo == null) {
            return;
        }
        try {
            msg.replyTo.send(Message.obtain(null, 2, msg.getData()));
        } catch (RemoteException ignored) {
        }
    }
}
