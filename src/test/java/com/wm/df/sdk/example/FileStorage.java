/*
 * Appends each row as a city,fahrenheit text line to the file named by the parameter file, which
 * this class declares in the base group. The path is looked up again each time storage runs.
 */
package com.wm.df.sdk.example;

import com.wm.df.sdk.component.AbstractStorage;
import com.wm.df.sdk.component.config.OutputDataItem;
import com.wm.df.sdk.component.config.ParameterConfigItem;
import com.wm.df.sdk.component.enums.InputTypeEnum;
import com.wm.df.sdk.component.enums.ValueTypeEnum;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * sample storage: appends each row as a line city,fahrenheit to the file named by parameter file
 */
public class FileStorage extends AbstractStorage {

    /**
     * declare parameter file
     */
    @Override
    public void addParameterConfig() {
        ParameterConfigItem item = new ParameterConfigItem();
        item.setName("Output file");
        item.setKey("file");
        item.setValueType(ValueTypeEnum.STRING);
        item.setInputType(InputTypeEnum.INPUT);
        addBaseParameterConfigItem(item);
    }

    /**
     * append the rows to the file
     *
     * @param dataList data list
     */
    @Override
    public void storage(List<Map<String, OutputDataItem>> dataList) {
        List<String> lines = new ArrayList<>();
        for (Map<String, OutputDataItem> row : dataList) {
            // Every row needs both a city and a fahrenheit entry, or getData is called on null and
            // throws NullPointerException.
            lines.add(row.get("city").getData() + "," + row.get("fahrenheit").getData());
        }
        try {
            // CREATE with APPEND creates the file when it is absent and otherwise writes after its
            // existing content, so repeated runs add lines; an empty row list creates the file but
            // writes nothing.
            Files.write(Paths.get(getStringParameterValue("file")), lines, StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
