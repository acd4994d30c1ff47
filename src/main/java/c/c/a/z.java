/*
 * Handles requests whose URI scheme is http or https, fetching through the r held in field a and
 * wrapping its result in a K.a_2. A result that carries a bitmap is returned with that bitmap.
 * Otherwise its stream is returned, tagged DISK or NETWORK by the result's c flag. a(boolean,
 * NetworkInfo) returns true when there is no network info or the network is connected.
 */
package c.c.a;

import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

public class z extends K
{

  public final r a;
  public final N b;

  public z(r a, N b)
  {
    this.a = a;
    this.b = b;
  }

  @Override
  public boolean a(I data)
  {
    String scheme = data.e.getScheme();
    return ("http".equals(scheme) || "https".equals(scheme));
  }

  @Override
  public K.a_2 a(I request, int flags) throws IOException
  {
    r.a_2 res = a.a(request.e, request.d);
    if (res == null)
    {
      return null;
    }
    // A true c marks the result as DISK; false marks it NETWORK.
    D.b_2 loadedFrom = (res.c) ? D.b_2.DISK : D.b_2.NETWORK;

    Bitmap bitmap = res.b;
    if (bitmap != null)
    {
      U.a(bitmap, "bitmap == null");
      return new K.a_2(bitmap, null, loadedFrom, 0);
    }

    InputStream is = res.a;
    if (is == null)
    {
      return null;
    }
    // A DISK result whose d is 0 is refused: the stream is passed to U.a and a_2, an IOException,
    // is thrown instead of a result being returned.
    if (loadedFrom == D.b_2.DISK && res.d == 0)
    {
      U.a(is);
      throw new a_2("Received response with 0 content-length header.");
    }
    // Only NETWORK results with a positive d post message 4, carrying d as a Long, to the handler
    // held in b.
    if (loadedFrom == D.b_2.NETWORK && res.d > 0)
    {
      Handler handler = b.c_4;
      handler.sendMessage(handler.obtainMessage
              (4, Long.valueOf(res.d)));
    }
    return new K.a_2(is, loadedFrom);
  }

  @Override
  public boolean a(boolean flag, NetworkInfo info)
  {
    return info == null || info.isConnected();
  }

  @Override
  public boolean b()
  {
    return true;
  }

  @Override
  public int a()
  {
    return 2;
  }

  static class a_2 extends IOException
  {
    public a_2(String message)
    {
      super(message);
    }
  }
}
