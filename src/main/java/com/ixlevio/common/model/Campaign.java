/*
 * Campaign is filled by Gson from the serialized names, and Gson creates it through the
 * no-argument constructor. It is then passed between Android components as a Parcelable. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them. The nested
 * Cta is written as its own Parcelable inside that stream. equals and hashCode compare all four
 * fields, including the Cta by value. This lets two campaigns parsed from the same JSON count as
 * equal.
 */
package com.ixlevio.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Model of a full-screen campaign: image, title, description and one call-to-action button.
 */
public class Campaign implements Parcelable {

    @SerializedName("image_path")
    private String image_path;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("cta")
    private Cta cta;

    public Campaign() {
    }

    /**
     * Must read in the same order writeToParcel writes: image_path, title, description, then cta.
     * Swapping any two would load strings into the wrong fields.
     */
    protected Campaign(Parcel in) {
        image_path = in.readString();
        title = in.readString();
        description = in.readString();
        // Passes Cta's class loader so the nested Parcelable can be found when it is unparcelled.
        cta = in.readParcelable(Cta.class.getClassLoader());
    }

    public String getImage_path() {
        return image_path;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Cta getCta() {
        return cta;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image_path);
        dest.writeString(title);
        dest.writeString(description);
        // Passing a null cta writes a null marker, which readParcelable reads back as null.
        dest.writeParcelable(cta, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Campaign> CREATOR = new Creator<Campaign>() {
        @Override
        public Campaign createFromParcel(Parcel in) {
            return new Campaign(in);
        }

        @Override
        public Campaign[] newArray(int size) {
            return new Campaign[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a null argument returns false. A subclass instance with equal fields
        // also counts as equal.
        if (!(o instanceof Campaign)) return false;
        Campaign other = (Campaign) o;
        // Objects.equals treats two null fields as equal, so two campaigns that are both missing a
        // title still match.
        return Objects.equals(image_path, other.image_path) && Objects.equals(title, other.title)
                && Objects.equals(description, other.description) && Objects.equals(cta, other.cta);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal campaigns give equal hashes.
        return Objects.hash(image_path, title, description, cta);
    }

    /** The campaign's button: its label. */
    public static class Cta implements Parcelable {
        @SerializedName("text")
        private String text;

        public Cta() {
        }

        protected Cta(Parcel in) {
            text = in.readString();
        }

        public String getText() {
            return text;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Cta> CREATOR = new Creator<Cta>() {
            @Override
            public Cta createFromParcel(Parcel in) {
                return new Cta(in);
            }

            @Override
            public Cta[] newArray(int size) {
                return new Cta[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            // A null o fails instanceof and returns false. Two Cta objects whose text is null are
            // equal.
            return o instanceof Cta && Objects.equals(text, ((Cta) o).text);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(text);
        }
    }
}
