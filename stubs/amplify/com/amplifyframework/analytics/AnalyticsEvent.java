package com.amplifyframework.analytics;

/** Stand-in for Amplify's AnalyticsEvent: a name and its properties. */
public final class AnalyticsEvent {
    private final String name;
    private final AnalyticsProperties properties;

    private AnalyticsEvent(String name, AnalyticsProperties properties) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() {
        return name;
    }

    public AnalyticsProperties getProperties() {
        return properties;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String name;
        private final AnalyticsProperties.Builder properties = AnalyticsProperties.builder();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder addProperty(String key, String value) {
            properties.add(key, value);
            return this;
        }

        public Builder addProperty(String key, Double value) {
            properties.add(key, value);
            return this;
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(name, properties.build());
        }
    }
}
