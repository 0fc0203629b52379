package com.wm.df.sdk.component.enums;

/**
 * value type
 */
public enum ValueTypeEnum {

    /**
     * string
     */
    STRING,

    /**
     * int
     */
    INT,

    /**
     * long
     */
    LONG,

    /**
     * float
     */
    FLOAT,

    /**
     * double
     */
    DOUBLE
}
