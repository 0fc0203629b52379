/*
 * Holds declared output items and gathers appended values into rows of key-to-item maps. addItem
 * records each item in an ordered list and in a key lookup; appendOutputData wraps a value, copies
 * name and value type from the item with the same key, and hands it to a lazily created OutputData
 * that splits rows. allOutputData and clearOutputData read and reset those rows.
 */
package com.wm.df.sdk.component.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * converter output config
 */
public class ComponentOutputConfig {
    private List<OutputConfigItem> json;

    /**
     * converter output data
     */
    private OutputData outputData;

    /**
     * actual: outputDataItem, Auxiliary verification key
     */
    private Map<String, OutputConfigItem> configMap;

    public ComponentOutputConfig() {
        this.json = new ArrayList<>();
        this.configMap = new HashMap<>();
    }

    public List<OutputConfigItem> getJson() {
        return json;
    }

    public void setJson(List<OutputConfigItem> json) {
        this.json = json;
    }

    /**
     * add item
     *
     * @param outputConfigItem outputConfigItem
     */
    public void addItem(OutputConfigItem outputConfigItem) {
        // Null only after setJson(null); the lookup map is rebuilt too, dropping earlier key
        // entries.
        if (Objects.isNull(this.json)) {
            this.json = new ArrayList<>();
            this.configMap = new HashMap<>(16);
        }
        this.json.add(outputConfigItem);
        // A repeated key keeps both items in the list, but the lookup returns only the latest.
        this.configMap.put(outputConfigItem.getKey(), outputConfigItem);
    }

    /**
     * append output data
     *
     * @param key output config key
     * @param data data
     */
    public void appendOutputData(String key, Object data) {
        OutputDataItem dataItem = new OutputDataItem();
        dataItem.setKey(key);
        dataItem.setData(data);
        // verification key
        if (Objects.nonNull(key)) {
            // Null or undeclared keys still store the value, only without name and value type.
            OutputConfigItem configItem = this.configMap.get(key);
            if (Objects.nonNull(configItem)) {
                dataItem.setName(configItem.getName());
                dataItem.setValueType(configItem.getValueType());
            }
        }
        if (Objects.isNull(this.outputData)) {
            this.outputData = new OutputData();
        }
        // A key already in the current row starts a new one: appending a, b, a gives rows {a, b}
        // and {a}.
        this.outputData.append(key, dataItem);
    }

    /**
     * get all data
     *
     * @return all data
     */
    public List<Map<String, OutputDataItem>> allOutputData() {
        // The row list is null before the first append and after clearing, hence the empty-list
        // fallback.
        if (Objects.nonNull(this.outputData) && Objects.nonNull(this.outputData.allData())) {
            return this.outputData.allData();
        }
        return Collections.emptyList();
    }

    /**
     * clear output data
     */
    public void clearOutputData() {
        if (Objects.nonNull(this.outputData)) {
            this.outputData.clear();
        }
    }

    /**
     * get empty instance
     *
     * @return configure
     */
    public static ComponentOutputConfig empty() {
        ComponentOutputConfig componentOutputConfig = new ComponentOutputConfig();
        componentOutputConfig.setJson(Collections.emptyList());
        return componentOutputConfig;
    }
}
