package com.wm.df.sdk.example;

import com.wm.df.sdk.component.AbstractDispatcher;
import com.wm.df.sdk.component.config.OutputDataItem;

import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/**
 * sample dispatcher: prints each row to standard output
 */
public class PrintDispatcher extends AbstractDispatcher {

    /**
     * print each field of a row as its config name and value
     *
     * @param dataList data list
     */
    @Override
    public void dispatch(List<Map<String, OutputDataItem>> dataList) {
        // An empty list prints nothing.
        for (Map<String, OutputDataItem> row : dataList) {
            StringJoiner line = new StringJoiner(", ");
            // Prints config names rather than keys, for example "City=Oslo". Field order follows
            // the row map's iteration order.
            for (OutputDataItem item : row.values()) {
                line.add(item.getName() + "=" + item.getData());
            }
            System.out.println(line);
        }
    }
}
