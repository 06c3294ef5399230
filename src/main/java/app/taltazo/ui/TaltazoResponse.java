package app.taltazo.ui;

import com.ixlevio.taltazo.model.TaltaZo;

import com.google.gson.annotations.SerializedName;

/**
 * JSON response body; the annotations give the serialized names "success" and "taltazo".
 */
public class TaltazoResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("taltazo")
    private TaltaZo taltaZo;

    public TaltaZo getTaltazo() {
        return taltaZo;
    }

}
