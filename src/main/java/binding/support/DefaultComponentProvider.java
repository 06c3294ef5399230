package binding.support;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * Gives binding classes the default binding component that DataBindingUtil holds.
 */
public final class DefaultComponentProvider {
  private DefaultComponentProvider() {
  }

  public static DataBindingComponent getComponent() {
    return DataBindingUtil.getDefaultComponent();
  }
}
