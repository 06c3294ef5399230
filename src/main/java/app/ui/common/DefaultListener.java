package app.ui.common;

import androidx.databinding.DataBindingComponent;

/**
 *  Default, empty implementation of {@link e_2}.
 */

public class DefaultListener implements DataBindingComponent {
}
