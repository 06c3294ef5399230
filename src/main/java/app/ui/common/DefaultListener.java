package app.ui.common;

import d.l.e_2;

/**
 *  Default, empty implementation of {@link e_2}.
 */

public class DefaultListener implements e_2 {
}
