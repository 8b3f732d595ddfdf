// Stand-in for the Baidu OCR SDK's IDCardResult: the stand-in OCR never makes one.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private String name;
    private String idNumber;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
