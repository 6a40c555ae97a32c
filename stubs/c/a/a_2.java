// Stand-in for the obfuscated networking library's entry point: a(url) starts a POST request.
package c.a;

public class a_2 {
    public static c.a.b.a_2.j a(String url) {
        return new c.a.b.a_2.j(url);
    }
}
