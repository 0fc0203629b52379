package com.wm.df.sdk.component.config;

import java.io.Serializable;

/**
 * output data
 */
public class OutputDataItem implements Serializable {

    /**
     * Change this when the serialized fields change, so streams written with the old layout are
     * rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * data name
     */
    private String name;

    /**
     * data key
     */
    private String key;

    /**
     * data type
     */
    private String valueType;

    /**
     * actual data
     */
    private Object data;

    /**
     * get name
     *
     * @return name
     */
    public String getName() {
        // Null unless the key matched an output config item at append time.
        return name;
    }

    /**
     * get key
     *
     * @return key
     */
    public String getKey() {
        // Null when appended without a key; the same value is this item's map key in its row.
        return key;
    }

    /**
     * get value type
     *
     * @return value type
     */
    public String getValueType() {
        return valueType;
    }

    /**
     * get data
     *
     * @return data
     */
    public Object getData() {
        // Stored exactly as given, never converted to valueType.
        return data;
    }

    /**
     * set name
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * set key
     *
     * @param key key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * set value type
     *
     * @param valueType value type
     */
    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    /**
     * set data
     *
     * @param data data
     */
    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OutputDataItem(name=" + this.getName() + ", key=" + this.getKey() + ", valueType=" + this.getValueType() + ", data=" + this.getData() + ")";
    }
}
