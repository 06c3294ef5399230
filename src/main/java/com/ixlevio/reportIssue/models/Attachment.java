/*
 * Gson reads and writes id, uri and fileType under their SerializedName keys. pdfUri is transient,
 * so Gson skips it, but it is written to the parcel; it therefore survives passing between screens
 * but not JSON.
 */
package com.ixlevio.reportIssue.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A picked or uploaded file: its uri (local or remote), its MIME type and, once uploaded, its
 * server id. pdfUri holds the uri a PDF preview was loaded from.
 */
public class Attachment implements Parcelable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("uri")
    private String uri;
    @SerializedName("file_type")
    private String fileType;
    private transient String pdfUri;

    /**
     * Constructors chain: a uri alone gives a null type, and only the three-argument form sets id.
     */
    public Attachment(String uri) {
        this(uri, null);
    }

    public Attachment(String uri, String fileType) {
        this.uri = uri;
        this.fileType = fileType;
    }

    public Attachment(String uri, String fileType, Integer id) {
        this(uri, fileType);
        this.id = id;
    }

    protected Attachment(Parcel in) {
        // Reads must follow the exact order that writeToParcel writes: id, uri, fileType, pdfUri.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        uri = in.readString();
        fileType = in.readString();
        pdfUri = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public String getFileType() {
        return fileType;
    }

    public String getPdfUri() {
        return pdfUri;
    }

    public void setPdfUri(String pdfUri) {
        this.pdfUri = pdfUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for id because it can write a null Integer, which writeInt cannot.
        dest.writeValue(id);
        dest.writeString(uri);
        dest.writeString(fileType);
        dest.writeString(pdfUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
