/*
 * Holds one industry name; the XML handler fills it and the picker reads it.
 */
package com.lljjcoder.citypickerview.model;

/**
 * One entry of the industry picker.
 */
public class IndustryModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
