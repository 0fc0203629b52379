package com.wm.df.sdk.component.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * converter parameter config
 */
public class ComponentParameterConfig {
    /**
     * store parameter config key and value.
     */
    private final Map<String, String> parameterValueMap;

    /**
     * base parameter
     */
    private List<ParameterConfigItem> base;

    /**
     * connection parameter
     */
    private List<ParameterConfigItem> connection;

    /**
     * advance parameter
     */
    private List<ParameterConfigItem> advance;

    public ComponentParameterConfig() {
        this.base = new ArrayList<>();
        this.connection = new ArrayList<>();
        this.advance = new ArrayList<>();
        this.parameterValueMap = new HashMap<>();
    }

    public void setBase(List<ParameterConfigItem> base) {
        this.base = base;
    }

    public void setConnection(List<ParameterConfigItem> connection) {
        this.connection = connection;
    }

    public void setAdvance(List<ParameterConfigItem> advance) {
        this.advance = advance;
    }

    public List<ParameterConfigItem> getBase() {
        return base;
    }

    public List<ParameterConfigItem> getConnection() {
        return connection;
    }

    public List<ParameterConfigItem> getAdvance() {
        return advance;
    }

    /**
     * add connection parameter item
     *
     * @param item item
     */
    public void addConnectionItem(ParameterConfigItem item) {
        // Lazy creation covers a list set to null through setConnection.
        if (Objects.isNull(this.connection)) {
            this.connection = new ArrayList<>();
        }
        this.connection.add(item);
    }

    /**
     * add advance parameter item
     *
     * @param item item
     */
    public void addAdvanceItem(ParameterConfigItem item) {
        if (Objects.isNull(this.advance)) {
            this.advance = new ArrayList<>();
        }
        this.advance.add(item);
    }

    /**
     * add base parameter item
     *
     * @param item item
     */
    public void addBaseItem(ParameterConfigItem item) {
        if (Objects.isNull(this.base)) {
            this.base = new ArrayList<>();
        }
        this.base.add(item);
    }

    /**
     * set parameter value
     *
     * @param key key
     * @param value value
     */
    public void setParameterValue(String key, String value) {
        // Values are held as text and the typed getters parse on every read; a stored null reads
        // back as unset.
        this.parameterValueMap.put(key, value);
    }

    /**
     * get parameter
     *
     * @param key key
     * @return result
     */
    public String getStringParameterValue(String key) {
        return this.parameterValueMap.get(key);
    }

    /**
     * get int parameter
     *
     * @param key key
     * @return result
     */
    public Integer getIntParameterValue(String key) {
        // Unparsable text yields null just like a missing key; "12a" and "3000000000" (beyond int
        // range) both return null.
        Integer result = null;
        String value = this.parameterValueMap.get(key);
        if (Objects.nonNull(value)) {
            try {
                result = Integer.parseInt(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * get Long parameter
     *
     * @param key key
     * @return result
     */
    public Long getLongParameterValue(String key) {
        // Long.parseLong accepts no suffix, so "10L" returns null.
        Long result = null;
        String value = this.parameterValueMap.get(key);
        if (Objects.nonNull(value)) {
            try {
                result = Long.parseLong(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * get float parameter
     *
     * @param key key
     * @return result
     */
    public Float getFloatParameterValue(String key) {
        // Float.parseFloat trims whitespace and accepts forms such as "1e3" and "NaN"; any failure
        // returns null.
        Float result = null;
        String value = this.parameterValueMap.get(key);
        if (Objects.nonNull(value)) {
            try {
                result = Float.parseFloat(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * get double parameter
     *
     * @param key key
     * @return result
     */
    public Double getDoubleParameterValue(String key) {
        // Same parsing rules as the float variant, at double precision.
        Double result = null;
        String value = this.parameterValueMap.get(key);
        if (Objects.nonNull(value)) {
            try {
                result = Double.parseDouble(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * get all data
     *
     * @return data
     */
    public Map<String, String> allParameterValue() {
        // Returns the live map, so writes through it change the stored parameter values.
        return this.parameterValueMap;
    }

    /**
     * get value by key and convert to list
     *
     * @param key key
     * @param clazz clazz
     * @param <T> type
     * @return result
     */
    public <T> List<T> getListValue(String key, Class<T> clazz) {
        String value = this.parameterValueMap.get(key);
        if (Objects.isNull(value)) {
            // Null for a missing key, as distinct from the empty list an empty YAML sequence
            // gives.
            return null;
        }
        List<T> result = new ArrayList<>();
        // SafeConstructor limits the result to standard YAML types; the value must be a sequence
        // such as "[a, b]", or this throws.
        List<Object> origin = new Yaml(new SafeConstructor(new LoaderOptions())).load(value);
        for (Object each : origin) {
            // Unchecked cast: elements are not converted to clazz, so a type mismatch surfaces
            // only when the caller reads an element.
            result.add((T)each);
        }
        return result;
    }

    /**
     * get empty instance
     *
     * @return empty config
     */
    public static ComponentParameterConfig empty() {
        ComponentParameterConfig parameterConfig = new ComponentParameterConfig();
        // Immutable lists: the add item methods on this instance throw
        // UnsupportedOperationException.
        parameterConfig.setBase(Collections.emptyList());
        parameterConfig.setConnection(Collections.emptyList());
        parameterConfig.setAdvance(Collections.emptyList());
        return parameterConfig;
    }
}
