/*
 * Holds one static method that never reads its three arguments, so callers get the same answer
 * whatever name, number or photo they pass, and no network or file access happens.
 */
package com.draletia.product.yichao.utils;

/**
 * Identity check of a face photo against a name and ID number.
 *
 * The identity-comparison service this called cannot be had, so no comparison is made here:
 * iDValidate always answers "" (no match), and the caller treats that as a failed check.
 */
public class IDValidateUtils {

    /**
     * @param name        real name
     * @param idNo        ID number
     * @param photoBase64 face photo, Base64 JPEG
     * @return the service's answer; always "" (never null), since the service is not available
     */
    public static String iDValidate(String name, String idNo, String photoBase64) {
        return "";
    }
}
