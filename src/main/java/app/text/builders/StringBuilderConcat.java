/*
 * Appends an int, string, int and string to s and returns the builder itself, so callers can keep
 * appending.
 */
package app.text.builders;

public final class StringBuilderConcat {
    public static StringBuilder concatBuilder(String s, int a, String b, int c, String d) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb;
    }
}
