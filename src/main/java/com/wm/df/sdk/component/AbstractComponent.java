package com.wm.df.sdk.component;

import com.wm.df.sdk.component.config.ComponentOutputConfig;
import com.wm.df.sdk.component.config.ComponentParameterConfig;
import com.wm.df.sdk.component.config.OutputConfigItem;
import com.wm.df.sdk.component.config.OutputDataItem;
import com.wm.df.sdk.component.config.ParameterConfigItem;
import com.wm.df.sdk.component.yaml.ComponentYamlReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * component abstract
 */
public abstract class AbstractComponent implements IComponent {

    /**
     * Shared by every component class; readConfigFile logs YAML read failures here as warnings.
     */
    public static final Logger logger = Logger.getLogger(AbstractComponent.class.getName());

    /**
     * Base name only; readConfigFile tries the .yml resource first, then .yaml, both at the
     * classpath root.
     */
    private static final String CONFIG_FILE_NAME = "application";

    private ComponentParameterConfig parameterConfig;

    private ComponentOutputConfig outputConfig;

    /**
     * constructor
     */
    public AbstractComponent() {
        // Both configs exist from construction and the fields have no setters, so the final
        // accessors below never see null.
        this.parameterConfig = new ComponentParameterConfig();
        this.outputConfig = new ComponentOutputConfig();
    }

    @Override
    public final ComponentParameterConfig parameterConfig() {
        return this.parameterConfig;
    }

    @Override
    public final ComponentOutputConfig outputConfig() {
        return this.outputConfig;
    }

    /**
     * add connection parameter item
     *
     * @param item item
     */
    public final void addConnectionParameterConfigItem(ParameterConfigItem item) {
        this.parameterConfig.addConnectionItem(item);
    }

    /**
     * add advance parameter item
     *
     * @param item item
     */
    public final void addAdvanceParameterConfigItem(ParameterConfigItem item) {
        this.parameterConfig.addAdvanceItem(item);
    }

    /**
     * add base parameter item
     *
     * @param item item
     */
    public final void addBaseParameterConfigItem(ParameterConfigItem item) {
        this.parameterConfig.addBaseItem(item);
    }

    /**
     * set parameter value, key from base or connection config
     *
     * @param key key
     * @param value value
     */
    public final void setParameterValue(String key, String value) {
        this.parameterConfig.setParameterValue(key, value);
    }

    /**
     * get parameter by key
     *
     * @param key key
     * @return result
     */
    public final String getStringParameterValue(String key) {
        return this.parameterConfig.getStringParameterValue(key);
    }

    /**
     * get parameter by key, if value is null, use defaultValue to return
     *
     * @param key key
     * @param defaultValue default value
     * @return value
     */
    public final String getStringParameterValueOrDefault(String key, String defaultValue) {
        // Null covers both an unset key and a key stored with a null value; either returns
        // defaultValue.
        String value = this.parameterConfig.getStringParameterValue(key);
        if (Objects.isNull(value)) {
            return defaultValue;
        }
        return value;
    }

    /**
     * get int parameter by key
     *
     * @param key key
     * @return result
     */
    public final Integer getIntParameterValue(String key) {
        return this.parameterConfig.getIntParameterValue(key);
    }

    /**
     * get int parameter by key, if value is null, use defaultValue to return
     *
     * @param key key
     * @param defaultValue default int value
     * @return value
     */
    public final Integer getIntParameterValueOrDefault(String key, Integer defaultValue) {
        // The config returns null for a missing key and for text that does not parse, so "12a"
        // also yields defaultValue.
        Integer value = this.parameterConfig.getIntParameterValue(key);
        if (Objects.isNull(value)) {
            return defaultValue;
        }
        return value;
    }

    /**
     * get long parameter by key
     *
     * @param key key
     * @return result
     */
    public final Long getLongParameterValue(String key) {
        return this.parameterConfig.getLongParameterValue(key);
    }

    /**
     * get long parameter by key, if value is null, use defaultValue to return
     *
     * @param key key
     * @param defaultValue default Long value
     * @return value
     */
    public final Long getLongParameterValueOrDefault(String key, Long defaultValue) {
        // Same rule as the int variant: missing or unparsable text falls back to defaultValue.
        Long value = this.parameterConfig.getLongParameterValue(key);
        if (Objects.isNull(value)) {
            return defaultValue;
        }
        return value;
    }

    /**
     * get float parameter by key
     *
     * @param key key
     * @return result
     */
    public final Float getFloatParameterValue(String key) {
        return this.parameterConfig.getFloatParameterValue(key);
    }

    /**
     * get float parameter by key, if value is null, use defaultValue to return
     *
     * @param key key
     * @param defaultValue default Float value
     * @return value
     */
    public final Float getFloatParameterValueOrDefault(String key, Float defaultValue) {
        // Same rule as the int variant: missing or unparsable text falls back to defaultValue.
        Float value = this.parameterConfig.getFloatParameterValue(key);
        if (Objects.isNull(value)) {
            return defaultValue;
        }
        return value;
    }

    /**
     * get double parameter by key
     *
     * @param key key
     * @return result
     */
    public final Double getDoubleParameterValue(String key) {
        return this.parameterConfig.getDoubleParameterValue(key);
    }

    /**
     * get double parameter by key, if value is null, use defaultValue to return
     *
     * @param key key
     * @param defaultValue default Double value
     * @return value
     */
    public final Double getDoubleParameterValueOrDefault(String key, Double defaultValue) {
        // Same rule as the int variant: missing or unparsable text falls back to defaultValue.
        Double value = this.parameterConfig.getDoubleParameterValue(key);
        if (Objects.isNull(value)) {
            return defaultValue;
        }
        return value;
    }

    /**
     * get list parameter value
     *
     * @param key key
     * @param clazz clazz
     * @param <T> type
     * @return list result
     */
    public <T> List<T> getListValue(String key, Class<T> clazz) {
        // Returns null, not an empty list, when the key is unset.
        return this.parameterConfig.getListValue(key, clazz);
    }

    /**
     * add output config item
     *
     * @param outputConfigItem item
     */
    public final void addOutputConfigItem(OutputConfigItem outputConfigItem) {
        this.outputConfig.addItem(outputConfigItem);
    }

    /**
     * add output config items
     *
     * @param itemCollection item collection
     */
    public final void addOutputConfigItem(Collection<OutputConfigItem> itemCollection) {
        // A null collection is a no-op; items are added in iteration order.
        if (Objects.nonNull(itemCollection)) {
            for (OutputConfigItem configItem : itemCollection) {
                this.outputConfig.addItem(configItem);
            }
        }
    }

    /**
     * use default key
     *
     * @param data data
     */
    public final void appendOutputData(Object data) {
        // A null key skips the config lookup, so the item gets no name or value type, and each
        // repeat starts a new row.
        appendOutputData(null, data);
    }

    /**
     * add output line data, the key must be defined in output config, if Multiple data appears in one row, it need
     * to use different keys
     *
     * @param key key
     * @param data data
     */
    public final void appendOutputData(String key, Object data) {
        this.outputConfig.appendOutputData(key, data);
    }

    /**
     * get all data
     *
     * @return result
     */
    public final List<Map<String, OutputDataItem>> allOutputData() {
        // Returns the live row list, not a copy; clearOutputData empties that same list object.
        return this.outputConfig.allOutputData();
    }

    /**
     * clear output data
     */
    public final void clearOutputData() {
        this.outputConfig.clearOutputData();
    }


    /**
     * read config file : application[.yml|.yaml], and set to connection, base, advance, output config.
     */
    public void readConfigFile() {
        // reader yaml
        InputStream inputStream = getClass().getResourceAsStream("/" + CONFIG_FILE_NAME + ".yml");
        // A .yml resource wins; .yaml is read only when no .yml resource exists.
        if (Objects.isNull(inputStream)) {
            inputStream = getClass().getResourceAsStream("/" + CONFIG_FILE_NAME + ".yaml");
        }
        if (Objects.nonNull(inputStream)) {
            try {
                ComponentYamlReader reader = new ComponentYamlReader(inputStream);
                // YAML items are appended after any already added in code, so calling this twice
                // duplicates them.
                this.parameterConfig.getConnection().addAll(reader.parameterConfig().getConnection());
                this.parameterConfig.getAdvance().addAll(reader.parameterConfig().getAdvance());
                this.parameterConfig.getBase().addAll(reader.parameterConfig().getBase());
                // Goes through addOutputConfigItem so the keys are also registered for the lookup
                // done in appendOutputData.
                addOutputConfigItem(reader.outputConfig().getJson());
            } catch (Exception e) {
                // Any read failure is only reported; items appended before the failure stay in
                // place.
                e.printStackTrace();
                logger.log(Level.WARNING, "reader application yaml config error", e);
            } finally {
                try {
                    // Closed in finally so the stream is released even when parsing throws; close
                    // errors are ignored.
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
