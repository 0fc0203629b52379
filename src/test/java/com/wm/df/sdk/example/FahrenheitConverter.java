package com.wm.df.sdk.example;

import com.wm.df.sdk.component.AbstractConverter;
import com.wm.df.sdk.component.config.OutputConfigItem;
import com.wm.df.sdk.component.config.OutputDataItem;

import java.util.List;
import java.util.Map;

/**
 * sample converter: turns celsius into fahrenheit, its output fields are declared in code
 */
public class FahrenheitConverter extends AbstractConverter {

    /**
     * declare output fields city and fahrenheit
     */
    @Override
    public void addOutputConfig() {
        // These keys must match the keys that convert appends, so each appended value gets its
        // name and type.
        addOutputConfigItem(outputItem("City", "city", "STRING"));
        addOutputConfigItem(outputItem("Fahrenheit", "fahrenheit", "DOUBLE"));
    }

    /**
     * append city and fahrenheit of each row
     *
     * @param dataList data list
     */
    @Override
    public void convert(List<Map<String, OutputDataItem>> dataList) {
        for (Map<String, OutputDataItem> row : dataList) {
            // City is appended first for every input row, which makes each input row produce
            // exactly one output row.
            appendOutputData("city", row.get("city").getData());
            // The celsius value must be a Double, as CsvCollector appends it. Multiplying first
            // keeps the math in double: 21.5 * 9 / 5 + 32 = 70.7. Writing 9 / 5 first would be
            // integer division giving 1.
            appendOutputData("fahrenheit", (Double) row.get("celsius").getData() * 9 / 5 + 32);
        }
    }

    /**
     * build an output config item
     *
     * @param name name
     * @param key key
     * @param valueType value type
     * @return item
     */
    private static OutputConfigItem outputItem(String name, String key, String valueType) {
        OutputConfigItem item = new OutputConfigItem();
        item.setName(name);
        item.setKey(key);
        item.setValueType(valueType);
        return item;
    }
}
