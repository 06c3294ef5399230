/*
 * Holds the playback control card's views. bind takes a CardView root and finds the seek bar, the
 * play/pause button and the spinner by id, throwing a NullPointerException that names the first
 * missing one. The root is stored twice, as rootCard and completeSeekbarCardView, and both getters
 * return it. The seek bar id comes from the R class imported here; the other two ids are written
 * with a fully qualified R class from another package.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import com.ixlevio.common.widget.LocoImageButton;
import com.ixlevio.common.widget.LocoSeekBar;
import com.simplytracking1.R;

public final class PlaybackControlBinding {
    /**
     * Holds the same CardView as rootCard.
     */
    public final CardView completeSeekbarCardView;
    public final LocoSeekBar playbackSeekBar;
    public final LocoImageButton playPauseButton;
    public final Spinner playbackSpinner;
    public final CardView rootCard;

    public PlaybackControlBinding(CardView rootCard2, CardView cardView2, LocoSeekBar playbackSeekBar2, LocoImageButton playPauseButton2, Spinner playbackSpinner2) {
        this.rootCard = rootCard2;
        this.completeSeekbarCardView = cardView2;
        this.playbackSeekBar = playbackSeekBar2;
        this.playPauseButton = playPauseButton2;
        this.playbackSpinner = playbackSpinner2;
    }

    public CardView getRoot() {
        return this.rootCard;
    }

    public CardView getRootCard() {
        return this.rootCard;
    }

    public static PlaybackControlBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a CardView fails with a
        // ClassCastException straight away.
        CardView cardView2 = (CardView) rootView;
        int id = R.id.play_back_seekbar;
        LocoSeekBar playbackSeekBar2 = (LocoSeekBar) rootView.findViewById(R.id.play_back_seekbar);
        if (playbackSeekBar2 != null) {
            // i holds the id of the button lookup, then of the spinner lookup, and is copied into
            // id only after the seek bar was found. For example, a missing spinner leaves i at
            // playback_spinner, and that id is used for the message.
            int i = com.ixlevio.R.id.play_pause_button;
            LocoImageButton playPauseButton2 = (LocoImageButton) rootView.findViewById(com.ixlevio.R.id.play_pause_button);
            if (playPauseButton2 != null) {
                i = com.ixlevio.R.id.playback_spinner;
                Spinner playbackSpinner2 = (Spinner) rootView.findViewById(com.ixlevio.R.id.playback_spinner);
                if (playbackSpinner2 != null) {
                    // The same root object is passed for both card parameters.
                    return new PlaybackControlBinding((CardView) rootView, cardView2, playbackSeekBar2, playPauseButton2, playbackSpinner2);
                }
            }
            id = i;
        }
        // Reached only when a lookup returned null; the message names the resource held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
