package com.wm.df.sdk.component;

import com.wm.df.sdk.component.config.ComponentParameterConfig;
import com.wm.df.sdk.component.config.OutputConfigItem;
import com.wm.df.sdk.component.config.ParameterConfigItem;
import com.wm.df.sdk.component.enums.InputTypeEnum;
import com.wm.df.sdk.component.enums.ValueTypeEnum;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class AbstractComponentTest {

    /**
     * a component as an SDK user writes it
     */
    private static class TestCollector extends AbstractCollector {
        @Override
        public void collect() {
        }
    }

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
        assertEquals(1, parameters.getConnection().size());
        assertParameter(parameters.getConnection().get(0), "CSV file", "path", ValueTypeEnum.STRING, InputTypeEnum.INPUT);
        assertEquals("the CSV file to read", parameters.getConnection().get(0).getDescription());
        assertEquals(1, parameters.getBase().size());
        assertParameter(parameters.getBase().get(0), "Row limit", "limit", ValueTypeEnum.INT, InputTypeEnum.INPUT);
        assertEquals(1, parameters.getAdvance().size());
        assertParameter(parameters.getAdvance().get(0), "Separator", "separator", ValueTypeEnum.STRING, InputTypeEnum.TEXT);

        List<OutputConfigItem> outputs = component.outputConfig().getJson();
        assertEquals(2, outputs.size());
        assertEquals("City", outputs.get(0).getName());
        assertEquals("city", outputs.get(0).getKey());
        assertEquals("STRING", outputs.get(0).getValueType());
        assertEquals("celsius", outputs.get(1).getKey());
        assertEquals("DOUBLE", outputs.get(1).getValueType());
    }
}
