/*
 * Adds to the shared component base one abstract step that receives output rows as key-to-item
 * maps.
 */
package com.wm.df.sdk.component;

import com.wm.df.sdk.component.config.OutputDataItem;

import java.util.List;
import java.util.Map;

public abstract class AbstractConverter extends AbstractComponent {
    /**
     * convert method
     *
     * @param dataList data list
     */
    public abstract void convert(List<Map<String, OutputDataItem>> dataList);
}
