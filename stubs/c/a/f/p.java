// Stand-in for the obfuscated networking library's string listener: b(body) on success, a(error) on failure.
package c.a.f;

public interface p {
    void b(String response);

    void a(c.a.d.a_2 error);
}
