package binding.support;

import androidx.databinding.DataBindingComponent;

/**
 * The binding component type that some of the app's binding classes take; it adds nothing to
 * DataBindingComponent.
 */
public interface LayoutBindingComponent extends DataBindingComponent {
}
