// Stand-in for the obfuscated networking library's error: a failed connection or a non-2xx answer.
package c.a.d;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
