package com.wm.df.sdk.component.config;

import com.wm.df.sdk.component.enums.InputTypeEnum;
import com.wm.df.sdk.component.enums.ValueTypeEnum;

import java.io.Serializable;

/**
 * parameter config item
 */
public class ParameterConfigItem implements Serializable {

    /**
     * Keep this value fixed: changing it makes previously serialized items fail to deserialize
     * with InvalidClassException.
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
    private ValueTypeEnum valueType;

    /**
     * config input type, the form field shown for the parameter
     */
    private InputTypeEnum inputType;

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
        return name;
    }

    /**
     * get config key
     *
     * @return config key
     */
    public String getKey() {
        return key;
    }

    /**
     * get config value type
     *
     * @return config value type
     */
    public ValueTypeEnum getValueType() {
        return valueType;
    }

    /**
     * get config input type
     *
     * @return config input type
     */
    public InputTypeEnum getInputType() {
        return inputType;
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
    public void setValueType(ValueTypeEnum valueType) {
        this.valueType = valueType;
    }

    /**
     * set config input type
     *
     * @param inputType inputType
     */
    public void setInputType(InputTypeEnum inputType) {
        this.inputType = inputType;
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
        // Lists all five fields in declaration order. A field that is not set prints as "null", so
        // a partly filled item can still be logged.
        return "ParameterConfigItem(name=" + this.getName() + ", key=" + this.getKey() + ", valueType=" + this.getValueType() + ", inputType=" + this.getInputType() + ", description=" + this.getDescription() + ")";
    }
}
