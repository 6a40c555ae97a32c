// Stand-in for the obfuscated dialog library's button listener.
package c.b.a;

public interface d_2 {
    void a();
}
