// Stand-in for the obfuscated networking library's request priority.
package c.a.b;

public enum e_2 {
    HIGH
}
