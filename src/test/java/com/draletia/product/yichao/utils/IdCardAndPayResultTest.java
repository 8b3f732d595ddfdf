package com.draletia.product.yichao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draletia.product.alipay.sdk.pay.PayResult;

import org.junit.Test;

public class IdCardAndPayResultTest {

    @Test
    public void idCardChecksDigitAndBirthDate() {
        assertTrue(IdCard.isIdCard("11010519491231002X"));
        assertTrue(IdCard.isIdCard("11010519491231002x"));
        assertFalse(IdCard.isIdCard("110105194912310021"));
        assertFalse(IdCard.isIdCard("110105194902300020"));
        assertFalse(IdCard.isIdCard(null));
    }

    @Test
    public void payResultSplitsTheAnswer() {
        PayResult paid = new PayResult("resultStatus={9000};result={partner=\"2088\"&success=\"true\"};memo={}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("partner=\"2088\"&success=\"true\"", paid.getResult());
        assertNull(new PayResult(null).getResultStatus());
    }
}
