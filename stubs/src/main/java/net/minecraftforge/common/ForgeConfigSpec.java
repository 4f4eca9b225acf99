// Stand-in for Forge's ForgeConfigSpec: values by path with comment and default, filled from a loaded config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<BooleanValue> values;

    ForgeConfigSpec(List<BooleanValue> values) {
        this.values = values;
    }

    // Each value takes what the config holds at its path; where it holds nothing, the default stands.
    public void setConfig(Config config) {
        // Values are read as they stand, while Forge checks the loaded config against the spec and
        // corrects values that do not fit.
        for (BooleanValue value : values) value.value = config.get(value.path);
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<BooleanValue> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            BooleanValue value = new BooleanValue(valuePath, comment, defaultValue);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class BooleanValue {
        final List<String> path;
        final String comment;
        final boolean defaultValue;
        Boolean value;

        BooleanValue(List<String> path, String comment, boolean defaultValue) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            // Forge's get throws while no config is loaded; here the default is returned until
            // setConfig fills value.
            return value != null ? value : defaultValue;
        }
    }
}
