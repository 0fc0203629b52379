package com.wm.df.sdk.component;

import com.wm.df.sdk.component.config.OutputDataItem;

import java.util.List;
import java.util.Map;

/**
 * Storage stage: receives rows in the shape allOutputData returns.
 */
public abstract class AbstractStorage extends AbstractComponent {

    /**
     * storage data method
     *
     * @param dataList data list
     */
    public abstract void storage(List<Map<String, OutputDataItem>> dataList);
}
