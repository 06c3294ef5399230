package com.amplifyframework.analytics;

/** Stand-in for Amplify's UserProfile: name, email, location and custom properties. */
public final class UserProfile {
    private final String name;
    private final String email;
    private final Location location;
    private final AnalyticsProperties customProperties;

    private UserProfile(Builder builder) {
        name = builder.name;
        email = builder.email;
        location = builder.location;
        customProperties = builder.customProperties;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public Location getLocation() {
        return location;
    }

    public AnalyticsProperties getCustomProperties() {
        return customProperties;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String name;
        private String email;
        private Location location;
        private AnalyticsProperties customProperties;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        public Builder customProperties(AnalyticsProperties customProperties) {
            this.customProperties = customProperties;
            return this;
        }

        public UserProfile build() {
            return new UserProfile(this);
        }
    }

    /** Where the user is; only the country is used here. */
    public static final class Location {
        private final String country;

        private Location(String country) {
            this.country = country;
        }

        public String getCountry() {
            return country;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private String country;

            public Builder country(String country) {
                this.country = country;
                return this;
            }

            public Location build() {
                return new Location(country);
            }
        }
    }
}
