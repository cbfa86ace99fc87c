/*
 * Holds a null check whose message names the parameter, and a capacity formula for hash maps.
 */
package util;

/**
 * Argument checks and sizing helpers used by the activity-result contracts.
 */
public final class Utils {
    /**
     * Throws a NullPointerException that names the parameter when value is null.
     */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * A hash map capacity that holds expectedSize entries without rehashing at the 0.75 load
     * factor.
     */
    public static int mapCapacity(int expectedSize) {
        // Sizes below 3 get one extra slot. From 3 up, the size is divided by 0.75, one is added
        // and the result is truncated, so 3 gives 5 and 12 gives 17.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return (int) (expectedSize / 0.75f + 1.0f);
    }
}
