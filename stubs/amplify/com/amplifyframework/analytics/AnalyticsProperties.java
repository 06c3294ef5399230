package com.amplifyframework.analytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Amplify's AnalyticsProperties: named string and number values. */
public final class AnalyticsProperties {
    private final Map<String, Object> properties;

    private AnalyticsProperties(Map<String, Object> properties) {
        this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(properties));
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public Object get(String key) {
        return properties.get(key);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, Object> properties = new LinkedHashMap<>();

        public Builder add(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public Builder add(String key, Double value) {
            properties.put(key, value);
            return this;
        }

        public AnalyticsProperties build() {
            return new AnalyticsProperties(properties);
        }
    }
}
