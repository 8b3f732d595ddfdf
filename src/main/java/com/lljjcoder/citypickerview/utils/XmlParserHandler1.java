/*
 * Collects industry entries during a SAX parse. The parser calls startElement for each opening
 * tag, the list grows in document order, and the caller reads it afterwards through getDataList.
 */
package com.lljjcoder.citypickerview.utils;

import com.lljjcoder.citypickerview.model.IndustryModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler for the industry asset: one IndustryModel per {@code <industry name="..."/>}, in file order.
 */
public class XmlParserHandler1 extends DefaultHandler {

    private final List<IndustryModel> dataList = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so a second parse with the same handler appends to the
     * first result.
     */
    public List<IndustryModel> getDataList() {
        return dataList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Compared by qName, the element name as written; every other element is ignored.
        if ("industry".equals(qName)) {
            IndustryModel model = new IndustryModel();
            // getValue returns null when the attribute is missing, and the model's name is then
            // null.
            model.setName(attributes.getValue("name"));
            dataList.add(model);
        }
    }
}
