/*
 * Inflates layouts under the app theme in Robolectric and checks that their generated bindings
 * reach every bound view. It covers a view binding's own fields and included layout, and a binding
 * that DataBindingUtil returns, whose view ids come from two R classes.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Layouts inflate through their view and data bindings, with every bound view in place. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Wrapping the application in AppTheme lets theme attributes in the layouts resolve while
     * inflating. JUnit makes a new test instance, and so a new inflater, for each test.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void aViewBindingFindsItsViews() {
        ConsentAgreementUpdateBinding binding = ConsentAgreementUpdateBinding.inflate(inflater);
        assertNotNull(binding.acceptButton);
        assertNotNull(binding.tncView);
        // The button's root view is the binding's root, which shows the field points into this
        // inflated tree and not another one.
        assertSame(binding.rootView, binding.acceptButton.getRootView());
        assertNotNull(binding.dialogLoader.getRoot());
    }

    @Test
    public void dataBindingUtilReturnsTheProjectsBindingWithIdsOfBothRClasses() {
        // With a null parent and attachToRoot false, the layout comes back unattached, and
        // DataBindingUtil picks the binding class generated for that layout.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.add_delivery_address, null, false);
        // The actual class name is the failure message, so a wrong binding type names itself.
        assertTrue(binding.getClass().getName(), binding instanceof AddAddressBinding);
        AddAddressBinding address = (AddAddressBinding) binding;
        // tv_title and iv_close are looked up through com.simplytracking1.R, the rest through com.ixlevio.R.
        assertEquals(com.simplytracking1.R.id.tv_title, address.titleTv.getId());
        assertEquals(com.simplytracking1.R.id.iv_close, address.closeIv.getId());
        assertEquals(R.id.add_address_button, address.addAddressButton.getId());
        assertNotNull(address.viewLoader.getRoot());
    }
}
