/*
 * Checks a resident ID number with one static method: the shape for both forms, plus the embedded
 * birth date and the check character for the 18-character form.
 */
package com.draletia.product.yichao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Resident ID numbers: 18 characters (17 digits, a valid yyyyMMdd birth date, ISO 7064 mod 11-2
 * check character, "x" accepted) or the 15-digit legacy form.
 */
public class IdCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    public static boolean isIdCard(String id) {
        if (id == null) {
            return false;
        }
        // The 15-digit form passes on its shape alone, with no date or check-character test.
        if (id.matches("\\d{15}")) {
            return true;
        }
        // \d matches ASCII digits only here, so charAt(i) - '0' below is always 0 to 9.
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them into March.
        sdf.setLenient(false);
        try {
            sdf.parse(id.substring(6, 14));
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 picks the expected character. For example, seventeen 1s give a
        // sum of 100, and 100 % 11 = 1, so the check character must be '0'. A remainder of 2 needs
        // 'X' or, after toUpperCase, 'x'.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
    }
}
