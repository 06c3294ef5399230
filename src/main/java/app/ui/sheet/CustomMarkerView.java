package app.ui.sheet;

import android.content.Context;
import android.widget.TextView;

import com.ixlevio.R;

import f.g.b.a.d.h_2;
import f.g.b.a.e.j_2;
import f.g.b.a.e.n_2;
import f.g.b.a.g.d_2;
import f.g.b.a.k.e_2;
import f.g.b.a.k.i_2;

/**
 * Chart marker showing the value of the highlighted entry.
 */
public class CustomMarkerView extends h_2 {

    private TextView contentText;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = findViewById(R.id.tvContent);
    }

    @Override
    public void a(n_2 e, d_2 highlight) {
        // Text is rebuilt for each highlight; j_2 entries read g(), all others c().
        if (e instanceof j_2) {
            j_2 ce = (j_2) e;
            contentText.setText("" + i_2.h(ce.g(), 0, true));
        } else {
            contentText.setText("" + i_2.h(e.c(), 0, true));
        }
        super.a(e, highlight);
    }


    @Override
    public e_2 getOffset() {
        // Half the width and the full height, negated: a 100 × 40 marker gives (-50, -40).
        return new e_2(-(getWidth() / 2), -getHeight());
    }

}
