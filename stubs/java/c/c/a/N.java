package c.c.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in part of the image loader c.c.a (obfuscated names kept): stats; message 4 on c_4 adds
 * its Long to e, the bytes downloaded.
 */
public class N {
    public long e;
    public final Handler c_4 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 4) {
                e += (Long) message.obj;
            }
        }
    };
}
