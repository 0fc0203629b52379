package com.wm.df.sdk.component.enums;

/**
 * input type
 */
public enum InputTypeEnum {

    /**
     * 输入框
     */
    INPUT,

    /**
     * 输入框
     */
    TEXT,

    /**
     * 下拉框
     */
    SELECT
}
