package com.wm.df.sdk.component.config;

import java.io.Serializable;

/**
 * output config item
 */
public class OutputConfigItem implements Serializable {

    /**
     * Change this when the serialized fields change, so streams written with the old layout are
     * rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * config name
     */
    private String name;

    /**
     * config key
     */
    private String key;

    /**
     * config value type
     */
    private String valueType;

    /**
     * config description
     */
    private String description;

    /**
     * get config name
     *
     * @return config name
     */
    public String getName() {
        // Copied onto each OutputDataItem appended under this key.
        return name;
    }

    /**
     * get config key
     *
     * @return config key
     */
    public String getKey() {
        // Lookup key in ComponentOutputConfig; a duplicate key replaces the earlier item in that
        // lookup.
        return key;
    }

    /**
     * get config value type
     *
     * @return config value type
     */
    public String getValueType() {
        // Copied as-is onto data items; the data itself is never converted to this type.
        return valueType;
    }

    /**
     * get config description
     *
     * @return config description
     */
    public String getDescription() {
        return description;
    }

    /**
     * set config name
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * set config key
     *
     * @param key key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * set config value type
     *
     * @param valueType valueType
     */
    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    /**
     * set config description
     *
     * @param description description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "OutputConfigItem(name=" + this.getName() + ", key=" + this.getKey() + ", valueType=" + this.getValueType() + ", description=" + this.getDescription() + ")";
    }
}
