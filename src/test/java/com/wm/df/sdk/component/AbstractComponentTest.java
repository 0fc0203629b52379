/*
 * Tests the shared component base through a minimal collector: loading parameter and output
 * declarations from the config file, turning string parameter values into typed values and lists,
 * grouping appended output values into rows and clearing them, and the empty defaults of the
 * component interface. Each test builds its own component, so no state carries between tests. The
 * output test calls readConfigFile first, and the appended city value then carries the name and
 * type declared for city in that file.
 */
package com.wm.df.sdk.component;

import com.wm.df.sdk.component.config.ComponentParameterConfig;
import com.wm.df.sdk.component.config.OutputConfigItem;
import com.wm.df.sdk.component.config.OutputDataItem;
import com.wm.df.sdk.component.config.ParameterConfigItem;
import com.wm.df.sdk.component.enums.InputTypeEnum;
import com.wm.df.sdk.component.enums.ValueTypeEnum;
import org.junit.Test;
import org.yaml.snakeyaml.error.YAMLException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class AbstractComponentTest {

    /**
     * a component as an SDK user writes it
     */
    private static class TestCollector extends AbstractCollector {
        /**
         * The body is empty because these tests use only the inherited configuration, parameter
         * and output-data methods, never collect itself.
         */
        @Override
        public void collect() {
        }
    }

    /**
     * Checks the four fields that every declared parameter here sets; description is checked
     * separately, and only for the connection entry.
     */
    private static void assertParameter(ParameterConfigItem item, String name, String key, ValueTypeEnum valueType,
                                        InputTypeEnum inputType) {
        assertEquals(name, item.getName());
        assertEquals(key, item.getKey());
        assertEquals(valueType, item.getValueType());
        assertEquals(inputType, item.getInputType());
    }

    @Test
    public void readConfigFileFillsParameterGroupsAndOutputs() {
        TestCollector component = new TestCollector();
        component.readConfigFile();

        // application.yml has a key that ParameterConfigItem lacks: the reader skips it and reads the rest
        ComponentParameterConfig parameters = component.parameterConfig();
        // Each of the three groups holds exactly one entry, so a parameter placed in the wrong
        // group fails on a size or on that group's first entry.
        assertEquals(1, parameters.getConnection().size());
        assertParameter(parameters.getConnection().get(0), "CSV file", "path", ValueTypeEnum.STRING, InputTypeEnum.INPUT);
        assertEquals("the CSV file to read", parameters.getConnection().get(0).getDescription());
        assertEquals(1, parameters.getBase().size());
        assertParameter(parameters.getBase().get(0), "Row limit", "limit", ValueTypeEnum.INT, InputTypeEnum.INPUT);
        assertEquals(1, parameters.getAdvance().size());
        assertParameter(parameters.getAdvance().get(0), "Separator", "separator", ValueTypeEnum.STRING, InputTypeEnum.TEXT);

        // Output value types are plain strings, unlike the enum types of parameters, so they are
        // compared against text such as STRING.
        List<OutputConfigItem> outputs = component.outputConfig().getJson();
        assertEquals(2, outputs.size());
        assertEquals("City", outputs.get(0).getName());
        assertEquals("city", outputs.get(0).getKey());
        assertEquals("STRING", outputs.get(0).getValueType());
        assertEquals("celsius", outputs.get(1).getKey());
        assertEquals("DOUBLE", outputs.get(1).getValueType());
    }

    @Test
    public void typedParameterValues() {
        TestCollector component = new TestCollector();
        component.setParameterValue("text", "Oslo");
        component.setParameterValue("int", "42");
        // 9000000000 is past the int range, so it is read back only through the long getter.
        component.setParameterValue("long", "9000000000");
        component.setParameterValue("float", "1.5");
        component.setParameterValue("double", "-5.25");
        component.setParameterValue("word", "abc");
        component.setParameterValue("hosts", "[a, b, c]");
        component.setParameterValue("ports", "[10, 20]");
        component.setParameterValue("tagged", "[!!java.lang.StringBuilder [x]]");

        assertEquals("Oslo", component.getStringParameterValue("text"));
        assertEquals(Integer.valueOf(42), component.getIntParameterValue("int"));
        assertEquals(Long.valueOf(9000000000L), component.getLongParameterValue("long"));
        assertEquals(Float.valueOf(1.5f), component.getFloatParameterValue("float"));
        assertEquals(Double.valueOf(-5.25), component.getDoubleParameterValue("double"));
        // The default 7 comes back both for a key that was never set and for text, abc, that does
        // not parse as an integer.
        assertEquals(Integer.valueOf(7), component.getIntParameterValueOrDefault("missing", 7));
        assertEquals(Integer.valueOf(7), component.getIntParameterValueOrDefault("word", 7));

        // List text is read in YAML flow style, so [10, 20] yields Integer elements matching the
        // requested element class.
        assertEquals(Arrays.asList("a", "b", "c"), component.getListValue("hosts", String.class));
        assertEquals(Arrays.asList(10, 20), component.getListValue("ports", Integer.class));
        assertNull(component.getListValue("missing", String.class));
        // A global tag that names a Java class must fail with YAMLException instead of producing
        // that object, even when Object is the requested element class.
        assertThrows(YAMLException.class, () -> component.getListValue("tagged", Object.class));
    }

    @Test
    public void outputDataRowsAndClear() {
        TestCollector component = new TestCollector();
        component.readConfigFile();
        OutputConfigItem fahrenheit = new OutputConfigItem();
        fahrenheit.setName("Fahrenheit");
        fahrenheit.setKey("fahrenheit");
        fahrenheit.setValueType("DOUBLE");
        // Adds a field that the file does not declare, so the fahrenheit value appended below
        // takes its name and type from this item.
        component.addOutputConfigItem(fahrenheit);

        component.appendOutputData("city", "Oslo");
        component.appendOutputData("fahrenheit", 70.7);
        // a repeated key starts a new row
        component.appendOutputData("city", "Rome");

        // Trace: Oslo and 70.7 fill row 0, then the second city key opens row 1, which holds only
        // Rome, giving two rows.
        List<Map<String, OutputDataItem>> rows = component.allOutputData();
        assertEquals(2, rows.size());
        OutputDataItem city = rows.get(0).get("city");
        assertEquals("City", city.getName());
        assertEquals("STRING", city.getValueType());
        assertEquals("Oslo", city.getData());
        assertEquals("Fahrenheit", rows.get(0).get("fahrenheit").getName());
        assertEquals("DOUBLE", rows.get(0).get("fahrenheit").getValueType());
        assertEquals("Rome", rows.get(1).get("city").getData());

        // After clearing, the component stays usable: the next append starts a fresh single row
        // instead of continuing the old rows.
        component.clearOutputData();
        assertTrue(component.allOutputData().isEmpty());
        component.appendOutputData("city", "Lima");
        assertEquals(1, component.allOutputData().size());
        assertEquals("Lima", component.allOutputData().get(0).get("city").getData());
    }

    @Test
    public void componentInterfaceDefaultsToEmptyConfig() {
        // An anonymous class that overrides nothing shows the interface's default configs; isEmpty
        // is called on each group, so every group must be an empty list, not null.
        IComponent component = new IComponent() {
        };
        assertTrue(component.parameterConfig().getConnection().isEmpty());
        assertTrue(component.parameterConfig().getBase().isEmpty());
        assertTrue(component.parameterConfig().getAdvance().isEmpty());
        assertTrue(component.outputConfig().getJson().isEmpty());
    }
}
