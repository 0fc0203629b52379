/*
 * Turns a YAML stream into a component parameter config and an output config. Parsing walks the
 * nested df → component map. Under parameter, each entry's keys go from hyphenated to camel case,
 * the entry is re-dumped and loaded as a ParameterConfigItem, then filed under connection, base or
 * advance by key prefix. Under output, only json-prefixed entries become OutputConfigItems.
 * Parsing runs once in the constructor, and the accessors supply empty configs for any section
 * that was absent.
 */
package com.wm.df.sdk.component.yaml;

import com.wm.df.sdk.component.config.ComponentOutputConfig;
import com.wm.df.sdk.component.config.ComponentParameterConfig;
import com.wm.df.sdk.component.config.OutputConfigItem;
import com.wm.df.sdk.component.config.ParameterConfigItem;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.representer.Representer;

/**
 * generate config by yaml tool.
 */
public class ComponentYamlReader {

    private static final String DF_FLAG = "df";
    private static final String COMPONENT_FLAG = "component";
    private static final String PARAMETER_FLAG = "parameter";
    private static final String CONNECTION_FLAG = "connection";
    private static final String BASE_FLAG = "base";
    private static final String ADVANCE_FLAG = "advance";
    private static final String OUTPUT_FLAG = "output";
    private static final String JSON_FLAG = "json";

    /**
     * Captures the word character after a hyphen so it can be upper-cased in place of the "-x"
     * pair.
     */
    private static final Pattern MIDDLE_LINE_PATTERN = Pattern.compile("-(\\w)");

    /**
     * Stays null unless readConfig finds a parameter map; the accessor then substitutes an empty
     * config.
     */
    private ComponentParameterConfig parameterConfig;
    private ComponentOutputConfig outputConfig;

    /**
     * A null stream skips parsing; otherwise parsing is eager, so YAML or cast errors are thrown
     * from here.
     */
    public ComponentYamlReader(InputStream inputStream) {
        if (Objects.isNull(inputStream)) {
            parameterConfig = new ComponentParameterConfig();
            outputConfig = new ComponentOutputConfig();
            return;
        }
        readConfig(inputStream);
    }

    /**
     * 中划线转驼峰
     */
    private String lineToHump(String key) {
        // The whole key is lowercased first: "Default-Value" → "default-value" → "-v" replaced by
        // "V" → "defaultValue".
        key = key.toLowerCase();
        Matcher matcher = MIDDLE_LINE_PATTERN.matcher(key);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // The replacement is a single word character, so it never contains the "$" or "\" that
            // appendReplacement would interpret.
            matcher.appendReplacement(sb, matcher.group(1).toUpperCase());
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * 将 key 为中划线的 map转换成为key为驼峰的map
     *
     * @param source 原始map
     * @return 新map
     */
    private Map<String, Object> toCamelKeyMap(Map<String, Object> source) {
        // Keys without a hyphen are copied unchanged, case included. If two source keys convert to
        // the same camel key, the one visited later overwrites the earlier.
        Map<String, Object> newMap = new HashMap<>(source.keySet().size());
        source.keySet().forEach(it -> {
            Object object = source.get(it);
            String newKey = it;
            if (it.contains("-")) {
                newKey = lineToHump(it);
            }
            newMap.put(newKey, object);
        });
        return newMap;
    }

    private void readConfig(InputStream inputStream) {
        // Skipping missing properties lets YAML keys with no matching field on the item classes be
        // ignored instead of failing the bean load.
        Representer representer = new Representer();
        //忽略目标类中不存在的属性
        representer.getPropertyUtils().setSkipMissingProperties(true);

        Yaml yaml = new Yaml(representer);

        // An empty document loads as null, and the next line then throws NullPointerException.
        Map<String, Object> map = yaml.loadAs(inputStream, Map.class);
        Object df = map.get(DF_FLAG);
        // A missing or non-map df section leaves both configs null.
        if (Objects.nonNull(df) && df instanceof Map) {
            Map<String, Object> dfMap = (Map<String, Object>) df;
            Object component = dfMap.get(COMPONENT_FLAG);
            if (Objects.nonNull(component) && component instanceof Map) {
                Map<String, Object> componentMap = (Map<String, Object>) component;
                Object parameter = componentMap.get(PARAMETER_FLAG);
                if (Objects.nonNull(parameter) && parameter instanceof Map) {
                    parameterConfig = new ComponentParameterConfig();
                    Map<String, Object> parameterMap = (Map<String, Object>) parameter;
                    parameterMap.keySet().forEach(paramKey -> {
                        // Each parameter value is cast without a check, so a scalar value throws
                        // ClassCastException.
                        Map<String, Object> objectMap = (Map<String, Object>) parameterMap.get(paramKey);
                        objectMap = toCamelKeyMap(objectMap);
                        // Dumping the camel-cased map back to YAML text and loading it as the item
                        // class lets SnakeYAML's bean mapping fill the fields.
                        ParameterConfigItem parameterConfigItem = yaml.loadAs(yaml.dump(objectMap), ParameterConfigItem.class);
                        // The three prefixes share no start, so each key lands in at most one
                        // list, e.g. "connection-url" goes to connection; a key matching none is
                        // parsed and then dropped.
                        if (paramKey.startsWith(CONNECTION_FLAG)) {
                            parameterConfig.addConnectionItem(parameterConfigItem);
                        }
                        if (paramKey.startsWith(BASE_FLAG)) {
                            parameterConfig.addBaseItem(parameterConfigItem);
                        }
                        if (paramKey.startsWith(ADVANCE_FLAG)) {
                            parameterConfig.addAdvanceItem(parameterConfigItem);
                        }
                    });
                }
                Object output = componentMap.get(OUTPUT_FLAG);
                if (Objects.nonNull(output) && output instanceof Map) {
                    outputConfig = new ComponentOutputConfig();
                    Map<String, Object> outputMap = (Map<String, Object>) output;
                    outputMap.keySet().forEach(outputKey -> {
                        Map<String, Object> objectMap = (Map<String, Object>) outputMap.get(outputKey);
                        objectMap = toCamelKeyMap(objectMap);
                        OutputConfigItem outputConfigItem = yaml.loadAs(yaml.dump(objectMap), OutputConfigItem.class);
                        // Entries whose key lacks the json prefix are still loaded but discarded.
                        if (outputKey.startsWith(JSON_FLAG)) {
                            outputConfig.addItem(outputConfigItem);
                        }
                    });
                }
            }
        }
    }

    /**
     * read parameter config.
     *
     * @return parameter config
     */
    public ComponentParameterConfig parameterConfig() {
        // A fresh empty config is returned on every call here, so changes made to it are not kept.
        if (Objects.isNull(parameterConfig)) {
            return new ComponentParameterConfig();
        }
        return parameterConfig;
    }

    /**
     * read output config.
     *
     * @return output config
     */
    public ComponentOutputConfig outputConfig() {
        if (Objects.isNull(outputConfig)) {
            return new ComponentOutputConfig();
        }
        return outputConfig;
    }
}
