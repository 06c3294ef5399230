/*
 * Base for activities that show one fragment at a time in the view given by containerId.
 * showFragment replaces whatever is there and, when asked, adds the transaction to the back stack
 * under backStackTag.
 */
package ui.base

abstract class ContainerActivity : BaseActivity() {

    abstract val containerId: Int

    fun showFragment(baseFragment: BaseFragment, addToBackStack: Boolean, backStackTag: String) {
        val fragmentManager = this.supportFragmentManager
        if (addToBackStack) {
            fragmentManager.beginTransaction()
                .replace(containerId, baseFragment)
                .addToBackStack(backStackTag)
                .commit()
        } else {
            fragmentManager.beginTransaction()
                .replace(containerId, baseFragment)
                .commit()
        }
    }
}
