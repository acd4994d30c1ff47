package c.b.b.a.a;

/**
 * Stand-in for the ads SDK's ad listener (obfuscated names kept): a() when the ad is closed, b()
 * once it has loaded.
 */
public abstract class a_2 {
    public void a() {
    }

    public void b() {
    }
}
