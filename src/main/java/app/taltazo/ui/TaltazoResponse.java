package app.taltazo.ui;

import com.ixlevio.taltazo.model.TaltaZo;

import f.h.e.s.c_2;

/**
 * JSON response body; the annotations give the serialized names "success" and "taltazo".
 */
public class TaltazoResponse {
    @c_2("success")
    private boolean success;

    @c_2("taltazo")
    private TaltaZo taltaZo;

    public TaltaZo getTaltazo() {
        return taltaZo;
    }

}
