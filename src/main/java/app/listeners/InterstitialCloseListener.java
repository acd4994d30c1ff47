/*
 * Has an empty constructor and an empty a() override, and the task argument goes unused.
 */
package app.listeners;

public class InterstitialCloseListener extends c.b.b.a.a.a_2 {
    public InterstitialCloseListener(ImageDownloadTask task) {
    }

    @Override
    public void a() {
    }
}
