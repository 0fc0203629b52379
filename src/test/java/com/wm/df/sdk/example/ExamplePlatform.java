package com.wm.df.sdk.example;

import com.wm.df.sdk.component.AbstractComponent;
import com.wm.df.sdk.component.config.OutputDataItem;
import com.wm.df.sdk.component.pojo.QueueDataWrapper;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * stand-in for the data-flow platform, which is not part of this project: it loads one sample component of each
 * kind, sets their parameters and hands the data on, and does no more.
 * <p>
 * args: input CSV path, output file path, optional row limit
 */
public class ExamplePlatform {

    /**
     * run collector, converter, dispatcher and storage once
     *
     * @param args input CSV path, output file path, optional row limit
     * @throws InterruptedException if interrupted while waiting on the queue
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws InterruptedException {
        CsvCollector collector = new CsvCollector();
        FahrenheitConverter converter = new FahrenheitConverter();
        PrintDispatcher dispatcher = new PrintDispatcher();
        FileStorage storage = new FileStorage();
        // Only the collector reads application.yml. The other samples declare their config in
        // code.
        collector.readConfigFile();
        List<AbstractComponent> components = Arrays.asList(collector, converter, dispatcher, storage);
        for (AbstractComponent component : components) {
            // Config must be declared before any data is appended, because appended items look up
            // their name and type by key.
            component.addParameterConfig();
            component.addOutputConfig();
        }
        // parameter values by key, as the platform sets them from its form
        collector.setParameterValue("path", args[0]);
        // The row limit is an optional third argument. Without it, the collector reads every line.
        if (args.length > 2) {
            collector.setParameterValue("limit", args[2]);
        }
        storage.setParameterValue("file", args[1]);

        collector.beforeExecute();
        collector.collect();
        collector.afterExecute();

        // The queue stands in for the hand-off between components. The cast below restores the row
        // list type that was passed to setData.
        BlockingQueue<QueueDataWrapper> queue = new LinkedBlockingQueue<>();
        QueueDataWrapper wrapper = new QueueDataWrapper();
        wrapper.setInstanceId(1);
        wrapper.setHandTime(LocalDateTime.now().toString());
        wrapper.setData(collector.allOutputData());
        queue.put(wrapper);
        converter.convert((List<Map<String, OutputDataItem>>) queue.take().getData());
        // clearOutputData() empties the handed list in place: clear only once it has been handed on
        collector.clearOutputData();
        // Dispatcher and storage both read the converter's list, so it is cleared only after both
        // have run.
        dispatcher.dispatch(converter.allOutputData());
        storage.storage(converter.allOutputData());
        converter.clearOutputData();
    }
}
