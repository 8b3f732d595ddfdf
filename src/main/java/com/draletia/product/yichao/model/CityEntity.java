package com.draletia.product.yichao.model;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One city of the city list. The index list sorts and groups by the name; the pinyin it works out
 * is handed back through setFieldPinyinIndexBy.
 */
public class CityEntity implements IndexableEntity {
    private String name;
    private String pinyin;

    public CityEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
