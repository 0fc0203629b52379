package com.wm.df.sdk.component.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * output data, use for separate lines in convert output data
 */
public class OutputData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * data list
     */
    private List<Map<String, OutputDataItem>> dataList;

    /**
     * line index (multiple keys in one row)
     */
    private volatile AtomicInteger dataIndex;

    public OutputData() {
        // The row cursor starts at 0, moves forward only in append, and clear resets it to 0.
        this.dataIndex = new AtomicInteger(0);
    }

    /**
     * get all data
     *
     * @return all data
     */
    public List<Map<String, OutputDataItem>> allData() {
        return this.dataList;
    }

    /**
     * clear all data
     */
    public void clear() {
        if (Objects.nonNull(this.dataList)) {
            this.dataList.clear();
            // Nulled, not just emptied, so allOutputData reports an empty list and the next append
            // allocates a new list.
            this.dataList = null;
            this.dataIndex.set(0);
        }
    }

    /**
     * determine if the same key exists in the current row
     *
     * @param key key
     * @return true : data exist
     */
    public boolean currentLineContainsKey(String key) {
        if (!Objects.isNull(this.dataList) && !this.dataList.isEmpty()) {
            // append pads the list up to the cursor, so this index is within the list after any
            // append.
            Map<String, OutputDataItem> dataItemMap = this.dataList.get(this.dataIndex.get());
            if (Objects.isNull(dataItemMap)) {
                return false;
            }
            return dataItemMap.containsKey(key);
        }
        return false;
    }

    /**
     * append data
     *
     * @param key key
     * @param dataItem data
     */
    public void append(String key, OutputDataItem dataItem) {
        if (Objects.isNull(this.dataList)) {
            this.dataList = new ArrayList<>(10);
        }
        int lineIndex = this.dataIndex.get();
        // Row grouping: appending keys "a", "b", "a" gives rows {a, b} and {a}.
        if (currentLineContainsKey(key)) {
            // key already in current line, start a new line
            lineIndex = this.dataIndex.incrementAndGet();
        }
        int size = this.dataList.size();
        // Pads with nulls up to lineIndex so the get and set below stay in range.
        if (size < lineIndex + 1) {
            for (int i = size; i < lineIndex + 1; i++) {
                this.dataList.add(null);
            }
        }
        Map<String, OutputDataItem> dataItemMap = this.dataList.get(lineIndex);
        if (Objects.isNull(dataItemMap)) {
            dataItemMap = new HashMap<>(16);
        }
        dataItemMap.put(key, dataItem);
        // Needed to store a newly created map; rewrites the same map when it already existed.
        this.dataList.set(lineIndex, dataItemMap);
    }

    public List<Map<String, OutputDataItem>> getDataList() {
        return dataList;
    }

    public AtomicInteger getDataIndex() {
        return dataIndex;
    }

    public void setDataList(List<Map<String, OutputDataItem>> dataList) {
        this.dataList = dataList;
    }

    public void setDataIndex(AtomicInteger dataIndex) {
        this.dataIndex = dataIndex;
    }

    @Override
    public String toString() {
        return "OutputData(dataList=" + this.getDataList() + ", dataIndex=" + this.getDataIndex() + ")";
    }
}
