package app.math;

public abstract class SafeMath {
    // Adds two longs, throwing on overflow.
    public static long checkedAdd(long a, long b) {
        long sum = a + b;
        // Overflow only when a and b share a sign the sum lacks, e.g. Long.MAX_VALUE + 1.
        if (((a ^ b) < 0) | ((a ^ sum) >= 0)) {
            return sum;
        }
        throw new ArithmeticException();
    }
}
