package com.talnevel.pricing;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Utility methods for handling currency formatting.
 */
public final class CurrencyUtils {

    /**
     * One shared USD formatter for every price string. NumberFormat is not thread-safe, so calls
     * are expected from a single thread.
     */
    private static final NumberFormat US =
            NumberFormat.getCurrencyInstance(Locale.US);

    private CurrencyUtils() {
        // Prevent instantiation
    }

    /**
     * Format a value as USD currency.
     *
     * @param v number to format
     * @return formatted currency string
     */
    public static String toCurrency(double v) {
        // Negative values come out in the formatter's negative style, which matters because sale
        // prices can drop below zero.
        return US.format(v);
    }
}
