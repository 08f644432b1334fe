// Stands in for Kotlin's Intrinsics (shrunk): the null checks and the null-safe equals.
package e.i.b;

public final class f {
    /** A parameter declared non-null was given null. */
    public static void a(String paramName) {
        throw new IllegalArgumentException("Parameter specified as non-null is null: " + paramName);
    }

    public static void a() {
        throw new NullPointerException();
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void a(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }
}
