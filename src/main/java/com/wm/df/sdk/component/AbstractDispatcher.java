/*
 * Adds to the shared component base one abstract step that receives output rows as key-to-item
 * maps.
 */
package com.wm.df.sdk.component;

import com.wm.df.sdk.component.config.OutputDataItem;

import java.util.List;
import java.util.Map;

public abstract class AbstractDispatcher extends AbstractComponent {

    /**
     * dispatch method
     *
     * @param dataList data list
     */
    public abstract void dispatch(List<Map<String, OutputDataItem>> dataList);
}
