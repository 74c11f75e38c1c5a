// Stand-in for Google Mobile Ads' unified native ad (the SDK is not served).
package c.g.b.c.a.b0;

public abstract class b_2 {
    public interface c_2 {
        void a(b_2 ad);
    }

    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String h();

    public abstract Double i();

    public abstract String j();
}
